package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): type only. */
public class AdLoaderAdapter<T> {
    public AdLoaderAdapter(Object loader, Executor executor) {
    }
}
