package functions;

/** Stand-in: Kotlin's Function4 under an invented name. */
public interface Func4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
