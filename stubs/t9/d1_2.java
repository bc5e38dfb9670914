package t9;

/** Stand-in for a Firebase measurement internal (not served): a flag supplier. */
public interface d1_2 {
    Object zza_2();
}
