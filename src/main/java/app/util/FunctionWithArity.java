/*
 * Function type that reports how many parameters it takes; TypeIntrinsics checks it first.
 */
package app.util;

import kotlin.Function;

public interface FunctionWithArity<R> extends Function<R> {
   int getArity();
}
