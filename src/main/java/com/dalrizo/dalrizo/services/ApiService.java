/*
 * Declares the app's server calls as a Retrofit interface. Each method returns an unexecuted Call
 * that the caller runs with execute() or enqueue(). Most POSTs send form-encoded fields named by
 * their @Field values. Replies are either converted into a model class or returned as a raw
 * ResponseBody for the caller to parse. Most paths are absolute URLs, which Retrofit uses as they
 * stand instead of the base URL; the few relative paths depend on the base URL set where the
 * interface is built.
 */
package com.dalrizo.dalrizo.services;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalrizo.dalrizo.models.ModelAppUpdate;
import com.dalrizo.dalrizo.models.ModelBazarList;
import com.dalrizo.dalrizo.models.ModelBidHistoryMainGame;
import com.dalrizo.dalrizo.models.ModelBidHistoryWinStar;
import com.dalrizo.dalrizo.models.ModelBidHistoryWinStar1;
import com.dalrizo.dalrizo.models.ModelDashBoard;
import com.dalrizo.dalrizo.models.ModelPointTransferResponse;
import com.dalrizo.dalrizo.models.ModelSearchUser;
import com.dalrizo.dalrizo.models.ModelSpDpNumber;
import com.dalrizo.dalrizo.models.ModelUserInfo;
import com.dalrizo.dalrizo.models.ModelWalletBalance;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * The number goes as one form field. The sp and dp calls differ only in path and share the
     * ModelSpDpNumber reply type.
     */
    @FormUrlEncoded
    @POST("https://api.example/Starline_api/dpCombination")
    Call<ModelSpDpNumber> getDpCombination(@Field("number") String number);

    @FormUrlEncoded
    @POST("https://api.example/Starline_api/spCombination")
    Call<ModelSpDpNumber> getSpCombination(@Field("number") String number);

    //user api
    @FormUrlEncoded
    @POST("https://api.example/user_api/login")
    Call<ResponseBody> login(@Field("loginId") String loginId, @Field("password") String password);

    @FormUrlEncoded
    @POST("https://api.example/user_api/registration")
    Call<ResponseBody> registration(@Field("fullName") String fullName, @Field("userName") String userName, @Field("contact") String contact, @Field("password") String password);

    @FormUrlEncoded
    @POST("https://api.example/user_api/otp_verify")
    Call<ResponseBody> otp_verify(@Field("requestType") String requestType, @Field("loginId") String loginId, @Field("otp") String otp);

    @FormUrlEncoded
    @POST("https://api.example/user_api/resend_otp")
    Call<ResponseBody> resend_otp(@Field("loginId") String loginId, @Field("requestType") String requestType);

    @FormUrlEncoded
    @POST("https://api.example/starline_api/user_notification")
    Call<ResponseBody> pushNotification(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("https://api.example/starline_api/search_user")
    Call<ModelSearchUser> search_user(@Field("number") String number);

    /**
     * Same three fields as getBidHistory below, but on the starline_api path with a different
     * reply model; keep each path paired with its model.
     */
    @FormUrlEncoded
    @POST("https://api.example/starline_api/bidHistory")
    Call<ModelBidHistoryWinStar1> bidHistory(@Field("userId") String userId,
                                                      @Field("fromDate") String fromDate,
                                                      @Field("toDate") String toDate);

    @FormUrlEncoded
    @POST("https://api.example/request_api/bidHistory")
    Call<ModelBidHistoryWinStar> getBidHistory(@Field("userId") String userId,
                                           @Field("fromDate") String fromDate,
                                           @Field("toDate") String toDate);

    @FormUrlEncoded
    @POST("https://api.example/starline_api/winHistory")
    Call<ModelBidHistoryWinStar1> winHistory(@Field("userId") String userId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate);

    @FormUrlEncoded
    @POST("https://api.example/request_api/winHistory")
    Call<ModelBidHistoryMainGame> getWinHistory(@Field("userId") String userId,
                                                     @Field("fromDate") String fromDate,
                                                     @Field("toDate") String toDate);

    /**
     * The Java names differ from the wire names suserId and ruserId, and the amount travels as
     * text, so any number formatting happens before this call.
     */
    @FormUrlEncoded
    @POST("https://api.example/starline_api/pointTransfer")
    Call<ModelPointTransferResponse> pointTransfer(@Field("suserId") String senderUserId, @Field("ruserId") String receiverUserId,
                                                                 @Field("amount") String amount);

    @FormUrlEncoded
    @POST("https://api.example/user_api/getWallet")
    Call<ModelWalletBalance> getWallet(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("https://api.example/starline_api/account_search_user")
    Call<ModelUserInfo> getNotificationStatusAndUserBankInfo(@Field("userId") String userId);

    /**
     * Plain GET with no parameters; the whole dashboard comes back parsed into ModelDashBoard.
     */
    @GET("https://api.example/user_api/get_dashboard_data")
    Call<ModelDashBoard> getDashBoardData();

    @FormUrlEncoded
    @POST("starline_api/get_game_number")
    Call<ModelBazarList> getGameNumber(@Field("gameId")Integer gameId);

    /**
     * The path segments are capitalized, unlike the lowercase user_api paths above; servers often
     * treat paths as case-sensitive.
     */
    @FormUrlEncoded
    @POST("https://api.example/User_api/Logout")
    Call<ResponseBody> Logout(@Field("userId") String userId);

    @GET("https://api.example/starline_api/get_dashboard_data")
    Call<ModelDashBoard> getStarlineDashBoardData();


    /**
     * Not form-encoded: the JsonArray goes as the request body through the installed converter.
     * The path is relative to the base URL.
     */
    @POST("e_shop/saveJsonArray1.php")
    Call<JsonArray> saveJsonArray(@Body JsonArray jsonArray);

    /**
     * The leading slash resolves against the host root, dropping any path the base URL carries.
     */
    @POST("/api/school/school_assignment_store")
    Call<ResponseBody> school_assignment_store(@Body JsonObject jsonBody);

    @GET("https://api.example/starline_api/gameVer")
    Call<ModelAppUpdate> appUpdate();

}
