/*
 * Keeps the set of WireGuard tunnels, each held as a TunnelDraft in the sorted tunnelRegistry and
 * backed by a config file in configStore, and turns them up or down through the StateListener.
 * loadTunnels fills the registry from the stored files, marks tunnels the listener reports as
 * running as UP, then restores saved running tunnels and opens readyState; isUp waits on that
 * flag. Every state change goes through setTunnelState, which records the resulting state on the
 * draft and persists the set of UP names so updateRunningStates can bring them back later. Most
 * public methods catch failures, log them and return TaskError or null instead of throwing.
 */
package app.tunnel

import android.content.Context
import app.backend.ServiceState
import app.backend.StateListener
import app.backend.TunnelNames
import app.config.WgConfig
import app.crypto.KeyBytes
import wireguard.KeyFormatException as KeyLengthException
import app.data.ConfigStore
import app.data.ScopeProvider
import app.data.TunnelRegistry
import app.data.TunnelScope
import app.format.ConfigFormat
import app.logging.AppLog
import app.tunnel.config.KeyPair
import app.tunnel.config.PeerAddress
import app.tunnel.config.TunnelConfig
import app.tunnel.config.TunnelDraft
import app.tunnel.config.TunnelInterface
import app.tunnel.config.TunnelPeer
import app.tunnel.config.TunnelState
import app.tunnel.config.WireguardTunnel
import app.parse.ConfigParsers
import app.result.TaskError
import app.result.TaskResult
import app.result.TaskSuccess
import java.io.FileInputStream
import java.io.IOException
import java.util.Collections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class TunnelManager(
    val context: Context,
    val configStore: ConfigStore,
    val tunnelRegistry: TunnelRegistry,
    val scopeProvider: ScopeProvider
) : WireGuardRepository {
    /**
     * Receives every up/down request; while it is null, setTunnelState and updateConfig fail and
     * loadTunnels treats every tunnel as down.
     */
    var listener: StateListener? = null
    /**
     * Set only by loadTunnels; until then updateRunningStates does nothing.
     */
    var started = false
    /**
     * Goes true once loadTunnels succeeds and never goes back to false here; isUp suspends until
     * then.
     */
    val readyState = MutableStateFlow(false)

    fun addTunnel(name: String, state: ServiceState, config: WgConfig?): TunnelDraft {
        val draft = TunnelDraft()
        draft.serverId = name
        draft.sourceRef = state
        draft.targetRef = config
        draft.subscriptionId = null
        val items = tunnelRegistry.drafts
        // The registry is kept sorted by name, so a negative binary-search index means the name is
        // absent. When the name already exists, nothing is inserted and the returned draft is a
        // new object that the registry does not hold.
        val index = Collections.binarySearch(items.keys, draft.serverId, items.comparator)
        if (index < 0) {
            items.insert(draft)
        }
        return draft
    }

    override suspend fun createTunnel(name: String, peer: PeerAddress, keyPair: KeyPair, oldName: String): TaskResult {
        val result = runCatching {
            if (!TunnelNames.PATTERN.matcher(name).matches()) {
                // Returned as a value inside runCatching, so this early exit is not logged as a
                // failure.
                return@runCatching TaskError(Exception("InvalidName"))
            }
            val items = tunnelRegistry.drafts
            val index2 = Collections.binarySearch(items.keys, name, items.comparator)
            // A tunnel with the same name is replaced: the old one is deleted (and taken down if
            // running) before the new config is written; if it can't be deleted, nothing is written.
            if (index2 >= 0 && deleteTunnel(name) !is TaskSuccess) {
                return@runCatching TaskError(Unit)
            }
            val scope = scopeProvider as TunnelScope
            // Fallback used when no default DNS has been stored.
            val dns = scope.defaultDns.first() ?: "1.1.1.1, 1.0.0.1"
            val tunnelInterface = TunnelInterface(
                emptyList<String>(),
                emptyList<String>(),
                peer.address,
                dns,
                peer.listenPort,
                "800",
                keyPair.privateKey,
                keyPair.publicKey
            )
            val peerEndpoint = peer.peerEndpoint
            val publicKey = peer.publicKeyBytes
            // Only a 32-byte key gets through; a KeyLengthException is caught by runCatching,
            // logged, and turns into TaskError(null).
            if (publicKey.size != 32) {
                throw KeyLengthException()
            }
            // Base64-encode the 32-byte key: full 3-byte groups, then the last two bytes, padded to 44 chars
            val keyBytes = publicKey.copyOf(publicKey.size)
            val chars = CharArray(44)
            var group = 0
            // For 32 bytes this runs 10 groups, covering bytes 0 to 29 and filling chars 0 to 39.
            while (group < keyBytes.size / 3) {
                KeyBytes.encodeChunk(keyBytes, group * 3, chars, group * 4)
                group++
            }
            val offset = group * 3
            // offset is 30, so bytes 30 and 31 plus a zero byte fill chars 40 to 43, and the next
            // line overwrites char 43 with the padding sign.
            KeyBytes.encodeChunk(byteArrayOf(keyBytes[offset], keyBytes[offset + 1], 0), 0, chars, group * 4)
            chars[43] = '='
            val keyString = String(chars)
            val peers = listOf(TunnelPeer("0.0.0.0/0", peerEndpoint, "25", null, keyString))
            val tunnelConfig = TunnelConfig(tunnelInterface, peers)
            val configString = ConfigFormat.format(tunnelConfig)
            // The config is written first and then parsed back from the same text, so the
            // registered draft holds exactly what is stored on disk.
            configStore.write(name, configString)
            // A new tunnel is always registered as DOWN; it is brought up only through changeState
            // or updateRunningStates.
            val tunnelDraft = addTunnel(name, ServiceState.DOWN, WgConfig.parse(configString.byteInputStream()))
            scope.storeTunnelInfo(oldName)
            val tunnelState = when (tunnelDraft.sourceRef) {
                ServiceState.DOWN -> TunnelState.DOWN
                ServiceState.TOGGLE -> TunnelState.TOGGLE
                ServiceState.UP -> TunnelState.UP
            }
            TaskSuccess(
                WireguardTunnel(
                    tunnelDraft.serverId,
                    tunnelState,
                    tunnelDraft.targetRef?.let(ConfigParsers::toTunnelConfig),
                    tunnelDraft.subscriptionId
                )
            )
        }
        if (result.exceptionOrNull() != null) {
            AppLog.error()
        }
        // Any exception thrown in the block above ends up here as TaskError(null), after it has
        // been logged.
        return result.getOrNull() ?: TaskError(null)
    }

    /**
     * Removes a tunnel from the registry, takes it down if it is running, and deletes its config
     * file; any failure undoes the registry changes and returns TaskError(Unit). An unknown name
     * throws IllegalStateException inside runCatching and takes the same error path.
     */
    fun deleteTunnel(name: String): TaskResult {
        val result = runCatching {
            val drafts = tunnelRegistry.drafts
            val draft = drafts.getByKey(name) ?: throw IllegalStateException()
            val sourceRef = draft.sourceRef
            // Checked before removal so that a failed delete can restore the pending reference as
            // well.
            val isPending = draft == tunnelRegistry.pending
            if (isPending) {
                tunnelRegistry.pending = null
            }
            drafts.removeItem(draft)
            try {
                // A running tunnel is taken down before its file is removed, so no UP tunnel is
                // left without a config.
                if (sourceRef == ServiceState.UP) {
                    listener?.onStateChanged(ServiceState.DOWN, draft, null)
                }
                try {
                    val serverId = draft.serverId
                    "Deleting configuration for tunnel $serverId"
                    AppLog.debug()
                    if (!configStore.file(serverId).delete()) {
                        throw IOException("Config delete error.")
                    }
                } catch (throwable: Throwable) {
                    // When the file delete fails after a running tunnel was taken down, it is
                    // brought back up with its old config before the error is passed on.
                    if (sourceRef == ServiceState.UP) {
                        listener?.onStateChanged(ServiceState.UP, draft, draft.targetRef)
                    }
                    throw throwable
                }
            } catch (throwable: Throwable) {
                // Put the tunnel back when it could not be removed
                val index = Collections.binarySearch(drafts.keys, draft.serverId, drafts.comparator)
                if (index < 0) {
                    drafts.insert(draft)
                }
                if (isPending) {
                    tunnelRegistry.pending = draft
                }
                throw throwable
            }
            TaskSuccess(Unit)
        }
        if (result.exceptionOrNull() != null) {
            AppLog.error()
        }
        return result.getOrNull() ?: TaskError(Unit)
    }

    override suspend fun getDefaultDns(): String {
        val scope = scopeProvider as TunnelScope
        return scope.defaultDns.first() ?: "1.1.1.1, 1.0.0.1"
    }

    /**
     * The tunnel's serverId is replaced with whatever storeTunnelInfo last saved, which
     * createTunnel sets to its oldName.
     */
    override suspend fun getState(name: String): WireguardTunnel? {
        return try {
            val states = getStates() ?: return null
            val tunnel = states.firstOrNull { tunnel -> tunnel.name == name } ?: return null
            val scope = scopeProvider as TunnelScope
            tunnel.serverId = scope.tunnelInfo.first()
            tunnel
        } catch (exception: Exception) {
            AppLog.error()
            null
        }
    }

    suspend fun getStates(): ArrayList<WireguardTunnel>? {
        return try {
            // The registry is loaded lazily. When no config files exist, it stays empty, so every
            // call reloads and then returns an empty list; null means the load failed.
            if (tunnelRegistry.drafts.isEmpty() && !loadTunnels()) {
                return null
            }
            val drafts = tunnelRegistry.drafts
            val result = ArrayList<WireguardTunnel>(drafts.size)
            for (draft in drafts) {
                val state = when (draft.sourceRef) {
                    ServiceState.DOWN -> TunnelState.DOWN
                    ServiceState.TOGGLE -> TunnelState.TOGGLE
                    ServiceState.UP -> TunnelState.UP
                }
                result.add(
                    WireguardTunnel(
                        draft.serverId,
                        state,
                        draft.targetRef?.let(ConfigParsers::toTunnelConfig),
                        draft.subscriptionId
                    )
                )
            }
            result
        } catch (exception: Exception) {
            AppLog.error()
            null
        }
    }

    override suspend fun isUp(): Boolean {
        // Suspends until loadTunnels has succeeded once, then checks only the tunnel named
        // "DefaultTunnel".
        readyState.first { it }
        val tunnel = getState("DefaultTunnel")
        return tunnel != null && tunnel.state == TunnelState.UP
    }

    override suspend fun loadTunnels(): Boolean {
        return try {
            val scope = scopeProvider as TunnelScope
            val lastUsed = scope.lastUsedTunnel.first()
            val names = configStore.list()
            val running = listener?.runningNames()
            for (text in names) {
                // With no listener, running is null and every tunnel starts DOWN.
                val defaultState = if (running != null && running.contains(text)) {
                    ServiceState.UP
                } else {
                    ServiceState.DOWN
                }
                // One unreadable file aborts the whole load and returns false, while drafts added
                // before it stay in the registry.
                val config = FileInputStream(configStore.file(text)).use { WgConfig.parse(it) }
                addTunnel(text, defaultState, config)
            }
            if (lastUsed != null) {
                // An unknown lastUsed name makes getByKey return null, which clears pending.
                tunnelRegistry.pending = tunnelRegistry.drafts.getByKey(lastUsed)
            }
            // Must be set before updateRunningStates, which returns early while started is false.
            started = true
            updateRunningStates(true)
            readyState.value = true
            true
        } catch (exception: Exception) {
            AppLog.error()
            false
        }
    }

    suspend fun updateRunningStates(isStarted: Boolean) {
        val scope = scopeProvider as TunnelScope
        val restoreOnBoot = scope.restoreOnBoot.first() ?: false
        val runningNames = scope.runningTunnels.first() ?: emptySet()
        // Calls with isStarted true, as from loadTunnels, go ahead whatever restoreOnBoot holds;
        // other calls need restoreOnBoot to be true.
        if (!started || (!isStarted && !restoreOnBoot)) {
            return
        }
        if (runningNames.isEmpty()) {
            return
        }
        try {
            val tunnels = tunnelRegistry.drafts.filter { runningNames.contains(it.serverId) }
            // Each result is dropped. A failed tunnel shows up as a TaskError that is ignored, so
            // the remaining tunnels are still tried.
            tunnels.map { setTunnelState(it, ServiceState.UP) }
        } catch (exception: Throwable) {
            AppLog.error()
        }
    }

    /**
     * Persists the names whose state is currently UP; updateRunningStates reads this set back to
     * restore them.
     */
    suspend fun saveRunningTunnels() {
        val names = tunnelRegistry.drafts
            .filter { it.sourceRef == ServiceState.UP }
            .map { it.serverId }
            .toSet()
        val scope = scopeProvider as TunnelScope
        scope.storeRunningTunnels(names)
    }

    fun updateConfig(name: String, config: TunnelConfig): TaskResult {
        return try {
            val configText = ConfigFormat.format(config)
            val stateChangeHandler = listener
            if (stateChangeHandler != null) {
                val draft = tunnelRegistry.drafts.getByKey(name)
                if (draft == null) {
                    TaskError(Unit)
                } else {
                    val newConfig = WgConfig.parse(configText.byteInputStream())
                    // The listener gets the new config before targetRef and the file change. If
                    // that call throws, the catch returns TaskError and both the draft and the
                    // stored file keep the old config.
                    stateChangeHandler.onStateChanged(draft.sourceRef, draft, newConfig)
                    draft.targetRef = newConfig
                    configStore.update(draft.serverId, configText)
                    TaskSuccess(Unit)
                }
            } else {
                TaskError(Unit)
            }
        } catch (exception: Throwable) {
            AppLog.error()
            TaskError(Unit)
        }
    }

    /**
     * Asks the listener for the requested state and stores the state it returns on the draft. For
     * example, an UP request whose listener throws leaves the draft DOWN with subscriptionId
     * cleared, drops it from the saved running set, and returns TaskError(Unit).
     */
    suspend fun setTunnelState(tunnel: TunnelDraft, state: ServiceState): TaskResult {
        var serviceState = state
        val result = runCatching {
            // Parsed only to make sure the stored config is readable
            FileInputStream(configStore.file(tunnel.serverId)).use { WgConfig.parse(it) }
            val error: Throwable? = try {
                val stateListener = listener ?: throw IllegalStateException()
                // The listener may return a state different from the one requested; that returned
                // state is what gets recorded.
                serviceState = stateListener.onStateChanged(serviceState, tunnel, tunnel.targetRef)
                if (serviceState == ServiceState.UP) {
                    // The tunnel that most recently came up becomes the pending one, which
                    // deleteTunnel and loadTunnels also maintain.
                    tunnelRegistry.pending = tunnel
                }
                null
            } catch (exception: Throwable) {
                AppLog.error()
                exception
            }
            if (error != null) {
                serviceState = ServiceState.DOWN
            }
            if (serviceState != ServiceState.UP) {
                tunnel.subscriptionId = null
            }
            tunnel.sourceRef = serviceState
            // Runs on both success and failure, so the persisted running set always matches the
            // states just recorded.
            saveRunningTunnels()
            if (error != null) {
                TaskError(Unit)
            } else {
                val tunnelState = when (tunnel.sourceRef) {
                    ServiceState.DOWN -> TunnelState.DOWN
                    ServiceState.TOGGLE -> TunnelState.TOGGLE
                    ServiceState.UP -> TunnelState.UP
                }
                TaskSuccess(
                    WireguardTunnel(
                        tunnel.serverId,
                        tunnelState,
                        tunnel.targetRef?.let(ConfigParsers::toTunnelConfig),
                        tunnel.subscriptionId
                    )
                )
            }
        }
        if (result.exceptionOrNull() != null) {
            AppLog.error()
        }
        // An unreadable config file throws before the listener is called, so the draft keeps its
        // previous state.
        return result.getOrNull() ?: TaskError(Unit)
    }

    override suspend fun changeState(name: String, state: TunnelState): TaskResult {
        val result = runCatching {
            // An unknown name yields null here, which the final line maps to TaskError(Unit).
            val tunnel = tunnelRegistry.drafts.getByKey(name) ?: return@runCatching null
            val mapped = when (state) {
                TunnelState.DOWN -> ServiceState.DOWN
                TunnelState.TOGGLE -> ServiceState.TOGGLE
                TunnelState.UP -> ServiceState.UP
            }
            setTunnelState(tunnel, mapped)
        }
        if (result.exceptionOrNull() != null) {
            AppLog.error()
        }
        return result.getOrNull() ?: TaskError(Unit)
    }

    /**
     * Saves name through storeDefaultDns, then rewrites the DNS servers of the first UP tunnel to
     * the same value. If no tunnel is up, it succeeds after only the store.
     */
    override suspend fun getRuntimeConfig(name: String): TaskResult {
        return try {
            val scope = scopeProvider as TunnelScope
            scope.storeDefaultDns(name)
            val tunnel = tunnelRegistry.drafts.firstOrNull { tunnel -> tunnel.sourceRef == ServiceState.UP }
            val targetRef = tunnel?.targetRef ?: return TaskSuccess(Unit)
            val tunnelConfigToTunnelConfig = ConfigParsers.toTunnelConfig(targetRef)
            val updatedInterface = TunnelInterface.withDnsServers(tunnelConfigToTunnelConfig.tunnelInterface, name)
            val updated = TunnelConfig(updatedInterface, tunnelConfigToTunnelConfig.peers)
            // updateConfig pushes the edited config to the running tunnel and to its file; its own
            // error is collapsed into TaskError(Unit).
            val result = updateConfig(tunnel.serverId, updated)
            if (result is TaskSuccess) TaskSuccess(Unit) else TaskError(Unit)
        } catch (exception: Throwable) {
            AppLog.error()
            TaskError(Unit)
        }
    }
}
