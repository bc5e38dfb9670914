package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): type only. */
public class BaseAdWrapper<T> implements AdHandle<T> {
    public BaseAdWrapper(AdCallbacks<T> callbacks, AdLoaderAdapter<T> adapter, Object response, int timeout, Executor executor) {
    }
}
