/*
 * Clears the error shown on the fragment's errorLayout whenever the attached view is clicked.
 */
package app.phone;

import android.view.View;

public final class ErrorClearListener implements View.OnClickListener {
    public final PhoneAuthFragment owner;

    @Override
    public final void onClick(View view) {
        owner.errorLayout.setError(null);
    }

    public ErrorClearListener(PhoneAuthFragment fragment) {
        owner = fragment;
    }
}
