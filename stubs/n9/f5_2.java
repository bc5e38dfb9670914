package n9;

/** Stand-in for a Play services measurement supplier (not served). */
public interface f5_2 {
    Object zza();
}
