/*
 * Builds and caches one Retrofit service per host type. Each client adds the stored token to every
 * request, logs whole bodies, parses replies with GsonResponseBodyConverter and returns RxJava
 * calls. clearAPi drops a cached client, so the next getDefault builds it again and picks up a
 * changed host.
 */
package com.fendato.ddnursing.http;

import com.google.gson.Gson;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.tamsiree.rxkit.RxSPTool;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Retrofit clients, one per host type (ApiConstants). The stored token goes in the "token" header
 * of every request. The JVM system property "api.server" (e.g. http://127.0.0.1:8080) replaces
 * both hosts: type 1 is then <server>/api/, type 2 <server>/.
 */
public class Api {
    /**
     * Indexed directly by hostType, so host types must lie in 0..TYPE_COUNT.
     */
    private static final Api[] sRetrofitManager = new Api[ApiConstants.TYPE_COUNT + 1];
    private final ApiService movieService;

    private Api(int hostType) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The token is read on each request, so a token stored after login is sent without
        // rebuilding the client. The token interceptor comes before logging, so logged requests
        // show the header.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", RxSPTool.getString(BaseApplication.getAppContext(), "token"))
                        .build()))
                .addInterceptor(logging)
                .build();
        movieService = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(new ConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(host(hostType))
                .build().create(ApiService.class);
    }

    private static String host(int hostType) {
        // Read only when a client is built, so a later change takes effect only after clearAPi.
        String server = System.getProperty("api.server");
        if (server == null || server.isEmpty()) {
            return ApiConstants.getHost(hostType);
        }
        return server + (hostType == ApiConstants.TYPE_HOST ? "/api/" : "/");
    }

    /**
     * Synchronized, so two threads cannot both build a client for the same host type.
     */
    public static synchronized ApiService getDefault(int hostType) {
        if (sRetrofitManager[hostType] == null) {
            sRetrofitManager[hostType] = new Api(hostType);
        }
        return sRetrofitManager[hostType].movieService;
    }

    /**
     * Drops the cached client, so the next request of this host type builds a new one.
     */
    public static synchronized void clearAPi(int hostType) {
        sRetrofitManager[hostType] = null;
    }

    /**
     * Answers through GsonResponseBodyConverter; String request parts (@PartMap) as plain text.
     */
    private static class ConverterFactory extends Converter.Factory {
        private final Gson gson;

        ConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return new GsonResponseBodyConverter(gson, type);
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // Returning null declines the type, leaving other bodies to Retrofit's other
            // converters.
            if (type != String.class) {
                return null;
            }
            return value -> RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), (String) value);
        }
    }
}
