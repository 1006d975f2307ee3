/*
 * Concatenates a prefix and any value; Java string concatenation turns a null value into "null".
 */
package text;

/** Joins a fixed text and a value into one message. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
