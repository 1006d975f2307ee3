// Stand-in for FirebaseUI Auth's EmailLinkFragment (firebase-ui-auth, not served): only its top
// level view, which is shown once the link is sent.
package com.firebase.ui.auth.ui.email;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * No layout is inflated here, unlike FirebaseUI's fragment.
 */
public class EmailLinkFragment extends Fragment {
    public View mTopLevelView;
}
