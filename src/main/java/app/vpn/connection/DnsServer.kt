package app.vpn.connection

/** The DNS services the user can choose, with the addresses the tunnels use. */
enum class DnsServer(val address: String) {
    /**
     * Each address holds two servers, separated by a comma.
     */
    Cloudflare("1.1.1.1, 1.0.0.1"),
    Google("8.8.8.8, 8.8.4.4"),
    Handshake("103.196.38.38, 103.196.38.39");

    companion object {
        val servers: List<DnsServer> = entries
    }
}
