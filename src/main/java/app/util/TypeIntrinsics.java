/*
 * Checks at run time that a value is a function taking a given number of parameters, and throws a
 * ClassCastException with a trimmed stack trace when it is not. castToFunction works out the
 * value's arity and returns the value unchanged on a match. On a mismatch it calls throwCastError,
 * which names the value's class and the expected FunctionN interface. The exception then passes
 * through sanitizeStackTrace so its trace starts outside this class.
 */
package app.util;

import kotlin.Function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function12;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.functions.Function9;


public class TypeIntrinsics {
   public static Object castToFunction(Object value, int arity) {
      boolean matches;
      // null and any value that is not a Function never match, whatever arity is asked for.
      if(value instanceof Function) {
         int actualArity;
         // A declared arity takes priority over the FunctionN interfaces: a Lambda subclass built
         // with arity 2 counts as 2 before any FunctionN check is reached.
         if(value instanceof FunctionWithArity) {
            actualArity = ((FunctionWithArity)value).getArity();
         } else if(value instanceof Function0) {
            actualArity = 0;
         } else if(value instanceof Function1) {
            actualArity = 1;
         } else if(value instanceof Function2) {
            actualArity = 2;
         } else if(value instanceof Function3) {
            actualArity = 3;
         } else if(value instanceof Function4) {
            actualArity = 4;
         } else if(value instanceof Function5) {
            actualArity = 5;
         } else if(value instanceof Function6) {
            actualArity = 6;
         } else if(value instanceof Function7) {
            actualArity = 7;
         } else if(value instanceof Function8) {
            actualArity = 8;
         } else if(value instanceof Function9) {
            actualArity = 9;
         } else if(value instanceof Function10) {
            actualArity = 10;
         } else if(value instanceof Function11) {
            actualArity = 11;
         } else if(value instanceof Function12) {
            actualArity = 12;
         } else if(value instanceof Function13) {
            actualArity = 13;
         } else if(value instanceof Function14) {
            actualArity = 14;
         } else if(value instanceof Function15) {
            actualArity = 15;
         } else if(value instanceof Function16) {
            actualArity = 16;
         } else if(value instanceof Function17) {
            actualArity = 17;
         } else if(value instanceof Function18) {
            actualArity = 18;
         } else if(value instanceof Function19) {
            actualArity = 19;
         } else if(value instanceof Function20) {
            actualArity = 20;
         } else if(value instanceof Function21) {
            actualArity = 21;
         } else if(value instanceof Function22) {
            actualArity = 22;
         } else {
            // A Function with neither a declared arity nor one of Function0 to Function22 gets -1,
            // which never equals a requested arity of zero or more.
            actualArity = -1;
         }

         if(actualArity == arity) {
            matches = true;
         } else {
            matches = false;
         }
      } else {
         matches = false;
      }

      if(!matches) {
         // throwCastError always throws, so the return below is reached only on a match. For
         // example, asking a Function3 for arity 2 gives "<class name> cannot be cast to
         // kotlin.jvm.functions.Function2".
         throwCastError(value, "kotlin.jvm.functions.Function" + arity);
      }

      return value;
   }

   public static void throwCastError(Object value, String targetType) {
      String typeName;
      if(value == null) {
         // A null value is named "null" in the message instead of failing on getClass.
         typeName = "null";
      } else {
         typeName = value.getClass().getName();
      }

      ClassCastException exception = new ClassCastException(typeName + " cannot be cast to " + targetType);
      // Strips the frames belonging to this class so the trace begins at the code that asked for
      // the cast.
      sanitizeStackTrace(exception, TypeIntrinsics.class.getName());
      throw exception;
   }

   /** Drops the frames up to the last one of classNameToDrop, so the trace starts at the caller. */
   private static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
      StackTraceElement[] trace = throwable.getStackTrace();
      int last = -1;
      // Records the last matching frame, not the first. For example, if frames 0 and 1 are this
      // class, last is 1 and the copy keeps index 2 onward; with no match last stays -1 and the
      // whole trace is kept.
      for (int i = 0; i < trace.length; i++) {
         if (classNameToDrop.equals(trace[i].getClassName())) last = i;
      }
      throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
      return throwable;
   }
}
