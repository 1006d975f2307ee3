/*
 * Static helpers around views. findActivity walks a context's ContextWrapper chain to the hosting
 * Activity, from reads the LayoutInflater of a parent's context, and captureView draws a view into
 * a new bitmap.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutInflaterUtils {

    /**
     * The activity a view lives in, found by unwrapping its context; null when there is none.
     */
    public static Activity findActivity(View view) {
        Context context = view.getContext();
        // Each pass unwraps one layer. A view whose context is the Application unwraps to a base
        // that is not a wrapper, so the loop ends and null is returned.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static LayoutInflater from(ViewGroup group) {
        return LayoutInflater.from(group.getContext());
    }

    /**
     * A bitmap of what the view draws at its current size (at least one pixel each way).
     */
    public static Bitmap captureView(View view) {
        // A view that has not been laid out has width 0. Math.max turns that into 1, because
        // createBitmap rejects a zero size, so the result is a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // draw paints the view and its children at their current layout; nothing is measured or
        // laid out here.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
