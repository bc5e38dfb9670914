/*
 * Captures the arguments of a rendered-first-frame event so a ListenerSet can deliver it later.
 * invoke casts each listener to AnalyticsListener and passes it the stored event time, payload and
 * timestamp unchanged.
 */
package app.core2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DeferredCall implements ListenerSet.Event {
   public final AnalyticsListener.EventTime session;
   public final Object payload;
   public final long timestamp;

   public DeferredCall(AnalyticsListener.EventTime session, Object payload, long timestamp) {
      this.session = session;
      this.payload = payload;
      this.timestamp = timestamp;
   }

   @Override
   public final void invoke(Object listener) {
      ((AnalyticsListener) listener).onRenderedFirstFrame(this.session, this.payload, this.timestamp);
   }
}
