// Stand-in for FirebaseUI's FirebaseUiException: a sign-in flow error with its ErrorCodes code.
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int code) {
        // The message is generic here; FirebaseUI takes it from ErrorCodes.toFriendlyMessage.
        this(code, "FirebaseUI error " + code);
    }

    public FirebaseUiException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public FirebaseUiException(int code, Throwable cause) {
        super("FirebaseUI error " + code, cause);
        this.errorCode = code;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
