package functions;

/** Stand-in: Kotlin's Function1 under an invented name. */
public interface Func1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
