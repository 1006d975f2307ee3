// Stand-in for Firebase's Kotlin entry point `Firebase`, the receiver of the per-service extensions.
package com.google.firebase.ktx

object Firebase
