/*
 * Forwards sign-out, profile-name updates and Google sign-in to the account remote data source and
 * returns its flows of wrapped results unchanged, adding only non-null checks on the remote and
 * the name; the Google id token is passed on unchecked.
 */
package auth;

import account.AccountRemoteDataSource;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import app.resource.ApiResource;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.auth.FirebaseUser;

public final class AuthRepository {
	private final AccountRemoteDataSource remote;

	public AuthRepository(AccountRemoteDataSource remote) {
		Intrinsics.checkNotNullParameter(remote, "remote");
		this.remote = remote;
	}

	public final Flow<ApiResource<Unit>> signOut() {
		return remote.signOut();
	}

	public final Flow<ApiResource<Unit>> updateUserInfo(String name) {
		Intrinsics.checkNotNullParameter(name, "name");
		return remote.updateUserInfo(name);
	}

	public final Flow<ApiResource<FirebaseUser>> authWithGoogle(String idToken) {
		return remote.authWithGoogle(idToken);
	}
}
