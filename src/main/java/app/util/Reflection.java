/*
 * Holds the process-wide reflection factory and a shared empty class array.
 */
package app.util;

import reflection.ReflectClass;

import java.util.Objects;

public class Reflection {
   public static final ReflectionFactory factory;
   public static final ReflectClass[] emptyKClasses = new ReflectClass[0];

   // Uses the full reflection factory when it is on the classpath, else the plain one.
   static {
      ReflectionFactory loaded;
      ReflectionFactory chosen;
      try {
         // Any of the four caught failures, such as the class being absent, leaves loaded null, so
         // the plain ReflectionFactory is used. The choice is made once, when this class
         // initializes.
         loaded = (ReflectionFactory)Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
      } catch (InstantiationException e) {
         loaded = null;
      } catch (IllegalAccessException e) {
         loaded = null;
      } catch (ClassNotFoundException e) {
         loaded = null;
      } catch (ClassCastException e) {
         loaded = null;
      }

      if(loaded != null) {
         chosen = loaded;
      } else {
         chosen = new ReflectionFactory();
      }

      factory = chosen;
   }

   public static ReflectClass getOrCreateKotlinClass(Class type) {
      // The factory only has to exist here; the class reference is built directly.
      Objects.requireNonNull(factory);
      return new ClassReference(type);
   }
}
