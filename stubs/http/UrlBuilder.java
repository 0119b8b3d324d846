package http;

import okhttp3.HttpUrl;

/** Stand-in: OkHttp's HttpUrl.Builder parsing an address, relative to a base when one is given. */
public final class UrlBuilder {
    private HttpUrl parsed;

    public UrlBuilder parse(Url base, String input) {
        parsed = base == null ? HttpUrl.get(input) : base.url.resolve(input);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        return this;
    }

    public Url build() {
        return new Url(parsed);
    }
}
