/*
 * Reads the signed-in user's id from preferences and asks the server for the wallet balance on
 * open. The check button sends the typed mobile number to a user check, and the transfer button
 * sends the mobile number and the points to a transfer request. Each request body starts from
 * params(), and each reply goes to its own callback, which is given this activity. The progress
 * dialog is shown before the check and transfer requests, and the getters expose it and the main
 * layout.
 */
package com.e.kkmatka;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.TransferPointsCallback;
import app.callbacks.TransferPointsInfoCallback;
import app.callbacks.TransferPointsResponseCallback;

import com.app.network.api.ApiClient;
import com.google.gson.JsonObject;

/**
 * Transfers points from this user's wallet to another user's, found by mobile number.
 */
public final class transferpoins extends AppCompatActivity {
    public String userName = "";
    /** 1 once the recipient is known, 2 when the server does not know them. */
    public int userStatus;
    public ImageView trueicon;
    public EditText edtmobile;
    public EditText edtpoints;
    private ProgressDialog progressDialog;
    private RelativeLayout mainLayout;
    private String userId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transferpoins);
        mainLayout = findViewById(R.id.mainrelay);
        trueicon = findViewById(R.id.trueicon);
        edtmobile = findViewById(R.id.edtmobile);
        edtpoints = findViewById(R.id.edtpoints);
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so back and outside taps cannot dismiss it; it stays until code hides
        // it.
        progressDialog.setCancelable(false);
        // Null when no user id was stored; Gson then writes user_id as a JSON null.
        userId = getSharedPreferences("MyPrf", MODE_PRIVATE).getString("user_id", null);
        ApiClient.apiService.getWalletBalance(params()).enqueue(new TransferPointsInfoCallback(this));
        findViewById(R.id.btncheck).setOnClickListener(v -> {
            progressDialog.show();
            JsonObject params = params();
            // Text is sent exactly as typed, with no check here; an empty field sends an empty
            // string.
            params.addProperty("mobile", edtmobile.getText().toString());
            ApiClient.apiService.checkUser(params).enqueue(new TransferPointsCallback(this));
        });
        findViewById(R.id.btntransfer).setOnClickListener(v -> {
            progressDialog.show();
            JsonObject params = params();
            params.addProperty("mobile", edtmobile.getText().toString());
            params.addProperty("points", edtpoints.getText().toString());
            ApiClient.apiService.transferPoints(params).enqueue(new TransferPointsResponseCallback(this));
        });
    }

    private JsonObject params() {
        JsonObject params = new JsonObject();
        params.addProperty("app_key", "YOUR_APP_KEY");
        params.addProperty("user_id", userId);
        return params;
    }

    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public RelativeLayout getMainLayout() {
        return mainLayout;
    }
}
