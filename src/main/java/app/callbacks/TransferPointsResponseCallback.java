/*
 * Reports the result of a points transfer on the transferpoins screen. A transport failure or
 * unsuccessful HTTP reply dismisses the progress dialog and shows a toast. A parsed body also
 * dismisses the dialog and logs the response and body at error level. It then shows one snackbar
 * on the main layout: fixed success text when status is "true", and the server's msg otherwise.
 */
package app.callbacks;

import android.util.Log;
import android.widget.Toast;

import app.support.ResponseHelper;

import com.e.kkmatka.transferpoins;
import com.google.android.material.snackbar.Snackbar;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TransferPointsResponseCallback implements Callback<JsonObject> {
    public final transferpoins activity;

    public TransferPointsResponseCallback(transferpoins activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.activity.getProgressDialog().dismiss();
        Toast.makeText(this.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!ResponseHelper.isSuccessful(call, "call", response, "response")) {
            this.activity.getProgressDialog().dismiss();
            // A code of 500 gets the internal-error text, and every other unsuccessful code gets
            // the generic one.
            if (response.raw().code() == 500) {
                Toast.makeText(this.activity, "Internal server error", Toast.LENGTH_SHORT).show();
                return;
            } else {
                Toast.makeText(this.activity, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        try {
            // String.valueOf on the Retrofit Response gives a summary of the raw HTTP response,
            // not its body. The body is logged separately below.
            String ress = String.valueOf(response);
            Log.e("ress", ress);
            String body = response.body().toString();
            JSONObject object = new JSONObject(body);
            Log.e("object", String.valueOf(object));
            // The dialog closes before status is read, so it is already gone if that key is
            // missing.
            this.activity.getProgressDialog().dismiss();
            // The branch only builds the snackbar, and it is shown once afterwards. A missing msg
            // key throws before any snackbar exists.
            Snackbar snackbar;
            if (object.getString("status").equals("true")) {
                Log.e("bla", String.valueOf(object));
                snackbar = Snackbar.make(this.activity.getMainLayout(), "Amount Transferred Succesfully", Snackbar.LENGTH_SHORT);
            } else {
                snackbar = Snackbar.make(this.activity.getMainLayout(), object.getString("msg"), Snackbar.LENGTH_SHORT);
            }
            snackbar.show();
        } catch (JSONException e) {
            // The JSONException is rethrown unchanged and undeclared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the given throwable itself is thrown.
        throw (T) thrown;
    }
}
