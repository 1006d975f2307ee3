// Stand-in for FirebaseUI's AuthUI: the provider ids it signs in with.
package com.firebase.ui.auth;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AuthUI {
    public static final String EMAIL_LINK_PROVIDER = "emailLink";

    /** Providers that sign in with an IdP token (email and phone do not). */
    public static final Set<String> SOCIAL_PROVIDERS = Collections.unmodifiableSet(new HashSet<>(
            Arrays.asList("google.com", "facebook.com", "twitter.com", "github.com")));
}
