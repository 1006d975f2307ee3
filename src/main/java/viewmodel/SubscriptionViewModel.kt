package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.ApiResource
import auth.AuthRepository
import koin.KoinViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * The main screen's account and subscription state: sign-out, and whether the premium
 * subscription became active or expired.
 */
class SubscriptionViewModel : KoinViewModel() {
    private val repository: AuthRepository by inject()

    val signOutResult = MutableLiveData<ApiResource<Unit>>()
    val subscriptionActivated = MutableLiveData<Boolean>()
    val subscriptionExpired = MutableLiveData<Boolean>()

    fun signOut() = viewModelScope.launch {
        repository.signOut().collect { signOutResult.value = it }
    }
}
