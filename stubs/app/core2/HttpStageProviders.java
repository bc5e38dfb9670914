package androidx.compose.ui.platform;

/** Stand-in for a Compose UI internal holder (not served). */
public final class t_2 {
    public static final app.core2.ValueProvider w = null;
}
