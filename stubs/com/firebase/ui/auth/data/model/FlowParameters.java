// Stand-in for FirebaseUI's FlowParameters: the sign-in flow's settings (email link, anonymous upgrade).
package com.firebase.ui.auth.data.model;

/**
 * Two fields only; FirebaseUI's holds the whole flow setup.
 */
public class FlowParameters {
    public final String emailLink;
    public final boolean enableAnonymousUpgrade;

    public FlowParameters(String emailLink, boolean enableAnonymousUpgrade) {
        this.emailLink = emailLink;
        this.enableAnonymousUpgrade = enableAnonymousUpgrade;
    }

    public boolean isAnonymousUpgradeEnabled() {
        return enableAnonymousUpgrade;
    }
}
