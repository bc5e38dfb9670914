/*
 * Orders timed entries by their order field first and breaks ties by timestamp. For example,
 * orders 1 and 2 give a negative result, and equal orders fall back to comparing timestamps.
 */
package app.core2;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      TimedEntry firstEntry = (TimedEntry) first;
      TimedEntry secondEntry = (TimedEntry) second;
      int diff = firstEntry.order - secondEntry.order;
      if (diff != 0) {
         return diff;
      }

      return Long.compare(firstEntry.timestamp, secondEntry.timestamp);
   }
}
