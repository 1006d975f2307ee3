package app.core.extension;

public final class NetworkUtils {

    /**
     * Multiplication happens before integer division, e.g. (5*3)/2+1 = 8. A zero divisor throws
     * ArithmeticException, and an overflowing product wraps.
     */
    public static int scaleAndOffset(int i, int scale, int divisor, int offset) {
        return (i * scale) / divisor + offset;
    }

    // typeRef is any value; only its string form is appended.
    public static StringBuilder concat(String str, Object typeRef, String str2) {
        return new StringBuilder().append(str).append(typeRef).append(str2);
    }

    // type codes 1, 2 and 3 have names; any other code yields "null"
    public static String networkTypeName(int i) {
        return i == 1 ? "Wifi" : i == 2 ? "Cellular" : i == 3 ? "Ethernet" : "null";
    }

}
