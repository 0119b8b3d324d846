package co.talrilio.vpn.based.network.model

import app.country.CountryFlag
import com.google.gson.annotations.SerializedName

/** The envelope of every answer of the VPN service. */
data class DataObj<T>(val data: T)

/** The answer to a device registration: the token that authorises the later calls. */
data class DeviceToken(val token: String)

/** The device's standing with the service. */
data class SessionStatus(val isEnrolled: Boolean, val isBanned: Boolean)

/** The newest app and API versions the service supports. */
data class VersionInfo(val appVersion: Int, val apiVersion: Int)

/** The public address the service sees and where it is. */
data class IpModel(val ip: String, val latitude: Double, val longitude: Double)

/**
 * flag may be null. ProtocolFactory builds its ConnectParams with a null flag.
 */
data class Country(val id: Int, val name: String, val flag: CountryFlag?)

data class City(val id: Int, val name: String, val serversAvailable: Int)

/** What a tunnel needs: the protocol, the client's private key and the base64 server payload. */
data class Credentials(val protocol: Protocol, val privateKey: String, val payload: String)

/**
 * Each SerializedName equals its strValue, so a protocol reads from JSON under the same text it is
 * sent as. Change them together.
 */
enum class Protocol(val strValue: String) {
    @SerializedName("wireguard")
    WIREGUARD("wireguard"),

    @SerializedName("v2ray")
    V2RAY("v2ray"),

    @SerializedName("none")
    NONE("none");

    companion object {
        /** The protocol stored under [value]; anything else, null included, is NONE. */
        fun fromString(value: String?): Protocol = entries.firstOrNull { it.strValue == value } ?: NONE
    }
}
