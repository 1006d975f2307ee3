/*
 * Mutable holder for two values with null-safe value equality. Two Pairs with equal components are
 * equal, whatever their type arguments.
 */
package util.pair;

public class Pair<F, S> {
    public F first;
    public S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        @SuppressWarnings("rawtypes")
        Pair p = (Pair) o;
        return (p.first == first || (p.first != null && p.first.equals(first)))
                && (p.second == second || (p.second != null && p.second.equals(second)));
    }

    @Override
    public int hashCode() {
        // Takes the XOR of the component hashes, so hashes 5 and 3 give 6, and swapped components
        // hash alike.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
