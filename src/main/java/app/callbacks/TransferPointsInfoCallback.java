/*
 * Handles a reply on the transferpoins screen that carries wallet and withdrawal settings. Unlike
 * the other transferpoins callbacks it never touches a progress dialog: failures only show a
 * toast. On a "true" status the wallet_amt, min_withdrawal, withdraw_open_time and
 * withdraw_close_time keys are each read, which fails if one is missing but changes nothing on the
 * activity. Any other status passes msg to ResponseHelper.showMessage with the main layout.
 */
package app.callbacks;

import android.widget.Toast;

import app.support.ResponseHelper;

import com.e.kkmatka.transferpoins;

import java.util.Objects;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TransferPointsInfoCallback implements Callback<JsonObject> {
    public final transferpoins activity;

    public TransferPointsInfoCallback(transferpoins activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Toast.makeText(this.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        // No dialog is dismissed here. Only the toast chosen by status code is shown, with its own
        // text for 500 and generic text for anything else.
        if (!ResponseHelper.isSuccessful(call, "call", response, "response")) {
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
            // The comparison is on the string form, so a JSON boolean true matches as well as the
            // string "true".
            if (object.getString("status").equals("true")) {
                // The values are read but not stored
                transferpoins walletTarget = this.activity;
                // getString throws JSONException for a missing key, so a reply lacking any of
                // these four keys ends in an exception instead of returning quietly.
                object.getString("wallet_amt");
                // Throws only if the callback was built with a null activity.
                Objects.requireNonNull(walletTarget);
                transferpoins minTarget = this.activity;
                object.getString("min_withdrawal");
                Objects.requireNonNull(minTarget);
                transferpoins openTimeTarget = this.activity;
                object.getString("withdraw_open_time");
                Objects.requireNonNull(openTimeTarget);
                transferpoins closeTimeTarget = this.activity;
                object.getString("withdraw_close_time");
                Objects.requireNonNull(closeTimeTarget);
                // Returning skips the message call, so a "true" status shows nothing to the user.
                return;
            }
            ResponseHelper.showMessage(object, "msg", this.activity.getMainLayout(), -1);
        } catch (JSONException e) {
            // Missing keys or malformed JSON surface as the original JSONException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so this throws the given throwable unchanged.
        throw (T) thrown;
    }
}
