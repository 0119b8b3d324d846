package http;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** Stand-in: OkHttpClient built from its builder, under an invented name; hands on to OkHttp. */
public final class HttpClient extends OkHttpClient {
    public HttpClient(HttpClientBuilder builder) {
        super(okHttpBuilder(builder));
    }

    /**
     * Carries over only the two timeouts and the interceptors; all else keeps OkHttp's defaults.
     */
    private static OkHttpClient.Builder okHttpBuilder(HttpClientBuilder builder) {
        OkHttpClient.Builder okHttp = new OkHttpClient.Builder()
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS);
        for (Interceptor interceptor : builder.interceptors) {
            okHttp.addInterceptor(interceptor);
        }
        return okHttp;
    }
}
