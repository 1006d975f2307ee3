package app.core.extension;

public final class NetworkUtils {

    /**
     * Multiplication happens before integer division, e.g. (5*3)/2+1 = 8. A zero divisor throws
     * ArithmeticException, and an overflowing product wraps.
     */
    public static int scaleAndOffset(int value, int scale, int divisor, int offset) {
        return (value * scale) / divisor + offset;
    }

    // value may be any object; only its string form is appended.
    public static StringBuilder concat(String prefix, Object value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    // type codes 1, 2 and 3 have names; any other code yields "null"
    public static String networkTypeName(int code) {
        return code == 1 ? "Wifi" : code == 2 ? "Cellular" : code == 3 ? "Ethernet" : "null";
    }

}
