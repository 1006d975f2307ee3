/*
 * A plain holder: all three fields are public and mutable, and the class itself reads or changes
 * none of them.
 */
package app.loading;

import android.view.View;

/**
 * Switches a screen part between its progress view and its content view. pendingTime is when the
 * progress was asked for, 0 when none is pending.
 */
public final class LoadingView {
    public long pendingTime;
    public View progressView;
    public View contentView;

    public LoadingView(View progressView, View contentView) {
        this.progressView = progressView;
        this.contentView = contentView;
    }
}
