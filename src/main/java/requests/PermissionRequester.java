package requests;

/** The request code of the app's permission request (RequestPermissionAction asks with it). */
public final class PermissionRequester {
    public static final int REQUEST_CODE = 120;
}
