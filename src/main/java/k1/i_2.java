package k1;

import androidx.core.util.Pair;

import com.google.firebase.installations.InstallationTokenResult;

import io.reactivex.functions.BiFunction;

/** D: joins an installation id and its auth token into one (id, token) pair. */
public final class i_2 implements BiFunction<Object, Object, Pair<String, String>> {
    public static final i_2 D = new i_2();

    @Override
    public Pair<String, String> apply(Object id, Object token) {
        return new Pair<>((String) id, ((InstallationTokenResult) token).getToken());
    }
}
