package f3;

/** Stand-in for WorkManager's SystemIdInfoDao (obfuscated f3.i; not on the class path). */
public interface i {
    g_2 a(String workSpecId);

    void b(g_2 systemIdInfo);
}
