// Stand-in for Google Mobile Ads' AdSize (play-services-ads, not served): a width and height in dp.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** The standard 320x50 banner. */
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}
