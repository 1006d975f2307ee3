package hb;

/** The campaign fetch flags: b, this is a test device; c, the app was freshly installed. */
public final class c1_2 {
    public final boolean b;
    public final boolean c;

    public c1_2(boolean b, boolean c) {
        this.b = b;
        this.c = c;
    }
}
