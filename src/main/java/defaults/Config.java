package defaults;

/** The defaults in force. */
public final class Config {
}
