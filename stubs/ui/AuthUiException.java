// Stand-in for FirebaseUI's FirebaseUiException, under the name the sign-in code calls it: a sign-in
// flow error with its ErrorCodes code.
package ui;

public class AuthUiException extends Exception {
    private final int errorCode;

    public AuthUiException(int code) {
        this(code, "FirebaseUI error " + code);
    }

    public AuthUiException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public AuthUiException(int code, Throwable cause) {
        super("FirebaseUI error " + code, cause);
        this.errorCode = code;
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
