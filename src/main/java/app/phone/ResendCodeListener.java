/*
 * Resends the verification code and swaps the fragment's resend button for a countdown.
 */
package app.phone;

import android.view.View;

import com.rentadex.kidsmap.R;

public final class ResendCodeListener implements View.OnClickListener {
    public final SubmitConfirmationCodeFragment fragment;

    @Override
    public final void onClick(View view) {
        // Requests a new code with the saved token.
        fragment.authViewModel.verifyPhoneNumber(fragment.requireActivity(), fragment.phoneNumber, true);
        fragment.resendButton.setVisibility(View.GONE);
        fragment.countdownText.setVisibility(View.VISIBLE);
        // The text starts at 60 seconds, matching the countdownMillis of 60000 set next.
        fragment.countdownText.setText(String.format(fragment.getString(R.string.fui_resend_code_in), 60L));
        fragment.countdownMillis = 60000L;
        // The first countdownRunnable tick is posted 500 ms later.
        fragment.handler.postDelayed(fragment.countdownRunnable, 500L);
    }

    public ResendCodeListener(SubmitConfirmationCodeFragment fragment) {
        this.fragment = fragment;
    }
}
