/*
 * Base for callable references. It keeps the receiver, owning class, name, signature and top-level
 * flag given at construction, and lazily resolves a reflected view through the subclass's
 * computeReflected.
 */
package app.util;

import reflection.DeclarationContainer;
import reflection.ReflectCallable;

import java.io.Serializable;
import java.util.Objects;

public abstract class CallableReference implements ReflectCallable, Serializable {
   public final Object receiver;
   public final Class owner;
   public final String name;
   public final String signature;
   public final boolean isTopLevel;
   /**
    * Transient, so a deserialized reference starts with no cached value and recomputes it on the
    * first getReflected call.
    */
   public transient ReflectCallable reflected;

   public DeclarationContainer getOwner() {
      Class owner = this.owner;
      DeclarationContainer container;
      // No owner class gives null. A top-level owner is wrapped in a ClassReferenceImpl with an
      // empty module name, and any other owner goes through Reflection.getOrCreateKotlinClass.
      if(owner == null) {
         container = null;
      } else if(isTopLevel) {
         Objects.requireNonNull(Reflection.factory);
         container = new ClassReferenceImpl(owner, "");
      } else {
         container = Reflection.getOrCreateKotlinClass(owner);
      }
      return container;
   }

   public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
      this.receiver = receiver;
      this.owner = owner;
      this.name = name;
      this.signature = signature;
      this.isTopLevel = isTopLevel;
   }

   // Computes the reflected callable once and caches it.
   public ReflectCallable getReflected() {
      ReflectCallable reflected = this.reflected;
      if(reflected == null) {
         reflected = computeReflected();
         this.reflected = reflected;
      }
      return reflected;
   }

   public abstract ReflectCallable computeReflected();

   public static class NoReceiver implements Serializable {
      public static final NoReceiver INSTANCE = new NoReceiver();
   }
}
