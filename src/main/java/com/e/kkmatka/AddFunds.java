/*
 * Screen for adding funds. On submit it shows the progress dialog and posts app_key, the stored
 * user_id and the typed amount to addFunds. AddFundsCallback gets this activity and reaches the
 * dialog and layout through the public getters.
 */
package com.e.kkmatka;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AddFundsCallback;
import app.support.ResponseHelper;

import com.app.network.api.ApiClient;
import com.google.gson.JsonObject;

/**
 * Sends a request to add the entered amount to the wallet.
 */
public final class AddFunds extends AppCompatActivity {
    private ProgressDialog progressDialog;
    private RelativeLayout mainLayout;
    public EditText edtamount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_funds);
        mainLayout = findViewById(R.id.mainrelay);
        edtamount = findViewById(R.id.edtamount);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        findViewById(R.id.btnsubmit).setOnClickListener(v -> {
            // prepareParams shows the dialog before the body is filled, so the dialog covers the
            // whole request.
            JsonObject params = ResponseHelper.prepareParams(progressDialog);
            params.addProperty("app_key", "YOUR_APP_KEY");
            // With no user_id stored, the value is null and Gson adds it as a JSON null.
            params.addProperty("user_id", getSharedPreferences("MyPrf", MODE_PRIVATE).getString("user_id", null));
            // Sent as typed, as a string. An empty field sends "", and repeated taps send repeated
            // requests.
            params.addProperty("amount", edtamount.getText().toString());
            ApiClient.apiService.addFunds(params).enqueue(new AddFundsCallback(this));
        });
    }

    /**
     * Exposed for AddFundsCallback, which is handed this activity.
     */
    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public RelativeLayout getMainLayout() {
        return mainLayout;
    }
}
