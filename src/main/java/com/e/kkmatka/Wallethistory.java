/*
 * Shows the wallet transaction history with pull-to-refresh. onCreate binds the views, builds and
 * closes a ProgressDialog, reads user_id from "MyPrf", then starts two independent Retrofit calls,
 * loadWallet and loadTransactions, which a swipe repeats. Each call posts a JsonObject with
 * app_key and user_id and handles its answer in a callback that switches off the spinner and the
 * dialog, reports errors to the user, and lets JSON parsing errors escape. Only loadTransactions
 * changes the screen: it refills the shared transaction list and sets a fresh TransactionAdapter.
 * pDialog, mainrelay and mSwipeRefreshLayout must be set before either load runs.
 */
package com.e.kkmatka;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.main.adapter.TransactionAdapter;
import com.app.main.model.Transaction;
import com.app.network.api.ApiClient;
import app.support.ResponseHelper;

import com.google.gson.JsonObject;

import com.google.android.material.snackbar.Snackbar;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Wallethistory extends AppCompatActivity {

    /**
     * Set in onCreate. The RecyclerView gets an adapter only on a successful history response,
     * never in onCreate itself, so it stays empty until the first answer arrives.
     */
    public RecyclerView rvtransaction;
    public ImageView imgback;
    public RelativeLayout mainrelay;
    /**
     * Replaced in onCreate by the stored user_id. When the key is missing it becomes null, and
     * Gson's addProperty then sends user_id as JSON null.
     */
    public String userid = "";
    public String transactiontype = "";
    public String transactionnote = "";
    /**
     * One list object serves the whole life of the activity. Each successful history response
     * clears it and refills it in server order, and that same object is handed to each new
     * adapter.
     */
    public final ArrayList<Transaction> transaction = new ArrayList<>();
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Kept after being dismissed in onCreate so the callbacks can dismiss it again; Dialog.dismiss
     * on a dialog that is not showing does nothing.
     */
    public ProgressDialog pDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the lookups below, or findViewById returns null and
        // the checks throw.
        setContentView((int) R.layout.activity_wallethistory);
        View findViewById = findViewById(R.id.swipeToRefresh);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.swipeToRefresh)");
        this.mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById;
        // The spinner is drawn in R.color.red and starts hidden. After this, only the swipe
        // gesture or the refresh listener shows it.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            View findViewById2 = findViewById(R.id.imgback);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.imgback)");
            this.imgback = (ImageView) findViewById2;
            imgback.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Wallethistory.this.getOnBackPressedDispatcher().onBackPressed();
                }
            });
            View findViewById3 = findViewById(R.id.rvtransaction);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.rvtransaction)");
            this.rvtransaction = (RecyclerView) findViewById3;
            // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
            // re-measuring itself.
            rvtransaction.setHasFixedSize(true);
            if (rvtransaction != null) {
                // A vertical list that is not reversed, so the first transaction the server sends
                // is at the top.
                rvtransaction.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                View findViewById4 = findViewById(R.id.mainrelaywallt);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.mainrelaywallt)");
                this.mainrelay = (RelativeLayout) findViewById4;
                SharedPreferences sharedPreferences = getSharedPreferences("MyPrf", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\"My\u2026f\", Context.MODE_PRIVATE)");
                Intrinsics.checkNotNullParameter(this, "mContext");
                ProgressDialog progressDialog = new ProgressDialog(this);
                // Shows a non-cancelable dialog with a transparent window background,
                // ColorDrawable(0) being a fully transparent colour, and the layout_progress view
                // as its content.
                try {
                    progressDialog.show();
                    progressDialog.setCancelable(false);
                    Window window = progressDialog.getWindow();
                    Intrinsics.checkNotNull(window);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    // The content is set after show() because AlertDialog, which ProgressDialog
                    // extends, installs its own layout when first shown and would replace an
                    // earlier setContentView.
                    progressDialog.setContentView((int) R.layout.layout_progress);
                } catch (Exception unused) {
                }
                // The empty catch swallows any styling failure above, so the dialog is stored and
                // onCreate goes on in any case.
                this.pDialog = progressDialog;
                // Closed straight away. The loads pass it to ResponseHelper.prepareParams, and
                // each callback dismisses it unless parsing throws first.
                progressDialog.dismiss();
                this.userid = sharedPreferences.getString("user_id", null);
                Log.e("transactionid1", ResponseHelper.startBuilder("          ").append(this.transactiontype).append("       ").append(this.transactionnote).toString());
                if (pDialog != null) {
                    pDialog.dismiss();
                    if (mSwipeRefreshLayout != null) {
                        // On refresh the spinner is switched on and both loads are issued. Every
                        // response, a failure or a missing connection switches it off.
                        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public final void onRefresh() {
                                Wallethistory.this.getMSwipeRefreshLayout().setRefreshing(true);
                                Wallethistory.this.loadWallet();
                                Wallethistory.this.loadTransactions();
                            }
                        });
                        // The first load runs both requests at once without the spinner, and they
                        // may answer in either order. Each callback switches the spinner off, so
                        // after a swipe the first answer hides it while the other request is still
                        // pending.
                        loadWallet();
                        loadTransactions();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pDialog");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rvtransaction");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
        throw null;
    }

    /**
     * Fetches the wallet data. This requires pDialog to be set. Without a connection it sends
     * nothing and only dismisses the dialog and the refresh spinner and shows a snackbar.
     */
    public final void loadWallet() {
        if (ApiClient.Connectivity.isConnected(this)) {
            ProgressDialog progressDialog = this.pDialog;
            if (progressDialog != null) {
                // The request body starts from ResponseHelper.prepareParams and gets app_key and
                // user_id added before it is sent.
                JsonObject params = ResponseHelper.prepareParams(progressDialog);
                // makes sure ApiClient is initialised
                OkHttpClient client = ApiClient.client;
                params.addProperty("app_key", "YOUR_APP_KEY");
                params.addProperty("user_id", userid);
                // enqueue returns at once, so loadWallet ends before any answer arrives; the
                // outcome shows only in the callback.
                ApiClient.apiService.getWalletBalance(params).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            if (ResponseHelper.isSuccessful(call, "call", response, "response")) {
                                JsonObject body = response.body();
                                // A successful response with an empty body fails here with a
                                // NullPointerException, which the catch below passes on.
                                Intrinsics.checkNotNull(body);
                                String json = body.toString();
                                // The Gson tree is turned into text and reparsed with org.json.
                                // getString then throws JSONException for a missing key and
                                // converts other types to text, so both "true" and the boolean
                                // true pass the status check.
                                JSONObject object = new JSONObject(json);
                                Wallethistory.this.getMSwipeRefreshLayout().setRefreshing(false);
                                if (object.getString("status").equals("true")) {
                                    Wallethistory.this.getPDialog().dismiss();
                                    // the wallet values are read but not kept
                                    Wallethistory walletAmountTarget = Wallethistory.this;
                                    // Each getString still throws JSONException when its key is
                                    // absent, so a "true" answer must carry all four keys or the
                                    // callback throws.
                                    object.getString("wallet_amt");
                                    Objects.requireNonNull(walletAmountTarget);
                                    Wallethistory minWithdrawalTarget = Wallethistory.this;
                                    object.getString("min_withdrawal");
                                    Objects.requireNonNull(minWithdrawalTarget);
                                    Wallethistory openTimeTarget = Wallethistory.this;
                                    object.getString("withdraw_open_time");
                                    Objects.requireNonNull(openTimeTarget);
                                    Wallethistory closeTimeTarget = Wallethistory.this;
                                    object.getString("withdraw_close_time");
                                    Objects.requireNonNull(closeTimeTarget);
                                } else {
                                    // On a status other than "true", the dialog closes and the
                                    // server's "msg" goes to ResponseHelper.showMessage on
                                    // mainrelay. The spinner was already switched off above.
                                    Wallethistory.this.getPDialog().dismiss();
                                    RelativeLayout relativeLayout = Wallethistory.this.mainrelay;
                                    if (relativeLayout == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
                                        throw null;
                                    }
                                    ResponseHelper.showMessage(object, "msg", relativeLayout, Snackbar.LENGTH_SHORT);
                                }
                            } else {
                                Wallethistory.this.getPDialog().dismiss();
                                Wallethistory.this.getMSwipeRefreshLayout().setRefreshing(false);
                                Wallethistory wallethistory;
                                String message;
                                // Picks the toast text by HTTP code: 500 gives "Internal server
                                // error", and any other code reaching this branch, for example 404
                                // or 503, gives the longer apology.
                                if (response.raw().code() == 500) {
                                    wallethistory = Wallethistory.this;
                                    message = "Internal server error";
                                } else {
                                    wallethistory = Wallethistory.this;
                                    message = "Server has encountered a problem and needs to close. We are sorry for the inconvenience.";
                                }
                                Toast.makeText(wallethistory, message, 0).show();
                            }
                        } catch (Throwable throwable) {
                            // Catching Throwable only to pass it on lets JSONException, a checked
                            // exception, leave onResponse without a throws clause; nothing here
                            // recovers from it.
                            throw rethrow(throwable);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        // A transport or conversion failure closes the dialog and the spinner and
                        // shows the exception's own message as a short toast.
                        Wallethistory.this.getPDialog().dismiss();
                        Wallethistory.this.getMSwipeRefreshLayout().setRefreshing(false);
                        Toast.makeText(Wallethistory.this, t.getMessage(), 0).show();
                    }

                    // rethrows checked exceptions unchanged
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
            throw null;
        }
        ProgressDialog progressDialog2 = this.pDialog;
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
            getMSwipeRefreshLayout().setRefreshing(false);
            RelativeLayout relativeLayout = this.mainrelay;
            if (relativeLayout != null) {
                Snackbar.make(relativeLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
            throw null;
        }
    }

    /**
     * Requests the transaction history with the same connectivity check, body and error handling
     * as loadWallet, and on a "true" status replaces the list and installs a new adapter. Unlike
     * loadWallet, it switches the spinner off before parsing, so even a body that fails to parse
     * leaves the spinner off.
     */
    public final void loadTransactions() {
        if (ApiClient.Connectivity.isConnected(this)) {
            ProgressDialog progressDialog = this.pDialog;
            if (progressDialog != null) {
                JsonObject params = ResponseHelper.prepareParams(progressDialog);
                // makes sure ApiClient is initialised
                OkHttpClient client = ApiClient.client;
                params.addProperty("app_key", "YOUR_APP_KEY");
                params.addProperty("user_id", userid);
                ApiClient.apiService.getTransactionHistory(params).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            if (ResponseHelper.isSuccessful(call, "call", response, "response")) {
                                Wallethistory.this.getMSwipeRefreshLayout().setRefreshing(false);
                                JsonObject body = response.body();
                                Intrinsics.checkNotNull(body);
                                String json = body.toString();
                                JSONObject object = new JSONObject(json);
                                // The dialog closes only after the body parses; a JSONException
                                // above leaves it as it was.
                                Wallethistory.this.getPDialog().dismiss();
                                if (object.getString("status").equals("true")) {
                                    // getJSONArray throws when "transaction_history" is missing or
                                    // is not an array, before the old list is touched.
                                    JSONArray jsonArray = object.getJSONArray("transaction_history");
                                    // Clearing first makes a refresh replace the entries rather
                                    // than append to them. An empty array leaves an empty list and
                                    // an empty adapter. If one entry throws, the exception leaves
                                    // the loop with the list only partly refilled and no new
                                    // adapter set.
                                    Wallethistory.this.transaction.clear();
                                    int length = jsonArray.length();
                                    for (int i = 0; i < length; i++) {
                                        // Every entry must be a JSON object, or getJSONObject
                                        // throws.
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        ArrayList<Transaction> transactions = Wallethistory.this.transaction;
                                        // Fields are read in pairs: one with getString, the next
                                        // as the value returned by
                                        // ResponseHelper.checkAndGetString, which is given the
                                        // first value, the object and the next key.
                                        String transactionId = jsonObject.getString("transaction_id");
                                        String amount = ResponseHelper.checkAndGetString(transactionId, "jobj.getString(\"transaction_id\")", jsonObject,
                                                "amount", "jobj.getString(\"amount\")");
                                        String transactionType = jsonObject.getString("transaction_type");
                                        String transactionNote = ResponseHelper.checkAndGetString(transactionType, "jobj.getString(\"transaction_type\")", jsonObject,
                                                "transaction_note", "jobj.getString(\"transaction_note\")");
                                        String transferNote = jsonObject.getString("transfer_note");
                                        String amountStatus = ResponseHelper.checkAndGetString(transferNote, "jobj.getString(\"transfer_note\")", jsonObject,
                                                "amount_status", "jobj.getString(\"amount_status\")");
                                        String insertDate = jsonObject.getString("insert_date");
                                        String txRequestNumber = ResponseHelper.checkAndGetString(insertDate, "jobj.getString(\"insert_date\")", jsonObject,
                                                "tx_request_number", "jobj.getString(\"tx_request_number\")");
                                        // Constructor order: id, amount, type, note, transfer
                                        // note, amount status, insert date, request number.
                                        transactions.add(new Transaction(transactionId, amount, transactionType, transactionNote, transferNote,
                                                amountStatus, insertDate, txRequestNumber));
                                    }
                                    Wallethistory wallethistory = Wallethistory.this;
                                    ArrayList<Transaction> transactions = wallethistory.transaction;
                                    // A new adapter is made on every success, over the same list
                                    // object.
                                    TransactionAdapter adapter = new TransactionAdapter(wallethistory, transactions);
                                    RecyclerView recyclerView = Wallethistory.this.rvtransaction;
                                    if (recyclerView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("rvtransaction");
                                        throw null;
                                    }
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    // On a status other than "true", the list and the adapter stay
                                    // as they were, and the server's "msg" is passed to
                                    // ResponseHelper.showMessage.
                                    RelativeLayout relativeLayout = Wallethistory.this.mainrelay;
                                    if (relativeLayout == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
                                        throw null;
                                    }
                                    ResponseHelper.showMessage(object, "msg", relativeLayout, Snackbar.LENGTH_SHORT);
                                }
                            } else {
                                Wallethistory.this.getPDialog().dismiss();
                                Wallethistory.this.getMSwipeRefreshLayout().setRefreshing(false);
                                Wallethistory wallethistory;
                                String message;
                                // Same code-to-message choice as loadWallet: 500 yields the short
                                // text and any other code the apology.
                                if (response.raw().code() == 500) {
                                    wallethistory = Wallethistory.this;
                                    message = "Internal server error";
                                } else {
                                    wallethistory = Wallethistory.this;
                                    message = "Server has encountered a problem and needs to close. We are sorry for the inconvenience.";
                                }
                                Toast.makeText(wallethistory, message, 0).show();
                            }
                        } catch (Throwable throwable) {
                            throw rethrow(throwable);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Intrinsics.checkNotNullParameter(call, "call");
                        Intrinsics.checkNotNullParameter(t, "t");
                        // A failure closes the dialog and the spinner and leaves the shown list
                        // unchanged.
                        Wallethistory.this.getPDialog().dismiss();
                        Wallethistory.this.getMSwipeRefreshLayout().setRefreshing(false);
                        Toast.makeText(Wallethistory.this, t.getMessage(), 0).show();
                    }

                    // rethrows checked exceptions unchanged
                    private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
            throw null;
        }
        // When offline, nothing is sent: the dialog and the spinner are closed and a snackbar on
        // mainrelay reports the missing connection.
        ProgressDialog progressDialog2 = this.pDialog;
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
            getMSwipeRefreshLayout().setRefreshing(false);
            RelativeLayout relativeLayout = this.mainrelay;
            if (relativeLayout != null) {
                Snackbar.make(relativeLayout, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
            throw null;
        }
    }

    /**
     * Getter used by the callbacks and the refresh listener. It throws Kotlin's
     * UninitializedPropertyAccessException if called before onCreate has set the field.
     */
    public final SwipeRefreshLayout getMSwipeRefreshLayout() {
        SwipeRefreshLayout swipeRefreshLayout = this.mSwipeRefreshLayout;
        if (swipeRefreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSwipeRefreshLayout");
            throw null;
        }
        return swipeRefreshLayout;
    }

    /**
     * Same guard for the dialog; every callback path that closes the dialog goes through here.
     */
    public final ProgressDialog getPDialog() {
        ProgressDialog progressDialog = this.pDialog;
        if (progressDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pDialog");
            throw null;
        }
        return progressDialog;
    }

    /**
     * Routes the back press through the dispatcher so that registered back callbacks run first;
     * with none registered, its fallback performs the default back handling.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }
}
