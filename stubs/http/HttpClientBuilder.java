package http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/** Stand-in: OkHttpClient.Builder's fields under an invented name (timeouts in milliseconds). */
public final class HttpClientBuilder {
    public int readTimeout = 10_000;
    public int writeTimeout = 10_000;
    public final List<Interceptor> interceptors = new ArrayList<>();
}
