package functions;

/** Stand-in: Kotlin's Function0 under an invented name. */
public interface Func0 extends kotlin.jvm.functions.Function0<Object> {
}
