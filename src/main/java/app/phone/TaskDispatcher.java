package app.phone;

import android.content.SharedPreferences;

import ub.d0_2;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public TaskDispatcher(Object o, int i) {
        kind = i;
        target = o;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                NoteActionDialog dialog = (NoteActionDialog) target;
                dialog.updateCountdown();
                return;
            }
            default: {
                d0_2 queue = (d0_2) target;
                // Holding the lock on queue.d keeps code that also locks it from changing the list
                // mid-iteration.
                synchronized (queue.d) {
                    SharedPreferences.Editor editor = queue.a.edit();
                    String key = queue.b;
                    // Persist the queue as one separator-joined string
                    StringBuilder builder = new StringBuilder();
                    // Every entry gets a trailing separator: ["a","b"] with "," stores "a,b,". An
                    // empty queue stores "".
                    for (String s : queue.d) {
                        builder.append(s);
                        builder.append(queue.c);
                    }
                    // commit writes synchronously, so the data is saved before the lock is
                    // released.
                    editor.putString(key, builder.toString()).commit();
                    return;
                }
            }
        }
    }
}
