/*
 * Function reference with a fixed arity and flags, compared by owner, name, signature, flags,
 * arity and receiver; it serves as its own reflected form.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import reflection.ReflectCallable;
import reflection.ReflectFunction;

import java.util.Objects;

public class FunctionReference extends CallableReference implements FunctionWithArity, ReflectFunction {
   public final int arity;
   public final int flags;

   public boolean equals(Object other) {
      boolean result = true;
      if(other == this) {
         return true;
      } else if(other instanceof FunctionReference) {
         FunctionReference reference = (FunctionReference)other;
         if(!Intrinsics.areEqual(this.getOwner(), reference.getOwner()) || !this.name.equals(reference.name) || !this.signature.equals(reference.signature) || this.flags != reference.flags || this.arity != reference.arity || !Intrinsics.areEqual(this.receiver, reference.receiver)) {
            result = false;
         }

         return result;
      } else {
         // A ReflectFunction that is not a FunctionReference is asked to compare itself with
         // getReflected(), which for this class is the reference itself.
         return other instanceof ReflectFunction?other.equals(this.getReflected()):false;
      }
   }

   public int getArity() {
      return this.arity;
   }

   public int hashCode() {
      int ownerHash;
      if(this.getOwner() == null) {
         ownerHash = 0;
      } else {
         // Arity, flags and receiver are left out of the hash. References that are equal still
         // agree on owner, name and signature, so their hashes match.
         ownerHash = this.getOwner().hashCode() * 31;
      }

      int combined = (ownerHash + this.name.hashCode()) * 31;
      return this.signature.hashCode() + combined;
   }

   public String toString() {
      ReflectCallable reflected = this.getReflected();
      // Since computeReflected returns this, toString takes the text branch: the name "inflate"
      // gives "function inflate (Kotlin reflection is not available)".
      return reflected != this?reflected.toString():("<init>".equals(this.name)?"constructor (Kotlin reflection is not available)":"function " + this.name + " (Kotlin reflection is not available)");
   }

   @Override
   public ReflectCallable computeReflected() {
      Objects.requireNonNull(Reflection.factory);
      return this;
   }

   // The lowest flag bit marks a top-level owner; the remaining bits are kept as flags.
   public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, (flags & 1) == 1);
      this.arity = arity;
      // For example, flags 3 gives a top-level owner and stored flags of 1; flags 0 gives neither.
      this.flags = flags >> 1;
   }
}
