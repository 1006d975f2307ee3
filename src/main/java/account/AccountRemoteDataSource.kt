/*
 * Provides account operations as cold flows of ApiResource values. Each flow emits a loading state
 * when collected, then a success, and turns any thrown error into a failure emission. The three
 * operations are signing out, signing in with a Google ID token, and renaming the Firebase user.
 * Sign-in and sign-out also keep Amplitude, Mixpanel, Adapty and the Strapi manager aligned with
 * the Firebase user. All work runs on Dispatchers.IO.
 */
package account

import app.api.ApiFailureException
import app.api.ApiResponse
import billing.BillingCenter
import android.app.Application
import com.amplitude.api.Amplitude
import app.maputil.AdaptyErrorCallback
import retrofit2.Response
import com.adapty.Adapty
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import app.core.BaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.tasks.await
import org.json.JSONException
import org.koin.core.component.get
import org.koin.core.component.inject
import app.resource.ApiResource
import strapi.StrapiManager

class AccountRemoteDataSource : BaseRepository() {

    private val billingCenter: BillingCenter by inject()
    
    private val strapiManager by inject<StrapiManager>()

    private suspend fun FlowCollector<ApiResource<Unit>>.callOnSimpleSuccess() {
        emitSuccess(Unit)
    }

    /**
     * Clears sign-in state provider by provider. The Google client's signOut task is not awaited,
     * so Firebase sign-out and the rest go ahead right away. Strapi gets an empty auth token and
     * user id 0, and success follows a fixed 500 ms pause.
     */
    fun signOut(): Flow<ApiResource<Unit>> {
        return flow {
            val app = get<Application>()
            val googleSignInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
            val client = GoogleSignIn.getClient(app.applicationContext, googleSignInOptions)
            client.signOut()

            Firebase.auth.signOut()

            val analyticsManager = analytics
            if (analyticsManager.isEnabled) {
                analyticsManager.amplitudeTracker
                // clear the analytics user id
                Amplitude.getInstance().setUserId(null)
                analyticsManager.mixpanelTracker
            }

            // resolve the injected billing center
            billingCenter
            Adapty.logout(AdaptyErrorCallback.instance)
            strapiManager.updateAuth("")
            strapiManager.updateUserId(0)
            delay(500)
            callOnSimpleSuccess()
        }.catch {
            // Any exception thrown above, from any provider's sign-out, is wrapped and emitted as
            // a message, so collectors receive a failure value instead of an exception.
            val message = ApiFailureException<Unit>(it)

            emitMessage(message)
        }.onStart {
            emitLoading()
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Builds a Google credential from the ID token with no access token. The sign-in is awaited,
     * so currentUser already reflects it. A null uid skips the analytics and Adapty identification
     * steps, but a success wrapping the current user is still emitted.
     */
    fun authWithGoogle(idToken: String?): Flow<ApiResource<FirebaseUser>> {
        return flow {
            val credentials = GoogleAuthProvider.getCredential(idToken, null)
            FirebaseAuth.getInstance().signInWithCredential(credentials).await()
            val firebaseUser = FirebaseAuth.getInstance().currentUser
            val uid = firebaseUser?.uid
            if (uid != null) {
                val analyticsManager = analytics
                if (analyticsManager.isEnabled) {
                    analyticsManager.amplitudeTracker
                    // set the analytics user id
                    Amplitude.getInstance().setUserId(uid)
                    val mixpanelTracker = analyticsManager.mixpanelTracker
                    // link the anonymous Mixpanel id to the signed-in user
                    mixpanelTracker.api?.identify(uid)
                }

                // resolve the injected billing center
                billingCenter
                Adapty.identify(uid, AdaptyErrorCallback.instance)
            }

            // The user is wrapped in a Retrofit success response so it fits ApiResponse.Success,
            // which emitResult takes.
            val outUser = Response.success(FirebaseAuth.getInstance().currentUser)

            val apiResult = ApiResponse.Success(outUser)
            emitResult(apiResult)
        }.catch {
            val message = ApiFailureException<FirebaseUser>(it)

            emitMessage(message)
        }.onStart {
            emitLoading()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Waits 500 ms before reading the user. With nobody signed in it throws, and the catch below
     * emits that exception. Success is emitted only after Firebase confirms the display-name
     * change.
     */
    fun updateUserInfo(
        name: String
    ): Flow<ApiResource<Unit>> {
        return flow {
            delay(500)
            val user = FirebaseAuth.getInstance().currentUser
                ?: throw Exception("CurrentUser is null")

            val profileUpdates = UserProfileChangeRequest.Builder()
                .setDisplayName(name)
                .build()
            user.updateProfile(profileUpdates).await()

            callOnSimpleSuccess()
        }.onStart {
            emitLoading()
        }.catch {
            emitException(it)
        }.flowOn(Dispatchers.IO)
    }

}
