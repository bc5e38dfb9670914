/*
 * Mutable, serializable holder for one reference; toString uses String.valueOf, so null prints as
 * "null".
 */
package app.util;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
   public T element;

   public String toString() {
      return String.valueOf(this.element);
   }
}
