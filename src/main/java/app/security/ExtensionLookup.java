/*
 * A Registry subtype with one shared instance, DEFAULT, for callers to pass.
 */
package app.security;

public class ExtensionLookup extends Registry {
    public static final ExtensionLookup DEFAULT = new ExtensionLookup();
}
