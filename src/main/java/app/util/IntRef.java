/*
 * Mutable, serializable int holder whose text is its current value.
 */
package app.util;

import java.io.Serializable;

public final class IntRef implements Serializable {
   public int element;

   public String toString() {
      return String.valueOf(this.element);
   }
}
