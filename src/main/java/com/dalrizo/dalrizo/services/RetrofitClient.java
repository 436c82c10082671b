/*
 * Hands out one shared ApiService, built on first use by Retrofit on Constants.BASE_URL with a
 * Gson converter that maps JSON replies onto the model classes by field name.
 */
package com.dalrizo.dalrizo.services;

import com.dalrizo.dalrizo.utility.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static ApiService apiService;

    /**
     * synchronized stops two first callers from each building a client; later calls return the
     * cached one.
     */
    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
