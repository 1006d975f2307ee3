/*
 * Drives the confirmation-code step of phone sign-in. newInstance stores the number in the
 * arguments, onCreate reads it back and gets the activity-scoped PhoneAuthViewModel, onCreateView
 * builds the views in code, and onViewCreated wires the clicks and starts the countdown.
 * updateCountdown posts countdownRunnable on the main-thread handler every 500 ms until the time
 * runs out, and onDestroyView removes any pending tick.
 */
package app.phone;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.rentadex.kidsmap.R;

import java.util.concurrent.TimeUnit;

/**
 * Confirmation-code screen of the phone sign-in (FirebaseUI's SubmitConfirmationCodeFragment):
 * the code field, a resend link behind a 60-second countdown, and a link back to the number.
 */
public class SubmitConfirmationCodeFragment extends Fragment {
    public static final String EXTRA_PHONE_NUMBER = "extra_phone_number";

    public PhoneAuthViewModel authViewModel;
    public String phoneNumber;
    public EditText confirmationCodeField;
    public TextView countdownText;
    public TextView resendButton;
    public TextView editPhoneNumber;
    /**
     * Kept on the fragment rather than the view, so a recreated view resumes the countdown where
     * it left off instead of restarting at 60 seconds.
     */
    public long countdownMillis = 60000L;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable countdownRunnable = new TaskDispatcher(this, 0);

    public static SubmitConfirmationCodeFragment newInstance(String phoneNumber) {
        SubmitConfirmationCodeFragment fragment = new SubmitConfirmationCodeFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_PHONE_NUMBER, phoneNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneNumber = requireArguments().getString(EXTRA_PHONE_NUMBER);
        // Scoped to the activity, so every sign-in step hosted there shares the same
        // PhoneAuthViewModel instance.
        authViewModel = new ViewModelProvider(requireActivity()).get(PhoneAuthViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        editPhoneNumber = new TextView(requireContext());
        editPhoneNumber.setText(phoneNumber);
        confirmationCodeField = new EditText(requireContext());
        countdownText = new TextView(requireContext());
        resendButton = new TextView(requireContext());
        // Hidden until the countdown reaches zero.
        resendButton.setVisibility(View.GONE);
        root.addView(editPhoneNumber);
        root.addView(confirmationCodeField);
        root.addView(countdownText);
        root.addView(resendButton);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        editPhoneNumber.setOnClickListener(new ClickDispatcher(this, 0));
        resendButton.setOnClickListener(new ResendCodeListener(this));
        updateCountdown();
    }

    @Override
    public void onDestroyView() {
        // Without this, a tick posted before the view was destroyed would still update
        // countdownText afterwards.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroyView();
    }

    /** One tick (500 ms) of the countdown; at zero the resend link shows instead. */
    public void updateCountdown() {
        countdownMillis -= 500L;
        if (countdownMillis <= 0L) {
            countdownText.setText("");
            countdownText.setVisibility(View.GONE);
            resendButton.setVisibility(View.VISIBLE);
        } else {
            // Seconds shown are the floored remainder plus one: 59500 ms shows 60, 59000 ms also
            // 60, 58500 ms shows 59, and the tick at 500 ms shows 1 before the resend link
            // appears.
            countdownText.setText(String.format(getString(R.string.fui_resend_code_in),
                    TimeUnit.MILLISECONDS.toSeconds(countdownMillis) + 1));
            handler.postDelayed(countdownRunnable, 500L);
        }
    }
}
