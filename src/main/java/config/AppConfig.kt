package config

/**
 * The app's own versions, compared with the service's, and the service's base URL. The system
 * property `api.base.url` points the app at another service, such as the stand-in on this machine.
 */
class AppConfig {
    val appVersion: Int = 1
    val apiVersion: Int = 1
    val versionName: String = "1.0.0"
    /**
     * Read once when the config is built, so setting the property later does not change this
     * instance.
     */
    val baseUrl: String = System.getProperty("api.base.url", "https://api.vpn-service.example")
}
