/*
 * One mutable static field with no locking, so any code may swap the Config.
 */
package defaults;

/** Holds the defaults in force. */
public final class ConfigHolder {
    public static Config config = new Config();
}
