package text.search

/**
 * Splits input into the ranges between matches. For example, "a,b,c" with commas as matches, start
 * 0 and limit 2 yields 0..0 and then 2..4.
 */
class RegexRangeSequence(
    private val input: CharSequence,
    private val start: Int,
    private val limit: Int,
    private val nextMatcher: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = MatchRangeIterator()

    /**
     * An iterator that emits [IntRange]s holding the parts of [input] that lie between the matches found by
     * [nextMatcher], from [start] up to the end of [input].
     */
    private inner class MatchRangeIterator : Iterator<IntRange> {
        // The result of the calculation. When calculating the next of this iterator, this set every time.
        private var nextRange: IntRange? = null

        // A support variable for calculating next. This is incremented when emitting values to limit the # matches.
        private var count = 0

        // The state of the iterator: -1 means that the [nextRange] wasn't calculated yet, 0 means that there are no
        // values in this sequence, any value larger than zero means that there is a [nextRange] that should be
        // returned.
        private var state = -1

        /**
         * The start of the next value (inclusive).
         */
        private var lastEnd: Int = start.coerceIn(0, input.length)

        /**
         * The position where the next search for a match starts; negative once the sequence is exhausted.
         */
        private var searchPos: Int = lastEnd

        /**
         * Performs the calculation of the next value of this range.
         */
        private fun calculateNext() {
            // A negative searchPos means the final range was already emitted.
            if (searchPos < 0) {
                state = 0
                nextRange = null
                return
            }

            // Checks if we were asked to limit the # values and we emitted enough. If so, don't emit anything else.
            if (limit > 0 && ++count >= limit || searchPos > input.length) {
                // When the input ends with a match this range is empty: "a," ends with 2..1.
                nextRange = lastEnd..input.lastIndex
                searchPos = -1
            } else {
                val match = nextMatcher(input, searchPos)

                if (match != null) {
                    // there is a value
                    val (matchAt, matchLength) = match

                    nextRange = lastEnd until matchAt
                    lastEnd = matchAt + matchLength

                    // If the match was empty, start the next search one character later so that the same
                    // empty match is not found again.
                    searchPos = lastEnd + if (matchLength == 0) 1 else 0
                } else {
                    nextRange = lastEnd..input.lastIndex
                    searchPos = -1
                }
            }

            state = 1
        }

        override fun next(): IntRange {
            if (state == -1) calculateNext()
            if (state == 0) throw NoSuchElementException()

            val result: IntRange = nextRange as IntRange
            nextRange = null
            // Resetting state makes the next hasNext or next compute a fresh value. hasNext on its
            // own never advances the iterator.
            state = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (state == -1) calculateNext()
            return state == 1
        }
    }
}
