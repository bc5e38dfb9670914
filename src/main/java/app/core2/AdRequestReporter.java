/*
 * Works either as a result callback that forwards or records a finished ad request string, or as a
 * builder for a RequestComponent, depending on which constructor was used. In callback use, owner,
 * listener and sink are a container view, a request sender and an event store. In builder use,
 * owner is a root component, and listener and sink must be set to an AdRequestConfig and a
 * TaskConfig before build.
 */
package app.core2;

import ads.DeviceUtils;
import runtime.AdRuntime;
import tasks.TaskConfig;

public final class AdRequestReporter extends ResultCallback {
   public final Object owner;
   public Object listener;
   public Object sink;

   public AdRequestReporter(AdContainerView owner, RequestSender listener, EventStore sink) {
      this.owner = owner;
      this.listener = listener;
      this.sink = sink;
   }

   public AdRequestReporter(RootComponent owner) {
      this.owner = owner;
   }

   /**
    * When the config does not report events, the request is sent at once. Otherwise it is stored
    * as an event record with mode 2 if the device check passes, or if the ALTERNATE_MODE flag is
    * on and the config allows it. In every other case the mode is 1.
    */
   @Override
   public void onSuccess(Object result) {
      String request = (String) result;
      if (!((AdContainerView) this.owner).getAdConfig().reportsEvents) {
         ((RequestSender) this.listener).send(request);
         return;
      }

      AdRuntime runtime = AdRuntime.INSTANCE;
      long timestamp = runtime.clock.currentTimeMillis();
      String requestId = ((AdContainerView) this.owner).getRequestInfo().requestId;
      boolean deviceChecked = DeviceUtils.check(((AdContainerView) this.owner).getContext());
      int mode = 1;
      if (!deviceChecked) {
         Flag<Boolean> flag = Flags.ALTERNATE_MODE;
         if (FlagRegistry.INSTANCE.values.get(flag).booleanValue() && ((AdContainerView) this.owner).getAdConfig().alternateModeAllowed) {
            mode = 2;
         }
      } else {
         mode = 2;
      }

      EventRecord record = new EventRecord(timestamp, requestId, request, mode);
      ((EventStore) this.sink).add(record);
   }

   public RequestComponent build() {
      // Both builder inputs are checked with BuilderChecks before the component is built.
      BuilderChecks.checkSet((AdRequestConfig) this.listener, AdRequestConfig.class);
      BuilderChecks.checkSet((TaskConfig) this.sink, TaskConfig.class);
      return new RequestComponent((RootComponent) this.owner, (TaskConfig) this.sink, new DelegateModule(null), new EventModule(),
            (AdRequestConfig) this.listener, new AdModule(), null, null);
   }

   @Override
   public void onFailure(Throwable error) {
   }
}
