/*
 * Crash screen shown by customactivityoncrash. It displays the stack trace carried in the
 * launching intent. The restart button gets the library config from that same intent. Two mail
 * buttons share one listener class, told apart by a flag. Taps on the trace text go to a shared
 * empty listener.
 */
package com.e.kkmatka;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.callbacks.CrashReportActionListener;
import app.callbacks.CrashReportEmailListener;
import app.callbacks.EmptyClickListener;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/**
 * The crash screen that customactivityoncrash opens: restart the app, or mail the stack trace.
 */
public final class CrashReport extends Activity {
    public static int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_report);
        TextView tverror = findViewById(R.id.tverror);
        // The trace and config are both read from getIntent(), so this screen works only when
        // launched by the library.
        tverror.setText(CustomActivityOnCrash.getStackTraceFromIntent(getIntent()));
        tverror.setOnClickListener(EmptyClickListener.INSTANCE);
        // The config read from the intent is handed to the listener, so the restart follows the
        // library's settings.
        findViewById(R.id.btnrestart).setOnClickListener(
                new CrashReportActionListener(this, CustomActivityOnCrash.getConfigFromIntent(getIntent())));
        // Same listener class for both buttons; the boolean decides which mail path is used.
        findViewById(R.id.btnemail).setOnClickListener(new CrashReportEmailListener(this, false));
        findViewById(R.id.btngmail).setOnClickListener(new CrashReportEmailListener(this, true));
    }
}
