package f3;

/** Stand-in for WorkManager's PreferenceDao (obfuscated f3.e_2; not on the class path). */
public interface e_2 {
}
