package app.token;

import x9.i;

/**
 * Offers a token read synchronously and a task that fetches it asynchronously.
 */
public interface TokenProvider {

    interface TokenListener {
    }

    void addListener(TokenListener listener);

    java.lang.String getToken();

    i<java.lang.String> fetchToken();

}
