/*
 * Declares a token source with listener registration, a synchronous getter and an asynchronous
 * fetch returned as a Task.
 */
package app.token;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {

    interface TokenListener {
    }

    void addListener(TokenListener listener);

    java.lang.String getToken();

    Task<java.lang.String> fetchToken();

}
