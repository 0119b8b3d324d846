/*
 * Bound reference to SessionRepository.requestWithParams that registerDevice hands to safeApiCall.
 * Invoking it with a continuation sends a request whose only parameter is platform set to ANDROID.
 */
package app.vpn.repository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.session.SessionRepository;

import java.util.Collections;
import java.util.Map;

public final class PlatformHeaderFunction extends functions.AdaptedReference implements Function1<Object, Object> {

    public PlatformHeaderFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        SessionRepository sessionRepository = (SessionRepository) this.receiver;
        // The map is immutable and holds exactly one entry.
        Map<String, String> mapSingletonMap = Collections.singletonMap("platform", "ANDROID");
        Intrinsics.checkNotNullExpressionValue(mapSingletonMap, "singletonMap(...)");
        return sessionRepository.requestWithParams(mapSingletonMap, continuation);
    }
}
