/*
 * Function reference with no bound receiver: passes the shared NoReceiver marker up to
 * FunctionReference.
 */
package app.util;

public class AdaptedFunctionReference extends FunctionReference {
   public AdaptedFunctionReference(int arity, Class owner, String name, String signature, int flags) {
      super(arity, NoReceiver.INSTANCE, owner, name, signature, flags);
   }
}
