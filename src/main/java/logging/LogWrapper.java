/*
 * Formats messages for one log tag with an optional prefix.
 */
package logging;

/** A log tag with a prefix put before each formatted message. */
public final class LogWrapper {
    public final String tag;
    public final String prefix;

    public LogWrapper(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    public String format(String message, Object[] args) {
        // With no args the message skips String.format, so a % in it stays literal. Example:
        // prefix "[A]" with "n=%d" and {3} gives "[A] n=3"; a null or empty prefix gives "n=3".
        String text = args.length == 0 ? message : String.format(message, args);
        return prefix == null || prefix.isEmpty() ? text : prefix + " " + text;
    }
}
