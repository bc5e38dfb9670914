package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import devs.noise_reducer.audio_video.R
import app.core2.oa0
import app.core2.r00
import app.core2.s00
import app.core2.vx
import app.core2.zo0
import app.core2.zt0
import app.core2.SdkLogger
import kotlinx.coroutines.CoroutineScope
import com.airbnb.lottie.parser.FloatParser
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import n9.f5_2
import n9.j_2
import n9.l_2
import n9.p
import n9.p6_2
import n9.t_2
import n9.ya_2
import n9.z4_2
import t9.d1_2
import t9.f1_2
import java.util.Locale
import kotlin.coroutines.ContinuationInterceptor
import com.google.android.gms.tasks.Continuation
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.util.ParsableByteArray

/**
 * Shared helpers for formatting, view lookup, keyframe parsing, stream timestamps,
 * coroutines and bundle access.
 */
open class AppUtils() : oa0, d1_2, Continuation<Any?, Any?> {

    constructor(source: yb.f_2) : this()

    /**
     * Unregisters the session's event handlers and clears them.
     */
    override fun g(sessionName: Any?) {
        // Both casts throw ClassCastException unless the session is an s00.
        val session = sessionName as r00
        SdkLogger.debug("Ending javascript session.")
        val scriptSession = session as s00
        for (entry in scriptSession.w) {
            SdkLogger.debug(("Unregistering eventhandler: " + (entry.value as vx).toString()))
            scriptSession.v.M0(entry.key as String, entry.value as vx)
        }
        // Entries are cleared only after each handler has been passed to scriptSession.v.M0.
        scriptSession.w.clear()
    }

    override fun zza_2(): Any? {
        f1_2.c
        return ya_2.w.zza().a()
    }

    override fun then(name: com.google.android.gms.tasks.Task<Any?>): Any? {
        return null
    }

    companion object {

        @JvmField
        var sharedInstance: Any? = null

        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmField
        val adsState = zt0()

        @JvmField
        val lottieAttrs = intArrayOf(
            R.attr.lottie_autoPlay, R.attr.lottie_cacheComposition,
            R.attr.lottie_colorFilter, R.attr.lottie_enableMergePathsForKitKatAndAbove,
            R.attr.lottie_fallbackRes, R.attr.lottie_fileName, R.attr.lottie_imageAssetsFolder,
            R.attr.lottie_loop, R.attr.lottie_progress, R.attr.lottie_rawRes, R.attr.lottie_renderMode,
            R.attr.lottie_repeatCount, R.attr.lottie_repeatMode, R.attr.lottie_scale, R.attr.lottie_speed,
            R.attr.lottie_url
        )

        @JvmField
        val instance = AppUtils()

        /**
         * Suspends for [millis] milliseconds using the context's delay, or the default one.
         */
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        suspend fun delay(millis: Long) {
            // Zero or negative returns at once, without a suspension point or cancellation check.
            if (millis <= 0) return // don't suspend
            return suspendCancellableCoroutine<Unit> { cont ->
                if (millis < Long.MAX_VALUE) {
                    // An interceptor that is not a Delay falls back to the main dispatcher's.
                    val delay = cont.context[ContinuationInterceptor] as? Delay
                    (delay ?: Dispatchers.Main as Delay).scheduleResumeAfterDelay(millis, cont)
                }
            }
        }

        /**
         * Helper to get a coroutine scope tied to a ViewModel's lifecycle.
         */
        @JvmStatic
        fun androidx.lifecycle.ViewModel.getViewModelScope(): CoroutineScope {
            val key = "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"
            val oldScope: CoroutineScope? = this.viewModelScope
            if (oldScope != null) {
                return oldScope
            }

            // Stored under the fixed key so later calls reuse it. SupervisorJob keeps one failed
            // child from cancelling the others.
            val newScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            return newScope
        }

        /**
         * Parses keyframes into an [AnimatableFloatValue], scaled by `Utils.dpScale()` when [isAudio] is set, else by 1.
         */
        @JvmStatic
        fun createFrameSource(
            reader: com.airbnb.lottie.parser.moshi.JsonReader,
            indexedTrack: com.airbnb.lottie.LottieComposition,
            isAudio: Boolean
        ): com.airbnb.lottie.model.animatable.AnimatableFloatValue {
            // Audio keyframes are scaled by Utils.dpScale(). Otherwise 1.0f is used, matching
            // extractSamples.
            val chunks = u3.m_2.a<Float>(reader, indexedTrack, if (isAudio) com.airbnb.lottie.utils.Utils.dpScale() else 1.0f, FloatParser.INSTANCE)
            return com.airbnb.lottie.model.animatable.AnimatableFloatValue(chunks)
        }

        @JvmStatic
        fun createAudioTrackDefault(reader: com.airbnb.lottie.parser.moshi.JsonReader, indexedTrack: com.airbnb.lottie.LottieComposition): com.airbnb.lottie.model.animatable.AnimatableFloatValue =
            createFrameSource(reader, indexedTrack, isAudio = true)

        @JvmStatic
        fun createVideoTrack(reader: com.airbnb.lottie.parser.moshi.JsonReader, indexedTrack: com.airbnb.lottie.LottieComposition): com.airbnb.lottie.model.animatable.AnimatableIntegerValue {
            return com.airbnb.lottie.model.animatable.AnimatableIntegerValue(
                extractSamples(
                    reader, indexedTrack, com.airbnb.lottie.parser.IntegerParser.INSTANCE
                )
            )
        }

        @JvmStatic
        fun createPictureSource(reader: com.airbnb.lottie.parser.moshi.JsonReader, indexedTrack: com.airbnb.lottie.LottieComposition): com.airbnb.lottie.model.animatable.AnimatablePointValue {
            // Unlike createVideoTrack, this path scales by Utils.dpScale().
            return com.airbnb.lottie.model.animatable.AnimatablePointValue(
                u3.m_2.a(
                    reader, indexedTrack, com.airbnb.lottie.utils.Utils.dpScale(), com.airbnb.lottie.parser.PointFParser.INSTANCE
                )
            )
        }

        /**
         * Reads the 33-bit timestamp from the adaptation field of the TS packet at [position].
         *
         * @param buffer The [ParsableByteArray] holding the packet.
         * @param position The offset of the packet header.
         * @param streamType_PID The PID the packet must carry.
         * @return The timestamp, or -9223372036854775807L if the packet has the error bit set,
         *     another PID, or no timestamp.
         */
        @JvmStatic
        fun readPesTimestamp(
            buffer: ParsableByteArray,
            position: Int,
            streamType_PID: Int
        ): Long {
            buffer.setPosition(position)
            // Needs the 4-byte header plus the adaptation field length byte.
            if (buffer.bytesLeft() < 5) return -9223372036854775807L

            val key = buffer.readInt()
            // The masks read key as the 4-byte header with the sync byte on top: 0x800000 is the
            // transport error bit, 0x1FFF00 the 13-bit PID and 0x20 the adaptation-field flag.
            if ((key and 0x800000) != 0) return -9223372036854775807L
            val pid = (key and 0x1FFF00) ushr 8
            if (pid != streamType_PID) return -9223372036854775807L
            // Adaptation field flag.
            if ((key and 0x20) == 0) return -9223372036854775807L

            // The first readUnsignedByte() is the adaptation field length, which must cover the flags byte plus 6
            // timestamp bytes. The second one is the flags byte, where 0x10 marks a timestamp.
            // Short-circuiting reads the flags byte only when the length is at least 7.
            if (buffer.readUnsignedByte() >= 7 && buffer.bytesLeft() >= 7 && (buffer.readUnsignedByte() and 0x10) == 0x10) {
                val bytes = ByteArray(6)
                // Advances past the 6 bytes so the reader sits after the timestamp field.
                buffer.readBytes(bytes, 0, bytes.size)
                // Builds the 33-bit base from bytes 0-3 (32 bits) plus the top bit of byte 4, and
                // ignores the rest of the 6 bytes. For example, 00 00 00 01 80 gives (1 shl 1) or
                // 1 = 3.
                return (bytes[0].toLong() and 0xFF) shl 25 or
                        ((bytes[1].toLong() and 0xFF) shl 17) or
                        ((bytes[2].toLong() and 0xFF) shl 9) or
                        ((bytes[3].toLong() and 0xFF) shl 1) or
                        ((bytes[4].toLong() and 0xFF) ushr 7)
            }
            return -9223372036854775807L
        }

        /**
         * @param reader The initialized container reader.
         * @param indexedTrack The parsed metadata track descriptor.
         * @return An [com.airbnb.lottie.model.animatable.AnimatableColorValue] built from the parsed keyframes.
         */
        @JvmStatic
        fun createAudioTrack(reader: com.airbnb.lottie.parser.moshi.JsonReader, indexedTrack: com.airbnb.lottie.LottieComposition): com.airbnb.lottie.model.animatable.AnimatableColorValue {
            return com.airbnb.lottie.model.animatable.AnimatableColorValue(
                extractSamples(
                    reader, indexedTrack, com.airbnb.lottie.parser.ColorParser.INSTANCE
                )
            )
        }

        /**
         * Invokes the function named by [function] on [clock] with the supplied arguments,
         * falling back to `hasOwnProperty`.
         */
        @JvmStatic
        fun callFunction(clock: l_2, function: p, evaluator: zo0, args: MutableList<p?>): p {
            val functionName = (function as t_2).v
            val logicOperation = clock.i(functionName)
            if (logicOperation) {
                val functionValue = clock.L(functionName)
                if (functionValue !is j_2) {
                    // A name that is present but not bound to a j_2 is rejected rather than
                    // called.
                    throw IllegalArgumentException(java.lang.String.format("%s is not a function", functionName))
                } else {
                    return (functionValue as j_2).a(evaluator, args)
                }
            } else {
                // hasOwnProperty is handled only when clock has no member of that name. Its first
                // argument is evaluated and looked up on clock.
                return if (("hasOwnProperty" == functionName)) {
                    z4_2.h(functionName, 1, args)
                    if (clock.i(evaluator.b(args.get(0)).g())) p.o else p.p_2
                } else {
                    throw IllegalArgumentException(java.lang.String.format("Object has no function %s", functionName))
                }
            }
        }

        @JvmStatic
        fun buildPattern(extensions: String): String {
            return StringBuilder(extensions.length * 2 + 5).append(".").append(extensions).append(",.").append(extensions)
                .append(" *").toString()
        }

        /** Returns the first match of [id] among the direct children's subtrees, or null. */
        @JvmStatic
        fun findViewByIdRecursive(v: View, id: Int): View? {
            // v itself is never matched, only its children's subtrees in child order. A
            // non-ViewGroup or childless group gives null.
            if (v is ViewGroup) {
                var returnedView: View? = null
                var i = 0
                val vgCount = v.childCount
                while (i < vgCount) {
                    val child = (v as ViewGroup).getChildAt(i)
                    returnedView = child.findViewById<View>(id)
                    if (returnedView != null) {
                        return returnedView
                    }
                    i++
                }
                return returnedView
            } else {
                return null
            }
        }

        @JvmStatic
        fun formatDuration(durationMs: Long): String {
            val totalSeconds = durationMs / 1000
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            // Hours wrap at 24, e.g. 90_000_000 ms (25 h) gives "1:00:00". 3_725_000 gives
            // "1:02:05" and 65_000 gives "01:05".
            val hours = totalSeconds / 3600 % 24

            return if (hours > 0) {
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        }

        /**
         * Parses keyframes from the container without scaling.
         *
         * @param reader The container reader.
         * @param indexedTrack The parsed metadata track descriptor.
         * @return The parsed keyframes.
         */
        @JvmStatic
        fun <T> extractSamples(
            reader: com.airbnb.lottie.parser.moshi.JsonReader,
            indexedTrack: com.airbnb.lottie.LottieComposition,
            currentVideoTrackPos: Any
        ): List<com.airbnb.lottie.value.Keyframe<T>> {
            return u3.m_2.a(
                reader,
                indexedTrack,
                1.0f,
                currentVideoTrackPos
            )
        }

        /** Opens the Play Store listing for the app. */
        @JvmStatic
        fun openPlayStoreListing(context: Context) {
            // Any failure to start the activity, such as no handler for market: URIs, is
            // swallowed.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=devs.noise_reducer.audio_video")
                    )
                )
            } catch (_: Exception) {}
        }

        /** Formats bytes to human-readable "100 B" / "1.2 MB". */
        @JvmStatic
        fun formatFileSize(bytes: Long): String {
            // Values below 1000, negatives included, print as plain bytes.
            if (bytes < 1000) return "$bytes B"
            // Picks the 1000-based unit from the exponent: 1500 gives level 1 and "1.5 kB".
            // Long.MAX_VALUE gives level 6, the last letter "E". Locale.ENGLISH keeps the decimal
            // point.
            val ex = Math.log(bytes.toDouble()) / Math.log(1000.0)
            val level = ex.toInt()
            return String.format(
                Locale.ENGLISH, "%.1f %sB",
                bytes.toDouble() / Math.pow(1000.0, level.toDouble()),
                "" + "kMGTPE"[level - 1]
            )
        }

        /**
         * Copies the collection into a new array sized to the elements actually iterated.
         */
        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grows about 1.5x when the collection yields more than size reported,
                            // e.g. next 4 gives 6. Growth is capped at 2147483645, and a count
                            // already at that cap throws OutOfMemoryError.
                            var newSize = next * 3 + 1 ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements than size reported: the array is trimmed to the
                            // count, e.g. size 5 with 3 yielded gives length 3.
                            return result.copyOf(next)
                        }
                        i = next
                    }
                }
            }
            // Empty input returns the shared zero-length array, not a new one.
            return EMPTY_ARRAY
        }

        /**
         * Copies the collection into [outputArray] when it fits, null-terminating it,
         * or into a new array of the same component type.
         */
        @JvmStatic
        fun toArrayInto(collection: Collection<*>, outputArray: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                if (outputArray.isNotEmpty()) {
                    // Empty input only nulls slot 0.
                    outputArray[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var result: Array<Any?> = if (size <= outputArray.size) {
                        outputArray
                    } else {
                        // The new array keeps outputArray's component type, so callers can cast it
                        // back.
                        java.lang.reflect.Array.newInstance(outputArray.javaClass.componentType, size) as Array<Any?>
                    }
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = next * 3 + 1 ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // When the elements fit, the slot after the last one is nulled and
                            // later slots keep their old values: length 5 with 3 elements gives
                            // [a, b, c, null, old]. An exact fit returns at the check above with
                            // no null written.
                            if (result === outputArray) {
                                outputArray[next] = null
                                return outputArray
                            }
                            return result.copyOf(next)
                        }
                        i = next
                    }
                }
                if (outputArray.isNotEmpty()) {
                    outputArray[0] = null
                }
            }
            return outputArray
        }

        /**
         * Formats a color as a CSS `rgba(r,g,b,a)` string.
         */
        @JvmStatic
        fun toRgbaString(color: Int): String {
            // Alpha becomes a fraction, e.g. 0x80 gives 128/255 ≈ 0.502.
            return Util.formatInvariant(
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0
            )
        }

        /**
         * Safely extracts a specifically typed conditional property from a Bundle.
         */
        @JvmStatic
        fun getConditionalProperty(
            bundle: Bundle,
            key: String,
            expected: Class<*>,
            defaultProducer: Any?
        ): Any? {
            // A missing or null value gives defaultProducer. Subclasses of expected pass the
            // check.
            val value = bundle[key] ?: return defaultProducer

            if (!expected.isAssignableFrom(value.javaClass)) {
                throw IllegalStateException(
                    String.format(
                        "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                        key,
                        expected.canonicalName,
                        value.javaClass.canonicalName
                    )
                )
            }

            return value
        }

        /**
         * Calls [supplier], retrying with the calling identity cleared on a SecurityException.
         */
        @JvmStatic
        fun callWithClearedIdentity(supplier: f5_2): Any? {
            return try {
                supplier.zza()
            } catch (e: SecurityException) {
                // Retried only once. The identity is restored in finally even if the retry throws,
                // and that exception propagates. Other exceptions from the first call are not
                // retried.
                val identity = Binder.clearCallingIdentity()
                try {
                    supplier.zza()
                } finally {
                    Binder.restoreCallingIdentity(identity)
                }
            }
        }

        /**
         * Escapes the bytes as C-style text, writing non-printable bytes as octal escapes.
         */
        @JvmStatic
        fun escapeString(js: p6_2): String {
            val sb = StringBuilder(js.h())
            for (i in 0 until js.h()) {
                val f = js.f(i).toInt()
                when (f) {
                    7 -> sb.append("\\a")
                    8 -> sb.append("\\b")
                    9 -> sb.append("\\t")
                    10 -> sb.append("\\n")
                    11 -> sb.append("\\v")
                    12 -> sb.append("\\f")
                    13 -> sb.append("\\r")
                    34 -> sb.append("\\\"")
                    39 -> sb.append("\\'")
                    92 -> sb.append("\\\\")
                    else -> {
                        if (f < 32 || f > 126) {
                            // Three octal digits, each masked to 0..7, e.g. 27 gives "\033" and -1
                            // gives "\377".
                            sb.append('\\')
                            sb.append((48 + (f ushr 6 and 3)).toChar())
                            sb.append((48 + (f ushr 3 and 7)).toChar())
                            sb.append((48 + (f and 7)).toChar())
                        } else {
                            sb.append(f.toChar())
                        }
                    }
                }
            }
            return sb.toString()
        }

        /**
         * Null-safe equality check.
         */
        @JvmStatic
        fun equalsNullable(x: Any?, y: Any?): Boolean {
            return x == y
        }

        /**
         * Stores [value] under "value" as a double, a long, or its string form.
         */
        @JvmStatic
        fun putBundleValue(bundle: Bundle, value: Any) {
            // Only Double and Long keep their types, so an Int 5 is stored as the string "5".
            when (value) {
                is Double -> bundle.putDouble("value", value)
                is Long -> bundle.putLong("value", value)
                else -> bundle.putString("value", value.toString())
            }
        }
    }
}
