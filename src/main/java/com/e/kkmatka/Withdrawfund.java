/*
 * Shows the withdrawable wallet balance. At creation it posts app_key and the stored user_id to
 * getWalletBalance. WithdrawFundCallback gets this activity and can set walletAmount and
 * tvbalance. The methods button opens WithdrawBetween whatever the balance is.
 */
package com.e.kkmatka;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.WithdrawFundCallback;

import com.app.network.api.ApiClient;
import com.google.gson.JsonObject;

/**
 * Shows the wallet balance that can be withdrawn, and opens the withdraw methods.
 */
public final class Withdrawfund extends AppCompatActivity {
    /**
     * Stays "" until a reply sets it.
     */
    public String walletAmount = "";
    public TextView tvbalance;
    private RelativeLayout mainLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawfund);
        mainLayout = findViewById(R.id.mainrelay);
        tvbalance = findViewById(R.id.tvbalance);
        findViewById(R.id.btnmethods).setOnClickListener(v -> startActivity(new Intent(this, WithdrawBetween.class)));
        // Sent at once, with no connectivity check and no progress dialog.
        JsonObject params = new JsonObject();
        params.addProperty("app_key", "YOUR_APP_KEY");
        params.addProperty("user_id", getSharedPreferences("MyPrf", MODE_PRIVATE).getString("user_id", null));
        ApiClient.apiService.getWalletBalance(params).enqueue(new WithdrawFundCallback(this));
    }

    public RelativeLayout getMainLayout() {
        return mainLayout;
    }
}
