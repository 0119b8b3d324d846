package rest;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Stand-in: Retrofit's invocation handler; a call on the API proxy goes to Retrofit's own service. */
public final class ServiceInvocationHandler implements InvocationHandler {
    public final RestClient restClient;

    public ServiceInvocationHandler(RestClient restClient) {
        this.restClient = restClient;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Class<?> api = proxy.getClass().getInterfaces()[0];
        try {
            return method.invoke(restClient.service(api), args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
