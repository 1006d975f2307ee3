/*
 * Drives Google sign-in, sign-out and the name update through collectors that are handed this view
 * model, and exposes their outcomes as LiveData. isLoggedIn reduces the sign-in result to whether
 * a Firebase user came back. signIn and signOut run in viewModelScope and return a Job, while
 * updateUserName suspends in the caller's coroutine.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.ApiResource
import auth.AuthRepository
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import koin.KoinViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.koin.core.component.inject

/**
 * The signed-in account: Google sign-in, sign-out and the display name.
 */
class UserInfoViewModel : KoinViewModel() {
    /**
     * Resolved from Koin on first access.
     */
    val repository: AuthRepository by inject()

    /**
     * These three hold no value until one is set.
     */
    val authWithGoogleResult = MutableLiveData<ApiResource<FirebaseUser>>()
    val signOutResult = MutableLiveData<ApiResource<Unit>>()
    val updateUserInfoResult = MutableLiveData<ApiResource<Unit>>()

    // The sign-in result as "signed in or not"
    val isLoggedIn: LiveData<ApiResource<Boolean>> = MediatorLiveData<ApiResource<Boolean>>().apply {
        // MediatorLiveData follows this source only while isLoggedIn has an active observer, so
        // nothing is mapped while it is unobserved.
        addSource(authWithGoogleResult) {
            // Success keeps only whether a user exists, so Success(null) becomes Success(false).
            // Error keeps its code and message.
            value = when (it) {
                is ApiResource.Loading -> ApiResource.Loading()
                is ApiResource.Success -> ApiResource.Success(it.data != null)
                is ApiResource.Error -> ApiResource.Error(it.code, it.message)
            }
        }
    }

    /**
     * Signs in to Firebase with the Google account's ID token; a failed Google task leaves no token,
     * which the sign-in then rejects.
     */
    fun signIn(task: Task<GoogleSignInAccount>) = viewModelScope.launch {
        // A failed task throws inside runCatching, and an account without a token yields null;
        // both cases end as null.
        val idToken = runCatching { task.await().idToken }.getOrNull()
        // A null token is passed on as the empty string.
        AuthWithGoogleCollector(this@UserInfoViewModel, idToken.orEmpty()).collect()
    }

    fun signOut() = viewModelScope.launch { SignOutCollector(this@UserInfoViewModel).collect() }

    /**
     * Runs in the caller's coroutine and returns once the collector finishes.
     */
    suspend fun updateUserName(name: String) = UpdateUserInfoCollector(this, name).collect()
}
