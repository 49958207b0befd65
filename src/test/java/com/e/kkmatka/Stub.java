/*
 * Keeps one test server for the whole JVM, resets it before each test, and clears Snackbar state
 * left by earlier tests. await drives the main looper until replies are handled and no request is
 * in flight. The remaining helpers look up users in the server state and read texts, Snackbars and
 * list rows from views.
 */
package com.e.kkmatka;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.network.api.ApiClient;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The tests' server stand-in, with its state fresh for each test, and a wait for replies. */
final class Stub {
    /**
     * Static, so every test class shares one running server.
     */
    private static StubServer server;

    private Stub() {
    }

    /**
     * Starts the stand-in once, points ApiClient at it and resets its state, and forgets any
     * Snackbar that an earlier test left showing.
     */
    static StubServer server() throws ReflectiveOperationException, IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port; baseUrl() then holds the real one.
            server = StubServer.start(0);
            // Set only on the first start; the same server keeps serving, so its URL stays right.
            System.setProperty("kkmatka.base_url", server.baseUrl());
        }
        // Resetting on every call drops any state changes a previous test made.
        server.reset();
        forgetSnackbars();
        return server;
    }

    /**
     * Robolectric drops a Snackbar's timeout with the old test's looper, but the library's
     * process-wide queue keeps that Snackbar current. A new one would then wait behind it, held
     * only by a weak reference, and a garbage collection in between would lose it.
     */
    private static void forgetSnackbars() throws ReflectiveOperationException {
        Class<?> manager = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        Method getInstance = manager.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        // A static method, so invoke gets null as its target.
        Object queue = getInstance.invoke(null);
        for (String record : new String[]{"currentSnackbar", "nextSnackbar"}) {
            Field field = manager.getDeclaredField(record);
            field.setAccessible(true);
            // Clearing both the current and the queued record lets the next Snackbar show at once.
            field.set(queue, null);
        }
    }

    /**
     * Runs the main looper until condition holds and no request is left running (so that no reply
     * reaches a later test), failing after ten seconds.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling delivers the replies that network threads have posted to the main looper.
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean() && ApiClient.client.dispatcher().runningCallsCount() == 0) {
                // Handling a reply may send a new request, so the looper runs once more and the
                // count is checked again.
                shadowOf(getMainLooper()).idle();
                if (ApiClient.client.dispatcher().runningCallsCount() == 0) {
                    return;
                }
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            // A short sleep lets the network threads make progress between polls.
            Thread.sleep(10);
        }
    }

    /** The user with userId in the server's live state. */
    static JsonObject user(String userId) {
        for (JsonElement user : server.state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return user.getAsJsonObject();
            }
        }
        // The message is the id that was not found.
        throw new AssertionError(userId);
    }

    /** The text of the TextView with id inside view. */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the Snackbar showing on activity, or null. */
    static String snackbar(Activity activity) {
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** Waits for a Snackbar on activity and gives its text. */
    static String awaitSnackbar(Activity activity) throws InterruptedException {
        await(() -> snackbar(activity) != null);
        return snackbar(activity);
    }

    /** Lays list out at a phone's width and gives the view of the row at position. */
    static View row(RecyclerView list, int position) {
        // Exact width and unspecified height. findViewHolderForAdapterPosition only finds rows
        // that have been laid out, so a row that was not laid out gives null and a
        // NullPointerException here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
