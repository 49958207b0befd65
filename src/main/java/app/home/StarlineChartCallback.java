package app.home;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.games.adapter.StarlineAdapter;
import app.model.StarlineResult;
import c.f.b.r;

import java.util.ArrayList;

import l.a0;

import org.json.JSONArray;
import org.json.JSONObject;

import support.ResponseHelper;

/**
 * Reads the chart URL and the "result" rows, stores the URL, and shows the rows in the fragment's
 * RecyclerView.
 */
public final class StarlineChartCallback implements l.f_2<c.f.b.r> {
    public final StarlineFragment fragment;

    public StarlineChartCallback(StarlineFragment fragment) { this.fragment = fragment; }

    @Override
    public void a(l.d<r> call, Throwable throwable) {
        i.n.c.g_2.e(call, "call");
        i.n.c.g_2.e(throwable, "t");
        this.fragment.getProgressDialog().dismiss();
        g.k.a.e activity = this.fragment.e();
        i.n.c.g_2.c(activity);
        Toast.makeText(activity, throwable.getMessage(), 0).show();
    }

    @Override
    public void b(l.d<r> call, a0<r> response) {
        try {
            if (ResponseHelper.isSuccessful(call, "call", response, "response")) {
                Object object = response.b;
                i.n.c.g_2.c(object);
                String str = ((r) object).toString();
                JSONObject jSONObject1 = new JSONObject(str);
                Log.e("jsobstarline", String.valueOf(jSONObject1));
                this.fragment.getProgressDialog().dismiss();
                str = jSONObject1.getString("web_starline_chart_url");
                i.n.c.g_2.d(str, "jsob.getString(\"web_starline_chart_url\")");
                i.n.c.g_2.e(str, "<set-?>");
                // The URL is kept both on the fragment and in "MyPrf" under "starlinechart". 0 is
                // Context.MODE_PRIVATE.
                this.fragment.starlineChartUrl = str;
                Activity activity = this.fragment.e();
                i.n.c.g_2.c(activity);
                SharedPreferences.Editor editor = activity.getSharedPreferences("MyPrf", 0).edit();
                i.n.c.g_2.d(editor, "activity!!.getSharedPref\u2026text.MODE_PRIVATE).edit()");
                editor.putString("starlinechart", this.fragment.starlineChartUrl);
                // apply() writes asynchronously. The URL is saved before "result" is parsed, so a
                // bad or missing array still leaves it stored.
                editor.apply();
                JSONArray jSONArray = jSONObject1.getJSONArray("result");
                Log.e("mainjsonstarline", String.valueOf(jSONArray));
                int length = jSONArray.length();
                // starlineResults is not cleared, so repeated replies append duplicate rows.
                for (int index = 0; index < length; index++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(index);
                    Log.e("objetstarline", String.valueOf(jSONObject2));
                    ArrayList<StarlineResult> results = this.fragment.starlineResults;
                    // getString and getInt throw on a missing key. Rows added before that stay in
                    // the list, and no new adapter is set.
                    String gameId = jSONObject2.getString("game_id");
                    String gameName = ResponseHelper.checkAndGetString(gameId, "jobject.getString(\"game_id\")",
                            jSONObject2, "game_name", "jobject.getString(\"game_name\")");
                    String gameNameHindi = jSONObject2.getString("game_name_hindi");
                    String openTime = ResponseHelper.checkAndGetString(gameNameHindi, "jobject.getString(\"game_name_hindi\")",
                            jSONObject2, "open_time", "jobject.getString(\"open_time\")");
                    String openTimeSort = jSONObject2.getString("open_time_sort");
                    String closeTime = ResponseHelper.checkAndGetString(openTimeSort, "jobject.getString(\"open_time_sort\")",
                            jSONObject2, "close_time", "jobject.getString(\"close_time\")");
                    String msg = jSONObject2.getString("msg");
                    i.n.c.g_2.d(msg, "jobject.getString(\"msg\")");
                    // getInt accepts a number or a numeric string. Anything else throws.
                    int msgStatus = jSONObject2.getInt("msg_status");
                    String openResult = jSONObject2.getString("open_result");
                    String closeResult = ResponseHelper.checkAndGetString(openResult, "jobject.getString(\"open_result\")",
                            jSONObject2, "close_result", "jobject.getString(\"close_result\")");
                    // Arguments are positional. Keep this order matched to StarlineResult's
                    // constructor.
                    results.add(new StarlineResult(gameId, gameName, gameNameHindi, openTime, openTimeSort, closeTime,
                            msg, msgStatus, openResult, closeResult));
                }
                g.k.a.e context = this.fragment.e();
                i.n.c.g_2.c(context);
                i.n.c.g_2.d(context, "activity!!");
                ArrayList<StarlineResult> results = this.fragment.starlineResults;
                StarlineAdapter starlineAdapter = new StarlineAdapter(context, results);
                RecyclerView recyclerView = this.fragment.recyclerView;
                if (recyclerView == null) {
                    i.n.c.g_2.k("recyclerView");
                    throw null;
                }
                recyclerView.setAdapter(starlineAdapter);
            } else {
                // Only 500 has its own message. Every other failing code shares the generic one.
                int code = response.a.e;
                if (code == 500) {
                    this.fragment.getProgressDialog().dismiss();
                    Toast.makeText(this.fragment.e(), "Internal server error", 0).show();
                } else {
                    this.fragment.getProgressDialog().dismiss();
                    Toast.makeText(this.fragment.e(), "Server has encountered a problem and needs to close. We are sorry for the inconvenience.", 0).show();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from JSON parsing) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
