/*
 * Wraps any throwable as an IOException whose message names the wrapped type and its message, and
 * keeps the original throwable as the cause.
 */
package app.core2;

import java.io.IOException;


public final class UnexpectedIOException extends IOException {
   public UnexpectedIOException(Throwable wrapped) {
      super(buildMessage(wrapped), wrapped);
   }

   // Builds "Unexpected <class name>: <message>".
   private static String buildMessage(Throwable wrapped) {
      String simpleName = wrapped.getClass().getSimpleName();
      String message = wrapped.getMessage();
      int length = simpleName.length();
      int messageLength = String.valueOf(message).length();
      // 13 is the combined length of "Unexpected " and ": ". A null message is written as "null",
      // giving "Unexpected IllegalStateException: null".
      return new StringBuilder(length + 13 + messageLength).append("Unexpected ").append(simpleName).append(": ").append(message).toString();
   }
}
