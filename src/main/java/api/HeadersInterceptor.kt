package api

import android.content.SharedPreferences
import config.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the app's platform and versions and, once registered, the stored device token to every request. */
class HeadersInterceptor(
    private val config: AppConfig,
    private val preferences: SharedPreferences,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value a caller already set under these names.
        val request = chain.request().newBuilder()
            .header("Platform", "ANDROID")
            .header("App-Version", config.appVersion.toString())
            .header("Api-Version", config.apiVersion.toString())
        // The token is read on every request, so one stored after registration applies from the
        // next call; until then no Authorization header is sent.
        preferences.getString("device_token", null)?.let { request.header("Authorization", "Bearer $it") }
        return chain.proceed(request.build())
    }
}
