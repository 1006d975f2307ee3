/*
 * Tracks premium status from Adapty and runs sign-out through AuthRepository. At construction it
 * reads the current profile to seed premiumActive. It then listens for profile updates and posts
 * to subscriptionActivated or subscriptionExpired only when the premium flag flips. signOut
 * collects the repository's results into signOutResult, and on success it first emits the
 * activity-wide close event.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.ApiResource
import auth.AuthRepository
import com.adapty.Adapty
import com.adapty.utils.AdaptyResult
import event.flow.ActivityEventFlow
import event.flow.ActivityFlowEvent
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

    // Whether the billing profile's premium access level was active at its last update (first read
    // from the profile, so a user who starts premium can expire)
    private var premiumActive = false

    init {
        // If getProfile fails, premiumActive stays false, so a later update that reports premium
        // as active is treated as an activation.
        Adapty.getProfile { (it as? AdaptyResult.Success)?.let { premiumActive = it.value.accessLevels["premium"]?.isActive ?: false } }
        Adapty.setOnProfileUpdatedListener { profile ->
            val active = profile.accessLevels["premium"]?.isActive ?: false
            // postValue may be called from any thread. Example: stored false with an active update
            // posts activated; a second active update posts nothing.
            if (active && !premiumActive) subscriptionActivated.postValue(true)
            if (!active && premiumActive) subscriptionExpired.postValue(true)
            premiumActive = active
        }
    }

    /** Signs out; on success every open screen closes (each BaseActivity finishes on the event). */
    fun signOut() = viewModelScope.launch {
        // collect suspends inside viewModelScope, so collection stops when the view model is
        // cleared.
        repository.signOut().collect {
            // The event is emitted before signOutResult is set, so screens get the close event
            // first.
            if (it is ApiResource.Success) ActivityEventFlow.events.emit(ActivityFlowEvent.instance)
            signOutResult.value = it
        }
    }
}
