package defaults;

/** Marks a listener of the defaults. */
public interface Listener {
}
