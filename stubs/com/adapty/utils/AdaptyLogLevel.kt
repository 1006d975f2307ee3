// Stand-in for the Adapty SDK's log levels (io.adapty:android-sdk, not served).
package com.adapty.utils

enum class AdaptyLogLevel { NONE, ERROR, WARN, INFO, VERBOSE }
