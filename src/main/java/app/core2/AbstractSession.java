/*
 * Abstract base for session services; its stub superclass is constructed with null.
 */
package app.core2;

public abstract class AbstractSession extends BaseStub implements SessionService {
   public static final int DEFAULT_FLAGS = 0;

   protected AbstractSession() {
      super(null);
   }
}
