/*
 * Handles the reply to a lookup whose successful body carries a user_name, on the transferpoins
 * screen. A transport failure or unsuccessful HTTP reply dismisses the progress dialog and shows a
 * toast, without changing userStatus or the icon. A parsed body also dismisses the dialog. A
 * "true" status then stores user_name, sets userStatus to 1 and shows trueicon. Any other status
 * sets userStatus to 2 and hides the icon.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.support.ResponseHelper;

import com.e.kkmatka.transferpoins;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TransferPointsCallback implements Callback<JsonObject> {
    public final transferpoins activity;

    public TransferPointsCallback(transferpoins activity) {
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
            // A 500 code gets the internal-error text, and any other unsuccessful code gets the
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
            // The dialog closes before status is read, so a body without status throws with the
            // dialog already gone.
            this.activity.getProgressDialog().dismiss();
            if (object.getString("status").equals("true")) {
                // user_name is read before userStatus changes, so a body without it throws and
                // userStatus keeps its earlier value.
                this.activity.userName = object.getString("user_name");
                this.activity.userStatus = 1;
                ImageView imageView = this.activity.trueicon;
                // If trueicon is null, UninitializedPropertyAccessException is thrown after
                // userName and userStatus were already updated.
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("trueicon");
                    throw null;
                }
            } else {
                // On this path userName is left as it was, so it can still hold a name from an
                // earlier successful reply.
                this.activity.userStatus = 2;
                ImageView imageView2 = this.activity.trueicon;
                if (imageView2 != null) {
                    // INVISIBLE hides the icon but keeps its space in the layout, so nearby views
                    // do not move.
                    imageView2.setVisibility(View.INVISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("trueicon");
                    throw null;
                }
            }
        } catch (JSONException e) {
            // The original JSONException propagates unchecked.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast throws the given throwable unchanged.
        throw (T) thrown;
    }
}
