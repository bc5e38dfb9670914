/*
 * Shared function that logs its input, which must be an Exception, as a warning and substitutes a
 * FallbackResult holding null.
 */
package app.core2;

import ads.AppLogger;

public final class ErrorRecovery implements ResultFunction {
   public static final ErrorRecovery INSTANCE = new ErrorRecovery();

   @Override
   public final Object apply(Object error) {
      AppLogger.logWarning("", (Exception) error);
      return new FallbackResult(null);
   }
}
