package account

import app.api.ApiFailureException
import app.api.ApiResponse
import billing2.BillingCenter
import c3.a_2
import c3.o_2
import app.maputil.AdaptyErrorCallback
import co.y_2
import com.adapty.Adapty
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.onesignal.l0_2
import app.core.BaseRepository
import d9.w1
import extension.emitSuccess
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
import org.json.JSONObject
import org.koin.core.component.inject
import resource.ApiResource
import strapi.StrapiManager
import z6.jc_2

class AccountRemoteDataSource : BaseRepository() {

    private val billingCenter: BillingCenter by inject()
    
    private val strapiManager by inject<StrapiManager>()

    private suspend fun FlowCollector<ApiResource<Unit>>.callOnSimpleSuccess() {
        emitSuccess(Unit)
    }

    /**
     * Signs out of Google, analytics, Adapty and Strapi; emits loading, then success or a failure
     * message, with the work running on Dispatchers.IO.
     */
    fun signOut(): Flow<ApiResource<Unit>> {
        return flow {
            val app = KidsMapApplication.getApp()
            val googleSignInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
            val client = GoogleSignIn.getClient(app.applicationContext, googleSignInOptions)
            client.signOut()

            jc_2.e(l0_2.H).e()

            val analyticsManager = analytics
            if (analyticsManager.isEnabled) {
                analyticsManager.amplitudeTracker
                // clear the analytics user id
                val amplitudeClient = a_2.a()
                if (amplitudeClient.a("setUserId()")) {
                    amplitudeClient.l(o_2(amplitudeClient, amplitudeClient, false, null))
                }
                analyticsManager.mixpanelTracker
            }

            // resolve the injected billing center
            billingCenter
            Adapty.logout(AdaptyErrorCallback.instance)
            // Clears the Strapi session with an empty token and user id 0 so later requests are
            // not made as the signed-out user.
            strapiManager.updateAuth("")
            strapiManager.updateUserId(0)
            delay(500)
            callOnSimpleSuccess()
        }.catch {
            val message = ApiFailureException(it)

            emitMessage(message)
        }.onStart {
            emitLoading()
        }.flowOn(Dispatchers.IO)

    }

    fun authWithGoogle(idToken: String?): Flow<ApiResource<FirebaseUser>> {
        return flow {
            val credentials = GoogleAuthProvider.getCredential(idToken, null)
            // Suspends until Firebase finishes signing in; a rejected or null token throws here
            // and reaches catch, so nothing below runs.
            FirebaseAuth.getInstance().signInWithCredential(credentials).await()
            val firebaseUser = FirebaseAuth.getInstance().currentUser
            val uid = firebaseUser?.uid
            // Without a uid, analytics and Adapty identification are skipped, but a success result
            // is still emitted below.
            if (uid != null) {
                val analyticsManager = analytics
                if (analyticsManager.isEnabled) {
                    analyticsManager.amplitudeTracker
                    // set the analytics user id
                    val amplitudeClient = a_2.a()
                    if (amplitudeClient.a("setUserId()")) {
                        amplitudeClient.l(o_2(amplitudeClient, amplitudeClient, false, uid))
                    }
                    val mixpanelTracker = analyticsManager.mixpanelTracker
                    val mixpanel = mixpanelTracker.mixpanel
                    // link the anonymous Mixpanel id to the signed-in user
                    if (!mixpanel.f()) {
                        synchronized(mixpanel.f) {
                            // Read before the identity is changed, so the $identify event below
                            // can carry the id used before sign-in.
                            val anonymousId = mixpanel.f.b()
                            val anonIdentity = mixpanel.f
                            synchronized(anonIdentity) {
                                if (!anonIdentity.i) {
                                    anonIdentity.d()
                                }
                                if (anonIdentity.m == null) {
                                    anonIdentity.m = anonymousId
                                    anonIdentity.n = true
                                    anonIdentity.k()
                                }
                            }
                            val userIdentity = mixpanel.f
                            synchronized(userIdentity) {
                                if (!userIdentity.i) {
                                    userIdentity.d()
                                }
                                userIdentity.j_2 = uid
                                userIdentity.k()
                            }
                            val flagIdentity = mixpanel.f
                            synchronized(flagIdentity) {
                                if (!flagIdentity.i) {
                                    flagIdentity.d()
                                }
                                flagIdentity.k = true
                                flagIdentity.k()
                            }
                            val peopleId = mixpanel.f.c()
                            val currentId = peopleId ?: mixpanel.f.b()
                            mixpanel.g.b(currentId)
                            // The link event is only sent when the signed-in uid differs from the
                            // earlier id.
                            if (uid != anonymousId) {
                                try {
                                    val properties = JSONObject()
                                    properties.put("\$anon_distinct_id", anonymousId)
                                    if (!mixpanel.f()) {
                                        mixpanel.j("\$identify", properties, false)
                                    }
                                } catch (e: JSONException) {
                                    w1.c("MixpanelAPI.API", "Could not track \$identify event")
                                }
                            }
                        }
                    }
                    mixpanelTracker.mixpanel.e.a(uid)
                }

                // resolve the injected billing center
                billingCenter
                Adapty.identify(uid, AdaptyErrorCallback.instance)
            }

            val outUser = y_2.b(FirebaseAuth.getInstance().currentUser)

            val apiResult = ApiResponse.Success(outUser)
            emitResult(apiResult)
        }.catch {
            val message = ApiFailureException(it)

            emitMessage(message)
        }.onStart {
            emitLoading()
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sets the signed-in Firebase user's display name; emits loading first, then success or the
     * exception.
     */
    fun updateUserInfo(
        name: String
    ): Flow<ApiResource<Unit>> {
        return flow {
            delay(500)
            // Throwing here ends the flow with an exception result instead of a silent no-op when
            // nobody is signed in.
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
