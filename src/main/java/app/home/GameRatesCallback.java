/*
 * Retrofit callback that fills the Starline fragment's four rate labels from a server reply.
 * onFailure or onResponse closes the fragment's progress dialog. onResponse then shows the rates,
 * shows the server's message in a Snackbar, or shows a toast. The activity is captured when the
 * callback is built, so the fragment must be attached at that moment for the activity checks to
 * pass. Parsing errors leave onResponse unchecked through sneakyThrow.
 */
package app.home;

import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.support.ResponseHelper;

public final class GameRatesCallback implements Callback<JsonObject> {
  /**
   * Source of the progress dialog, the four rate TextViews and the layout for error messages; each
   * is read when a reply arrives, not at construction.
   */
  public final StarlineFragment fragment;
  /**
   * The fragment's activity when the request is sent: the reply may come after the user has left
   * the fragment.
   */
  public final FragmentActivity activity;
  
  /**
   * getActivity is read once here; if the fragment is not attached now, activity stays null for
   * the life of this callback.
   */
  public GameRatesCallback(StarlineFragment fragment) { this.fragment = fragment; this.activity = fragment.getActivity(); }
  
  @Override
  public void onFailure(Call<JsonObject> call, Throwable throwable) {
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(throwable, "t");
    this.fragment.getProgressDialog().dismiss();
    FragmentActivity activity = this.activity;
    // Throws when activity was null at construction; the dialog is already closed by then, but no
    // toast appears.
    Intrinsics.checkNotNull(activity);
    Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
  }
  
  @Override
  public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
    try {
      // A reply that fails the helper's check goes to the status-code branch at the bottom.
      if (ResponseHelper.isSuccessful(call, "call", response, "response")) {
        JsonObject object = response.body();
        Intrinsics.checkNotNull(object);
        // The Gson tree is written back to text and parsed again with org.json, whose getters
        // throw JSONException on a missing key.
        String str = object.toString();
        JSONObject jSONObject1 = new JSONObject(str);
        // Dismissed before status is read, so both the rates branch and the message branch run
        // with the dialog closed; a failed parse above leaves it open.
        this.fragment.getProgressDialog().dismiss();
        str = jSONObject1.getString("status");
        // org.json's getString turns a JSON boolean true into the text true, so a string or
        // boolean status both match.
        if (str.equals("true")) {
          JSONArray gameRates = jSONObject1.getJSONArray("game_rates");
          int length = gameRates.length();
          // Each element overwrites the same four labels, so only the last entry of game_rates
          // stays on screen; an empty array leaves them as they were.
          for (int index = 0; index < length; index++) {
            JSONObject jSONObject2 = gameRates.getJSONObject(index);
            TextView singleDigitText = this.fragment.singleDigitText;
            if (singleDigitText == null) {
              Intrinsics.throwUninitializedPropertyAccessException("tvsinglevalue");
              throw null;
            } 
            // Each label joins its two values with a spaced dash: for example 10 and 95 give "10 -
            // 95".
            singleDigitText.setText(jSONObject2.getString("single_digit_val_1") + " - "
                + jSONObject2.getString("single_digit_val_2"));
            TextView singlePanaText = this.fragment.singlePanaText;
            if (singlePanaText == null) {
              Intrinsics.throwUninitializedPropertyAccessException("tvsinglepana");
              throw null;
            } 
            singlePanaText.setText(jSONObject2.getString("single_pana_val_1") + " - "
                + jSONObject2.getString("single_pana_val_2"));
            TextView doublePanaText = this.fragment.doublePanaText;
            if (doublePanaText == null) {
              Intrinsics.throwUninitializedPropertyAccessException("tvdoublepana");
              throw null;
            } 
            doublePanaText.setText(jSONObject2.getString("double_pana_val_1") + " - "
                + jSONObject2.getString("double_pana_val_2"));
            TextView triplePanaText = this.fragment.triplePanaText;
            if (triplePanaText == null) {
              Intrinsics.throwUninitializedPropertyAccessException("tvtriplepana");
              throw null;
            } 
            triplePanaText.setText(jSONObject2.getString("tripple_pana_val_1") + " - "
                + jSONObject2.getString("tripple_pana_val_2"));
          } 
        } else {
          RelativeLayout relativeLayout = this.fragment.mainLayout;
          if (relativeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainrelay");
            throw null;
          } 
          // The helper gets the whole reply, the key msg, the main layout and a short Snackbar
          // duration.
          ResponseHelper.showMessage(jSONObject1, "msg", relativeLayout, Snackbar.LENGTH_SHORT);
        } 
      } else {
        // Only HTTP 500 gets its own text; every other failing code shows the generic message.
        int code = response.raw().code();
        if (code == 500) {
          this.fragment.getProgressDialog().dismiss();
          Toast.makeText(this.activity, "Internal server error", Toast.LENGTH_SHORT).show();
        } else {
          this.fragment.getProgressDialog().dismiss();
          Toast.makeText(this.activity, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
        } 
      } 
    } catch (Throwable thrown) {
      // No cleanup runs here, so the dialog stays open if the throw came before it was dismissed.
      throw sneakyThrow(thrown);
    }
  }
  
  // rethrows checked exceptions (e.g. from JSON parsing) without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
