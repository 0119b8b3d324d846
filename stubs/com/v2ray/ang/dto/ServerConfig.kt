package com.v2ray.ang.dto

/** Stand-in for V2RayNG's server config types (not served): the fields the app sets on a VMess server. */
enum class EConfigType { VMESS }

class ServerConfig(val configType: EConfigType) {
    var remarks: String = ""
    val outboundBean: OutboundBean? = OutboundBean()

    class OutboundBean {
        val settings: OutSettingsBean? = OutSettingsBean()
        val streamSettings: StreamSettingsBean? = StreamSettingsBean()
    }

    class OutSettingsBean {
        val vnext: List<VnextBean>? = listOf(VnextBean())
    }

    class VnextBean {
        var address: String = ""
        var port: Int = 0
        val users: List<UsersBean> = listOf(UsersBean())
    }

    class UsersBean {
        var id: String = ""
        var alterId: Int = 0
        var security: String = ""
    }

    class StreamSettingsBean {
        var network: String = ""

        /** Sets the transport; the other settings are those of its default form. */
        fun populateTransportSettings(
            transport: String,
            headerType: String?,
            host: String?,
            path: String?,
            seed: String?,
            quicSecurity: String?,
            key: String?,
            mode: String?,
            serviceName: String?,
            authority: String?,
        ): String? {
            // Other arguments are ignored, unlike V2RayNG, which fills the transport's settings.
            network = transport
            return null
        }
    }

    companion object {
        fun create(type: EConfigType) = ServerConfig(type)
    }
}
