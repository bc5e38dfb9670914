/*
 * Immutable serializable pair whose equality, hash and text form come from both components, with
 * null allowed in either.
 */
package app.util2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj instanceof Pair) {
            Pair<?, ?> that = (Pair<?, ?>) obj;
            // areEqual treats two nulls as equal and otherwise uses equals of this side's
            // component.
            return Intrinsics.areEqual(this.first, that.first) && Intrinsics.areEqual(this.second, that.second);
        }
        return false;
    }

    @Override
    public int hashCode() {
        A first = this.first;
        int hash = first != null ? first.hashCode() : 0;
        B second = this.second;
        int hash2 = second != null ? second.hashCode() : 0;
        // A null component hashes as 0, so Pair(null, null) hashes to 0, while Pair(1, 2) gives 1
        // * 31 + 2 = 33.
        return (hash * 31) + hash2;
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
