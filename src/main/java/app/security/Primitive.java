/*
 * Abstract base requiring each subclass to report its KeyParameters through getInfo.
 */
package app.security;

/** A key or primitive that can tell its parameters. */
public abstract class Primitive {
    public abstract KeyParameters getInfo();
}
