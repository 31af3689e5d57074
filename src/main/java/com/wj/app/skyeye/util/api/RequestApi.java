package com.wj.app.skyeye.util.api;

import android.os.Handler;
import android.os.Looper;

import com.norlator.libinternet.core.manager.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RequestApiService on the service_url server (Config.SERVICE_URL); callbacks run on the main thread, as on a phone.
 */
public class RequestApi {

    private static RequestApiService service;

    public static synchronized RequestApiService getInstanceUrl() {
        if (service == null) {
            service = new Retrofit.Builder().baseUrl(Config.SERVICE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build().create(RequestApiService.class);
        }
        return service;
    }
}
