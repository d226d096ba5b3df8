/*
 * Lazily builds one shared Retrofit instance that uses an OkHttp client with 60-second read and
 * connect timeouts, service_url as its base, and a Gson converter.
 */
package com.syleto.netutils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient
{

    /**
     * Retrofit requires a base URL that ends in '/'. The relative paths in RequestInterface are
     * appended after it.
     */
    public static String service_url="https://alumni.example/service/";

    public static String image_url="https://alumni.example/service/images/";

    /**
     * Stays null until the first getClient() call and is reused after that, so changing
     * service_url later has no effect on requests.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {

        if (retrofit==null) {

            OkHttpClient client = new OkHttpClient.Builder()

                    .readTimeout(60, TimeUnit.SECONDS)

                    .connectTimeout(60, TimeUnit.SECONDS)

                    .build();

            retrofit = new Retrofit.Builder()

                    .baseUrl(service_url)

                    .client(client)

                    .addConverterFactory(GsonConverterFactory.create())

                    .build();

        }

        return retrofit;

    }

}
