package O4;

import retrofit2.Retrofit;

/** Stand-in: Retrofit (a final class) under an obfuscated name; wraps the real instance. */
public final class X_2 {
    public final Retrofit retrofit;

    public X_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
