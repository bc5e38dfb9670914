/*
 * Creates a ClientSignal from the shared background executor and the context supplied by the
 * context provider, which must be a ContextModule. A null background executor fails with a
 * NullPointerException carrying the provides-method message before any signal is built.
 */
package app.core2;

import android.content.Context;

import java.util.Objects;

public final class ClientProvider implements ProviderFactory {
   public final ValueProvider<TaskExecutor> executorProvider;
   public final ValueProvider<Context> contextProvider;

   public ClientProvider(ValueProvider<TaskExecutor> executorProvider, ValueProvider<Context> contextProvider) {
      this.executorProvider = executorProvider;
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      TaskExecutor executor = AdExecutors.BACKGROUND;
      Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
      Context context = ((ContextModule) this.contextProvider).provideContext();
      return new ClientSignal(executor, context);
   }
}
