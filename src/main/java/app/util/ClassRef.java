package app.util;

import reflection.DeclarationContainer;

/** A class reference that knows its Java class. */
public interface ClassRef extends DeclarationContainer {
   Class<?> getJClass();
}
