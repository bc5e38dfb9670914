package f3;

/** Stand-in for WorkManager's SystemIdInfo (obfuscated f3.g_2; not on the class path). */
public final class g_2 {
    public final int b;

    public g_2(String workSpecId, int systemId) {
        this.b = systemId;
    }
}
