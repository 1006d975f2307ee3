/*
 * Shared stateless BiFunction that casts its first input to the id string and takes the token
 * string out of the InstallationTokenResult, so a zip of id and token yields the pair.
 */
package inapp;

import androidx.core.util.Pair;

import com.google.firebase.installations.InstallationTokenResult;

import io.reactivex.functions.BiFunction;

/** Joins an installation id and its auth token into one (id, token) pair. */
public final class InstallationIdTokenZipper implements BiFunction<Object, Object, Pair<String, String>> {
    public static final InstallationIdTokenZipper INSTANCE = new InstallationIdTokenZipper();

    @Override
    public Pair<String, String> apply(Object id, Object token) {
        return new Pair<>((String) id, ((InstallationTokenResult) token).getToken());
    }
}
