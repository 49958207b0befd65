/*
 * Launcher sign-in screen. signIn checks connectivity, shows the progress dialog and posts the
 * mobile and password. On a 2xx reply whose status is "true", it saves the user fields into
 * "MyPrf" for the other screens and opens MainActivity. It then finishes itself. Any other reply
 * shows its message, an error or the failure text, and the screen stays open.
 */
package com.e.kkmatka;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.support.ResponseHelper;

import com.app.network.api.ApiClient;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: signs in with mobile number and password, keeps the user in "MyPrf" and opens the
 * main screen.
 */
public final class login extends AppCompatActivity {
    public EditText edtmobile;
    public EditText edtpassword;
    public RelativeLayout mainrelay;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edtmobile = findViewById(R.id.edtmobile);
        edtpassword = findViewById(R.id.edtpassword);
        mainrelay = findViewById(R.id.mainrelay);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        findViewById(R.id.loginbtn).setOnClickListener(v -> signIn());
    }

    public void signIn() {
        // When offline, it returns before prepareParams, so the dialog is never shown.
        if (!ApiClient.Connectivity.isConnected(this)) {
            Snackbar.make(mainrelay, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
            return;
        }
        JsonObject params = ResponseHelper.prepareParams(progressDialog);
        params.addProperty("app_key", "YOUR_APP_KEY");
        params.addProperty("mobile", edtmobile.getText().toString());
        params.addProperty("password", edtpassword.getText().toString());
        ApiClient.apiService.login(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Dismissed first, so every path below leaves the screen usable.
                progressDialog.dismiss();
                // A non-2xx code is reported as a server error, whatever its body.
                if (!ResponseHelper.isSuccessful(call, "call", response, "response")) {
                    Toast.makeText(login.this, "Internal server error", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    // The Gson body is turned into org.json through its JSON text so getString can
                    // be used.
                    JSONObject reply = new JSONObject(response.body().toString());
                    // status is compared as text. A JSON boolean true also reads as "true" through
                    // getString.
                    if (!reply.getString("status").equals("true")) {
                        ResponseHelper.showMessage(reply, "msg", mainrelay, Snackbar.LENGTH_SHORT);
                        return;
                    }
                    // If any key below is missing, getString throws before apply, so nothing is
                    // saved and the Toast shows the message.
                    SharedPreferences.Editor editor = getSharedPreferences("MyPrf", MODE_PRIVATE).edit();
                    editor.putString("user_id", reply.getString("user_id"));
                    editor.putString("user_name", reply.getString("user_name"));
                    // The reply's "mobile" and "withdraw_status" are stored under other keys,
                    // "mobileno" and "withdrawstatus", which are the names readers must use.
                    editor.putString("mobileno", reply.getString("mobile"));
                    editor.putString("email", reply.getString("email"));
                    editor.putString("transfer_point_status", reply.getString("transfer_point_status"));
                    editor.putString("withdrawstatus", reply.getString("withdraw_status"));
                    editor.apply();
                    startActivity(new Intent(login.this, MainActivity.class));
                    // finish removes the login screen, so Back from the main screen does not
                    // return here.
                    finish();
                } catch (JSONException e) {
                    Toast.makeText(login.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or parse failures also dismiss the dialog, then show the error's
                // message.
                progressDialog.dismiss();
                Toast.makeText(login.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
