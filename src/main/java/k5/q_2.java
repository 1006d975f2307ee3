package k5;

import java.util.Comparator;

/** D: orders campaigns by priority, the lowest value first. */
public final class q_2 implements Comparator<Object> {
    public static final q_2 D = new q_2();

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((nc.c_2) a).getPriority(), ((nc.c_2) b).getPriority());
    }
}
