/*
 * Builds Retrofit proxies that parse replies with Gson and post callbacks to the main looper, so
 * callbacks may update views directly.
 */
package app.solsanix.suvidhaapp.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGeneratorCollege {
    /** The API server; by default the stand-in of stubs/ on this machine. */
    public static String BASE_URL = "http://localhost:8080/";

    /**
     * Reads BASE_URL on each call, so a changed value reaches only services created afterwards.
     */
    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(serviceClass);
    }
}
