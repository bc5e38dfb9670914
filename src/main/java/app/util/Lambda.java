/*
 * Base for function objects of a fixed arity; its text form is delegated to whichever reflection
 * factory Reflection chose when it loaded.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public abstract class Lambda<R> implements FunctionWithArity<R>, Serializable {
   public final int arity;

   public Lambda(int arity) {
      this.arity = arity;
   }

   public int getArity() {
      return this.arity;
   }

   public String toString() {
      String rendered = Reflection.factory.renderLambdaToString(this);
      Intrinsics.checkNotNullExpressionValue(rendered, "Reflection.renderLambdaToString(this)");
      return rendered;
   }
}
