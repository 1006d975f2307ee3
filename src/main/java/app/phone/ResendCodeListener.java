package app.phone;

import android.view.View;

import com.rentadex.kidsmap.R;

public final class ResendCodeListener implements View.OnClickListener {
    public final NoteActionDialog fragment;

    @Override
    public final void onClick(View view) {
        final NoteActionDialog f = fragment;
        // Requests a new code with the saved token. 8 is View.GONE and 0 is View.VISIBLE.
        f.authViewModel.verifyPhoneNumber(f.requireActivity(), f.phoneNumber, true);
        f.resendButton.setVisibility(8);
        f.countdownText.setVisibility(0);
        f.countdownText.setText(String.format(f.getString(R.string.fui_resend_code_in), 60L));
        f.countdownMillis = 60000L;
        // The countdown starts at 60000 ms to match the 60 shown. The first tick runs after 500
        // ms.
        f.handler.postDelayed(f.countdownRunnable, 500L);
    }

    public ResendCodeListener(NoteActionDialog f) {
        fragment = f;
    }
}
