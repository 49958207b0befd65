/*
 * Static helpers used by the screens and their Retrofit callbacks. They cover the null checks on
 * callback arguments and on JSON strings, showing a reply's message, and starting a request by
 * showing the progress dialog and returning an empty body. They hold no state.
 */
package app.support;

import android.app.ProgressDialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Small helpers shared by the screens and their Retrofit callbacks.
 */
public final class ResponseHelper {

    /**
     * Private constructor: only the static methods are meant to be used, so no instance is made.
     */
    private ResponseHelper() {
    }

    /** Checks both parameters under the given names, then tells whether the HTTP code is 2xx. */
    public static boolean isSuccessful(Call<?> call, String callName, Response<?> response, String responseName) {
        // The name strings appear only in the NullPointerException thrown when a value is null. A
        // null response fails here before isSuccessful is read.
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(response, responseName);
        return response.isSuccessful();
    }

    /** Shows json's text under key in a Snackbar on view for duration. */
    public static void showMessage(JSONObject json, String key, View view, int duration) throws JSONException {
        // getString throws JSONException when key is absent, and the caller must handle it.
        Snackbar.make(view, json.getString(key), duration).show();
    }

    /** Checks the value read before, then reads key from json and checks it too. */
    public static String checkAndGetString(String previous, String previousExpression, JSONObject json, String key,
                                           String keyExpression) throws JSONException {
        // The previous value is checked only after it was read, so a null from an earlier step
        // fails here, under previousExpression.
        Intrinsics.checkNotNullExpressionValue(previous, previousExpression);
        String value = json.getString(key);
        Intrinsics.checkNotNullExpressionValue(value, keyExpression);
        return value;
    }

    /** Shows the progress dialog and returns the empty body of a new request. */
    public static JsonObject prepareParams(ProgressDialog dialog) {
        // The dialog is shown before the body is built. Every later path of the request must
        // dismiss it, or it stays on screen.
        dialog.show();
        return new JsonObject();
    }

    /**
     * Returns a builder that already holds text, so later appends go after it.
     */
    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }
}
