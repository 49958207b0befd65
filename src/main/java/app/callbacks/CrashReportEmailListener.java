/*
 * Click handler on the CrashReport screen that opens an email composer. The message has a fixed
 * recipient and subject, and its body is the crash stack trace.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.e.kkmatka.CrashReport;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import java.util.Objects;

public final class CrashReportEmailListener implements View.OnClickListener {
    public final CrashReport report;
    public final boolean useGmail;

    public CrashReportEmailListener(CrashReport report, boolean useGmail) {
        this.report = report;
        this.useGmail = useGmail;
    }

    @Override
    public final void onClick(View it) {
        Activity activity = report;
        boolean useGmail = this.useGmail;
        // A null report throws here, before any intent is built.
        Objects.requireNonNull(activity);
        Intent i = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the offered targets to apps that handle email.
        i.setType("message/rfc822");
        if (useGmail) {
            // With useGmail set, the intent targets this one package only. startActivity then
            // throws ActivityNotFoundException if that package is not installed.
            i.setPackage("com.google.android.gm");
        }
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "An error occurred. We're deeply sorry.");
        // The trace is read from the extras on the intent that launched this screen, through
        // CustomActivityOnCrash.
        i.putExtra(Intent.EXTRA_TEXT, CustomActivityOnCrash.getStackTraceFromIntent(activity.getIntent()));
        // FLAG_ACTIVITY_NEW_TASK starts the composer in its own task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }
}
