package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public final class ErrorMapper {
    public static final ValueProvider BUILD_URL_PROVIDER = null;

    public static ErrorInfo toErrorInfo(Throwable error) {
        return new ErrorInfo(error.toString(), 1);
    }
}
