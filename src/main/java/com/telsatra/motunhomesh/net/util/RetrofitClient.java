/*
 * Holds the single Retrofit setup and the shared OkHttpClient, both created lazily under
 * class-level locks. BaseApi wraps the BaseApiService proxy: get and post first convert the
 * parameter values to strings, postJson passes the map as a JSON body, and all three subscribe on
 * the IO scheduler and deliver on the Android main thread. Presenters reach it through
 * getInstance(context).createBaseApi(); the context argument is not used.
 */
package com.telsatra.motunhomesh.net.util;

import android.content.Context;

import com.telsatra.motunhomesh.base.BaseApplication;
import com.telsatra.motunhomesh.net.UrlAddress;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on UrlAddress.HOST. get sends a query string, post a form, postJson a JSON body; results
 * reach the subscriber on the main thread. Every request carries the logged-in token as a header.
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private static OkHttpClient okHttpClient;
    private final BaseApi baseApi;

    private RetrofitClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(UrlAddress.HOST)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        baseApi = new BaseApi(retrofit.create(BaseApiService.class));
    }

    /**
     * Synchronized, so concurrent first calls build only one instance; later calls return the same
     * object and ignore the context.
     */
    public static synchronized RetrofitClient getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    /** The client that both Retrofit and OkGo use: it adds the stored token to every request. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        // The token is read on each request, not once when the client is built, so
                        // a token stored after login applies to the next request. The token is
                        // also sent as a "token" parameter by Netparameter.
                        String token = BaseApplication.mSharedPrefConfigUtil.getString("token", "");
                        Request request = chain.request().newBuilder().header("token", token).build();
                        return chain.proceed(request);
                    })
                    .build();
        }
        return okHttpClient;
    }

    public BaseApi createBaseApi() {
        return baseApi;
    }

    public static class BaseApi {
        private final BaseApiService service;

        BaseApi(BaseApiService service) {
            this.service = service;
        }

        public void get(String url, Map<String, ?> params, BaseSubscriber<BaseResponse> subscriber) {
            subscribe(service.get(url, asText(params)), subscriber);
        }

        public void post(String url, Map<String, ?> params, BaseSubscriber<BaseResponse> subscriber) {
            subscribe(service.post(url, asText(params)), subscriber);
        }

        /**
         * The map goes to Gson unchanged, so values keep their JSON types (numbers stay numbers),
         * unlike get and post.
         */
        public void postJson(String url, Map<String, ?> params, BaseSubscriber<BaseResponse> subscriber) {
            subscribe(service.postJson(url, params), subscriber);
        }

        /**
         * Form and query maps need String values. String.valueOf turns each value into text, for
         * example 5 into "5" and a null value into "null".
         */
        private static Map<String, String> asText(Map<String, ?> params) {
            Map<String, String> map = new HashMap<>();
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                map.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return map;
        }

        private static void subscribe(Observable<BaseResponse> observable, BaseSubscriber<BaseResponse> subscriber) {
            // The network call runs on the IO scheduler and the subscriber runs on the main
            // thread, so presenters can touch views in onNext and onError.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }
    }
}
