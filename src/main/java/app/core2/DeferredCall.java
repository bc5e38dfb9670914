package app.core2;

/**
 * The listener gets the session, payload and timestamp captured at construction, not values read
 * at call time.
 */
public final class DeferredCall implements ListenerAction {
   public final EventContext session;
   public final Object payload;
   public final long timestamp;

   public DeferredCall(EventContext session, Object payload, long timestamp) {
      this.session = session;
      this.payload = payload;
      this.timestamp = timestamp;
   }

   @Override
   public final void invoke(Object listener) {
      EventContext session = this.session;
      Object payload = this.payload;
      long timestamp = this.timestamp;
      ((MediaEventListener) listener).onOutputRendered(session, payload, timestamp);
   }
}
