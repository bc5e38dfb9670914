package app.core2;

/** Stand-in for ExoPlayer's ListenerSet.Event under the name DeferredCall uses. */
public interface ListenerAction {
    void invoke(Object listener);
}
