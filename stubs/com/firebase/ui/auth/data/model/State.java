// Stand-in for FirebaseUI's State: where an operation is.
package com.firebase.ui.auth.data.model;

public enum State {
    SUCCESS, FAILURE, LOADING
}
