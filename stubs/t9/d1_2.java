package t9;

/** Stand-in for a Play services supplier interface (obfuscated t9.d1_2; not served). */
public interface d1_2 {
    Object zza_2();
}
