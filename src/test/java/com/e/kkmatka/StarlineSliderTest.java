/*
 * Opens MainActivity as a stored user and checks its starline and slider tabs against the test
 * server. The starline tests cover the rates, open and closed games with their taps, and the chart
 * and history links. The slider test covers its images, and both tabs have tests for the messages
 * shown when the server refuses rates or images. A last test checks that each date field on the
 * three history screens writes the date picked in its dialog, and that OK or Cancel closes the
 * dialog.
 */
package com.e.kkmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import app.home.SliderFragment;
import app.home.StarlineFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StarlineSliderTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Stub.server();
        // Stores the user as login would, so that MainActivity opens signed in.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf", Context.MODE_PRIVATE).edit()
                .putString("user_id", "1").putString("user_name", "Ravi").putString("mobileno", "9876543210").commit();
    }

    /** Opens the main screen, waits for the home tab, then taps the tab with itemId. */
    private <T> T tab(int itemId) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition always holds, so this only waits until the home tab's requests have
        // finished.
        Stub.await(() -> true);
        ((BottomNavigationView) main.findViewById(R.id.bottomnav)).setSelectedItemId(itemId);
        // Waits the same way for the new tab's requests.
        Stub.await(() -> true);
        // The cast is unchecked: a wrong T fails with a ClassCastException where the caller
        // assigns the result.
        @SuppressWarnings("unchecked")
        T fragment = (T) main.getSupportFragmentManager().findFragmentById(R.id.container);
        return fragment;
    }

    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void starlineTabShowsRatesAndGamesAndOpensItsLinks() throws Exception {
        StarlineFragment starline = tab(R.id.nav_starline);
        assertEquals("10 - 95", starline.singleDigitText.getText().toString());
        assertEquals("10 - 7000", starline.triplePanaText.getText().toString());

        View open = Stub.row(starline.recyclerView, 0);
        View closed = Stub.row(starline.recyclerView, 1);
        assertEquals("10:00 AM", Stub.text(open, R.id.tv1));
        // An open game has no result yet and shows * in its first slot.
        assertEquals("*", Stub.text(open, R.id.tvstar));
        // A closed game's result runs over five slots, one character each.
        assertEquals("123-6", Stub.text(closed, R.id.tvstar) + Stub.text(closed, R.id.tvstar1)
                + Stub.text(closed, R.id.tvstar2) + Stub.text(closed, R.id.tvstar3) + Stub.text(closed, R.id.tvstar4));
        assertEquals(View.VISIBLE, open.findViewById(R.id.imgbtn).getVisibility());
        assertEquals(View.VISIBLE, closed.findViewById(R.id.expiredimg).getVisibility());

        open.findViewById(R.id.playrelay).performClick();
        Intent game = started();
        assertEquals(starlinegames.class.getName(), game.getComponent().getClassName());
        assertEquals("21", game.getStringExtra("id"));
        // The game's time serves as its title.
        assertEquals("10:00 AM", game.getStringExtra("title"));
        closed.findViewById(R.id.playrelay).performClick();
        // A closed game starts nothing and vibrates instead.
        assertNull(started());
        assertTrue(shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        main.findViewById(R.id.starlinechart).performClick();
        assertEquals(server.baseUrl() + "starline_chart", started().getDataString());
        main.findViewById(R.id.starlinebidhistoryll).performClick();
        assertEquals(starlinebidhistory.class.getName(), started().getComponent().getClassName());
        main.findViewById(R.id.starlinewinhistoryll).performClick();
        assertEquals(starlinewinhistory.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void starlineRatesRefusalShowsItsMessage() throws Exception {
        server.state().add("game_rates", new JsonArray());
        // An empty rates list in the server state makes the rates request refuse.
        tab(R.id.nav_starline);
        assertEquals("Game rates are not available", Stub.awaitSnackbar(main));
    }

    @Test
    public void sliderTabShowsItsImagesOrTheRefusal() throws Exception {
        SliderFragment slider = tab(R.id.nav_slider);
        assertEquals(1, slider.imageList.size());
        assertTrue(slider.imageList.get(0).endsWith("/images/slide1.png"));

        server.state().add("slider", new JsonArray());
        // A second tab() builds a new MainActivity, so main now points at the screen that got the
        // refusal.
        SliderFragment refused = tab(R.id.nav_slider);
        assertTrue(refused.imageList.isEmpty());
        assertEquals("No images available", Stub.awaitSnackbar(main));
    }

    /** Taps field, picks 5 December 2026 in the dialog, and checks OK writes it and closes it. */
    private static void pick(TextView field, Dialog dialog, DatePicker picker) {
        field.performClick();
        assertTrue(dialog.isShowing());
        // DatePicker months start at 0, so month 11 must be written as 12, and the day is written
        // without padding.
        picker.updateDate(2026, 11, 5);
        dialog.findViewById(R.id.btnok).performClick();
        assertEquals("2026-12-5", field.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void historyDateFieldsTakeThePickedDate() {
        WinningHistory win = Robolectric.buildActivity(WinningHistory.class).setup().get();
        // Each set of field, dialog and picker is checked on its own, so a listener that wrote to
        // the wrong field would fail.
        pick(win.edtdob, win.listDialog, win.getDatePicker());
        pick(win.edtdob1, win.listDialog1, win.getDatePicker1());
        starlinewinhistory starlineWin = Robolectric.buildActivity(starlinewinhistory.class).setup().get();
        pick(starlineWin.edtdob, starlineWin.listDialog, starlineWin.getDatePicker());
        pick(starlineWin.edtdob1, starlineWin.listDialog1, starlineWin.getDatePicker1());
        starlinebidhistory bid = Robolectric.buildActivity(starlinebidhistory.class).setup().get();
        pick(bid.edtdob1, bid.listDialog1, bid.getDatePicker1());

        win.edtdob.performClick();
        // Cancel must close the dialog just as OK does.
        win.listDialog.findViewById(R.id.btncancel).performClick();
        assertFalse(win.listDialog.isShowing());
    }
}
