package rest;

import http.HttpClient;
import http.Url;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in: Retrofit under an invented name, built from the client, base URL and factory lists;
 * hands on to a real Retrofit. Retrofit's own converters and adapters in the lists are the ones
 * Retrofit adds by itself.
 */
public final class RestClient {
    public final Retrofit retrofit;
    public boolean validateEagerly;
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public RestClient(HttpClient client, Url baseUrl, List<?> converterFactories, List<?> callAdapterFactories) {
        Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl.url);
        for (Object factory : converterFactories) {
            if (factory instanceof Converter.Factory) {
                builder.addConverterFactory((Converter.Factory) factory);
            }
        }
        for (Object factory : callAdapterFactories) {
            if (factory instanceof ExecutorCallAdapters && ((ExecutorCallAdapters) factory).callbackExecutor != null) {
                builder.callbackExecutor(((ExecutorCallAdapters) factory).callbackExecutor);
            }
        }
        this.retrofit = builder.build();
    }

    /** The Retrofit service for an API interface, made once. */
    public Object service(Class<?> api) {
        // One proxy per interface is kept here; Retrofit's create makes a new proxy on every call.
        return services.computeIfAbsent(api, retrofit::create);
    }

    /** Parses the method's declaration now: Retrofit validates every method of its interface. */
    public void loadServiceMethod(Method method) {
        retrofit.newBuilder().validateEagerly(true).build().create(method.getDeclaringClass());
    }
}
