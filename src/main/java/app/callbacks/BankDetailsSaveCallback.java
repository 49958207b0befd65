/*
 * Reports the outcome of saving bank details on the bankdetails screen. A transport failure or
 * unsuccessful HTTP reply dismisses the progress dialog and shows a toast. The toast holds the
 * throwable's message in the first case and a text chosen by status code in the second. A parsed
 * body always dismisses the dialog and then passes its msg field to ResponseHelper.showMessage
 * with the main layout.
 */
package app.callbacks;

import android.widget.Toast;

import app.support.ResponseHelper;

import com.e.kkmatka.bankdetails;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BankDetailsSaveCallback implements Callback<JsonObject> {
    public final bankdetails activity;

    public BankDetailsSaveCallback(bankdetails bankdetails) {
        this.activity = bankdetails;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        bankdetails.getProgressDialog(this.activity).dismiss();
        Toast.makeText(this.activity, t.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!ResponseHelper.isSuccessful(call, "call", response, "response")) {
            bankdetails.getProgressDialog(this.activity).dismiss();
            // A code of 500 gets the internal-error text, and any other unsuccessful code gets the
            // generic text.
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
            // The dialog closes before status is read, so it is already gone if a missing key then
            // throws.
            bankdetails.getProgressDialog(this.activity).dismiss();
            // Both branches make the same call, so msg is shown whether status is "true" or not.
            // status is still read, so a body without it throws.
            if (object.getString("status").equals("true")) {
                ResponseHelper.showMessage(object, "msg", bankdetails.getMainLayout(this.activity), -1);
            } else {
                ResponseHelper.showMessage(object, "msg", bankdetails.getMainLayout(this.activity), -1);
            }
        } catch (JSONException e) {
            // A parse error or missing key is rethrown as the original JSONException, unchecked
            // and undeclared.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the given throwable is thrown as is.
        throw (T) thrown;
    }
}
