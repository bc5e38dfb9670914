package f3;

/** Stand-in for WorkManager's Preference row (obfuscated f3.d_2; not on the class path). */
public final class d_2 {
    public d_2(String key, long value) {
    }
}
