package x2;

import androidx.work.impl.WorkDatabase;

/** Stand-in for WorkManagerImpl (obfuscated x2.k_2; not on the class path): its database only. */
public class k_2 {
    public WorkDatabase c;
}
