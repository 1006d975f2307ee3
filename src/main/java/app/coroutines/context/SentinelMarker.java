/*
 * Two markers built from the same symbol stay unequal, because equals is not overridden.
 */
package app.coroutines.context;

/** A unique marker object, told apart by reference and named for debugging. */
public final class SentinelMarker {
    public final String symbol;

    public SentinelMarker(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
