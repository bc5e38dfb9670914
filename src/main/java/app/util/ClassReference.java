package app.util;

import reflection.ReflectClass;

/** The reflected class that Reflection makes when no full reflection is loaded. */
public final class ClassReference implements ReflectClass {
   public final Class<?> jClass;

   public ClassReference(Class<?> jClass) {
      this.jClass = jClass;
   }
}
