/*
 * Builds the Compose screens for a dashboard that shows a connection's state and for a settings
 * page, and also holds, in one companion object, unrelated static helpers for coroutines, text
 * spans, strings, argument checks, permissions, compression and little-endian byte I/O.
 * DashboardScreen and SettingsScreen each get a Hilt view model and collect its store state. They
 * route one-time effects through EffectHandler and pass lambdas that forward UI events to the
 * model down to stateless content composables. DashboardScreenContent picks one screen by
 * priority, and DashboardContent stacks the background, top bar, connect button, bottom section,
 * loading overlay and alert. The non-UI helpers keep no shared state: each reads only its
 * arguments, the current coroutine context or system state.
 */
@file:OptIn(InternalCoroutinesApi::class)

package app.ui.screens

import android.app.AppOpsManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Binder
import android.os.Build
import android.os.Looper
import android.os.Process
import android.text.Spannable
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import navigation.NavGraphNavigators
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import buttons.ButtonSize
import buttons.ButtonType
import cities.City
import co.talrilio.vpn.based.state.Status
import co.talrilio.vpn.based.viewModel.dashboard.DashboardScreenViewModel
import co.talrilio.vpn.based.viewModel.settings.SettingsScreenViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import components.AppAlertDialog
import components.ConnectButton
import components.DnsDialog
import components.GradientLinkButton
import connectbutton.ConnectButtonState
import app.dashboard.state.Connected
import app.dashboard.state.Connecting
import app.dashboard.state.Disconnected
import app.dashboard.state.Disconnecting
import dashboard.DashboardState
import app.ui.dashboard.DashboardEffectHandler
import dashboardui.DashboardSlots
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableCollection
import kotlin.jvm.internal.markers.KMutableMap
import kotlin.math.roundToInt
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import options.SettingsOption
import prefs.PreferenceEntry
import app.vpn.connection.SettingsState
import theme.Palette
import topbar.SettingsTopBar
import widgets.AppButton
import widgets.GradientButton
import widgets.ProtocolDialog

/**
 * Keeps every helper in the companion and declares abstract hooks at the end for subclasses to
 * implement; no function in the companion calls those hooks.
 */
abstract class DashboardComposables {

    companion object {

        /**
         * Forwards to rememberSaveable, so the value from init survives recreation through saver,
         * and any change in inputs throws it away and runs init again. The default autoSaver only
         * handles types that can be put in a Bundle.
         */
        @Composable
        @JvmStatic
        fun <T : Any> rememberSaveableValue(
            vararg inputs: Any?,
            saver: Saver<T, out Any> = autoSaver(),
            init: () -> T,
        ): T = rememberSaveable(*inputs, saver = saver, init = init)

        @JvmStatic
        @Throws(IOException::class)
        fun StringBuilder.appendElement(element: Any?, transform: ((Any?) -> CharSequence)?) {
            // The order of the branches matters. A non-null transform wins even for null or
            // CharSequence elements. A null element goes through the CharSequence overload, which
            // appends the text "null". A Char is appended as a character, not as its code.
            // Anything else goes through toString(). For example, 'x' with no transform appends x,
            // and 5 appends 5.
            when {
                transform != null -> append(transform(element))
                element == null || element is CharSequence -> append(element as CharSequence?)
                element is Char -> append(element)
                else -> append(element.toString())
            }
        }

        @JvmStatic
        fun resolveLineHeightInPx(lineHeight: TextUnit, contextFontSize: Float, density: Density): Float {
            // Returns pixels. A Sp height keeps its own size only while fontScale is at most 1.05.
            // Above that, the height is turned into a ratio of contextFontSize and multiplied
            // back, so the result follows the context font size.
            val scale = when (lineHeight.type) {
                TextUnitType.Sp -> {
                    if (!(density.fontScale > 1.05)) {
                        return with(density) { lineHeight.toPx() }
                    }
                    // The ratio divides lineHeight's sp value by contextFontSize converted from
                    // pixels to sp under the same density, and the ratio is then multiplied by
                    // contextFontSize in pixels.
                    lineHeight.value / with(density) { contextFontSize.toSp() }.value
                }
                // An Em value is already the ratio. For example, 1.5em with contextFontSize 32
                // gives 48 pixels. Any other unit type returns Float.NaN, so callers must check
                // for NaN before using the result.
                TextUnitType.Em -> lineHeight.value
                else -> return Float.NaN
            }
            return scale * contextFontSize
        }

        @JvmStatic
        fun asMutableCollection(collection: Collection<*>): Collection<*> {
            // Throws ClassCastException only for a collection that carries the read-only
            // KMappedMarker without KMutableCollection. Any other collection comes back as the
            // same instance.
            if (collection is KMappedMarker && collection !is KMutableCollection) {
                throwCastException("kotlin.collections.MutableCollection", collection)
            }
            return collection
        }

        // Binary search over the directory for the segment that holds the given position.
        @JvmStatic
        fun segments.SegmentedByteString.segmentIndex(pos: Int): Int {
            // Directory entries are compared against pos + 1. The first segments.size entries must be
            // sorted ascending for the search to be valid.
            val target = pos + 1
            // Searches the first segments.size entries for the first index whose entry is at least
            // pos + 1. For example, with entries [3, 7, 10] and pos 5, the target is 6. The first
            // mid is 1 and its entry 7 > 6, so high becomes 0. Then mid 0 has entry 3 < 6, so low
            // becomes 1. The loop ends and the method returns 1.
            val directory = this.directory
            var low = 0
            var high = this.segments.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val value = directory[mid]
                when {
                    value < target -> low = mid + 1
                    value > target -> high = mid - 1
                    else -> return mid
                }
            }
            // Inverting -low - 1 gives low back, so a miss returns the first index whose entry is
            // greater than the target, and an exact hit returns mid directly.
            return (-low - 1).inv()
        }

        @JvmStatic
        fun asMutableMap(map: java.util.AbstractMap<*, *>): Map<*, *> {
            // Applies the same read-only check as asMutableCollection but to maps, and accepts
            // only java.util.AbstractMap instances.
            if (map is KMappedMarker && map !is KMutableMap) {
                throwCastException("kotlin.collections.MutableMap", map)
            }
            return map
        }

        @JvmStatic
        fun Spannable.setColor(color: Color, start: Int, end: Int) {
            // Color.Unspecified adds no span, so the text keeps whatever color applies beneath
            // this range.
            if (color != Color.Unspecified) {
                // The flags value 33 is shared with setFontSize and setSpanExclusive. The start
                // offset is inclusive and the end offset exclusive, as for any Spannable.setSpan.
                setSpan(ForegroundColorSpan(color.toArgb()), start, end, 33)
            }
        }

        @JvmStatic
        fun Spannable.setFontSize(fontSize: TextUnit, density: Density, start: Int, end: Int) {
            // Sp sizes become an absolute pixel size, rounded to an Int, with the dip flag false
            // so the number is read as pixels. Em sizes become a relative multiplier, so 1.5em
            // draws the range at 1.5 times the surrounding size. Any other unit type adds no span.
            when (fontSize.type) {
                TextUnitType.Sp -> setSpan(
                    AbsoluteSizeSpan(with(density) { fontSize.toPx() }.roundToInt(), false),
                    start,
                    end,
                    33,
                )
                TextUnitType.Em -> setSpan(RelativeSizeSpan(fontSize.value), start, end, 33)
            }
        }

        @JvmStatic
        suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
            // Fails with IllegalStateException unless the current coroutine's Job is the very
            // scope object, so a call from a child coroutine or from another producer throws.
            check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
            try {
                // Suspends after registering a close handler built around the continuation on the
                // scope. Because the suspension is cancellable, cancelling the producer also ends
                // the wait, with a CancellationException.
                suspendCancellableCoroutine<Unit> { continuation ->
                    scope.invokeOnClose(navigation.ArgumentLambda(21, continuation))
                }
            } finally {
                // Runs block once however the wait ends (resume, cancellation or exception), so
                // cleanup such as unregistering a listener belongs here. Block does not run when
                // the context check above fails.
                block()
            }
        }

        @JvmStatic
        fun Spannable.setSpanExclusive(span: Any, start: Int, end: Int) {
            // Uses the same flags value 33 as the other span setters, for callers that already
            // hold a span object.
            setSpan(span, start, end, 33)
        }

        @JvmStatic
        fun checkFunctionArity(arity: Int, value: Any?) {
            // A null value always passes. A non-null value must be a Function whose arity, as
            // found by isFunctionOfArity, equals arity.
            if (value != null && !isFunctionOfArity(arity, value)) {
                throwCastException("kotlin.jvm.functions.Function$arity", value)
            }
        }

        @JvmStatic
        fun <R : AbstractCoroutine<*>, T> startCancellable(
            block: suspend R.() -> T,
            receiver: R,
            completion: AbstractCoroutine<T>,
        ) {
            // Builds the coroutine from block with receiver and completion, wraps it with the
            // context's interceptor, and resumes it with Unit through
            // coroutines.Internals.resumeCancellableWith.
            try {
                coroutines.Internals.resumeCancellableWith(block.createCoroutineUnintercepted(receiver, completion).intercepted(), Unit, null)
            } catch (e: Throwable) {
                // If starting fails, completion is first resumed with the failure, so the
                // coroutine object ends in a failed state. The exception is then rethrown to the
                // caller.
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        @JvmStatic
        fun systemProp(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            // A missing property, or a read blocked by SecurityException, falls back to
            // defaultValue without any range check on the default.
            val value = try {
                System.getProperty(propertyName)
            } catch (e: SecurityException) {
                null
            } ?: return defaultValue
            // Parsing is strict, so values such as " 12" or "1k" throw IllegalStateException
            // instead of falling back to the default.
            val parsed = value.toLongOrNull()
                ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
            // Both bounds are inclusive. For example, with the range 1..10, "10" is accepted and
            // "0" throws.
            if (minValue > parsed || parsed > maxValue) {
                throw IllegalStateException(
                    "System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'",
                )
            }
            return parsed
        }

        /**
         * By default the range is 1 to Int.MAX_VALUE. Since the bounds are Int values, the parsed
         * Long always fits back into an Int.
         */
        @JvmStatic
        fun systemPropInt(
            propertyName: String,
            defaultValue: Int,
            minValue: Int = 1,
            maxValue: Int = Int.MAX_VALUE,
        ): Int = systemProp(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

        @JvmStatic
        fun throwCastException(className: String, value: Any?): Nothing {
            // The message reads like "java.lang.String cannot be cast to
            // kotlin.collections.MutableMap", with "null" for a null value. The exception goes to
            // StackTraces.sanitize before it is thrown.
            val message = (value?.javaClass?.name ?: "null") + " cannot be cast to " + className
            val exception = ClassCastException(message)
            intrinsics.StackTraces.sanitize(DashboardComposables::class.java.name, exception)
            throw exception
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            // Throws an IllegalArgumentException with no message, so the stack trace is the only
            // clue to which condition failed.
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun throwOnFailure(value: Any?) {
            // Only a results.ResultFailure throws, and it throws its own exception. Any other
            // value, including null, passes without effect.
            if (value is results.ResultFailure) {
                throw value.exception
            }
        }

        @JvmStatic
        fun checkMainThread(message: String) {
            // Looper.myLooper() is null on a thread without a looper, so such a thread fails this
            // check just like any other background thread.
            check(Looper.getMainLooper() == Looper.myLooper()) { message }
        }

        @JvmStatic
        fun String.trimIndentText(): String {
            val lines = lines()
            // Measures the indent of non-blank lines only, so blank lines never pull the minimum
            // down. An input with no non-blank lines gets an indent of 0.
            val minIndent = lines
                .filter { it.isNotBlank() }
                .map { line ->
                    val indent = line.indexOfFirst { !it.isWhitespace() }
                    if (indent == -1) line.length else indent
                }
                .minOrNull() ?: 0
            val lastIndex = lines.lastIndex
            // Drops a blank first or last line and cuts minIndent characters from each kept line,
            // so blank interior lines shorter than the indent become empty. For example, "\n
            // a\n      b\n" gives "a\n  b".
            val result = lines.mapIndexedNotNull { index, line ->
                if ((index == 0 || index == lastIndex) && line.isBlank()) null else line.drop(minIndent)
            }
            // The builder is pre-sized to the input's length, which the output never exceeds, and
            // the lines are joined with "\n" whatever line breaks the input used.
            return result.joinTo(StringBuilder(length), "\n").toString()
        }

        @JvmStatic
        fun String?.checkNotEmpty() {
            // TextUtils.isEmpty is true for null and for a length of zero, so a string of only
            // spaces passes.
            if (TextUtils.isEmpty(this)) {
                throw IllegalArgumentException("Given String is empty or null")
            }
        }

        @JvmStatic
        fun String.trimMarginText(): String {
            require(!"|".isBlank()) { "marginPrefix must be non-blank string." }
            val lines = lines()
            val lastIndex = lines.lastIndex
            // Drops a blank first or last line. On each kept line, if the first non-whitespace
            // character is "|", the line becomes the text after it. For example, "   |abc" becomes
            // "abc" and "  abc" stays unchanged.
            val result = lines.mapIndexedNotNull { index, line ->
                if ((index == 0 || index == lastIndex) && line.isBlank()) {
                    null
                } else {
                    val firstNonWhitespace = line.indexOfFirst { !it.isWhitespace() }
                    if (firstNonWhitespace != -1 && line.startsWith("|", firstNonWhitespace, false)) {
                        line.substring(firstNonWhitespace + 1)
                    } else {
                        line
                    }
                }
            }
            return result.joinTo(StringBuilder(length), "\n").toString()
        }

        @JvmStatic
        fun String?.checkNotEmptyWithMessage(message: String) {
            // Follows the same empty-or-null rule as checkNotEmpty but throws with the caller's
            // message.
            if (TextUtils.isEmpty(this)) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        suspend fun withContextUndispatched(
            context: CoroutineContext,
            value: Any?,
            countOrElement: Any?,
            block: suspend (Any?) -> Any?,
        ): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
            val oldValue = coroutines.Internals.updateThreadContext(context, countOrElement)
            // The value updateThreadContext returns goes back to restoreThreadContext in finally, so the restore
            // runs whether block returns, throws or suspends.
            try {
                // Starts block directly on the current thread with no dispatch, wrapping the
                // caller's continuation in coroutines.StackFrameContinuation with context. The
                // immediate result or the suspension marker goes straight back through
                // suspendCoroutineUninterceptedOrReturn.
                block.startCoroutineUninterceptedOrReturn(value, coroutines.StackFrameContinuation(continuation, context))
            } finally {
                coroutines.Internals.restoreThreadContext(context, oldValue)
            }
        }

        @JvmStatic
        fun checkMainThreadNot(message: String) {
            // Passes only off the main thread. A thread without a looper gives a null myLooper(),
            // which counts as off the main thread.
            check(Looper.getMainLooper() != Looper.myLooper()) { message }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeLittleEndian(output: ByteArrayOutputStream, value: Long, size: Int) {
            val bytes = ByteArray(size)
            // Writes the lowest byte first, and bytes above size are dropped. For example, the
            // value 0x1234 with size 2 writes 0x34 and then 0x12.
            repeat(size) { index -> bytes[index] = ((value shr (index * 8)) and 0xFF).toByte() }
            output.write(bytes)
        }

        @JvmStatic
        fun Any?.checkNotNullWithMessage(message: String) {
            if (this == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeShortLittleEndian(output: ByteArrayOutputStream, value: Int) =
            writeLittleEndian(output, value.toLong(), 2)

        @JvmStatic
        fun Any?.checkNotNullReference() {
            if (this == null) {
                throw NullPointerException("null reference")
            }
        }

        @JvmStatic
        fun checkProvided(context: Context?) {
            if (context == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun checkSelfPermissionCompat(context: Context, permission: String): Int {
            val pid = Process.myPid()
            val uid = Process.myUid()
            var packageName: String? = context.packageName
            // Checks run in order: the plain permission check yields -1 (denied), a permission
            // with no appops.Api23Impl.permissionToOp mapping yields 0 (granted), and any non-zero mode from the checks
            // below yields -2.
            if (context.checkPermission(permission, pid, uid) == -1) {
                return -1
            }
            val op = appops.Api23Impl.permissionToOp(permission) ?: return 0
            // When the context reports no package name, the first package listed for the uid is
            // used. A uid with no packages returns -1, the same code as a failed permission check.
            if (packageName == null) {
                val packages = context.packageManager.getPackagesForUid(uid)
                if (packages == null || packages.isEmpty()) {
                    return -1
                }
                packageName = packages[0]
            }
            val currentUid = Process.myUid()
            val currentPackageName = context.packageName
            // Only when the uid and package name match the current process does API 29 and above
            // use the two-step check. Every other case goes through
            // appops.Api23Impl.noteProxyOpNoThrow.
            val mode = if (currentUid == uid && Objects.equals(currentPackageName, packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOpsManager = appops.Api29Impl.getSystemService(context)
                    // On API 29 and above, the second appops.Api29Impl.checkOpNoThrow check with uid and
                    // appops.Api29Impl.getOpPackageName(context) runs only when the first returned 0.
                    var result = appops.Api29Impl.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), packageName)
                    if (result == 0) {
                        result = appops.Api29Impl.checkOpNoThrow(appOpsManager, op, uid, appops.Api29Impl.getOpPackageName(context))
                    }
                    result
                } else {
                    appops.Api23Impl.noteProxyOpNoThrow(appops.Api23Impl.getSystemService(context, AppOpsManager::class.java), op, packageName)
                }
            } else {
                appops.Api23Impl.noteProxyOpNoThrow(appops.Api23Impl.getSystemService(context, AppOpsManager::class.java), op, packageName)
            }
            return if (mode != 0) -2 else 0
        }

        @JvmStatic
        fun checkState(message: String?, condition: Boolean) {
            if (!condition) {
                // A null message becomes the text "null" through toString().
                throw IllegalStateException(message.toString())
            }
        }

        @JvmStatic
        fun Comparable<Any>?.compareToNullable(other: Comparable<Any>?): Int = when {
            this === other -> 0
            this == null -> -1
            other == null -> 1
            else -> this.compareTo(other)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun deflate(bytes: ByteArray): ByteArray {
            // Compresses at Deflater.BEST_SPEED into the default zlib-wrapped format, trading
            // compression ratio for speed.
            val deflater = Deflater(Deflater.BEST_SPEED)
            val output = ByteArrayOutputStream()
            try {
                // Closing the stream through use() flushes the final compressed block into output,
                // so output is complete only after this line.
                DeflaterOutputStream(output, deflater).use { it.write(bytes) }
            } finally {
                // A Deflater passed in explicitly is not ended by DeflaterOutputStream, so this
                // call frees its native memory even when writing fails.
                deflater.end()
            }
            return output.toByteArray()
        }

        @JvmStatic
        fun checkToIndex(toIndex: Int, size: Int) {
            // A toIndex equal to size is allowed, matching an exclusive end bound. Only values
            // beyond size throw.
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        fun createFailure(exception: Throwable): results.ResultFailure = results.ResultFailure(exception)

        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            // Reflection needs a no-argument constructor the caller can access. A missing,
            // abstract or inaccessible constructor is rethrown as RuntimeException naming the
            // class.
            try {
                return modelClass.getDeclaredConstructor().newInstance() as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        @JvmStatic
        suspend fun delayMillis(timeMillis: Long) {
            // Zero or negative delays return at once without suspending and without checking for
            // cancellation.
            if (timeMillis <= 0L) {
                return
            }
            suspendCancellableCoroutine<Unit> { continuation ->
                if (timeMillis < Long.MAX_VALUE) {
                    delayOf(continuation.context).scheduleResumeAfterDelay(timeMillis, continuation)
                }
            }
        }

        @Composable
        @JvmStatic
        fun DashboardBackground(isConnected: Boolean) {
            // The connected state shows two top-aligned images at 50% and 62% of the width. Any
            // other state shows one centred image at 65% of the width, set lower at 130dp.
            Box(Modifier.fillMaxSize()) {
                if (isConnected) {
                    Image(
                        painter = painterResource(2131165469),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 60.dp).fillMaxWidth(0.5f).align(Alignment.TopStart),
                        contentScale = ContentScale.FillWidth,
                    )
                    Image(
                        painter = painterResource(2131165470),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 50.dp).fillMaxWidth(0.62f).align(Alignment.TopEnd),
                        contentScale = ContentScale.FillWidth,
                    )
                } else {
                    Image(
                        painter = painterResource(2131165475),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 130.dp).fillMaxWidth(0.65f).align(Alignment.TopCenter),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }

        @JvmStatic
        fun SharedPreferences.preferenceEntry(key: String): PreferenceEntry = PreferenceEntry(this, key)

        @Composable
        @JvmStatic
        fun SettingsRow(
            title: String,
            modifier: Modifier = Modifier,
            subtitle: String? = null,
            imageRes: Int? = null,
            iconRes: Int? = null,
            onClick: () -> Unit,
        ) {
            // clickable comes before height and padding in the chain, so the whole 56dp row,
            // including its horizontal padding, responds to taps.
            Row(
                modifier = modifier.clickable(onClick = onClick).height(56.dp).padding(horizontal = 12.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When both imageRes and iconRes are given, only the image is shown. With neither,
                // the title starts at the row's padding with no leading spacer.
                if (imageRes != null) {
                    Image(
                        painter = painterResource(imageRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                    Spacer(Modifier.size(16.dp))
                } else if (iconRes != null) {
                    Box(Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                        Icon(
                            painter = painterResource(iconRes),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White,
                        )
                    }
                    Spacer(Modifier.size(16.dp))
                }
                Column {
                    Text(
                        text = title,
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 14.sp,
                    )
                    if (subtitle != null) {
                        Spacer(Modifier.size(4.dp))
                        Text(
                            text = subtitle,
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 12.sp,
                        )
                    }
                }
                // The weighted spacer takes the remaining width, which pins the trailing icon to
                // the end whatever the title's length.
                Spacer(Modifier.weight(1f))
                Icon(
                    painter = painterResource(2131165446),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).padding(5.dp),
                    tint = Color.White,
                )
            }
        }

        @Composable
        @JvmStatic
        fun DashboardBottomSection(
            state: DashboardState,
            onQuickConnectClick: () -> Unit,
            onDisconnectClick: () -> Unit,
            onSelectServerClick: () -> Unit,
            modifier: Modifier = Modifier,
        ) {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 45.dp)
                    .padding(top = 24.dp, bottom = 24.dp)
                    .navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val selectedCity = state.selectedCity
                // The server row appears only when a city is selected, and it is disabled while
                // status is Loading so the server cannot change mid-load.
                if (selectedCity != null) {
                    SelectServerRow(selectedCity, onSelectServerClick, state.status != Status.Loading)
                    Spacer(Modifier.size(16.dp))
                }
                val connectionState = state.connectionState
                // Quick connect shows for any state that is neither Connected nor Connecting,
                // which covers Disconnected and Disconnecting. The other two states show the
                // disconnect button.
                if (connectionState !is Connected && connectionState !is Connecting) {
                    QuickConnectButton(onQuickConnectClick)
                } else {
                    DisconnectButton(onDisconnectClick)
                }
            }
        }

        @JvmStatic
        fun ensureActive(context: CoroutineContext) {
            // A context with no Job is treated as active and never throws. Otherwise the Job's own
            // cancellation exception is thrown.
            val job = context[Job]
            if (job != null && !job.isActive) {
                throw job.getCancellationException()
            }
        }

        @Composable
        @JvmStatic
        fun DashboardContent(
            state: DashboardState,
            onConnectClick: () -> Unit,
            onQuickConnectClick: () -> Unit,
            onSelectServerClick: () -> Unit,
            onSettingsClick: () -> Unit,
            onAlertConfirmClick: () -> Unit,
            onAlertDismissRequest: () -> Unit = {},
        ) {
            Box(Modifier.background(Palette.backgroundBrush).fillMaxSize()) {
                Box {
                    // Children of this box are stacked in order, so the background draws first and
                    // the top bar, centre column and bottom section draw over it.
                    DashboardBackground(state.connectionState == Connected.INSTANCE)
                    DashboardTopBar(state, onSettingsClick)
                    Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                        Spacer(Modifier.size(70.dp))
                        // Maps each connection state to the button state of the same name. Any
                        // other subclass of the state throws NoWhenBranchMatchedException, so new
                        // states need a branch here.
                        val buttonState = when (state.connectionState) {
                            is Connected -> ConnectButtonState.Connected
                            is Connecting -> ConnectButtonState.Connecting
                            is Disconnected -> ConnectButtonState.Disconnected
                            is Disconnecting -> ConnectButtonState.Disconnecting
                            else -> throw NoWhenBranchMatchedException()
                        }
                        ConnectButton(buttonState, onConnectClick)
                        Spacer(Modifier.size(14.dp))
                        ConnectionStatusText(state, onConnectClick)
                    }
                    // The disconnect button receives onConnectClick, so the same model call
                    // handles both the main button and disconnect.
                    DashboardBottomSection(
                        state,
                        onQuickConnectClick,
                        onConnectClick,
                        onSelectServerClick,
                        Modifier.align(Alignment.BottomCenter),
                    )
                }
                // The overlay and alert sit in the outer box after the content, so they draw over
                // the whole dashboard. The overlay appears only for a Loading status.
                if (state.status is Status.Loading) {
                    LoadingOverlay()
                }
                if (state.showAlert) {
                    AppAlertDialog(
                        stringResource(2131558430),
                        stringResource(2131558429),
                        onAlertConfirmClick,
                        onDismissRequest = onAlertDismissRequest,
                    )
                }
            }
        }

        @JvmStatic
        fun intEquals(first: Int, second: Int): Boolean = first == second

        @Composable
        @JvmStatic
        fun SettingsContent(
            paddingValues: PaddingValues,
            state: SettingsState,
            onDnsRowClick: () -> Unit,
            onDnsDialogConfirmClick: (Any?) -> Unit,
            onDnsDialogDismissClick: () -> Unit,
            onProtocolRowClick: () -> Unit,
            onProtocolDialogConfirmClick: (Any?) -> Unit,
            onProtocolDialogDismissClick: () -> Unit,
            onLogsRowClick: () -> Unit,
            onTelegramClick: () -> Unit,
        ) {
            Box(Modifier.padding(paddingValues)) {
                Image(
                    painter = painterResource(2131165473),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(0.5f).align(Alignment.BottomEnd),
                    contentScale = ContentScale.Fit,
                )
                // The list's items come from settings.SettingsLambda, built with the state and the
                // row callbacks. The background image drawn before the list sits beneath it.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    content = settings.SettingsLambda(state, onDnsRowClick, onProtocolRowClick, onLogsRowClick, 4),
                )
                Column(
                    modifier = Modifier.padding(bottom = 16.dp).align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CommunityLinks()
                    Text(
                        text = stringResource(2131558526, state.appVersion),
                        color = Color(4289638066L),
                        fontSize = 16.sp,
                    )
                }
            }
            // Each dialog shows only while its visibility flag in state is true. Both of the
            // dialog's last two parameters get the same dismiss callback.
            if (state.isDnsDialogVisible) {
                DnsDialog(state, onDnsDialogConfirmClick, onDnsDialogDismissClick, onDnsDialogDismissClick)
            }
            if (state.isProtocolDialogVisible) {
                ProtocolDialog(
                    state,
                    onProtocolDialogConfirmClick,
                    onProtocolDialogDismissClick,
                    onProtocolDialogDismissClick,
                )
            }
        }

        @JvmStatic
        fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // A negative minCapacity is taken as an overflowed request and raises AssertionError.
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            // Grows by half plus one. For example, an old capacity of 10 gives 16, which is enough
            // for a minimum of 12.
            var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
            if (newCapacity < minCapacity) {
                // When growth by half is not enough, the capacity jumps to the next power of two
                // at or above minCapacity. For example, an old capacity of 10 with a minimum of 40
                // gives highestOneBit(39) = 32, shifted to 64.
                newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
            }
            // Overflow into a negative value is clamped to Int.MAX_VALUE. For example, an old
            // capacity of 1,500,000,000 with a minimum one greater overflows and returns
            // Int.MAX_VALUE.
            return if (newCapacity < 0) Int.MAX_VALUE else newCapacity
        }

        @Composable
        @JvmStatic
        fun DashboardScreen(
            navigateToCountries: () -> Unit,
            navigateToSettings: () -> Unit,
            showAd: (Any?) -> Unit,
        ) {
            val model: DashboardScreenViewModel = hiltViewModel()
            val store = model.store
            // collectAsState recomposes this screen on every new state from the store.
            val state by store.state.collectAsState()
            val context = LocalContext.current
            val scope = rememberCoroutineScope()
            // The activity result of the launched intent goes to navigation.ArgumentLambda built
            // with the model, and the launcher itself is wrapped in activity.VpnPermissionLauncher
            // for the effect handler.
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), navigation.ArgumentLambda(16, model))
            // asSharedFlow exposes the effect flow read-only. Every effect is passed to
            // DashboardEffectHandler, which is cast to (Any) -> Unit to match EffectHandler's
            // element type.
            EffectHandler(
                store.effect.asSharedFlow(),
                DashboardEffectHandler(concurrency.CoroutineScopeHolder(scope), navigateToCountries, context, activity.VpnPermissionLauncher(launcher), model, navigateToSettings, showAd) as (Any) -> Unit,
            )
            // Every UI event is forwarded to the view model, so the content composables hold no
            // logic of their own.
            DashboardScreenContent(
                state,
                { model.onConnectClick() },
                { model.onQuickConnectClick() },
                { model.onSelectServerClick() },
                { model.onSettingsClick() },
                { model.onTryAgainClick() },
                { model.onUpdateClick() },
                { model.onAlertConfirmClick() },
                { model.onAlertDismissRequest() },
            )
        }

        @JvmStatic
        fun delayOf(context: CoroutineContext): Delay =
            context[ContinuationInterceptor] as? Delay ?: coroutines.DefaultDelay.INSTANCE

        @Composable
        @JvmStatic
        fun DashboardScreenContent(
            state: DashboardState,
            onConnectClick: () -> Unit,
            onQuickConnectClick: () -> Unit,
            onSelectServerClick: () -> Unit,
            onSettingsClick: () -> Unit,
            onTryAgainClick: () -> Unit,
            onUpdateClick: () -> Unit,
            onAlertConfirmClick: () -> Unit,
            onAlertDismissRequest: () -> Unit,
        ) {
            // Screens are chosen by priority: update required, then blocked, then error, then the
            // dashboard. For example, a state with isUpdateRequired and an Error status shows only
            // the update screen.
            if (state.isUpdateRequired) {
                MessageScreen(
                    title = stringResource(2131558559),
                    description = stringResource(2131558558),
                    buttonText = stringResource(2131558557),
                    iconRes = 2131165459,
                    onButtonClick = onUpdateClick,
                )
            } else if (state.isBlocked) {
                MessageScreen(
                    title = null,
                    description = stringResource(2131558445),
                    buttonText = null,
                    imageRes = 2131165473,
                    onButtonClick = null,
                )
            } else {
                val status = state.status
                // The error screen keeps MessageScreen's default texts and shows the retry
                // button's loading state from the error itself.
                if (status is Status.Error) {
                    MessageScreen(
                        imageRes = 2131165473,
                        isButtonLoading = status.isLoading,
                        onButtonClick = onTryAgainClick,
                    )
                } else {
                    DashboardContent(
                        state,
                        onConnectClick,
                        onQuickConnectClick,
                        onSelectServerClick,
                        onSettingsClick,
                        onAlertConfirmClick,
                        onAlertDismissRequest,
                    )
                }
            }
        }

        @JvmStatic
        fun jobOf(context: CoroutineContext): Job =
            context[Job] ?: throw IllegalStateException("Current context doesn't contain Job in it: $context")

        @JvmStatic
        fun SettingsOption.titleRes(): Int = when (ordinal) {
            0 -> 2131558528
            1 -> 2131558529
            2 -> 2131558530
            else -> throw NoWhenBranchMatchedException()
        }

        /**
         * Packs with the same unit word as intSp, so the two differ only in the type of the input
         * number.
         */
        @JvmStatic
        fun doubleSp(value: Double): Long = packTextUnit(value.toFloat(), 4294967296L)

        @Composable
        @JvmStatic
        fun DisconnectButton(onClick: () -> Unit) {
            // Uses Palette.secondaryBrush, while QuickConnectButton uses Palette.primaryBrush with
            // its own slot content.
            GradientButton(onClick, Palette.secondaryBrush, Modifier, DashboardSlots.disconnectContent)
        }

        @JvmStatic
        fun intSp(value: Int): Long = packTextUnit(value.toFloat(), 4294967296L)

        /**
         * Puts x's raw float bits in the upper 32 bits and y's in the lower 32. The mask matters:
         * for y = -1f the raw bits are 0xBF800000, a negative Int, and without the mask its sign
         * extension would overwrite x.
         */
        @JvmStatic
        fun packDpOffset(x: Float, y: Float): Long =
            (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            // The handler in context wins. If the handler itself throws a different exception,
            // that failure is wrapped with the original added as suppressed. Both outcomes end at
            // coroutines.Launchers.handleUncaughtCoroutineException unless the handler returned normally.
            var unhandled = exception
            try {
                val handler = context[CoroutineExceptionHandler]
                if (handler != null) {
                    handler.handleException(context, exception)
                    return
                }
            } catch (t: Throwable) {
                // When the handler rethrows the very exception it was given, that exception goes
                // on unwrapped.
                if (exception !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    wrapped.addSuppressed(exception)
                    unhandled = wrapped
                }
            }
            coroutines.Launchers.handleUncaughtCoroutineException(context, unhandled)
        }

        /**
         * Uses the same layout as packDpOffset, with width in the upper 32 bits and height in the
         * lower 32.
         */
        @JvmStatic
        fun packDpSize(width: Float, height: Float): Long =
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun insetsTypeIndex(type: Int): Int = when (type) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
        }

        @Composable
        @JvmStatic
        fun <T> EffectHandler(effects: Flow<T>, onEffect: (T) -> Unit) {
            // rememberUpdatedState lets the running collector call the latest onEffect without
            // restarting the collection.
            val currentOnEffect by rememberUpdatedState(onEffect)
            // Keyed on Unit, so collection starts once and lasts while this composable stays in
            // composition. Passing a different effects flow later does not restart the collection.
            LaunchedEffect(Unit) {
                effects.collect { currentOnEffect(it) }
            }
        }

        /**
         * Like ensureActive, a context without a Job counts as active.
         */
        @JvmStatic
        fun isActive(context: CoroutineContext): Boolean = context[Job]?.isActive ?: true

        @Composable
        @JvmStatic
        fun MessageScreen(
            paddingValues: PaddingValues = PaddingValues(0.dp),
            title: String? = stringResource(2131558448),
            description: String? = stringResource(2131558447),
            buttonText: String? = stringResource(2131558446),
            iconRes: Int? = null,
            imageRes: Int? = null,
            isButtonLoading: Boolean = false,
            onButtonClick: (() -> Unit)? = null,
        ) {
            Column(
                modifier = Modifier.padding(paddingValues).fillMaxSize().background(Palette.backgroundBrush),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // iconRes takes precedence over imageRes. Each text part is shown only when it is
                // non-null, and the button only when onButtonClick is non-null. For example, the
                // blocked screen shows just an image and a description.
                if (iconRes != null) {
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(64.dp),
                        tint = Palette.iconTint,
                    )
                } else if (imageRes != null) {
                    Image(
                        painter = painterResource(imageRes),
                        contentDescription = null,
                        modifier = Modifier.size(150.dp),
                    )
                }
                if (title != null) {
                    Spacer(Modifier.size(20.dp))
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                        color = Color.White,
                        fontSize = 24.sp,
                        textAlign = TextAlign.Center,
                    )
                }
                if (description != null) {
                    Spacer(Modifier.size(20.dp))
                    Text(
                        text = description,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
                        color = Color.White,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                }
                if (onButtonClick != null) {
                    Spacer(Modifier.size(32.dp))
                    AppButton(buttonText, ButtonType.Primary, onButtonClick, Modifier, ButtonSize.M, isButtonLoading)
                }
            }
        }

        @JvmStatic
        fun isFunctionOfArity(arity: Int, value: Any?): Boolean {
            // Anything that is not a Function is never a match.
            if (value !is Function<*>) {
                return false
            }
            // FunctionBase reports its own arity and is checked first. The Function0 to Function5
            // interfaces are checked next, and any other function gives -1, which never matches.
            val actualArity = when (value) {
                is FunctionBase<*> -> value.arity
                is Function0<*> -> 0
                is Function1<*, *> -> 1
                is Function2<*, *, *> -> 2
                is Function3<*, *, *, *> -> 3
                is Function4<*, *, *, *, *> -> 4
                is Function5<*, *, *, *, *, *> -> 5
                else -> -1
            }
            return actualArity == arity
        }

        @Composable
        @JvmStatic
        fun LoadingOverlay() {
            // The clickable with an empty handler and no indication consumes taps without any
            // ripple, so nothing beneath the overlay reacts. Because background comes after
            // navigationBarsPadding, the scrim stops above the navigation bar.
            Box(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    )
                    .navigationBarsPadding()
                    .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    CircularProgressIndicator(color = Color.White)
                    Spacer(Modifier.size(24.dp))
                    Text(
                        text = stringResource(2131558431),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 48.dp),
                        color = Color.White,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }

        @JvmStatic
        fun isUnspecifiedUnit(value: Long): Boolean = (value and 0xff00000000L) == 0L

        @Composable
        @JvmStatic
        fun QuickConnectButton(onClick: () -> Unit) {
            GradientButton(onClick, Palette.primaryBrush, Modifier, DashboardSlots.quickConnectContent)
        }

        @JvmStatic
        fun mapCapacity(expectedSize: Int): Int {
            // A negative size is returned unchanged rather than rejected.
            if (expectedSize < 0) {
                return expectedSize
            }
            return when {
                // Sizes below 3 get one extra slot. Larger sizes are divided by 0.75 and increased
                // by 1, so 6 gives 9. Sizes past the upper limit return Int.MAX_VALUE.
                expectedSize < 3 -> expectedSize + 1
                expectedSize < 1073741824 -> (expectedSize / 0.75f + 1.0f).toInt()
                else -> Int.MAX_VALUE
            }
        }

        @Composable
        @JvmStatic
        fun SelectServerRow(selectedCity: City, onClick: () -> Unit, enabled: Boolean) {
            // clickable comes first in the chain, so the bordered 48dp area, including its
            // padding, responds to taps, and only when enabled is true.
            Row(
                modifier = Modifier
                    .clickable(enabled = enabled, onClick = onClick)
                    .border(0.5.dp, Palette.primaryBrush, RoundedCornerShape(8.dp))
                    .height(48.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The flag image is shown only when the city has a country with a flag resource,
                // but the 16dp spacer is always added, so the name keeps its gap after the
                // padding.
                val flagRes = selectedCity.country?.flagRes
                if (flagRes != null) {
                    Image(
                        painter = painterResource(flagRes),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                }
                Spacer(Modifier.size(16.dp))
                Text(
                    text = selectedCity.name,
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.weight(1f))
                Icon(
                    painter = painterResource(2131165446),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).padding(5.dp),
                    tint = Color.White,
                )
            }
        }

        @Composable
        @JvmStatic
        fun SettingsScreen(navigateBack: () -> Unit) {
            val model: SettingsScreenViewModel = hiltViewModel()
            val store = model.store
            val state by store.state.collectAsState()
            val context = LocalContext.current
            val clipboardManager = LocalClipboardManager.current
            // The snackbar host state is remembered, so it survives recomposition. The same
            // instance goes to the effect handler and to the Scaffold's SnackbarHost.
            val snackbarHostState = remember { SnackbarHostState() }
            val scope = rememberCoroutineScope()
            // Effects are handled by settings.SettingsLambda, which receives the clipboard, the
            // coroutine scope, the snackbar host state and the context.
            EffectHandler(store.effect.asSharedFlow(), settings.SettingsLambda(clipboardManager, scope, snackbarHostState, context, 5))
            SettingsScreenContent(
                state,
                snackbarHostState,
                navigateBack,
                { model.onDnsRowClick() },
                { model.onDnsDialogConfirmClick(it) },
                { model.onDnsDialogDismissClick() },
                { model.onProtocolRowClick() },
                { model.onProtocolDialogConfirmClick(it) },
                { model.onProtocolDialogDismissClick() },
                { model.onLogsRowClick() },
                { model.onTelegramClick() },
            )
        }

        @Composable
        @JvmStatic
        fun SettingsScreenContent(
            state: SettingsState,
            snackbarHostState: SnackbarHostState,
            navigateBack: () -> Unit,
            onDnsRowClick: () -> Unit,
            onDnsDialogConfirmClick: (Any?) -> Unit,
            onDnsDialogDismissClick: () -> Unit,
            onProtocolRowClick: () -> Unit,
            onProtocolDialogConfirmClick: (Any?) -> Unit,
            onProtocolDialogDismissClick: () -> Unit,
            onLogsRowClick: () -> Unit,
            onTelegramClick: () -> Unit,
        ) {
            // The container color is transparent so that the background brush set on the
            // Scaffold's modifier shows through. The Scaffold's padding values go to
            // SettingsContent.
            Scaffold(
                modifier = Modifier.background(Palette.backgroundBrush),
                topBar = { SettingsTopBar(navigateBack) },
                snackbarHost = { SnackbarHost(snackbarHostState) },
                containerColor = Color.Transparent,
            ) { paddingValues ->
                SettingsContent(
                    paddingValues,
                    state,
                    onDnsRowClick,
                    onDnsDialogConfirmClick,
                    onDnsDialogDismissClick,
                    onProtocolRowClick,
                    onProtocolDialogConfirmClick,
                    onProtocolDialogDismissClick,
                    onLogsRowClick,
                    onTelegramClick,
                )
            }
        }

        @JvmStatic
        fun packTextUnit(value: Float, unitType: Long): Long =
            unitType or (value.toBits().toLong() and 0xffffffffL)

        @Composable
        @JvmStatic
        fun ConnectionStatusText(state: DashboardState, onClick: () -> Unit) {
            // Each connection state picks its own title resource. An unknown subclass throws, as
            // it does in DashboardContent.
            val titleRes = when (state.connectionState) {
                is Connected -> 2131558436
                is Connecting -> 2131558437
                is Disconnected -> 2131558439
                is Disconnecting -> 2131558440
                else -> throw NoWhenBranchMatchedException()
            }
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.clickable(onClick = onClick),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.size(4.dp))
            // The subtitle has text only while Connecting. In every other state a Text with an
            // empty string is still composed.
            val subtitle = if (state.connectionState is Connecting) stringResource(2131558438) else ""
            Text(
                text = subtitle,
                color = Color(4289638066L),
                fontSize = 14.sp,
            )
        }

        @Composable
        @JvmStatic
        fun DashboardTopBar(state: DashboardState, onSettingsClick: () -> Unit) {
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp, bottom = 32.dp)
                    .fillMaxWidth(),
            ) {
                // The settings button is aligned to the top end of the bar. The title column fills
                // the width and centres its content independently.
                IconButton(
                    onClick = onSettingsClick,
                    modifier = Modifier.size(34.dp).align(Alignment.TopEnd),
                    content = DashboardSlots.settingsButtonContent,
                )
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(2131165474),
                            contentDescription = null,
                            modifier = Modifier.size(34.dp),
                        )
                        Spacer(Modifier.size(10.dp))
                        Column {
                            Text(
                                text = stringResource(2131558401),
                                color = Color.White,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                            Image(
                                painter = painterResource(2131165472),
                                contentDescription = null,
                                modifier = Modifier.width(80.dp).align(Alignment.End),
                            )
                        }
                    }
                    // The IP address line appears only in the Connected state. It formats
                    // state.ipAddress into a string resource.
                    if (state.connectionState == Connected.INSTANCE) {
                        Spacer(Modifier.size(28.dp))
                        Text(
                            text = stringResource(2131558441, state.ipAddress),
                            color = Color(4290362560L),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                }
            }
        }

        @Composable
        @JvmStatic
        fun SystemBarsEffect(darkIcons: Boolean) {
            val systemUiController = rememberSystemUiController()
            // Remembering with keys rebuilds the effect object only when darkIcons or the
            // controller changes, while SideEffect runs it after every successful composition.
            val effect = remember(darkIcons, systemUiController) { theme.SystemBarsEffect(2, systemUiController, darkIcons) }
            SideEffect(effect)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readExact(input: InputStream, expected: Int): ByteArray {
            val bytes = ByteArray(expected)
            var offset = 0
            // A single read may return fewer bytes than asked, so the loop keeps reading until the
            // array is full. An expected value of 0 returns an empty array without reading.
            while (offset < expected) {
                val read = input.read(bytes, offset, expected - offset)
                // End of stream before the array is full throws IllegalStateException, so a
                // partial array is never returned.
                check(read >= 0) { "Not enough bytes to read: $expected" }
                offset += read
            }
            return bytes
        }

        @Composable
        @JvmStatic
        fun CommunityLinks() {
            val context = LocalContext.current
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 40.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each link button gets its own click handler, navigation.ContextLambda built with
                // the context, and the second uses a horizontal gradient whose two stops are the
                // same color.
                GradientLinkButton(
                    stringResource(2131558415),
                    Palette.primaryBrush,
                    Modifier.padding(horizontal = 20.dp),
                    2131165455,
                    navigation.ContextLambda(context, 7),
                )
                Spacer(Modifier.size(12.dp))
                GradientLinkButton(
                    stringResource(2131558419),
                    Brush.horizontalGradient(listOf(Color(4281641695L), Color(4281641695L))),
                    Modifier.padding(horizontal = 20.dp),
                    2131165458,
                    navigation.ContextLambda(context, 8),
                )
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun inflate(input: FileInputStream, compressedSize: Int, uncompressedSize: Int): ByteArray {
            val inflater = Inflater()
            try {
                val output = ByteArray(uncompressedSize)
                val temp = ByteArray(1024 * 2)
                var totalRead = 0
                var totalWritten = 0
                // Feeds the compressed stream in 2048-byte chunks. It stops when the inflater
                // finishes, when it asks for a dictionary, or once compressedSize bytes have been
                // read.
                while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                    val count = input.read(temp)
                    check(count >= 0) {
                        "Invalid zip data. Stream ended after $totalRead bytes. Expected $compressedSize bytes"
                    }
                    inflater.setInput(temp, 0, count)
                    try {
                        // Each chunk is inflated straight into output after the bytes already
                        // written, and never past uncompressedSize.
                        totalWritten += inflater.inflate(output, totalWritten, uncompressedSize - totalWritten)
                        totalRead += count
                    } catch (e: DataFormatException) {
                        // A malformed stream surfaces as IllegalStateException carrying the
                        // DataFormatException's message.
                        throw IllegalStateException(e.message)
                    }
                }
                // Both checks must pass. The byte count read must equal compressedSize exactly,
                // and the inflater must have reached the end of the compressed data.
                check(totalRead == compressedSize) {
                    "Didn't read enough bytes during decompression. expected=$compressedSize actual=$totalRead"
                }
                check(inflater.finished()) { "Inflater did not finish" }
                return output
            } finally {
                // The inflater's native memory is freed on every path, including the failure
                // paths.
                inflater.end()
            }
        }

        @JvmStatic
        fun createNavController(context: Context): NavHostController {
            val navController = NavHostController(context)
            val navigatorProvider = navController.navigatorProvider
            // The navigator from NavGraphNavigators.create goes in first, followed by the Compose
            // and dialog navigators. A graph using those destination types can only be set on the
            // controller after they are all registered.
            navigatorProvider.addNavigator(NavGraphNavigators.create(navigatorProvider))
            navController.navigatorProvider.addNavigator(ComposeNavigator())
            navController.navigatorProvider.addNavigator(DialogNavigator())
            return navController
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readLittleEndian(input: InputStream, size: Int): Long {
            // Reads exactly size bytes through readExact, so a short stream throws before any
            // decoding.
            val bytes = readExact(input, size)
            var value = 0L
            // Decodes the order writeLittleEndian writes. For example, bytes 0x34 and 0x12 give
            // 0x1234. The 0xFF mask stops a byte such as 0xFF from being sign-extended to -1.
            repeat(size) { index ->
                value += (bytes[index].toLong() and 0xFF) shl (index * 8)
            }
            return value
        }
    }

    /**
     * These three hooks take a future with an expected and a new value, and each returns a
     * Boolean. Subclasses supply the implementation.
     */
    abstract fun casListeners(future: AbstractResolvableFuture<*>, expect: futures.Listener?, update: futures.Listener?): Boolean

    abstract fun casValue(future: AbstractResolvableFuture<*>, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: AbstractResolvableFuture<*>, expect: futures.Waiter?, update: futures.Waiter?): Boolean

    /**
     * The error and message callbacks take a Throwable and a firebase.ValueBuilder. Like the other
     * abstract members, they are implemented by subclasses.
     */
    abstract fun onError(cause: Throwable)

    abstract fun onMessage(message: firebase.ValueBuilder)

    abstract fun putNext(waiter: futures.Waiter, next: futures.Waiter?)

    abstract fun putThread(waiter: futures.Waiter, thread: Thread?)
}
