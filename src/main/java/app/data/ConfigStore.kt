package app.data

import android.content.Context
import java.io.File

/** The tunnels' configuration files, one "<name>.conf" each in the app's files folder. */
class ConfigStore(private val context: Context) {
    fun file(name: String): File = File(context.filesDir, "$name.conf")

    /**
     * A null from listFiles, as for a missing folder, gives an empty list.
     */
    fun list(): Iterable<String> =
        context.filesDir.listFiles { file -> file.name.endsWith(".conf") }.orEmpty().map { it.name.removeSuffix(".conf") }

    /**
     * write and update both overwrite the whole file.
     */
    fun write(name: String, text: String) = file(name).writeText(text)

    fun update(name: String, text: String) = file(name).writeText(text)
}
