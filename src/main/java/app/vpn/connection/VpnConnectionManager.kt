/*
 * Connects and disconnects the VPN. A connect fetches credentials for a chosen node, decodes a
 * compact binary payload from them, and starts either a WireGuard tunnel or a V2Ray tunnel.
 * connect runs SetProtocolJob with the stored protocol preference and maps HTTP failures to
 * ConnectError values. It then branches on the protocol returned in the credentials and hands the
 * decoded payload to startWireGuard or startV2Ray. Each start path closes idle repository
 * connections only after its tunnel succeeds. The WireGuard tunnel is always named
 * "DefaultTunnel", which disconnect relies on to find it, and isConnected checks both backends.
 */
package app.vpn.connection

import android.util.Base64
import app.tunnel.WireGuardRepository
import app.tunnel.config.KeyPair
import app.tunnel.config.PeerAddress
import app.tunnel.config.TunnelState
import app.tunnel.config.WireguardTunnel
import app.vpn.V2RayConfig
import app.vpn.V2RayRepository
import outcome.Failure
import outcome.Result
import outcome.Success
import app.store.ConnectParams
import app.store.LogsStorage
import app.store.ProtocolStorage
import app.vpn.repository.SetProtocolJob
import app.vpn.repository.VpnRepository
import co.talrilio.vpn.based.network.model.Credentials
import co.talrilio.vpn.based.network.model.DataObj
import co.talrilio.vpn.based.network.model.Protocol
import app.crypto.KeyBytes as Key
import retrofit2.HttpException
import app.crypto.X25519KeyPair as WgKeyPair

class VpnConnectionManager(
    private val repository: VpnRepository,
    val wireguardRepository: WireGuardRepository,
    val v2RayRepository: V2RayRepository,
    private val protocolStorage: ProtocolStorage,
    val logsStorage: LogsStorage
) {
    suspend fun disconnect() {
        // The lookup uses the same fixed name that startWireGuard creates; a V2Ray connection is
        // stopped as well.
        val tunnel = wireguardRepository.getState("DefaultTunnel")
        if (tunnel != null) {
            wireguardRepository.changeState(tunnel.name, TunnelState.DOWN)
        }
        v2RayRepository.stop()
    }

    suspend fun connect(params: ConnectParams): Result<Unit, ConnectError> {
        // Protocol.NONE is turned into null, so the job receives no preference instead of an
        // explicit none.
        val preferred = protocolStorage.getSelectedProtocol()
            .takeUnless { it == Protocol.NONE }
        val result = SetProtocolJob(
            repository = repository,
            port = params.countryId,
            nodeAddress = params.id,
            preferredProtocol = preferred
        ).run()

        when (result) {
            is Success -> {}
            is Failure -> {
                // Statuses 401, 403 and 425 map to singleton errors. Other HTTP statuses carry the
                // response text plus its error body. Non-HTTP failures carry only the exception
                // message.
                val error = when (val cause = result.error) {
                    is HttpException -> when (cause.response()?.code()) {
                        401 -> TokenExpiredError.INSTANCE
                        403 -> BannedError.INSTANCE
                        425 -> NotEnrolledError.INSTANCE
                        else -> {
                            val errorBody = cause.response()?.errorBody()?.string()
                            GetCredentialsError(cause.response()?.let { "$it $errorBody" })
                        }
                    }
                    else -> GetCredentialsError(cause.message)
                }
                return Failure(error)
            }
        }

        // This line is reached only on Success, because the Failure branch returns.
        val resp: DataObj<Credentials> = result.value
        val label = params.name
        val credentials = resp.data
        // Any protocol other than WIREGUARD or V2RAY throws an exception instead of returning a
        // Failure.
        return when (credentials.protocol) {
            Protocol.WIREGUARD -> {
                val privateKey = credentials.privateKey
                val payload = credentials.payload
                // Payload layout: bytes 0-3 client IPv4, 20-23 endpoint IPv4, 24-25 endpoint port, 26-57 raw key bytes
                val peerAddress = try {
                    // The length is not checked first. A payload shorter than 58 bytes throws an
                    // index error, which the catch turns into null and then into
                    // ParseProfileError.
                    val bytes = Base64.decode(payload, 0)
                    val clientAddress = "${bytes[0].toUByte()}.${bytes[1].toUByte()}.${bytes[2].toUByte()}.${bytes[3].toUByte()}/32"
                    // The port is read big-endian. Bytes 0x1F and 0x90 give (31 shl 8) or 144 =
                    // 8080. Masking with 0xFF stops negative bytes from sign-extending.
                    val port = (bytes[24].toInt() and 0xFF shl 8) or (bytes[25].toInt() and 0xFF)
                    val endpointIp = "${bytes[20].toUByte()}.${bytes[21].toUByte()}.${bytes[22].toUByte()}.${bytes[23].toUByte()}"
                    // The end index is exclusive, so this copies the 32 bytes at indices 26
                    // through 57.
                    val allowedIps = bytes.copyOfRange(26, 58)
                    PeerAddress(
                        clientAddress,
                        endpointIp,
                        port.toString(),
                        "$endpointIp:$port",
                        allowedIps
                    )
                } catch (_: Exception) {
                    // Every decode or indexing failure collapses to null, which startWireGuard
                    // reports as ParseProfileError.
                    null
                }
                startWireGuard(label, privateKey, peerAddress)
            }
            Protocol.V2RAY -> {
                val payload = credentials.payload
                val privateKey = credentials.privateKey
                // Payload layout: bytes 0-3 IPv4 address, 4-5 port, 6 transport id
                val config = try {
                    val bytes = Base64.decode(payload, 0)
                    // The payload must be exactly 7 bytes. Any other length yields null without
                    // throwing.
                    if (bytes.size == 7) {
                        val address = "${bytes[0].toUByte()}.${bytes[1].toUByte()}.${bytes[2].toUByte()}.${bytes[3].toUByte()}"
                        val port = (bytes[4].toInt() and 0xFF shl 8) or (bytes[5].toInt() and 0xFF)
                        // The byte is formatted as two-digit hex, so 3 becomes "0x03" and selects
                        // "websocket". Unlisted values give an empty transport string rather than
                        // a failure.
                        val transportHex = String.format("0x%02x", bytes[6].toInt() and 0xFF)
                        val transport = when (transportHex) {
                            "0x01" -> "tcp"
                            "0x02" -> "mkcp"
                            "0x03" -> "websocket"
                            "0x04" -> "http"
                            "0x05" -> "domainsocket"
                            "0x06" -> "quic"
                            "0x07" -> "gun"
                            "0x08" -> "grpc"
                            else -> ""
                        }
                        V2RayConfig(privateKey, address, port.toString(), transport)
                    } else null
                } catch (_: Exception) {
                    null
                }
                startV2Ray(config, label)
            }
            else -> throw Exception("Unknown protocol")
        }
    }

    /**
     * A null config means the payload could not be parsed, so no tunnel is started.
     */
    private suspend fun startV2Ray(config: V2RayConfig?, name: String): Result<Unit, ConnectError> {
        return if (config == null) {
            Failure(ParseProfileError.INSTANCE)
        } else {
            val tunnel = v2RayRepository.startTunnel(config, name)
            // The start counts as failed whenever the result holds no value.
            if (tunnel.getOrNull() == null) {
                Failure(StartV2RayError.INSTANCE)
            } else {
                // Idle connections are closed only after the tunnel has started.
                repository.closeIdleConnections()
                Success(Unit)
            }
        }
    }

    private suspend fun startWireGuard(
        name: String,
        privateKey: String,
        endpoint: PeerAddress?
    ): Result<Unit, ConnectError> {
        return if (endpoint == null) {
            Failure(ParseProfileError.INSTANCE)
        } else {
            // The public key is derived locally from the base64 private key through X25519, so
            // only the private key has to come from the credentials.
            val keyPair = KeyPair(privateKey, WgKeyPair(Key.fromBase64(privateKey)).publicKey.toBase64())
            // The tunnel is always created under the fixed name that disconnect looks up. The
            // display label goes in as oldName.
            val tunnel = wireguardRepository.createTunnel(
                name = "DefaultTunnel",
                peer = endpoint,
                keyPair = keyPair,
                oldName = name
            ).getOrNull() as WireguardTunnel?

            if (tunnel == null) {
                Failure(CreateTunnelError.INSTANCE)
            } else {
                // If the tunnel is created but fails to come up, the result is
                // SetTunnelStateError, and the created tunnel is not removed here.
                val state = wireguardRepository.changeState(tunnel.name, TunnelState.UP).getOrNull()
                if (state == null) {
                    Failure(SetTunnelStateError.INSTANCE)
                } else {
                    repository.closeIdleConnections()
                    Success(Unit)
                }
            }
        }
    }

    suspend fun isConnected(): Boolean {
        // The result is true when either backend is active. WireGuard is checked first, so the
        // V2Ray flag is read only when WireGuard is not up.
        return wireguardRepository.isUp() || v2RayRepository.connected.value
    }
}
