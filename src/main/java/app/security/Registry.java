/*
 * A parse-time extension registry; EMPTY is a shared instance for parses that need none.
 */
package app.security;

/** Extensions known while parsing (protobuf's ExtensionRegistryLite); these messages have none. */
public class Registry {
    public static final Registry EMPTY = new Registry();
}
