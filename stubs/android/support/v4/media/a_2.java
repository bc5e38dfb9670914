package android.support.v4.media;

/** Stand-in for an unidentified R8 marker class (obfuscated a_2) that a CryptoUtils constructor takes: type only. */
public final class a_2 {
}
