/*
 * Retrofit callback that turns the Starline reply into a chart URL and a list of game results for
 * StarlineFragment. On a successful reply it closes the progress dialog and stores
 * web_starline_chart_url in the fragment and in the MyPrf preferences. It then appends one
 * StarlineResult per element of result to the fragment's list and sets a new StarlineAdapter on
 * its RecyclerView. No status key is read, so a reply without these keys throws through
 * sneakyThrow after the dialog has closed. Transport errors and failing HTTP codes end in a toast.
 */
package app.home;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.games.adapter.StarlineAdapter;
import app.games.model.StarlineResult;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.support.ResponseHelper;

public final class StarlineChartCallback implements Callback<JsonObject> {
    /**
     * Holds the chart URL field, the results list and the RecyclerView that this callback fills.
     */
    public final StarlineFragment fragment;
    /**
     * The fragment's activity when the request is sent: the reply may come after the user has left
     * the fragment.
     */
    public final FragmentActivity activity;

    /**
     * getActivity is read once; a null result makes the later activity checks throw.
     */
    public StarlineChartCallback(StarlineFragment fragment) { this.fragment = fragment; this.activity = fragment.getActivity(); }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        this.fragment.getProgressDialog().dismiss();
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        // Reached only when activity was non-null at construction; the dialog closes first in any
        // case.
        Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            // A failing reply skips all parsing and goes to the status-code branch.
            if (ResponseHelper.isSuccessful(call, "call", response, "response")) {
                JsonObject object = response.body();
                Intrinsics.checkNotNull(object);
                String str = object.toString();
                JSONObject jSONObject1 = new JSONObject(str);
                // Logs the whole parsed reply at error level under jsobstarline.
                Log.e("jsobstarline", String.valueOf(jSONObject1));
                // Closed before any key is read, so a missing key below still leaves the dialog
                // dismissed.
                this.fragment.getProgressDialog().dismiss();
                str = jSONObject1.getString("web_starline_chart_url");
                Intrinsics.checkNotNullExpressionValue(str, "jsob.getString(\"web_starline_chart_url\")");
                Intrinsics.checkNotNullParameter(str, "<set-?>");
                this.fragment.starlineChartUrl = str;
                Activity activity = this.activity;
                Intrinsics.checkNotNull(activity);
                // Mode 0 is Context.MODE_PRIVATE; the URL is kept under the key starlinechart.
                SharedPreferences.Editor editor = activity.getSharedPreferences("MyPrf", 0).edit();
                Intrinsics.checkNotNullExpressionValue(editor, "activity!!.getSharedPref\u2026text.MODE_PRIVATE).edit()");
                editor.putString("starlinechart", this.fragment.starlineChartUrl);
                // apply saves in the background and does not wait for the write; readers of these
                // preferences see the new value at once.
                editor.apply();
                // The URL is already saved before result is read, so a reply without result still
                // updates the stored chart link.
                JSONArray jSONArray = jSONObject1.getJSONArray("result");
                Log.e("mainjsonstarline", String.valueOf(jSONArray));
                int length = jSONArray.length();
                // Results are appended without clearing the list, so a repeated reply duplicates
                // entries; an empty array adds none and the adapter is still set.
                for (int index = 0; index < length; index++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(index);
                    Log.e("objetstarline", String.valueOf(jSONObject2));
                    ArrayList<StarlineResult> results = this.fragment.starlineResults;
                    String gameId = jSONObject2.getString("game_id");
                    // Each helper call gets the value read just before it, with its label, and its
                    // result is used as the next key's string, so reads go in pairs: game_id then
                    // game_name, game_name_hindi then open_time, and so on.
                    String gameName = ResponseHelper.checkAndGetString(gameId, "jobject.getString(\"game_id\")",
                            jSONObject2, "game_name", "jobject.getString(\"game_name\")");
                    String gameNameHindi = jSONObject2.getString("game_name_hindi");
                    String openTime = ResponseHelper.checkAndGetString(gameNameHindi, "jobject.getString(\"game_name_hindi\")",
                            jSONObject2, "open_time", "jobject.getString(\"open_time\")");
                    String openTimeSort = jSONObject2.getString("open_time_sort");
                    String closeTime = ResponseHelper.checkAndGetString(openTimeSort, "jobject.getString(\"open_time_sort\")",
                            jSONObject2, "close_time", "jobject.getString(\"close_time\")");
                    String msg = jSONObject2.getString("msg");
                    Intrinsics.checkNotNullExpressionValue(msg, "jobject.getString(\"msg\")");
                    // getInt takes a number or a numeric string, so "1" gives 1; any other value
                    // throws and ends the loop.
                    int msgStatus = jSONObject2.getInt("msg_status");
                    String openResult = jSONObject2.getString("open_result");
                    String closeResult = ResponseHelper.checkAndGetString(openResult, "jobject.getString(\"open_result\")",
                            jSONObject2, "close_result", "jobject.getString(\"close_result\")");
                    // Arguments follow the constructor's order: id, name, Hindi name, open time,
                    // open sort key, close time, message, message status, open result, close
                    // result; swapping two strings would still compile.
                    results.add(new StarlineResult(gameId, gameName, gameNameHindi, openTime, openTimeSort, closeTime,
                            msg, msgStatus, openResult, closeResult));
                }
                FragmentActivity context = this.activity;
                Intrinsics.checkNotNull(context);
                Intrinsics.checkNotNullExpressionValue(context, "activity!!");
                ArrayList<StarlineResult> results = this.fragment.starlineResults;
                // A new adapter is built on every reply over the whole accumulated list, not only
                // this reply's entries.
                StarlineAdapter starlineAdapter = new StarlineAdapter(context, results);
                RecyclerView recyclerView = this.fragment.recyclerView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                recyclerView.setAdapter(starlineAdapter);
            } else {
                int code = response.raw().code();
                // HTTP 500 gets its own text; every other failing code shows the generic message.
                if (code == 500) {
                    this.fragment.getProgressDialog().dismiss();
                    Toast.makeText(this.activity, "Internal server error", Toast.LENGTH_SHORT).show();
                } else {
                    this.fragment.getProgressDialog().dismiss();
                    Toast.makeText(this.activity, "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Throwable thrown) {
            // Rethrown unchanged; the dialog may already be closed if the throw came after the
            // dismissal.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from JSON parsing) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
