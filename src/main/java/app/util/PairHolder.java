/*
 * Immutable holder of two values of any types in public final fields, with a hash built from both
 * and a text form such as Pair{a b}.
 */
package app.util;

import android.util.Pair;

import java.util.Objects;

public class PairHolder<F, S> {
    public final F first;
    public final S second;

    public PairHolder(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair p = (Pair) o;
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }

    @Override
    public int hashCode() {
        // XORs the two hashes, with null counting as 0; for Integer values 3 and 5 this gives 3 ^
        // 5 = 6, and swapping them gives the same hash.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }

}
