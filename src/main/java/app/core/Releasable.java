/*
 * Contract for objects that CryptoUtils.release can free through one call.
 */
package app.core;

public interface Releasable {
    public void release();

}
