package app.callbacks;

import android.view.View;

import com.e.kkmatka.CrashReport;

import h.a.a.c_2;
import h.a.a.f.a;

import java.util.Objects;

/**
 * A null report throws NullPointerException before the stored action is handed on.
 */
public final class CrashReportActionListener implements View.OnClickListener {
    public final CrashReport report;
    public final a callback;

    public CrashReportActionListener(CrashReport report, a callback) {
        this.report = report;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        CrashReport activity = report;
        a action = this.callback;
        Objects.requireNonNull(activity);
        c_2.f(activity, action);
    }
}
