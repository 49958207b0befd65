/*
 * Drives the wallet screens under Robolectric against StubServer, signing in by writing user_id
 * and withdrawstatus to the "MyPrf" preferences before each activity is built. Each test builds an
 * activity with setup() and waits on a condition of its views or fields until the server's reply
 * has landed. It then checks views, toasts, snackbars, the next started intent or the server's own
 * state. The server's live state is both arranged, by adding transactions or http_errors, and
 * inspected, through fund_requests, wallets and transactions, so a test sees what a screen
 * actually sent.
 */
package com.e.kkmatka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {
    /**
     * Comes from Stub.server(). Its state() is the live JsonObject that answer() reads under the
     * same lock, so an edit made here shows up in the very next reply.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Stub.server();
        // Signs in as user 1 with withdrawstatus "1", the status under which the withdraw card
        // opens Withdrawfund. The tests rely on user 1's wallet_amt starting at 1000.
        signIn("1", "1");
    }

    /**
     * commit() writes synchronously, unlike apply(), so an activity built right after reads the
     * new values.
     */
    private static void signIn(String userId, String withdrawStatus) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrf", Context.MODE_PRIVATE).edit()
                .putString("user_id", userId).putString("withdrawstatus", withdrawStatus).commit();
    }

    /**
     * Takes the next queued intent from the shadow, one per call. It throws NullPointerException
     * if nothing was started, so refused clicks are checked with assertNull instead.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void walletHistoryListsTheTransactionsAndRefreshesThem() throws Exception {
        Wallethistory history = Robolectric.buildActivity(Wallethistory.class).setup().get();
        // The size checks below expect transaction to be filled already, so they wait for the list
        // to get its adapter first.
        Stub.await(() -> history.rvtransaction.getAdapter() != null);
        // transactionHistory keeps only the rows whose user_id matches, and user 1 is expected to
        // own exactly one.
        assertEquals(1, history.transaction.size());
        assertEquals("1000", history.transaction.get(0).amount);
        assertEquals("Opening balance", history.transaction.get(0).transactionNote);

        // Appends a second reference to the first transaction in the live state, so the reload
        // must return two rows for user 1.
        server.state().getAsJsonArray("transactions").add(server.state().getAsJsonArray("transactions").get(0));
        // Set by hand, as a real pull would, so that waiting for it to turn false shows the reload
        // has finished.
        history.mSwipeRefreshLayout.setRefreshing(true);
        // SwipeRefreshLayout has a setter for its listener but no getter, so the private mListener
        // field is read to trigger a refresh directly.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(history.mSwipeRefreshLayout, "mListener");
        refresh.onRefresh();
        Stub.await(() -> !history.mSwipeRefreshLayout.isRefreshing());
        assertEquals(2, history.rvtransaction.getAdapter().getItemCount());
        // Both rows are the same transaction, so row 0 shows its type and date whatever order the
        // adapter uses.
        View row = Stub.row(history.rvtransaction, 0);
        assertEquals("Credit", Stub.text(row, R.id.tvtype));
        assertEquals("2026-12-01 10:00:00", Stub.text(row, R.id.tvdate));

        // With these names under http_errors, api() answers both requests with status 500 and a
        // plain-text body, without calling answer().
        JsonObject errors = new JsonObject();
        errors.addProperty("wallet_balance", 500);
        errors.addProperty("transaction_history", 500);
        server.state().add("http_errors", errors);
        refresh.onRefresh();
        Stub.await(() -> !history.mSwipeRefreshLayout.isRefreshing());
        assertEquals("Internal server error", ShadowToast.getTextOfLatestToast());
        // With no active network, the refresh must stop at once without making a request. That is
        // why the assertion follows with no await.
        shadowOf((ConnectivityManager) history.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        refresh.onRefresh();
        assertFalse(history.mSwipeRefreshLayout.isRefreshing());

        history.imgback.performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void walletHistoryShowsTheRefusal() throws Exception {
        // User 99 is expected to be missing from the users. Both requests the history screen makes
        // are in USER_REQUESTS, so answer() refuses them with "User not found" before reaching the
        // switch.
        signIn("99", "1");
        Wallethistory history = Robolectric.buildActivity(Wallethistory.class).setup().get();
        assertEquals("User not found", Stub.awaitSnackbar(history));
    }

    @Test
    public void withdrawBetweenCardsRouteByWithdrawStatus() {
        WithdrawBetween open = Robolectric.buildActivity(WithdrawBetween.class).setup().get();
        // Screens and cards are paired by index. Each click is checked before the next one,
        // because startedClass takes one intent at a time.
        Class<?>[] screens = {bankdetails.class, Paytm.class, Phonepe.class, gpay.class, Withdrawfund.class};
        View[] cards = {open.bankcard, open.paytmcard, open.phonepecard, open.googlepaycard, open.withdrawcard};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            assertEquals(screens[i].getName(), startedClass(open));
        }
        // With withdrawstatus "0", only the withdraw card is tried: it must start nothing and show
        // a toast instead.
        signIn("1", "0");
        WithdrawBetween closed = Robolectric.buildActivity(WithdrawBetween.class).setup().get();
        closed.withdrawcard.performClick();
        assertNull(shadowOf(closed).getNextStartedActivity());
        assertEquals("You can withdraw only in given time", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawFundShowsTheBalanceAndOpensTheMethods() throws Exception {
        Withdrawfund withdraw = Robolectric.buildActivity(Withdrawfund.class).setup().get();
        // The balance comes from walletBalance, which sends user 1's wallet_amt as text, so "1000"
        // is expected.
        Stub.await(() -> withdraw.tvbalance.getText().length() > 0);
        assertEquals("1000", withdraw.tvbalance.getText().toString());
        withdraw.findViewById(R.id.btnmethods).performClick();
        assertEquals(WithdrawBetween.class.getName(), startedClass(withdraw));
    }

    @Test
    public void addFundsRecordsTheRequestOrShowsTheRefusal() throws Exception {
        AddFunds addFunds = Robolectric.buildActivity(AddFunds.class).setup().get();
        // "500" matches the server's [1-9][0-9]{0,6}, so addFunds appends a pending request for
        // user 1 to fund_requests.
        addFunds.edtamount.setText("500");
        addFunds.findViewById(R.id.btnsubmit).performClick();
        Stub.await(() -> !addFunds.getProgressDialog().isShowing());
        // get(0) expects fund_requests to be empty before this submit. The request stores both the
        // amount and the user_id as text.
        JsonObject request = server.state().getAsJsonArray("fund_requests").get(0).getAsJsonObject();
        assertEquals("500", request.get("amount").getAsString());
        assertEquals("1", request.get("user_id").getAsString());

        // An empty amount fails that regex as well. The count staying at 1 shows that nothing was
        // stored, whether the screen or the server refused it.
        addFunds.edtamount.setText("");
        addFunds.findViewById(R.id.btnsubmit).performClick();
        assertEquals("Enter a valid amount", Stub.awaitSnackbar(addFunds));
        assertEquals(1, server.state().getAsJsonArray("fund_requests").size());
    }

    @Test
    public void bankDetailsAreSavedAndLoadedBack() throws Exception {
        bankdetails form = Robolectric.buildActivity(bankdetails.class).setup().get();
        Stub.await(() -> !bankdetails.getProgressDialog(form).isShowing());
        // The empty name expects no saved entry for user 1, in which case bankDetails sends an
        // empty payment_details array.
        assertEquals("", form.edtbankname.getText().toString());
        form.edtbankname.setText("State Bank");
        form.edtaddress1.setText("MG Road");
        form.edtacholdername.setText("Ravi");
        bankdetails.getNumberEdit(form).setText("123456789");
        bankdetails.getCodeEdit(form).setText("SBIN0001");
        // saveBankDetails stores the body's fields under the user's id, replacing any earlier
        // entry.
        form.findViewById(R.id.btnsubmit).performClick();
        assertEquals("Bank details saved", Stub.awaitSnackbar(form));

        // A fresh activity loads the details back from the server. The confirm field is expected
        // to hold the same account number that was typed into the number field.
        bankdetails again = Robolectric.buildActivity(bankdetails.class).setup().get();
        Stub.await(() -> again.edtbankname.getText().length() > 0);
        assertEquals("State Bank", again.edtbankname.getText().toString());
        assertEquals("MG Road", again.edtaddress1.getText().toString());
        assertEquals("123456789", bankdetails.getNumberConfirmEdit(again).getText().toString());
        assertEquals("SBIN0001", bankdetails.getCodeEdit(again).getText().toString());
    }

    /**
     * Types the mobile, taps check and waits for userStatus to leave 0. The tests expect 1 for a
     * found user and 2 for an unknown one.
     */
    private transferpoins check(String mobile) throws Exception {
        transferpoins transfer = Robolectric.buildActivity(transferpoins.class).setup().get();
        transfer.edtmobile.setText(mobile);
        transfer.findViewById(R.id.btncheck).performClick();
        Stub.await(() -> transfer.userStatus != 0);
        return transfer;
    }

    @Test
    public void transferToAKnownUserMovesThePoints() throws Exception {
        // 9123456780 is expected to be Sita's number, user 2. recipient() also treats the caller's
        // own number as not found.
        transferpoins transfer = check("9123456780");
        assertEquals(1, transfer.userStatus);
        assertEquals("Sita", transfer.userName);
        assertEquals(View.VISIBLE, transfer.trueicon.getVisibility());
        transfer.edtpoints.setText("100");
        // 100 passes the points regex and does not exceed 1000, so the transfer leaves user 1 with
        // 1000 - 100 = 900 and user 2 with 250 + 100 = 350.
        transfer.findViewById(R.id.btntransfer).performClick();
        // The server's msg is "Amount Transferred", so the snackbar is expected to show the
        // screen's own wording.
        assertEquals("Amount Transferred Succesfully", Stub.awaitSnackbar(transfer));
        assertEquals(900, Stub.user("1").get("wallet_amt").getAsInt());
        assertEquals(350, Stub.user("2").get("wallet_amt").getAsInt());
        // 3 is the one starting transaction plus the Debit and Credit rows that record() adds.
        assertEquals(3, server.state().getAsJsonArray("transactions").size());
    }

    @Test
    public void unknownRecipientAndRefusedTransfer() throws Exception {
        transferpoins unknown = check("9000000000");
        assertEquals(2, unknown.userStatus);
        assertEquals(View.INVISIBLE, unknown.trueicon.getVisibility());

        transferpoins transfer = check("9123456780");
        // 5000 passes the regex but is more than user 1's 1000. transferPoints refuses before
        // changing either wallet, so the balance stays at 1000.
        transfer.edtpoints.setText("5000");
        transfer.findViewById(R.id.btntransfer).performClick();
        assertEquals("Insufficient balance", Stub.awaitSnackbar(transfer));
        assertEquals(1000, Stub.user("1").get("wallet_amt").getAsInt());
    }
}
