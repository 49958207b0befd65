/*
 * Holds the single OkHttp client and the Retrofit ApiService that all screens call. It also has a
 * connectivity check the screens run before sending. Retrofit is built once when the class loads,
 * against the base URL read from a system property with a local fallback. Callbacks are posted to
 * the main thread.
 */
package com.app.network.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one network entry: the Retrofit service on the server named by the system property
 * "kkmatka.base_url", with callbacks run on the main thread.
 */
public final class ApiClient {
    /**
     * Read once at class load, so changing the property later does not move the client. Retrofit
     * needs the base URL to end in "/" for the relative paths in ApiService.
     */
    public static final String BASE_URL = System.getProperty("kkmatka.base_url", "http://localhost:8080/");
    public static final OkHttpClient client = new OkHttpClient();
    public static final ApiService apiService = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build()
            .create(ApiService.class);

    private ApiClient() {
    }

    public static final class Connectivity {
        private Connectivity() {
        }

        public static boolean isConnected(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, which counts as offline
            // here.
            return info != null && info.isConnected();
        }
    }
}
