package result

/**
 * The state of a load: [Idle] while it runs, then [Success] with its value or [Error] with the
 * cause. Callers read the value as `value` or `data`, and the cause as `exception` or `error`.
 */
sealed class Result<out T> {
    object Idle : Result<Nothing>()

    data class Success<out T>(@JvmField val value: T) : Result<T>() {
        @JvmField
        val data: T = value
    }

    data class Error<out T>(@JvmField val exception: Throwable) : Result<T>() {
        @JvmField
        val error: Throwable = exception
    }
}
