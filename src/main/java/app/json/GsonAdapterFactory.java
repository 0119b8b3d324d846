package app.json;

import O4.X_2;
import O4.n_2;
import O4.o_2;

import S2.s_2;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonAdapterFactory extends n_2 {
    public final u3.n_2 gson;

    public GsonAdapterFactory(u3.n_2 gson) {
        this.gson = gson;
    }

    @Override
    public final o_2 a(Type type) {
        return new GsonRequestBodyConverter(this.gson, this.gson.c(TypeToken.get(type)));
    }

    @Override
    public final o_2 b(Type type, Annotation[] annotationArr, X_2 retrofit) {
        return new s_2(this.gson, this.gson.c(TypeToken.get(type)));
    }
}
