/*
 * An immutable pair of an int code and its name, both held in public final fields.
 */
package app.coroutine;

/** A status value: a code with its name. */
public final class Status {
    public final int code;
    public final String name;

    public Status(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
