/*
 * Gathers unrelated helpers in one class. The companion object holds shared mutable text-to-speech
 * state, constant attribute arrays and sentinels, and static helpers for coroutine results, jobs
 * and scopes, ranges, argument checks, logging, sRGB colour blending, context and class lookup,
 * and a small table of state codes. The instance side parses scaled floats from JSON, acts as a
 * cookie store that keeps nothing, and answers task continuations with null. It also copies a
 * picture into the cache by opening its stream and handing it to copyStream. The speech fields are
 * plain statics with no locking.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.MimeTypeMap
import androidx.appcompat.widget.WithHint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.elverel.app.R
import com.elverel.app.data.model.Article
import kotlinx.coroutines.CompletedWithCancellation as CancellableValue
import kotlinx.coroutines.CompletableJob as CompletableJobHandle
import ed.AppContext as ContextHolder
import kotlinx.coroutines.CompletedExceptionally as FailedState
import kotlinx.coroutines.Job as ParentHandle
import kotlinx.coroutines.CoroutineScope as Scope
import kotlinx.coroutines.internal.ScopeCoroutine as ScopedCoroutine
import kotlinx.coroutines.JobImpl as SimpleJob
import kotlinx.coroutines.internal.Symbol as Sentinel
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl as BufferedFlow
import kotlinx.coroutines.flow.Flow as DataFlow
import kotlinx.coroutines.flow.Flow as SourceFlow
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import okhttp3.Cookie
import okhttp3.CookieJar as CookieStore
import okhttp3.HttpUrl as RequestUrl
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.BufferOverflow
import androidx.navigation.NavOptions as NavigationOptions
import androidx.navigation.NavOptionsBuilder as NavigationOptionsDsl
import okio.SegmentedByteString
import com.bumptech.glide.load.Options
import com.airbnb.lottie.parser.FloatParser
import parser.JsonValueParser
import kotlin.ranges.IntRange as IntSpan
import kotlin.ranges.IntProgression as Progression
import androidx.savedstate.SavedStateRegistryOwner as StateOwner
import settings.SettingsStore
import support.LambdaGroup
import kotlin.coroutines.Continuation as SuspendContinuation
import kotlin.jvm.internal.ClassBasedDeclarationContainer as ClassTypeReference
import kotlin.reflect.KClass as TypeReference

open class AppUtils() : JsonValueParser<Float>, Continuation<Any?, Any?>, CookieStore {

    constructor(options: Options) : this()

    companion object {
        @JvmField
        var cachedInstance: CachedValue? = null

        // Must be assigned before it is first read; an earlier read throws
        // UninitializedPropertyAccessException.
        lateinit var textToSpeech: TextToSpeech

        @JvmField
        var currentText = ""

        // The engine's init status (TextToSpeech.SUCCESS is 0); -2 until the engine reports.
        @JvmField
        var pendingState = -2

        // Set when pause shut the engine down, so the next play resumes through ResetData.
        @JvmField
        var pendingVoice = false

        // What the audio briefing reads for an article: its title, or its title and summary.
        @JvmStatic
        fun getFormattedTextToSpeak(context: Context, article: Article, titleOnly: Boolean): String =
            if (titleOnly) "${article.title}" else "${article.title}. ${article.summary}"


        @JvmField
        var settings: SettingsStore? = null

        @JvmField
        val instance = AppUtils()

        @JvmField
        val secondInstance = AppUtils()

        // The three sentinels are marker objects told apart by identity, so none of them can be
        // confused with a real value, null included.
        @JvmField
        val noValueSentinel = Sentinel("NO_VALUE")

        @JvmField
        val nullSentinel = Sentinel("NULL")

        @JvmField
        val noDecisionSentinel: Any = Sentinel("NO_DECISION")

        // Styleable arrays for obtainStyledAttributes: an attribute's position in the array is the
        // index used to read it back. defaultNameAttrs and nameAttrs hold the same attribute but
        // are distinct arrays.
        @JvmField
        val defaultNameAttrs: IntArray = intArrayOf(android.R.attr.name)

        @JvmField
        val nameAttrs: IntArray = intArrayOf(android.R.attr.name)

        @JvmField
        val navHostAttrs: IntArray = intArrayOf(R.attr.defaultNavHost)

        // Read indexes follow this order, so index 0 is lottie_autoPlay and index 15 is
        // lottie_url.
        @JvmField
        val lottieAttrs: IntArray = intArrayOf(R.attr.lottie_autoPlay, R.attr.lottie_cacheComposition, R.attr.lottie_colorFilter, R.attr.lottie_enableMergePathsForKitKatAndAbove, R.attr.lottie_fallbackRes, R.attr.lottie_fileName, R.attr.lottie_imageAssetsFolder, R.attr.lottie_loop, R.attr.lottie_progress, R.attr.lottie_rawRes, R.attr.lottie_renderMode, R.attr.lottie_repeatCount, R.attr.lottie_repeatMode, R.attr.lottie_scale, R.attr.lottie_speed, R.attr.lottie_url)

        @JvmField
        val cache: LambdaGroup = LambdaGroup(6)

        @JvmField
        val catchUpAttrs: IntArray = intArrayOf(R.attr.elevation)

        // Builds the navigation options from the callback's settings.
        @JvmStatic
        fun createConfiguration(optionsBuilder: NavigationOptionsDsl.() -> Unit): NavigationOptions =
            androidx.navigation.navOptions(optionsBuilder)

        // Index of the segment that holds the byte at the given position.
        @JvmStatic
        fun indexOfSegment(string: SegmentedByteString, pos: Int): Int {
            // Directory entries are the cumulative end offsets of the segments, so searching for
            // pos + 1 finds the segment whose end reaches past pos.
            val offsets = string.directory
            val targetOffset = pos + 1
            var low = 0
            var high = string.segments.size - 1
            while (low <= high) {
                val mid = (low + high) ushr 1
                val currentOffset = offsets[mid]
                when {
                    currentOffset < targetOffset -> low = mid + 1
                    currentOffset > targetOffset -> high = mid - 1
                    else -> return mid
                }
            }
            // With no exact hit, low is the first entry above pos + 1. Because -low - 1 is always
            // negative, its inverse gives low back. With offsets [4, 10], pos 5 searches for 6,
            // ends with low 1 and returns segment 1, while pos 3 hits 4 exactly and returns 0.
            val index = -low - 1
            return if (index < 0) index.inv() else index
        }

        // Gives the progression a new step size while keeping its first element and its direction.
        @JvmStatic
        fun withStep(progression: Progression, step: Int): Progression {
            val isPositive = step > 0
            if (!isPositive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            val first = progression.first
            val last = progression.last
            // A descending source gets the step negated, so downwardRange(10, 1) with step 3
            // yields 10, 7, 4, 1.
            val newStep = if (progression.step <= 0) -step else step
            return Progression.fromClosedRange(first, last, newStep)
        }

        // Runs the block in a scope that takes its context from the caller's continuation and
        // reports back to that continuation.
        @JvmStatic
        fun runScoped(block: suspend Scope.() -> Any?, continuation: SuspendContinuation<Any?>): Any? {
            // The continuation must be a ContinuationImpl, or this throws before the block runs.
            val context = (continuation as ContinuationImpl).context
            val coroutine = ScopedCoroutine<Any?>(context, continuation)
            // Starts the block at once on the current thread. The return is the block's result, or
            // the suspension marker when the block suspends.
            return coroutine.startUndispatchedOrReturn(coroutine, block)
        }

        @JvmStatic
        fun rangeUntil(start: Int, end: Int): IntSpan {
            // rangeUntil(0, 3) is 0..2, and an end equal to start gives an empty range. At
            // Int.MIN_VALUE, end - 1 would wrap to Int.MAX_VALUE, so EMPTY is returned instead.
            if (end <= Int.MIN_VALUE) {
                return IntSpan.EMPTY
            }
            return IntSpan(start, end - 1)
        }

        // The job is created as a child of parent, or standalone when parent is null.
        @JvmStatic
        fun createJob(parent: ParentHandle?, mask: Int): CompletableJobHandle {
            return SimpleJob(parent)
        }

        // Returns false when the held context is absent; otherwise returns true only when this
        // process or the caller holds the permission.
        @JvmStatic
        fun hasPermission(permission: String): Boolean {
            val context = ContextHolder.N
            return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun downwardRange(first: Int, last: Int): Progression = Progression.fromClosedRange(first, last, -1)

        @JvmStatic
        fun viewModelScopeOf(viewModel: ViewModel): Scope = viewModel.viewModelScope

        // Writes only when the tag is loggable at WARN. logVerbose applies the same gate at
        // VERBOSE, which is off by default.
        @JvmStatic
        fun logWarning(tag: String, message: String) {
            if (Log.isLoggable(tag, Log.WARN)) {
                Log.w(tag, message)
            }
        }

        // Uses the hint of the nearest parent that provides one when the editor has none.
        @JvmStatic
        fun applyHintFromParent(connection: InputConnection?, info: EditorInfo, view: View): InputConnection? {
            // A null connection, or an editor that already has a hint, is returned untouched. In
            // every case the same connection comes back.
            if (connection != null && info.hintText == null) {
                var parent = view.parent
                // The walk stops at the view root, whose parent is not a View. If no WithHint ancestor
                // is found, the hint stays null.
                while (parent is View) {
                    if (parent is WithHint) {
                        info.hintText = parent.hint
                        return connection
                    }
                    parent = parent.getParent()
                }
                return connection
            }
            return connection
        }

        // Undoes the failure wrapping done by toCoroutineState: a failed state becomes a Result
        // failure holding the same cause. Any other state, including a value wrapped with a
        // cancellation handler, is returned as is.
        @JvmStatic
        fun recoverResult(state: Any?, continuation: SuspendContinuation<*>): Any? {
            return if (state is FailedState) kotlin.createFailure(state.cause) else state
        }

        // Stores the owner under the tag key that view-tree lookups read, so this view and its
        // descendants can find it.
        @JvmStatic
        fun setSavedStateOwner(view: View, owner: StateOwner) {
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        // A success with a handler wraps the value together with that handler, and a success
        // without one returns the bare value, null included. A failure becomes a failed state,
        // which recoverResult turns back into a failure.
        @JvmStatic
        @JvmName("toCoroutineState")
        fun toCoroutineState(result: Result<Any?>, onCancellation: ((Throwable) -> Unit)?): Any? {
            val exception = result.exceptionOrNull()
            if (exception == null) {
                val value = result.getOrNull()
                if (onCancellation != null) {
                    return CancellableValue(value, onCancellation)
                }
                return value
            }
            return FailedState(exception)
        }

        // Returns true only for 2, 3 and 7, and isTerminalState accepts none of these.
        @JvmStatic
        fun isInProgressState(code: Int): Boolean {
            return code == 2 || code == 7 || code == 3
        }

        // Whether moving from the first state to the second is not allowed.
        @JvmStatic
        fun isInvalidTransition(i1: Int, i2: Int): Boolean {
            var code: Int = i1

            // From 5, only 5 is allowed; from 6, only 6 or 5; from 4, only 4. An allowed move out
            // of 5 or 6 sets code to 5 or 6, so none of the later checks match and the result is
            // false.
            if (code == 5) {
                if (i2 != 5) {
                    return true
                }
                code = i2
            }

            if (code == 6) {
                if (i2 != 6 && i2 != 5) {
                    return true
                }
                code = i2
            }

            if (code == 4 && i2 != 4) {
                return true
            }

            // From 3, moves to 1, 8, 2 or 7 are rejected, and from 2, moves to 8 or 1. For
            // example, (3, 2) is invalid but (2, 3) is allowed. Any pair not caught above, such as
            // (1, 8), is allowed.
            if (code == 3
                && (i2 == 1 || i2 == 8 || i2 == 2 || i2 == 7)
            ) {
                return true
            }

            if (code == 2 && (i2 == 8 || i2 == 1)) {
                return true
            }

            return false
        }

        // These are the codes that isInvalidTransition lets move only to themselves, except that 6
        // may also go to 5.
        @JvmStatic
        fun isTerminalState(code: Int): Boolean {
            return code == 5 || code == 6 || code == 4
        }

        // Standard sRGB decoding: a linear segment near black and a 2.4 power curve above it. For
        // example, 0.5 maps to about 0.214.
        @JvmStatic
        fun srgbToLinear(f: Float): Float =
            if (f <= 0.04045f) f / 12.92f else Math.pow(((f + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()

        // Inverse of srgbToLinear, using exponent 1/2.4; 0.5 maps to about 0.735.
        @JvmStatic
        fun linearToSrgb(f: Float): Float =
            if (f <= 0.0031308f) f * 12.92f else (Math.pow(f.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()

        // Only the first two values are checked.
        @JvmStatic
        fun allNonNull(vararg values: Any?): Boolean {
            // Passing fewer than two arguments makes values[i] throw
            // ArrayIndexOutOfBoundsException.
            for (i in 0 until 2) {
                if (values[i] == null) {
                    return false
                }
            }
            return true
        }

        // Only the first four strings are checked.
        @JvmStatic
        fun allNotEmpty(vararg strings: String?): Boolean {
            // Passing fewer than four arguments throws the same way. Null and empty strings both
            // count as empty.
            for (i in 0 until 4) {
                if (TextUtils.isEmpty(strings[i])) {
                    return false
                }
            }
            return true
        }

        // Appends the short class name followed by '{' and the identity hash in hex, or "null".
        @JvmStatic
        fun appendShortIdentity(any: Any?, builder: StringBuilder) {
            val text: String
            if (any == null) {
                text = "null"
            } else {
                var simpleName = any.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the part of the full name after
                // the last dot is used, e.g. Foo$1 from a.b.Foo$1.
                if (simpleName.length <= 0) {
                    simpleName = any.javaClass.name
                    val separator = simpleName.lastIndexOf('.')
                    if (separator > 0) {
                        simpleName = simpleName.substring(separator + 1)
                    }
                }
                builder.append(simpleName)
                builder.append('{')
                text = Integer.toHexString(System.identityHashCode(any))
            }
            builder.append(text)
        }

        @JvmStatic
        fun hasBroadcastReceiver(context: Context, intent: Intent): Boolean {
            // Flag 0 adds no extra match filtering. The result is true when at least one receiver
            // would take the intent.
            val receivers = context.packageManager.queryBroadcastReceivers(intent, 0)

            return receivers != null && receivers.isNotEmpty()
        }

        // errorMessage is turned into text only on failure; a null message becomes the text
        // "null".
        @JvmStatic
        fun requireArgument(value: Boolean, errorMessage: Any?) {
            if (!value) {
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        @JvmStatic
        fun checkArgument(value: Boolean, errorMessage: String?) {
            if (!value) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        // Returns the value so the check can be used inline. This one-argument form throws with no
        // message.
        @JvmStatic
        fun checkNonNegative(value: Int): Int {
            if (value < 0) {
                throw IllegalArgumentException()
            }
            return value
        }

        @JvmStatic
        fun checkNonNegative(value: Int, errorMessage: String?): Int {
            if (value < 0) {
                throw IllegalArgumentException(errorMessage)
            }
            return value
        }

        @JvmStatic
        fun requireNonNullWith(reference: Any?, errorMessage: Any?): Any {
            if (reference == null) {
                throw NullPointerException(errorMessage.toString())
            }
            return reference
        }

        @JvmStatic
        fun checkStateMessage(value: Boolean, errorMessage: String?) {
            if (!value) {
                throw IllegalStateException(errorMessage)
            }
        }

        // min is tested first, so when min exceeds max, any value below min gives min. For
        // example, clampInt(15, 0, 10) is 10.
        @JvmStatic
        fun clampInt(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value

        // Blends the colour channels in linear space; alpha is blended directly.
        @JvmStatic
        fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Identical colours return early, so they come back exactly without passing through
            // the curves and rounding.
            if (startColor == endColor) {
                return startColor
            }

            // Each channel is shifted down, masked to 0..255 and scaled to 0..1. Alpha is not
            // converted.
            val startA = (startColor shr 24 and 0xff) / 255.0f

            val startR = srgbToLinear((startColor shr 16 and 0xff) / 255.0f)
            val startG = srgbToLinear((startColor shr 8 and 0xff) / 255.0f)
            val startB = srgbToLinear((startColor and 0xff) / 255.0f)

            val endR = srgbToLinear((endColor shr 16 and 0xff) / 255.0f)
            val endG = srgbToLinear((endColor shr 8 and 0xff) / 255.0f)
            val endB = srgbToLinear((endColor and 0xff) / 255.0f)

            val endA = (endColor shr 24 and 0xff) / 255.0f

            // A fraction of 0 gives the start colour and 1 gives the end colour.
            val a = startA + fraction * (endA - startA)
            val r = startR + fraction * (endR - startR)
            val g = startG + fraction * (endG - startG)
            val b = startB + fraction * (endB - startB)

            val red = linearToSrgb(r) * 255.0f
            val green = linearToSrgb(g) * 255.0f
            val blue = linearToSrgb(b) * 255.0f

            // Halfway from opaque black to opaque white, linear 0.5 encodes to about 0.735 and
            // rounds to 188. The result is 0xFFBCBCBC rather than 0xFF808080.
            return Math.round(a * 255.0f) shl 24 or (Math.round(red) shl 16) or (Math.round(green) shl 8) or Math.round(blue)
        }

        @JvmStatic
        fun <T> createBufferedFlow(flow: SourceFlow<T>, context: kotlin.coroutines.CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): DataFlow<T> {
            // When capacity is 0 or -3 and overflow is SUSPEND, the source flow is returned
            // unchanged and context is not applied. Any other capacity or overflow policy wraps
            // the flow in a buffered flow with those settings.
            if (capacity != 0 && capacity != -3 || onBufferOverflow != BufferOverflow.SUSPEND) {
                return BufferedFlow(flow, context, capacity, onBufferOverflow)
            }
            return flow
        }

        // Follows the baseContext chain through wrappers until it reaches an Application. A chain
        // that ends without one throws IllegalStateException.
        @JvmStatic
        fun findApplication(context: Context): Application {
            if (context is Application) {
                return context
            }
            var current: Context? = context
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) {
                    return current
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        // Works only for KClass implementations that extend ClassBasedDeclarationContainer; any
        // other implementation fails the cast.
        @JvmStatic
        fun javaClassOf(type: TypeReference<*>): Class<*> {
            return (type as ClassTypeReference).jClass
        }

        // Maps a primitive class to its boxed counterpart.
        @JvmStatic
        fun javaObjectClassOf(type: TypeReference<*>): Class<*> {
            val cls = (type as ClassTypeReference).jClass
            if (!cls.isPrimitive) {
                return cls
            }
            // Matches on the primitive's Java name, so Int::class, whose jClass is primitive int,
            // comes back as Integer.
            return when (cls.name) {
                "double" -> java.lang.Double::class.java
                "int" -> java.lang.Integer::class.java
                "byte" -> java.lang.Byte::class.java
                "char" -> java.lang.Character::class.java
                "long" -> java.lang.Long::class.java
                "void" -> java.lang.Void::class.java
                "boolean" -> java.lang.Boolean::class.java
                "float" -> java.lang.Float::class.java
                "short" -> java.lang.Short::class.java
                else -> cls
            }
        }

        @JvmStatic
        fun logVerbose(tag: String, message: String) {
            if (Log.isLoggable(tag, Log.VERBOSE)) {
                Log.v(tag, message)
            }
        }
    }

    // Copies the picture behind the uri into a new file in the cache directory.
    open fun copyImageToCache(context: Context, photoUri: Uri): File {
        // openInputStream can return null. In that case the !! passed to copyStream throws, and
        // the finally block still runs.
        val pictureInputStream = context.contentResolver.openInputStream(photoUri)
        try {
            val directory = File(context.cacheDir, "EasyImage")
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // The name is ei_ plus the current time in milliseconds and an extension. For content
            // uris the extension comes from the MIME type; otherwise it comes from the uri path,
            // which must not be null.
            val file = File(
                directory,
                "ei_" + System.currentTimeMillis() + "." + (if (photoUri.scheme == "content") {
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(photoUri))
                } else {
                    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(photoUri.path!!)).toString())
                })
            )
            file.createNewFile()
            copyStream(pictureInputStream!!, file)
            return file
        } finally {
            // Closes the stream even when creating the directory or the file throws before
            // copyStream runs.
            pictureInputStream?.close()
        }
    }

    /**
     * No cookies are ever attached to requests, which matches saveFromResponse keeping none.
     */
    override fun loadForRequest(url: RequestUrl): List<Cookie> {
        return emptyList()
    }

    /**
     * Parses at scale 1 and then multiplies, so a JSON value of 2.5 with scale 2 gives 5.
     */
    override fun parseValue(reader: JsonReader, scale: Float): Float {
        return FloatParser.INSTANCE.parse(reader, 1f) * scale
    }

    /**
     * Copies in 1 KB chunks. The use blocks close both the input and the output, even on error.
     */
    open fun copyStream(stream: InputStream, file: File) {
        try {
            stream.use {
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read <= 0) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are only printed, so the caller gets no exception and the file may be partly
            // written or empty.
            e.printStackTrace()
        }
    }

    // Cookies are not stored.
    override fun saveFromResponse(url: RequestUrl, cookies: List<Cookie>) {}

    /**
     * Returns null for every task, whatever its result.
     */
    override fun then(task: Task<Any?>): Any? {
        return null
    }
}
