/*
 * Handles the Retrofit reply to an AddFunds request and reports problems to the user. Every path
 * except a JSON parse failure dismisses the activity's progress dialog. A transport failure shows
 * the throwable's message in a toast. An unsuccessful HTTP reply shows one of two fixed toasts,
 * chosen by status code. A parsed body whose status is not "true" shows its msg text in a snackbar
 * on the main layout, while a "true" status only closes the dialog.
 */
package app.callbacks;

import android.widget.Toast;

import app.support.ResponseHelper;

import com.e.kkmatka.AddFunds;
import com.google.android.material.snackbar.Snackbar;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddFundsCallback implements Callback<JsonObject> {
    public final AddFunds activity;

    public AddFundsCallback(AddFunds addFunds) {
        this.activity = addFunds;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        // Kotlin's checkNotNullParameter throws at once if Retrofit passes a null argument, before
        // the dialog or toast is touched.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        this.activity.getProgressDialog().dismiss();
        Toast.makeText(this.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!ResponseHelper.isSuccessful(call, "call", response, "response")) {
            this.activity.getProgressDialog().dismiss();
            // raw() is the underlying HTTP response. A code of 500 gets its own text, and any
            // other unsuccessful code, such as 404, gets the generic text.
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
            // getString turns a JSON boolean true into "true", so both true and "true" match. Any
            // other value, such as "false" or "1", shows the server's msg.
            if (object.getString("status").equals("true")) {
                this.activity.getProgressDialog().dismiss();
            } else {
                this.activity.getProgressDialog().dismiss();
                Snackbar.make(this.activity.getMainLayout(), object.getString("msg"), Snackbar.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A body that is not valid JSON, or one without a status key, fails before either
            // dismiss call runs. The JSONException leaves onResponse as is.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original exception is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
