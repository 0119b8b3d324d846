/*
 * Builds each app-wide dependency of SingletonComponentImpl, one per integer id, by switching on
 * the id in get. A case that needs another object goes back through the component's provider
 * fields, so building one object may build others first. Ids 1, 2, 4, 6, 13 and 14 need the
 * application context and check it with ProvisionChecks.requireProvided before using it. An id
 * outside 0 to 15 throws an AssertionError carrying that id.
 */
package app.di;

import app.actions.AlwaysOnHandler;
import api.HeadersInterceptor;
import api.VpnApi;
import config.AppConfig;
import http.HttpClient;
import http.HttpClientBuilder;
import http.Url;
import http.UrlBuilder;
import httputil.Durations;
import jsonlib.JsonMapper;
import logging.LoggingInterceptor;
import providers.ValueProvider;
import rest.BuiltInConversions;
import rest.CallAdapterSource;
import rest.ExecutorCallAdapters;
import rest.FutureCallAdapters;
import rest.OptionalConverters;
import rest.RestClient;
import rest.RuntimePlatform;
import rest.ServiceInvocationHandler;
import app.json.GsonAdapterFactory;
import scoping.ProvisionChecks;
import app.vpn.repository.VpnRepositoryImpl;
import app.store.LogsStorage;
import app.data.ConfigStore;
import app.data.TunnelRegistry;
import app.data.TunnelScope;
import app.tunnel.TunnelManager;
import app.vpn.V2RayTunnelManager;
import v2raystore.V2RayUserPreferenceStore;
import app.tunnel.WireGuardRepository;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class SwitchingProvider implements ValueProvider {
  public final SingletonComponentImpl singletonComponent;

  public final int providerId;

  public SwitchingProvider(SingletonComponentImpl singletonComponent, int providerId) {
    this.singletonComponent = singletonComponent;
    this.providerId = providerId;
  }

  @Override
  public final Object get() {
    int providerId = this.providerId;
    // Loop counter for the eager method check in case 9; no other case uses it.
    int i = 0;
    switch (providerId) {

      case 0: {
        // Takes the object that id 1 builds, through repositoryProvider.
        WireGuardRepository repository = (WireGuardRepository) singletonComponent.repositoryProvider.get();
        return new AlwaysOnHandler(repository);
      }

      case 1: {
        Context context = singletonComponent.applicationContextModule.context;
        ProvisionChecks.requireProvided(context);
        ConfigStore configStore = (ConfigStore) singletonComponent.configStoreProvider.get();
        TunnelRegistry tunnelCacheStore = (TunnelRegistry) singletonComponent.tunnelCacheStoreProvider.get();
        TunnelScope userPreferenceStore = (TunnelScope) singletonComponent.userPreferenceStoreProvider.get();
        // Needs ids 2, 3 and 4: the three stores come from their providers and are not built here.
        return new TunnelManager(context, configStore, tunnelCacheStore, userPreferenceStore);
      }

      case 2: {
        Context context = singletonComponent.applicationContextModule.context;
        ProvisionChecks.requireProvided(context);
        return new ConfigStore(context);
      }

      case 3:
        return new TunnelRegistry();

      case 4: {
        Context context = singletonComponent.applicationContextModule.context;
        ProvisionChecks.requireProvided(context);
        return new TunnelScope(context);
      }

      case 5:
        return new JsonMapper();

      case 6: {
        Context context = singletonComponent.applicationContextModule.context;
        ProvisionChecks.requireProvided(context);
        singletonComponent.configProvider.get();
        // Opens the preferences file by name with mode 0. The headers interceptor (id 12) and
        // every ProtocolStorage read preferences through this provider.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.dogwifhat.app", 0);
        return sharedPreferences;
      }

      case 7:
        return new AppConfig();

      case 8: {
        // Combines the API proxy of id 9 with the HttpClient of id 11. Pulling id 9 leads through
        // ids 10, 11 and 12 to ids 7 and 6.
        VpnApi api = (VpnApi) singletonComponent.apiProvider.get();
        HttpClient client = (HttpClient) singletonComponent.clientProvider.get();
        return new VpnRepositoryImpl(api, client);
      }

      case 9: {
        RestClient restClient = (RestClient) singletonComponent.retrofitProvider.get();
        // The API type and all its super-interfaces must be plain interfaces before a proxy is made.
        if (!VpnApi.class.isInterface()) {
          throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(VpnApi.class);
        // Walks breadth-first over VpnApi and every interface it extends. A type parameter on any
        // of them throws an IllegalArgumentException. The message names that type and, for a
        // super-interface, VpnApi too.
        while (!deque.isEmpty()) {
          Class candidate = (Class) deque.removeFirst();
          if (candidate.getTypeParameters().length != 0) {
            StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
            builder.append(candidate.getName());
            if (candidate != VpnApi.class) {
              builder.append(" which is an interface of ");
              builder.append(VpnApi.class.getName());
            }
            throw new IllegalArgumentException(builder.toString());
          }
          Collections.addAll(deque, candidate.getInterfaces());
        }
        // With eager validation on, each declared method goes through loadServiceMethod here.
        // Static methods are skipped, and so are default methods when the platform reports that it
        // has them.
        if (restClient.validateEagerly) {
          RuntimePlatform platform = RuntimePlatform.CURRENT;
          Method[] declaredMethods = VpnApi.class.getDeclaredMethods();
          int length = declaredMethods.length;
          for (; i < length; i++) {
            Method method = declaredMethods[i];
            if ((!platform.hasDefaultMethods || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
              restClient.loadServiceMethod(method);
            }
          }
        }
        // A java.lang.reflect.Proxy sends every call on the returned VpnApi to
        // ServiceInvocationHandler, which holds the RestClient.
        Object service = Proxy.newProxyInstance(VpnApi.class.getClassLoader(), new Class[]{VpnApi.class},
            new ServiceInvocationHandler(restClient));
        return (VpnApi) service;
      }

      case 10: {
        HttpClient client = (HttpClient) singletonComponent.clientProvider.get();
        AppConfig appConfig = (AppConfig) singletonComponent.configProvider.get();
        RuntimePlatform platform = RuntimePlatform.CURRENT;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.parse(null, appConfig.getBaseUrl());
        Url baseUrl = urlBuilder.build();
        List pathSegments = baseUrl.pathSegments;
        // The base URL must end in a slash, which the check reads as an empty last path segment;
        // any other last segment throws with the URL in the message.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
          throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        // A new JsonMapper is made here, apart from the one id 5 gives, and its gson backs the
        // only added converter factory.
        JsonMapper jsonMapper = new JsonMapper();
        converterFactories.add(new GsonAdapterFactory(jsonMapper.gson));
        Executor executor = platform.callbackExecutor();
        ArrayList adapters = new ArrayList<>(callAdapterFactories);
        ExecutorCallAdapters executorCallAdapters = new ExecutorCallAdapters(executor);
        // platformExtras is 1 when the platform has default methods and 0 otherwise, and it
        // decides both the adapter extras and the converter extras.
        int platformExtras = platform.hasDefaultMethods ? 1 : 0;
        // Adapter order: the copied custom list, which is empty here, then FutureCallAdapters when
        // platformExtras is 1, then the adapters built on the platform's callback executor.
        adapters.addAll(platformExtras != 0
            ? Arrays.asList(new CallAdapterSource[]{FutureCallAdapters.INSTANCE, executorCallAdapters})
            : Collections.singletonList(executorCallAdapters));
        // Converter order: built-ins first, then the Gson factory, then OptionalConverters only
        // when platformExtras is 1. The capacity matches that count, for example 1 + 1 + 1 = 3
        // with default methods.
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + platformExtras);
        BuiltInConversions builtInConversions = new BuiltInConversions();
        builtInConversions.enabled = true;
        converters.add(builtInConversions);
        converters.addAll(converterFactories);
        converters.addAll(platformExtras != 0 ? Collections.singletonList(OptionalConverters.INSTANCE) : Collections.emptyList());
        // Both lists are wrapped read-only before the RestClient gets them.
        return new RestClient(client, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapters));
      }

      case 11: {
        HeadersInterceptor headersInterceptor = (HeadersInterceptor) singletonComponent.headersInterceptorProvider.get();
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        loggingInterceptor.level = 4;
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.readTimeout = Durations.toMillis(unit);
        builder.writeTimeout = Durations.toMillis(unit);
        // The headers interceptor from id 12 goes into the interceptor list ahead of the logging
        // interceptor.
        builder.interceptors.add(headersInterceptor);
        builder.interceptors.add(loggingInterceptor);
        return new HttpClient(builder);
      }

      case 12: {
        // Builds the headers interceptor from AppConfig (id 7) and the shared preferences (id 6).
        AppConfig config = (AppConfig) singletonComponent.configProvider.get();
        SharedPreferences preferences = (SharedPreferences) singletonComponent.sharedPreferencesProvider.get();
        return new HeadersInterceptor(config, preferences);
      }

      case 13: {
        Context context = singletonComponent.applicationContextModule.context;
        ProvisionChecks.requireProvided(context);
        // Id 14 supplies the V2RayUserPreferenceStore, which the V2RayTunnelManager receives along
        // with the context.
        V2RayUserPreferenceStore userPreferenceStore = (V2RayUserPreferenceStore) singletonComponent.settingsStoreProvider.get();
        return new V2RayTunnelManager(context, userPreferenceStore);
      }

      case 14: {
        Context context = singletonComponent.applicationContextModule.context;
        ProvisionChecks.requireProvided(context);
        return new V2RayUserPreferenceStore(context);
      }

      case 15:
        return new LogsStorage();

      default: throw new AssertionError(this.providerId);
    }
  }
}
