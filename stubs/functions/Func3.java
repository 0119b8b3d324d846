package functions;

/** Stand-in: Kotlin's Function3 under an invented name. */
public interface Func3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
