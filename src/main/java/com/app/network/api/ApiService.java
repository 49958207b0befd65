/*
 * Retrofit interface for the server. Each method POSTs its JsonObject body to a path relative to
 * ApiClient.BASE_URL and returns the raw JSON reply as a Gson JsonObject, with no typed model.
 * Callers turn the reply into org.json or read it themselves.
 */
package com.app.network.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The server's requests: each takes a JSON body (app_key and the request's values) and answers
 * a JSON object with at least "status" and "msg".
 */
public interface ApiService {
    /**
     * A returned Call can be run only once, and the screens run it with enqueue so the reply
     * arrives on the main thread.
     */
    @POST("api/login")
    Call<JsonObject> login(@Body JsonObject body);

    @POST("api/user_details")
    Call<JsonObject> getUserDetails(@Body JsonObject body);

    @POST("api/banners")
    Call<JsonObject> getBanners(@Body JsonObject body);

    @POST("api/slider")
    Call<JsonObject> getSliderImages(@Body JsonObject body);

    @POST("api/games")
    Call<JsonObject> getGames(@Body JsonObject body);

    @POST("api/starline_games")
    Call<JsonObject> getStarlineGames(@Body JsonObject body);

    @POST("api/game_rates")
    Call<JsonObject> getGameRates(@Body JsonObject body);

    @POST("api/wallet_balance")
    Call<JsonObject> getWalletBalance(@Body JsonObject body);

    @POST("api/transaction_history")
    Call<JsonObject> getTransactionHistory(@Body JsonObject body);

    /**
     * This request and transferPoints change balances on the server; the client only sends the
     * body and does not check the amount.
     */
    @POST("api/add_funds")
    Call<JsonObject> addFunds(@Body JsonObject body);

    @POST("api/bank_details")
    Call<JsonObject> getBankDetails(@Body JsonObject body);

    @POST("api/save_bank_details")
    Call<JsonObject> saveBankDetails(@Body JsonObject body);

    @POST("api/check_user")
    Call<JsonObject> checkUser(@Body JsonObject body);

    @POST("api/transfer_points")
    Call<JsonObject> transferPoints(@Body JsonObject body);
}
