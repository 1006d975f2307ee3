/*
 * Joins a prefix and an int; for example ("Step ", 3) gives "Step 3".
 */
package strings;

/**
 * Builds short messages from a text and a number.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String prefix, int value) {
        return prefix + value;
    }
}
