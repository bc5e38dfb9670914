/*
 * Returns one of three values chosen by mode: mode 0 wraps request info in a signal, mode 1 wraps
 * event settings in a signal, and any other mode builds a scheduled executor.
 */
package app.core2;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

import ads.AdRequestInfo;

public final class MultiProvider implements ProviderFactory {
   public final int mode;
   public final ValueProvider factory;

   public MultiProvider(ValueProvider factory, int mode) {
      this.mode = mode;
      this.factory = factory;
   }

   @Override
   public final Object get() {
      switch (this.mode) {
         case 0: {
            AdRequestInfo requestInfo = ((RequestInfoFactory) this.factory).get();
            return new RequestInfoSignal(requestInfo);
         }
         case 1: {
            EventSettings settings = ((EventSettingsFactory) this.factory).get();
            return new EventSettingsSignal(settings);
         }
         default: {
            // The pool has one thread, created by the ThreadFactory that the factory supplies. The
            // unconfigurable wrapper stops callers from casting it back to change the pool's
            // settings.
            ScheduledExecutorService scheduledExecutorService = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1,
                  (ThreadFactory) this.factory.get()));
            Objects.requireNonNull(scheduledExecutorService, "Cannot return null from a non-@Nullable @Provides method");
            return scheduledExecutorService;
         }
      }
   }
}
