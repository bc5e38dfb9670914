/*
 * Wraps a Java class as a ClassRef whose equality, hash code and text come from that class alone.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReferenceImpl implements ClassRef {
   public final Class<?> jClass;

   public ClassReferenceImpl(Class<?> jClass, String moduleName) {
      Intrinsics.checkNotNullParameter(jClass, "jClass");
      Intrinsics.checkNotNullParameter(moduleName, "moduleName");
      // moduleName is null-checked but not kept, so two wrappers of one class are equal whatever
      // module name each was given.
      this.jClass = jClass;
   }

   public boolean equals(Object other) {
      boolean result;
      if(other instanceof ClassReferenceImpl && Intrinsics.areEqual(this.jClass, ((ClassReferenceImpl)other).jClass)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public Class<?> getJClass() {
      return this.jClass;
   }

   public int hashCode() {
      return this.jClass.hashCode();
   }

   public String toString() {
      return this.jClass.toString() + " (Kotlin reflection is not available)";
   }
}
