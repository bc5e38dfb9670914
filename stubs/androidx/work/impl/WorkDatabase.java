package androidx.work.impl;

/** Stand-in for WorkManager's Room database (not on the class path): plain defaults. */
public abstract class WorkDatabase {
    public void c() {
    }

    public void g() {
    }

    public void k() {
    }

    public abstract f3.e_2 m();

    public abstract f3.i n();
}
