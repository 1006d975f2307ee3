// Stand-in for the Adapty SDK's callbacks (io.adapty:android-sdk, not served).
package com.adapty.utils

import com.adapty.errors.AdaptyError

fun interface ErrorCallback {
    fun onResult(error: AdaptyError?)
}

fun interface ResultCallback<T> {
    fun onResult(result: AdaptyResult<T>)
}
