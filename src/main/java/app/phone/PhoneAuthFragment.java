/*
 * Builds the phone-number input in code: a TextInputLayout wrapping a phone-typed edit field with
 * a click listener on the field. Both views are public fields, so code outside the fragment can
 * set the error or read the number.
 */
package app.phone;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Phone-number screen of the phone sign-in (FirebaseUI's CheckPhoneNumberFragment): the number
 * field in a layout that shows its error; touching the field clears the error.
 */
public class PhoneAuthFragment extends Fragment {
    public TextInputLayout errorLayout;
    public EditText phoneField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        errorLayout = new TextInputLayout(requireContext());
        phoneField = new TextInputEditText(errorLayout.getContext());
        // TYPE_CLASS_PHONE brings up the phone keypad.
        phoneField.setInputType(InputType.TYPE_CLASS_PHONE);
        errorLayout.addView(phoneField);
        phoneField.setOnClickListener(new ErrorClearListener(this));
        return errorLayout;
    }
}
