/*
 * Read-only iterator over an array, moving a public cursor index forward.
 */
package app.util;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T>, KMappedMarker {
   public int index;
   public final T[] array;

   public boolean hasNext() {
      return this.index < this.array.length;
   }

   public T next() {
      try {
         T[] values = this.array;
         // The cursor is post-incremented. With a two-element array at index 2, the failing read
         // leaves index at 3, so the catch steps it back to 2 before raising
         // NoSuchElementException.
         int current = this.index++;
         return values[current];
      } catch (ArrayIndexOutOfBoundsException e) {
         int previous = this.index - 1;
         this.index = previous;
         throw new NoSuchElementException(e.getMessage());
      }
   }

   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   public ArrayIterator(T[] array) {
      this.array = array;
   }
}
