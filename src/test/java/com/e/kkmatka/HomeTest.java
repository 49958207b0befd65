/*
 * Opens MainActivity signed in as a user from the test server's state and checks its home tab. The
 * tests cover the user's details and balance, the banner slider, the game rows and their taps, the
 * tiles that start other screens, and logout. They also cover an error reply, replies that come
 * after the user has left a tab, and having no connection. User "1" has betting on and user "2"
 * has it off, which decides which tiles and buttons show. Every test gets a fresh server state
 * from Stub.server(), and some tests change that state before opening the screen so that the
 * server refuses.
 */
package com.e.kkmatka;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import app.home.HomeFragment;

import com.app.network.api.ApiClient;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private StubServer server;
    /**
     * The screen opened last; started() reads the intents it started, so each open() replaces it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Stub.server();
    }

    /** Signs in as the user with userId, as login stores it, and opens the main screen. */
    private HomeFragment home(String userId) throws Exception {
        HomeFragment home = open(userId);
        // An adapter means the game list reply has been handled; await also waits until no request
        // is still running.
        Stub.await(() -> home.gamesRecycler.getAdapter() != null);
        return home;
    }

    private HomeFragment open(String userId) {
        JsonObject user = Stub.user(userId);
        // The values come from the server's own user record, so the screen and the server agree.
        prefs().edit().putString("user_id", userId).putString("user_name", user.get("user_name").getAsString())
                .putString("mobileno", user.get("mobile").getAsString()).putString("email", user.get("email").getAsString())
                .commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf", Context.MODE_PRIVATE);
    }

    private static String slots(View row) {
        StringBuilder slots = new StringBuilder();
        for (int id : new int[]{R.id.tvstar, R.id.tvstar1, R.id.tvstar2, R.id.tvstar3, R.id.tvstar4, R.id.tvstar5,
                R.id.tvstar6, R.id.tvstar7, R.id.tvstar8, R.id.tvstar9}) {
            // One character per slot, so an open row's ten slots read as a result such as
            // 123-66-789.
            slots.append(Stub.text(row, id));
        }
        return slots.toString();
    }

    private View row(HomeFragment home, int position) {
        return Stub.row(home.gamesRecycler, position);
    }

    private Intent started() {
        // Takes the next intent off the queue, so each call sees a different start; it gives null
        // when nothing more was started.
        return shadowOf(main).getNextStartedActivity();
    }

    private String startedClass() {
        return started().getComponent().getClassName();
    }

    @Test
    public void showsTheUsersDataAndStoresBettingStatusAndBalance() throws Exception {
        HomeFragment home = home("1");
        assertEquals("Welcome Ravi", home.usernameText.getText().toString());
        assertEquals("9876543210", home.numberText.getText().toString());
        assertEquals("ravi@mail.example", home.mailText.getText().toString());
        assertEquals("1000", home.walletBalanceText.getText().toString());
        assertEquals(View.VISIBLE, home.optionsLayout.getVisibility());
        // Betting status and balance must also be stored in preferences, not only shown.
        assertEquals("1", prefs().getString("rvstatus", null));
        assertEquals("1000", prefs().getString("wallet_amt", null));
    }

    @Test
    public void bettingOffHidesTheBettingTilesAndIgnoresGameTaps() throws Exception {
        HomeFragment home = home("2");
        // The second user has no email, so the screen shows N/A.
        assertEquals("N/A", home.mailText.getText().toString());
        for (View tile : new View[]{home.walletLayout, home.optionsLayout, home.winHistoryLayout, home.bidHistoryLayout,
                home.gameRatesLayout, home.howToPlayLayout}) {
            assertEquals(View.GONE, tile.getVisibility());
        }
        View open = row(home, 0);
        assertEquals(View.GONE, open.findViewById(R.id.imgbtn).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.closebtn).getVisibility());
        // With betting off, a tap on the play area must start nothing.
        open.findViewById(R.id.playrelay).performClick();
        assertNull(started());
    }

    @Test
    public void bannersFillTheSliderAndARefusalShowsItsMessage() throws Exception {
        HomeFragment home = home("1");
        assertEquals(2, home.imageList.size());
        assertTrue(home.imageList.get(0).endsWith("/images/banner1.png"));
        ImageView slide = (ImageView) home.bannerSlider.getChildAt(0);
        assertTrue(slide.hasOnClickListeners());
        // The first slide's image loads asynchronously, so the test waits for its drawable.
        Stub.await(() -> slide.getDrawable() != null);

        // An empty banner list makes the server refuse, and the next home() opens a fresh
        // MainActivity that sees the refusal.
        server.state().add("banners", new JsonArray());
        HomeFragment refused = home("1");
        assertTrue(refused.imageList.isEmpty());
        assertEquals("No images available", Stub.awaitSnackbar(main));
    }

    @Test
    public void gameRowsShowResultsAndOpenRowsStartTheGame() throws Exception {
        HomeFragment home = home("1");
        View open = row(home, 0);
        assertEquals("KALYAN", Stub.text(open, R.id.tvtitle));
        assertEquals("Open: 03:45 PM", Stub.text(open, R.id.tvopentime));
        assertEquals("Close: 05:45 PM", Stub.text(open, R.id.tvclosetime));
        assertEquals("123-66-789", slots(open));
        assertEquals(View.VISIBLE, open.findViewById(R.id.imgbtn).getVisibility());
        assertEquals(View.GONE, open.findViewById(R.id.closebtn).getVisibility());
        // An open row starts Games with the row's title and game id as extras.
        open.findViewById(R.id.playrelay).performClick();
        Intent game = started();
        assertEquals(Games.class.getName(), game.getComponent().getClassName());
        assertEquals("KALYAN", game.getStringExtra("title"));
        assertEquals("11", game.getStringExtra("id"));

        open.findViewById(R.id.tvcalender).performClick();
        // The chart link is the server's base URL with the game id as a query.
        assertEquals(server.baseUrl() + "chart?game_id=11", started().getDataString());

        View closed = row(home, 1);
        // A closed row masks every digit with x but keeps the dashes.
        assertEquals("xxx-xx-xxx", slots(closed));
        assertEquals(View.VISIBLE, closed.findViewById(R.id.closebtn).getVisibility());
        closed.findViewById(R.id.playrelay).performClick();
        assertNull(started());
        // Instead of starting the game, a closed row vibrates and runs an animation on its play
        // area.
        assertTrue(shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        assertNotNull(closed.findViewById(R.id.playrelay).getAnimation());
    }

    @Test
    public void tilesStartTheirScreensAndLinks() throws Exception {
        HomeFragment home = home("1");
        home.profileLayout.performClick();
        assertEquals(Profile.class.getName(), startedClass());
        home.whatsappLayout.performClick();
        assertEquals("https://api.whatsapp.com/send?phone=919800000000", started().getDataString());
        home.callLayout.performClick();
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:919800000000", dial.getDataString());
        // Paired by index with tiles below: tapping tiles[i] must start screens[i].
        Class<?>[] screens = {AddFunds.class, Wallet.class, WinningHistory.class, Bidhistory.class, GameRates.class,
                howtoplay.class, Contactus.class};
        View[] tiles = {home.addFundsLayout, home.walletRelay, home.winHistoryLayout, home.bidHistoryLayout,
                home.gameRatesLayout, home.howToPlayLayout, home.contactUsLayout};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            assertEquals(screens[i].getName(), startedClass());
        }
        home.shareLayout.performClick();
        // The share text and rate link are compared with the server's state, so they must come
        // from its replies.
        assertEquals(server.state().get("share_msg").getAsString(), started().getStringExtra(Intent.EXTRA_TEXT));
        home.rateAppLayout.performClick();
        assertEquals(server.state().get("app_link").getAsString(), started().getDataString());
        home.withdrawRelay.performClick();
        // For the first user the withdraw tile opens Withdrawfund; the next test shows the second
        // user being refused.
        assertEquals(Withdrawfund.class.getName(), startedClass());
    }

    @Test
    public void withdrawTileRefusesOutsideTheWithdrawTime() throws Exception {
        HomeFragment home = home("2");
        // For the second user the tap starts nothing, and only a toast explains why.
        home.withdrawRelay.performClick();
        assertNull(started());
        assertEquals("You can withdraw only in Given Time", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutAsksThenClearsTheUserAndReturnsToLogin() throws Exception {
        HomeFragment home = home("1");
        home.logoutLayout.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // No must close the prompt and keep the main screen open.
        prompt.findViewById(R.id.no).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(main.isFinishing());

        home.logoutLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(prefs().contains("user_id"));
        assertEquals(login.class.getName(), startedClass());
        assertTrue(main.isFinishing());
    }

    @Test
    public void anErrorStatusForTheUserIsToldAndTheAppLinkTileWaitsForALink() throws Exception {
        JsonObject errors = new JsonObject();
        // Maps the user_details request to an HTTP 500 reply.
        errors.addProperty("user_details", 500);
        server.state().add("http_errors", errors);
        // open() rather than home(), since the test waits for the error toast, not for the game
        // list.
        HomeFragment home = open("1");
        Stub.await(() -> "Internal server error".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog must be hidden even though the reply was an error.
        assertFalse(home.progressDialog.isShowing());
        // With activity checks on, a start that no activity can take would throw, so the tap below
        // proves the rate tile starts nothing while no link has come.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.rateAppLayout.performClick();
        assertNull(started());
    }

    @Test
    public void repliesThatComeAfterTheUserLeftATabAreStillTaken() throws Exception {
        // Holding the server's lock keeps every reply back until each tab has been left.
        synchronized (server) {
            open("1");
            BottomNavigationView tabs = main.findViewById(R.id.bottomnav);
            for (int tab : new int[]{R.id.nav_starline, R.id.nav_slider, R.id.nav_home}) {
                tabs.setSelectedItemId(tab);
                // Idling completes each tab switch, so every tab sends its requests while the
                // replies are still held.
                shadowOf(getMainLooper()).idle();
            }
        }
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        Stub.await(() -> home.gamesRecycler.getAdapter() != null);
        // The starline tab's chart link is stored even though that tab was left before its reply
        // came.
        assertEquals(server.baseUrl() + "starline_chart", prefs().getString("starlinechart", null));
    }

    @Test
    public void withoutAConnectionNoRequestIsSent() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the app treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeFragment home = open("1");
        // The count covers both running and queued calls, so the app must not even queue a
        // request.
        assertEquals(0, ApiClient.client.dispatcher().runningCallsCount() + ApiClient.client.dispatcher().queuedCallsCount());
        assertEquals("No Internet Connection", Stub.awaitSnackbar(main));
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals("", home.walletBalanceText.getText().toString());
        // No reply arrives, so the balance stays empty and the game list never gets an adapter.
        assertNull(home.gamesRecycler.getAdapter());
    }
}
