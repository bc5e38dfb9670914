/*
 * Shortens dotted Java class names and finds the code that called into this package. trimClassName
 * keeps or drops leading segments by depth, and abbreviateClassName trims first, then fits the
 * result into a length limit, marking dropped parts with '*'. getCallerElement and CallerResolver
 * both walk the call stack, skip frames until one from this package appears, and return the first
 * frame after it from outside.
 */
package app.util3;

/**
 * Utils to process Java Class Name.
 *
 */
public final class ClassNameUtils {

    /**
     * Matched with startsWith below, so any package whose name begins with this one also counts as
     * inside.
     */
    public static final String PACKAGE_NAME = ClassNameUtils.class.getPackage().getName();
    public static final CallerResolver CALLER_RESOLVER = new CallerResolver();

    /**
     * Algorithm for Class Name
     *
     * @param name  the name to abbreviate
     * @param depth number of depth to keep
     * @param loggerLength max length to constrain the class name.
     */
    public static String abbreviateClassName(String name, final int depth, final int loggerLength) {
        // Depth is applied first, and the length rules below see only the trimmed name.
        final String trimmedClassName = trimClassName(name, depth);
        if(trimmedClassName == null) {
            return null;
        } else if(loggerLength == 0) {
            // A limit of zero, or one greater than the trimmed length, returns the name unchanged;
            // a limit equal to the length still goes through abbreviation.
            return trimmedClassName;
        } else if(loggerLength > trimmedClassName.length()) {
            return trimmedClassName;
        }
        int lastIndex = 0;
        // short class names
        if(loggerLength < 0) {
            final StringBuilder lengthBuilder = new StringBuilder();
            final int floorLoggerLength = -loggerLength;
            int nextPosition = trimmedClassName.length() - 1; // take the last index to the end
            while(nextPosition > 0) {
                lastIndex = trimmedClassName.lastIndexOf('.', nextPosition);
                if(lastIndex == -1) {
                    // first segment reached
                    if(lengthBuilder.length() > 0) {
                        final int currentLength = nextPosition + 1;
                        final int nextLength = lengthBuilder.length() + currentLength;
                        if (nextLength > floorLoggerLength) {
                            lengthBuilder.insert(0, '*');
                            break;
                        }
                    }
                    lengthBuilder.insert(0, trimmedClassName.substring(0, nextPosition + 1));
                    break;
                } else {
                    // Length from this segment's dot to nextPosition, dot included; the first
                    // segment kept is never checked against the limit.
                    final int currentLength =  nextPosition + 1 - lastIndex;
                    if(lengthBuilder.length() > 0) {
                        final int correction = 1; // + 1 for the dot
                        final int nextLength = lengthBuilder.length() + currentLength + correction;
                        if(nextLength > floorLoggerLength) {
                            lengthBuilder.insert(0, '*');
                            break;
                        }
                    }
                    lengthBuilder.insert(0, trimmedClassName.substring(lastIndex, nextPosition + 1));
                    // set the next position and resume.
                    nextPosition = lastIndex - 1;
                }
            }
            return lengthBuilder.toString();
        } else {
            final StringBuilder lengthBuilder = new StringBuilder();
            int start = 0;
            while(start < trimmedClassName.length()) {
                int first = trimmedClassName.indexOf('.', start);
                if(first == -1) {
                    // this is the last
                    if (lengthBuilder.length() > 0) {
                        lengthBuilder.insert(lengthBuilder.length(), '*');
                        break;
                    }
                    lengthBuilder.insert(lengthBuilder.length(), trimmedClassName.substring(start, trimmedClassName.length()));
                    break;
                } else {
                    if (lengthBuilder.length() > 0) {
                        if(first + 1 > loggerLength) {
                            lengthBuilder.insert(lengthBuilder.length(), '*');
                            break;
                        }
                    }
                    lengthBuilder.insert(lengthBuilder.length(), trimmedClassName.substring(start, first + 1));
                    start = first + 1;
                }
            }
            return lengthBuilder.toString();
        }
    }

    /**
     * Clear the package classes
     */
    public static String trimClassName(final String className, final int depth) {
        if (className == null) {
            return null;
        } else if (depth == 0) {
            return className; // simplest shortcut
        }
        final StringBuilder builder = new StringBuilder();

        // we've to respect the last element so don't take the last dot
        if(depth > 0) {
            // For a positive depth, the first depth segments are kept without a trailing dot:
            // "a.b.c.D" with depth 2 gives "a.b". A name with depth or fewer segments comes back
            // whole.
            int level = 1;
            int i = 0;
            while (i < className.length()) {
                final int index = className.indexOf('.', i);
                if (index == -1) {
                    // this is the last
                    builder.insert(builder.length(), className.substring(i, className.length()));
                    break;
                } else {
                    if (level == depth) {
                        builder.insert(builder.length(), className.substring(i, index));
                        break;
                    } else {
                        builder.insert(builder.length(), className.substring(i, index + 1));
                        i = index + 1;
                        level += 1;
                    }
                }
            }
        } else if(depth < 0) {
            // For a negative depth, the first -depth segments and their dot are removed: "a.b.c.D"
            // with -2 finds "a.b" and returns "c.D".
            final String shareClass = trimClassName(className, - depth);
            if(!className.equals(shareClass)) {
                return className.replaceFirst(shareClass + ".", "");
            }
            // use the common path to shave off
            final int index = className.lastIndexOf('.');
            // Reached when the name has no more than -depth segments, so only the text after the
            // last dot is kept: "a.B" with -3 gives "B", and a name without a dot comes back
            // whole.
            builder.insert(builder.length(), className.substring(index + 1, className.length()));
        }
        return builder.toString();
    }

    /* **********************************************************************************************
     * Stacktrace
     */
    public static StackTraceElement getCallerElement() {
        // Stack frames run from the innermost call outward, so the first outside frame after an
        // inside one belongs to the code that called into this package.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        // An empty trace gives null. If no inside frame is found, or none from outside follows
        // one, the outermost frame is returned.
        if (null != stackTrace && stackTrace.length > 0) {
            boolean inLogger = false;
            for (StackTraceElement t : stackTrace) {
                if (!inLogger) {
                    if (t.getClassName().startsWith(PACKAGE_NAME)) {
                        inLogger = true;
                    }
                } else {
                    if (!t.getClassName().startsWith(PACKAGE_NAME)) {
                        return t;
                    }
                }
            }
            // this seems to be impossible, but just in case...
            return stackTrace[stackTrace.length - 1];
        } else {
            return null;
        }
    }
        /* **********************************************************************************************
     * Caller resolver
     */

    /**
     * Custom SecurityManager implementation for retrieving a calling class name.
     *
     */
    public static final class CallerResolver extends SecurityManager {

        public CallerResolver() {
        }

        @SuppressWarnings("rawtypes")
        public Class<?> getCallerClass() {
            // getClassContext lists the classes on the stack, innermost first, so this walk
            // matches getCallerElement but works with classes.
            final Class[] classContext = this.getClassContext();
            // An empty context gives null, and with no outside class after an inside one, the
            // outermost class is returned.
            if (null != classContext && classContext.length > 0) {
                boolean inLogger = false;
                for (Class clazz : classContext) {
                    if (!inLogger) {
                        if (clazz.getPackage().getName().startsWith(PACKAGE_NAME)) {
                            inLogger = true;
                        }
                    } else {
                        if (!clazz.getPackage().getName().startsWith(PACKAGE_NAME)) {
                            return clazz;
                        }
                    }
                }
                // when nothing
                return classContext[classContext.length - 1];
            } else {
                return null;
            }
        }

    }

}
