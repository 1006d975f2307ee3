/*
 * Holds a login banner's title, subtitle and image resource id.
 */
package app.model

data class LoginBannerItem(val title: String, val subtitle: String, val image: Int)
