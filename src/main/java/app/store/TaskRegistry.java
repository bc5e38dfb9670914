/*
 * Pairs an executor with a map from string keys to pending Tasks that produce strings. ArrayMap is
 * not synchronized.
 */
package app.store;

import java.util.Map;
import java.util.concurrent.Executor;

public class TaskRegistry {

    public final Executor executor;
    public final Map<String, com.google.android.gms.tasks.Task<String>> pending = new androidx.collection.ArrayMap<>();

    public TaskRegistry(Executor executor) {
        this.executor = executor;
    }
}
