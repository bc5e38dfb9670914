package android.support.v4.media;

/** Stand-in for an unidentified marker class that a CryptoUtils constructor takes: type only. */
public final class a_2 {
}
