package functions;

/** Stand-in: Kotlin's Function2 under an invented name. */
public interface Func2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
