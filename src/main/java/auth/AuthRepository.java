package auth;

import account.AccountRemoteDataSource;

import dj.Unit;

import mm.f_2;

import resource.ApiResource;

import rj.Intrinsics;

import y9.r;

/**
 * Passes each call straight to the remote source and keeps no state of its own.
 */
public final class AuthRepository {
	private final AccountRemoteDataSource remote;

	public AuthRepository(AccountRemoteDataSource remote) {
		Intrinsics.g(remote, "remote");
		this.remote = remote;
	}

	public final f_2<ApiResource<Unit>> signOut() {
		return remote.signOut();
	}

	/**
	 * Rejects a null name before it reaches the remote source.
	 */
	public final f_2<ApiResource<Unit>> updateUserInfo(String name) {
		Intrinsics.g(name, "name");
		return remote.updateUserInfo(name);
	}

	public final f_2<ApiResource<r>> authWithGoogle(String idToken) {
		return remote.authWithGoogle(idToken);
	}
}
