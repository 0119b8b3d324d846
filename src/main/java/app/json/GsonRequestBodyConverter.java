package app.json;

import kotlin.jvm.internal.Intrinsics;
import E3.c_2;

import M4.f_2;
import M4.i_2;

import O4.o_2;

import V0.r_2;

import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import u3.A;
import u3.n_2;

import z4.D_2;
import z4.v_2;

public final class GsonRequestBodyConverter implements o_2 {
    public static final v_2 JSON_MEDIA_TYPE;
    public static final Charset UTF_8;
    public final n_2 gson;
    public final A typeAdapter;

    static {
        Pattern pattern = v_2.d;
        // The declared charset matches UTF_8, which the writer uses to encode the body.
        JSON_MEDIA_TYPE = c_2.s("application/json; charset=UTF-8");
        UTF_8 = Charset.forName("UTF-8");
    }

    public GsonRequestBodyConverter(n_2 gson, A typeAdapter) {
        this.gson = gson;
        this.typeAdapter = typeAdapter;
    }

    @Override
    public final Object c(Object obj) {
        f_2 buffer = new f_2();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new r_2(buffer), UTF_8);
        B3.c_2 jsonWriter = this.gson.e(outputStreamWriter);
        this.typeAdapter.c(jsonWriter, obj);
        jsonWriter.close();
        i_2 content = buffer.j(buffer.t);
        Intrinsics.checkNotNullParameter(content, "content");
        return new D_2(JSON_MEDIA_TYPE, content);
    }
}
