/*
 * Static wrapper that forwards a toast request, with its duration and flags, unchanged to
 * ModuleFactory.showToast.
 */
package ext;

import android.content.Context;

import app.core.extension.ModuleFactory;

/** The toast helper under the name the note observers (CallbackAdapter) use. */
public final class ToastExt {
    private ToastExt() {
    }

    public static void showToast(Context context, String message, int duration, int flags) {
        ModuleFactory.showToast(context, message, duration, flags);
    }
}
