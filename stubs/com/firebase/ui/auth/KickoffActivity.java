// Stand-in for FirebaseUI's KickoffActivity: the sign-in flow's entry screen, which ends the flow
// with a result code and result data.
package com.firebase.ui.auth;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Starts no sign-in; FirebaseUI's begins the flow when created.
 */
public class KickoffActivity extends AppCompatActivity {
    public void finish(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
