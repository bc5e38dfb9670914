/*
 * Collects unrelated helpers. The instance side implements d1_2 and acts as a Gson
 * ObjectConstructor that builds a ConcurrentSkipListMap, and it adds a thread-interruption check.
 * The companion holds stateless functions: range coercion and radix checks, null-aware comparison,
 * Compose lambda creation with and without remembering, case-insensitive character matching, a
 * lifecycle-owner search up the view tree, set removal, UTF-8 byte classification, and a step that
 * reads guarded flags before updating ad debug logging.
 */
package app.core.util

import android.content.Context
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import devs.noise_reducer.audio_video.R
import app.core2.bz1
import app.core2.iz1
import app.core2.kt
import app.core2.mc1
import com.google.common.collect.Multiset
import app.core2.z90
import app.core2.SdkLogger
import j8.u0_2
import java.io.InterruptedIOException
import java.util.concurrent.ConcurrentSkipListMap
import app.media.f_2
import n9.ma_2
import t9.d1_2
import t9.e1_2
import t9.f1_2
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl

open class CommonUtils() : d1_2, ObjectConstructor<Any> {

    /**
     * The ConstructorConstructor is discarded; the object is the same as one made with no
     * arguments.
     */
    constructor(ignored: ConstructorConstructor) : this()

    /**
     * The result is ma_2.w.zza().D() converted to Int and returned boxed as Any.
     */
    override fun zza_2(): Any {
        val config: e1_2 = f1_2.c
        return ma_2.w.zza().D().toInt()
    }

    /**
     * Every call returns a new, empty ConcurrentSkipListMap, ordered by its keys and usable from
     * several threads.
     */
    override fun construct(): Any = ConcurrentSkipListMap<Any, Any?>()

    /**
     * The base version throws NullPointerException for any input, so a TouchResult comes only from
     * an override.
     */
    open fun handleTouch(event: MotionEvent, source: f_2): TouchResult {
        throw NullPointerException()
    }

    @Throws(InterruptedIOException::class)
    open fun throwIfInterrupted() {
        // Thread.interrupted() clears the flag, so it is set again before throwing; callers
        // further up can then still see that the thread was interrupted.
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt()
            throw InterruptedIOException("interrupted")
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    companion object {
        @JvmField
        val DEFAULT = mc1(0)

        /**
         * One instance created with the class and reused by callers.
         */
        @JvmField
        val SHARED = CommonUtils()

        @JvmStatic
        fun areEquivalent(scope: RecomposeScope?, other: RecomposeScope?): Boolean {
            // A null first argument counts as equivalent whatever the second is. A non-null first
            // argument can match only when both are RecomposeScopeImpl.
            if (scope == null) return true
            if (scope is RecomposeScopeImpl && other is RecomposeScopeImpl) {
                // With two RecomposeScopeImpl values, false results only when the first is valid,
                // a different object and anchored elsewhere; an invalid scope or a shared anchor
                // counts as equivalent.
                if (scope.valid && scope != other && scope.anchor != other.anchor) {
                    return false
                }
            } else {
                return false
            }
            return true
        }

        @JvmStatic
        fun untilRange(i: Int, until: Int): kotlin.ranges.IntRange {
            // until - 1 would wrap around from Int.MIN_VALUE to Int.MAX_VALUE, so that case
            // returns the empty range instead; untilRange(0, 3) gives 0..2, and untilRange(5, 5)
            // gives 5..4, which is empty.
            if (until <= Int.MIN_VALUE) return kotlin.ranges.IntRange.EMPTY
            return kotlin.ranges.IntRange(i, until - 1)
        }

        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            var enabled = false
            // The developer setting is read only when kt.a.g() yields true; a failed read is
            // logged and leaves enabled false, so nothing is updated.
            if (kt.a.g() as Boolean) {
                try {
                    enabled = Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
                } catch (e: Exception) {
                    SdkLogger.warn("Fail to determine debug setting.", e)
                }
            }
            if (!enabled) return
            val loggingEnabled: Boolean
            // The flag is read under the z90.b lock, and the enablement update runs only when that
            // flag is false.
            synchronized(z90.b) {
                loggingEnabled = z90.c
            }
            if (!loggingEnabled) {
                val iz: iz1 = u0_2(context).b()
                SdkLogger.info("Updating ad debug logging enablement.")
                bz1.b(iz, "AdDebugLogUpdater.updateEnablement")
            }
        }

        @JvmStatic
        fun checkRadix(radix: Int): Int {
            // Accepts 2 through 36 inclusive; checkRadix(16) returns 16, while checkRadix(1) or
            // checkRadix(37) throws.
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${kotlin.ranges.IntRange(2, 36)}")
            }
            return radix
        }

        @JvmStatic
        fun coerceAtLeastFloat(value: Float, minimumValue: Float): Float {
            // A NaN value fails the comparison and is returned unchanged.
            if (value < minimumValue) return minimumValue
            return value
        }

        @JvmStatic
        fun coerceInDouble(d1: Double, d2: Double, d3: Double): Double {
            // An empty range is rejected before the value is looked at; coerceInDouble(5.0, 0.0,
            // 3.0) returns 3.0.
            if (d2 > d3) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $d3 is less than minimum $d2.")
            if (d1 < d2) return d2 else if (d1 > d3) return d3 else return d1
        }

        @JvmStatic
        fun coerceInFloat(f1: Float, f2: Float, f3: Float): Float {
            if (f2 > f3) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $f3 is less than minimum $f2.")
            if (f1 < f2) return f2 else if (f1 > f3) return f3 else return f1
        }

        @JvmStatic
        fun coerceInInt(i: Int, min: Int, max: Int): Int {
            if (min > max) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            if (i < min) return min else if (i > max) return max else return i
        }

        @JvmStatic
        fun compareNullable(a: Comparable<Any>?, b: Comparable<Any>?): Int {
            // The identity check runs first, so two nulls compare as 0; otherwise null orders
            // before any non-null value.
            if (a === b) return 0
            if (a == null) return -1
            if (b == null) return 1
            return a.compareTo(b)
        }

        @JvmStatic
        fun rememberComposableLambda(
            composer: Composer,
            key: Int,
            tracked: Boolean,
            block: Any?
        ): ComposableLambda {
            // The group keyed by key scopes the remembered slot, so the same call site gets the
            // same instance back across recompositions; the group must be closed by
            // endReplaceableGroup before returning.
            composer.startReplaceableGroup(key)
            val rememberedValue = composer.rememberedValue()
            // The sentinel Composer.Empty means nothing is stored yet, so a new instance is created
            // and stored with updateRememberedValue; otherwise the stored one is reused. update(block)
            // runs on both paths.
            val composableLambdaImpl = if (rememberedValue === Composer.Empty) {
                val created = ComposableLambdaImpl(key, tracked)
                composer.updateRememberedValue(created)
                created
            } else {
                rememberedValue as ComposableLambdaImpl
            }
            composableLambdaImpl.update(block)
            composer.endReplaceableGroup()
            return composableLambdaImpl
        }

        /**
         * Unlike rememberComposableLambda, this builds a new instance on every call and stores
         * nothing in a composer.
         */
        @JvmStatic
        fun composableLambda(
            key: Int,
            tracked: Boolean,
            block: Any?
        ): ComposableLambda = ComposableLambdaImpl(key, tracked).apply {

            update(block)

        }

        @JvmStatic
        fun equalsIgnoreCaseChar(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
            if (c1 == c2) return true
            if (!ignoreCase) return false
            val upperCaseC1 = c1.uppercaseChar()
            val upperCaseC2 = c2.uppercaseChar()
            // Comparing the lowercase forms of the uppercased characters catches pairs whose
            // uppercase forms differ but fold to the same lowercase letter.
            if (upperCaseC1 != upperCaseC2 && upperCaseC1.lowercaseChar() != upperCaseC2.lowercaseChar()) return false
            return true
        }

        @JvmStatic
        fun findViewTreeLifecycleOwner(view: View): LifecycleOwner? {
            var found: LifecycleOwner? = null
            var current: View? = view
            // The climb stops at the first view tagged with an owner, or when a parent is not a
            // View; with no tag anywhere the result is null.
            while (found == null && current != null) {
                found = current.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                current = current.parent as? View
            }
            return found
        }

        @JvmStatic
        fun findEnumByOrdinal(i: Int): Int {
            // Maps 0, 1 and 2 to 1, 2 and 3; any other input, such as 7 or -1, falls through to 1.
            for (value in arrayOf(1, 2, 3)) {
                if ((value - 1) == i) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        inline fun hashSum(set: Set<*>): Int {
            var count = 0
            for (element in set) {
                // Null elements add 0 and sums wrap on overflow, giving the same total as the
                // standard Set.hashCode.
                count += element?.hashCode() ?: 0
            }
            return count
        }

        @JvmStatic
        fun removeAllFromSet(set: MutableSet<Any?>, c1: Collection<*>): Boolean {
            // A Multiset is reduced to its distinct elements. When the argument is a Set larger
            // than the target, the loop walks the smaller target and tests membership in the
            // argument; otherwise each argument element is removed from the target.
            val c2 = if (c1 is Multiset<*>) c1.elementSet() else c1
            if (c2 is Set<*> && c2.size > set.size) {
                var removedAny = false
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    if (c2.contains(element)) {
                        iterator.remove()
                        removedAny = true
                    }
                }
                return removedAny
            }
            return removeAllFromIterator(set, c2.iterator())
        }

        @JvmStatic
        fun removeAllFromIterator(set: MutableSet<Any?>, iterator: Iterator<*>): Boolean {
            var removedAny = false
            while (iterator.hasNext()) {
                // or, unlike ||, does not short-circuit, so set.remove still runs for every
                // remaining element after the first removal.
                removedAny = removedAny or set.remove(iterator.next())
            }
            return removedAny
        }

        /**
         * Byte is signed, so 0 through 127 are non-negative and count as ASCII, while unsigned
         * values 0x80 and up are negative.
         */
        @JvmStatic
        fun isAsciiByte(b: Byte): Boolean = b >= 0

        /**
         * Values from -128 through -65 are the UTF-8 continuation bytes 0x80 through 0xBF and
         * return false; every other byte, ASCII included, returns true.
         */
        @JvmStatic
        fun isValidLeadByte(b: Byte): Boolean = b > -65
    }
}
