/*
 * Returns a mutable map holding one Authorization entry: the current Firebase user's ID token,
 * refreshed from the server because getIdToken is called with true, or an empty string when the
 * user or token is missing.
 */
package app.core

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

class RemoteAuthHeaders {
    suspend fun getAuthHeaders(): MutableMap<String, String> {
        val headers = mutableMapOf<String, String>()
        val authHeader = "Authorization"

        //token
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        if (firebaseUser == null) {
            headers[authHeader] = ""
            return headers
        }
        val firebaseAuthResultTask = firebaseUser.getIdToken(true) ?: return headers.apply { put(authHeader, "") }
        val firebaseAuthResult = firebaseAuthResultTask.await()
        val authToken = firebaseAuthResult?.token ?: ""
        headers[authHeader] = authToken
        return headers
    }
}
