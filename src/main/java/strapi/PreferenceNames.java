package e0;

/**
 * The string pass-through the Strapi preference names go through at class load.
 */
public final class c_2 {
    private c_2() {}

    public static String v(String value) {
        return value;
    }
}
