/*
 * Mutable, serializable boolean holder whose text is its current value.
 */
package app.util;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
   public boolean element;

   public String toString() {
      return String.valueOf(this.element);
   }
}
