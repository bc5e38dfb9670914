package app.util;

/** The plain reflection factory: a lambda renders as the function type it implements. */
public class ReflectionFactory {
   public String renderLambdaToString(Lambda<?> lambda) {
      String type = lambda.getClass().getGenericInterfaces().length > 0
            ? lambda.getClass().getGenericInterfaces()[0].toString() : lambda.getClass().getName();
      return type.startsWith("kotlin.jvm.functions.") ? type.substring("kotlin.jvm.functions.".length()) : type;
   }
}
