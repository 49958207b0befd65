/*
 * Runs the crash handling that the manifest's init provider installs, under Robolectric. A crash
 * must start CrashReport with the stack trace, and that screen's buttons send the trace by mail or
 * restart the app at login. Because the handler ends the process, a security manager turns each
 * exit into a SecurityException that the tests catch. Setup and teardown keep the JVM-wide handler
 * and manager from leaking between tests.
 */
package com.e.kkmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ProviderInfo;

import java.security.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /** customactivityoncrash ends the process after its work: the exit is turned into an exception. */
    @SuppressWarnings("removal")
    private static final class NoExit extends SecurityManager {
        /**
         * Empty so that every other permission check passes, including the later call that removes
         * this manager.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            throw new SecurityException("exit " + status);
        }
    }

    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    @SuppressWarnings("removal")
    public void blockExit() {
        // Saved before any test runs, since crash() replaces the default handler for the whole
        // JVM.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        System.setSecurityManager(new NoExit());
    }

    /** Allows the exit again and takes the JVM-wide crash handler away, so that each test installs its own. */
    @After
    @SuppressWarnings("removal")
    public void allowExit() {
        System.setSecurityManager(null);
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }

    /**
     * Starts the init provider that the manifest declares, as the system does when the app starts,
     * lets the crash handler that it installs handle a crash, and gives the activity it started.
     */
    private static Intent crash() throws ClassNotFoundException {
        ProviderInfo provider = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.e.kkmatka.customactivityoncrashinitprovider", 0);
        Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        // A started app screen exists when the crash arrives, as it would in a running app.
        Robolectric.buildActivity(login.class).setup();
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                    new IllegalStateException("boom in the test"));
            // Reached only if the handler returns without exiting; its AssertionError is not a
            // SecurityException, so the catch below lets it fail the test.
            fail("the crash handler did not end the process");
        } catch (SecurityException exit) {
            // the process would end here
        }
        // The intent the handler started before it tried to exit, taken from the application's
        // queue of started activities.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aCrashOpensTheCrashReport() throws Exception {
        Intent report = crash();
        assertEquals(CrashReport.class.getName(), report.getComponent().getClassName());
        assertTrue(cat.ereza.customactivityoncrash.CustomActivityOnCrash.getStackTraceFromIntent(report)
                .contains("boom in the test"));
    }

    @Test
    public void emailButtonsSendTheStackTrace() throws Exception {
        // Built with the intent from crash(), so the report holds that crash's stack trace in its
        // extras.
        CrashReport report = Robolectric.buildActivity(CrashReport.class, crash()).setup().get();
        report.findViewById(R.id.btnemail).performClick();
        Intent mail = shadowOf(report).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("boom in the test"));
        report.findViewById(R.id.btngmail).performClick();
        // The second button's intent names one mail app's package.
        assertEquals("com.google.android.gm", shadowOf(report).getNextStartedActivity().getPackage());
    }

    @Test
    public void restartStartsTheLauncher() throws Exception {
        CrashReport report = Robolectric.buildActivity(CrashReport.class, crash()).setup().get();
        try {
            // Restarting also tries to end the process, so the exit is caught here as well.
            report.findViewById(R.id.btnrestart).performClick();
        } catch (SecurityException exit) {
            // the process would end here
        }
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(login.class.getName(), restart.getComponent().getClassName());
    }
}
