/*
 * Retrofit description of four form-encoded POST calls, each path resolved against the base URL
 * and each reply kept as a raw Gson JsonObject; @Field names become form keys, e.g. userLogin
 * sends username=demo&password=secret&fcm_token=...
 */
package app.solsanix.suvidhaapp.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("login")
    Call<JsonObject> userLogin(@Field("username") String username, @Field("password") String password, @Field("fcm_token") String fcmToken);

    @FormUrlEncoded
    @POST("logout")
    Call<JsonObject> userLogout(@Field("user_id") String userId, @Field("fcm_token") String fcmToken, @Field("device_token") String deviceToken);

    @FormUrlEncoded
    @POST("vehicles")
    Call<JsonObject> vehicleList(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("theftmode")
    Call<JsonObject> vehicleTheftMode(@Field("vehicle_id") String vehicleId);
}
