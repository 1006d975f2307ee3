/*
 * An identity mapping: of returns its argument unchanged, and the class cannot be instantiated.
 */
package strapi;

/**
 * The string pass-through the Strapi preference names go through at class load.
 */
public final class PreferenceNames {
    private PreferenceNames() {}

    public static String of(String value) {
        return value;
    }
}
