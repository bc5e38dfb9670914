package n9;

/** Stand-in for a Play services measurement supplier (obfuscated n9.f5_2; not served). */
public interface f5_2 {
    Object zza();
}
