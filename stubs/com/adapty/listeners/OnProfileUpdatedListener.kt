// Stand-in for the Adapty SDK's profile listener (io.adapty:android-sdk, not served).
package com.adapty.listeners

import com.adapty.models.AdaptyProfile

fun interface OnProfileUpdatedListener {
    fun onProfileReceived(profile: AdaptyProfile)
}
