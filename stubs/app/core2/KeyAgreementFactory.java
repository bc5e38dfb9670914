package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public interface KeyAgreementFactory {
    Object createKeyAgreement(String algorithm, java.security.Provider provider) throws java.security.NoSuchAlgorithmException;
}
