package z4;

import okhttp3.OkHttpClient;

/** Stand-in: OkHttpClient under an obfuscated name. */
public class A extends OkHttpClient {
    public A(OkHttpClient.Builder builder) {
        super(builder);
    }
}
