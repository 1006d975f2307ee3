// Stand-in for Google Mobile Ads' AdRequest (play-services-ads, not served): an empty request made
// by its builder.
package com.google.android.gms.ads

class AdRequest private constructor() {
    /**
     * Has no setters, unlike the library's builder.
     */
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
