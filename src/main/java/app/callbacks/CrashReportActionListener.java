package app.callbacks;

import android.view.View;

import com.e.kkmatka.CrashReport;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import java.util.Objects;

/**
 * A null report throws NullPointerException before the stored action is handed on.
 */
public final class CrashReportActionListener implements View.OnClickListener {
    public final CrashReport report;
    public final CaocConfig callback;

    public CrashReportActionListener(CrashReport report, CaocConfig callback) {
        this.report = report;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        CrashReport activity = report;
        CaocConfig action = this.callback;
        Objects.requireNonNull(activity);
        CustomActivityOnCrash.restartApplication(activity, action);
    }
}
