/*
 * Signs in through the login screen against the test server. The right password must open
 * MainActivity and store the transfer status, and the next screen must then show the greeting and
 * the balance. A wrong password must show the server's message and store no user.
 */
package com.e.kkmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Stub.server();
    }

    private login signIn(String password) {
        login screen = Robolectric.buildActivity(login.class).setup().get();
        screen.edtmobile.setText("9876543210");
        screen.edtpassword.setText(password);
        // The tap sends the request; each test then waits for its own outcome.
        screen.findViewById(R.id.loginbtn).performClick();
        return screen;
    }

    @Test
    public void rightPasswordOpensTheMainScreenWithTheGreeting() throws Exception {
        login screen = signIn("secret1");
        Stub.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The transfer status must already be in preferences once the main screen has been
        // started.
        assertEquals("1", screen.getSharedPreferences("MyPrf", Context.MODE_PRIVATE).getString("transfer_point_status", null));

        // Built from the intent that login started, so it opens as it would after a real sign-in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        TextView walletBalance = main.findViewById(R.id.walletbalancee);
        // The balance arrives through its own request, so the test waits for the text to fill.
        Stub.await(() -> walletBalance.getText().length() > 0);
        assertEquals("Welcome Ravi", ((TextView) main.findViewById(R.id.tvusername)).getText().toString());
        assertEquals("1000", walletBalance.getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        login screen = signIn("wrong");
        assertEquals("Invalid mobile number or password", Stub.awaitSnackbar(screen));
        assertFalse(screen.getSharedPreferences("MyPrf", Context.MODE_PRIVATE).contains("user_id"));
    }
}
