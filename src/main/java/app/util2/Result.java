package app.util2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
public final class Result<T> implements Serializable {

    /**
     * Returns the stored exception only for a Failure; any other argument, including null or a
     * success value, yields null.
     */
    public static final Throwable exceptionOrNull(Object failure) {
        return (failure instanceof Failure) ? ((Failure) failure).exception : null;
    }

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Result.Failure && Intrinsics.areEqual(this.exception, ((Result.Failure) obj).exception);
        }

        @Override
        public int hashCode() {
            // A Failure built with a null exception throws NullPointerException here.
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Failure(").append(this.exception).append(')').toString();
        }
    }
}
