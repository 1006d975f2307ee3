/*
 * Interface through which a token request reports either of its two outcomes.
 */
package app.security;

/** Answer of a token request: the parsed response, or the server's error message. */
public interface Callback {
    void onSuccess(Object response);

    void onError(String errorMessage);
}
