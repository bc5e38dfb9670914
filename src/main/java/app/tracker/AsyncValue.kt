package app.tracker

import android.content.SharedPreferences
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The one stored job of a kind: kept as JSON under key in the preferences, so a service that is
 * started later (or again after being killed) loads the same job.
 */
class AsyncValue<T>(
    private val preferences: SharedPreferences,
    private val key: String,
    private val type: Class<T>
) {
    private val gson = Gson()

    suspend fun load(): T? = withContext(Dispatchers.IO) {
        preferences.getString(key, null)?.let { gson.fromJson(it, type) }
    }

    suspend fun get(): T? = load()

    suspend fun update(value: T, onSuccess: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null) {
        val error = withContext(Dispatchers.IO) {
            runCatching { check(preferences.edit().putString(key, gson.toJson(value)).commit()) { "not saved: $key" } }
                .exceptionOrNull()
        }
        if (error == null) onSuccess?.invoke() else onError?.invoke(error)
    }

    /** Stores the job, then calls onSuccess, or onError if it could not be stored. */
    suspend fun execute(value: T, onSuccess: () -> Unit, onError: (Throwable) -> Unit) = update(value, onSuccess, onError)

    suspend fun clear() {
        withContext(Dispatchers.IO) { cancel() }
    }

    /** Drops the stored job at once. */
    fun cancel() {
        preferences.edit().remove(key).commit()
    }

    fun stop() = cancel()
}
