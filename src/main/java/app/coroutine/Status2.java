package app.coroutine;

/** A status value: a code with its name. */
public final class Status2 {
    public final int code;
    public final String name;

    public Status2(int code, String name) {
        this.code = code;
        this.name = name;
    }
}
