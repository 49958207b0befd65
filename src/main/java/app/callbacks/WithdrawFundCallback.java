/*
 * Refreshes the wallet balance on the Withdrawfund screen from a server reply. Failures only show
 * a toast and never touch a progress dialog. A "true" status stores wallet_amt on the activity and
 * shows it in tvbalance. Any other status passes msg to ResponseHelper.showMessage with the main
 * layout.
 */
package app.callbacks;

import android.widget.TextView;
import android.widget.Toast;

import app.support.ResponseHelper;

import com.e.kkmatka.Withdrawfund;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WithdrawFundCallback implements Callback<JsonObject> {
    public final Withdrawfund activity;

    public WithdrawFundCallback(Withdrawfund withdrawfund) {
        this.activity = withdrawfund;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Toast.makeText(this.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!ResponseHelper.isSuccessful(call, "call", response, "response")) {
            // A 500 code gets the internal-error toast, and other unsuccessful codes get the
            // generic one.
            if (response.raw().code() == 500) {
                Toast.makeText(this.activity, "Internal server error", Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(this.activity, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        try {
            String body = response.body().toString();
            JSONObject object = new JSONObject(body);
            if (object.getString("status").equals("true")) {
                // The amount is kept as the server's string and shown unchanged, so "250.00" stays
                // "250.00" rather than being reformatted.
                this.activity.walletAmount = object.getString("wallet_amt");
                TextView tvbalance = this.activity.tvbalance;
                // When tvbalance is null, walletAmount has already been updated but the view has
                // not, and UninitializedPropertyAccessException follows.
                if (tvbalance != null) {
                    tvbalance.setText(this.activity.walletAmount);
                    // Returning skips the message call, so a successful refresh shows no snackbar.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvbalance");
                throw null;
            }
            ResponseHelper.showMessage(object, "msg", this.activity.getMainLayout(), -1);
        } catch (JSONException e) {
            // Malformed JSON or a missing key escapes as the original JSONException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the given throwable unchanged.
        throw (T) thrown;
    }
}
