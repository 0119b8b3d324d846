package O4;

import retrofit2.Converter;

/** Stand-in: Retrofit's Converter, whose convert is named c here. */
public interface o_2 extends Converter<Object, Object> {
    Object c(Object value);

    @Override
    default Object convert(Object value) {
        return c(value);
    }
}
