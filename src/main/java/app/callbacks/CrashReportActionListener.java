/*
 * Click handler on the CrashReport screen that restarts the application through
 * CustomActivityOnCrash, using the configuration given to its constructor.
 */
package app.callbacks;

import android.view.View;

import com.e.kkmatka.CrashReport;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import java.util.Objects;

public final class CrashReportActionListener implements View.OnClickListener {
    public final CrashReport report;
    public final CaocConfig config;

    public CrashReportActionListener(CrashReport report, CaocConfig config) {
        this.report = report;
        this.config = config;
    }

    @Override
    public final void onClick(View it) {
        CrashReport activity = report;
        CaocConfig config = this.config;
        // A null report activity throws NullPointerException here, before the restart call.
        Objects.requireNonNull(activity);
        CustomActivityOnCrash.restartApplication(activity, config);
    }
}
