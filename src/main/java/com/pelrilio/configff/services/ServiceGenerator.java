/*
 * Builds one Retrofit client with RxJava2 call adapters and Gson conversion when the class loads,
 * and hands out the RequestApi proxy generated from it.
 */
package com.pelrilio.configff.services;

import com.pelrilio.configff.utilities.URL;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    /**
     * The static fields initialise in declaration order, builder then retrofit then requestApi,
     * and each needs the one before it. The base URL is produced by passing the literal through
     * URL.fromBase64 twice.
     */
    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl(URL.getInstance().fromBase64(URL.getInstance().fromBase64("YUhSMGNITTZMeTlqYjI1bWFXZG1aaTVwYmkxdWIzWmxiQzVqYjIwdg==")))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit retrofit = retrofitBuilder.build();

    private static RequestApi requestApi = retrofit.create(RequestApi.class);

    public static RequestApi getRequestApi() {
        return requestApi;
    }
}
