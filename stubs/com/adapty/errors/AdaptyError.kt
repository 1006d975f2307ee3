// Stand-in for the Adapty SDK's error (io.adapty:android-sdk, not served).
package com.adapty.errors

/**
 * Carries only a message; the SDK's error also has an error code.
 */
class AdaptyError(override val message: String) : Exception(message)
