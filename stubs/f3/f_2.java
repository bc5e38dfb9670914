package f3;

/** Stand-in for WorkManager's PreferenceDao implementation (obfuscated f3.f_2): plain defaults. */
public class f_2 implements e_2 {
    public Long a(String key) {
        return null;
    }

    public void b(d_2 preference) {
    }
}
