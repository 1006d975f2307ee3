/*
 * Builds the app's network addresses and hands out service keys, ids and page links, all as
 * strings returned by native functions in the kidsmap-lib library that the init block loads.
 * Versioned endpoints join the root from a0001, a "vN/" segment and a path template. The other
 * endpoints join baseUrl from a0002 with a template. String.format fills in any placeholders.
 * Nothing is cached: each property read or builder call goes back through JNI with the held
 * context.
 */
package com.rentadex.kidsmap.module.constants

import android.content.Context

/**
 * The context is kept for the object's whole life and passed to every native call.
 */
class Constants(
    private val context: Context
) {

    // API root followed by the segment for the given version
    fun buildVersionedUrl(version: Int): String =
        a0001(context) + "v$version/"

    // API helpers
    fun pictureBooksUrl(): String = buildVersionedUrl(3) + a1005(context)
    /**
     * registerPath, loginPath and mePath are getters, so each read calls a0002 and the path
     * function again.
     */
    val registerPath: String get() = baseUrl + a1021(context)
    /**
     * Built on the version 3 root rather than on baseUrl, like the other DalteNix builders below.
     */
    fun reportDalteNixCommentUrl(): String = buildVersionedUrl(3) + a1009(context)
    val loginPath: String get() = baseUrl + a1019(context)
    fun childcareNotesPath(): String = baseUrl + a1017(context)
    fun preschoolNotesPath(): String = baseUrl + a1018(context)
    val mePath: String get() = baseUrl + a1016(context)

    // Formatters
    fun preschoolNotePath(index: Int): String = String.format(baseUrl + a1022(context), index)
    /**
     * The timestamp is put into the template exactly as given; String.format here uses the default
     * locale.
     */
    fun searchChildcaresUrl(timestamp: String): String = String.format(baseUrl + a1015(context), timestamp)
    fun searchPreschoolsUrl(timestamp: String): String = String.format(baseUrl + a1014(context), timestamp)
    fun childcareNotePath(index: Int): String = String.format(baseUrl + a1012(context), index)
    fun childcareUrl(index: Int): String = String.format(baseUrl + a1001(context), index)
    fun preschoolUrl(index: Int): String = String.format(baseUrl + a1020(context), index)

    /**
     * This and preschoolSlipUrl use version 2, while the other builders use version 3. Arguments fill
     * the template in order, with id first.
     */
    fun childcareSlipUrl(id: String, year: Int): String =
        String.format(buildVersionedUrl(2) + a1004(context), id, year)
    /**
     * Example: for id "42" the result is the root, then "v3/", then the a1007 template with "42"
     * in its placeholder.
     */
    fun dalteNixCommentsUrl(id: String): String =
        String.format(buildVersionedUrl(3) + a1007(context), id)
    fun dalteNixDetailUrl(id: String): String =
        String.format(buildVersionedUrl(3) + a1006(context), id)

    /**
     * Two ids fill the a1008 template in this order: the DalteNix id first, then the comment id.
     */
    fun patchDalteNixCommentUrl(dalteNixId: String, commentId: String): String =
        String.format(buildVersionedUrl(3) + a1008(context), dalteNixId, commentId)
    fun preschoolSlipUrl(id: String, year: Int): String =
        String.format(buildVersionedUrl(2) + a1002(context), id, year)

    // --- Native methods ---
    private external fun a0001(ctx: Context): String
    /**
     * Supplies the prefix that baseUrl returns and that all unversioned builders start from.
     */
    private external fun a0002(ctx: Context): String

    private external fun a1001(ctx: Context): String
    private external fun a1002(ctx: Context): String
    private external fun a1004(ctx: Context): String
    private external fun a1005(ctx: Context): String
    private external fun a1006(ctx: Context): String
    private external fun a1007(ctx: Context): String
    private external fun a1008(ctx: Context): String
    private external fun a1009(ctx: Context): String
    private external fun a1012(ctx: Context): String
    private external fun a1014(ctx: Context): String
    private external fun a1015(ctx: Context): String
    private external fun a1016(ctx: Context): String
    private external fun a1017(ctx: Context): String
    private external fun a1018(ctx: Context): String
    private external fun a1019(ctx: Context): String
    private external fun a1020(ctx: Context): String
    private external fun a1021(ctx: Context): String
    private external fun a1022(ctx: Context): String

    private external fun a2001(ctx: Context): String
    private external fun a2002(ctx: Context): String
    private external fun a2003(ctx: Context): String
    private external fun a2004(ctx: Context): String

    private external fun a3002(ctx: Context): String
    private external fun a3004(ctx: Context): String
    private external fun a3005(ctx: Context): String
    private external fun a3006(ctx: Context): String

    private external fun a4003(ctx: Context): String
    private external fun a4004(ctx: Context): String
    private external fun a4005(ctx: Context): String
    private external fun a4006(ctx: Context): String
    private external fun a4007(ctx: Context): String
    private external fun a4008(ctx: Context): String
    private external fun a4100(ctx: Context): String
    private external fun a4101(ctx: Context): String
    private external fun a4102(ctx: Context): String
    private external fun a4103(ctx: Context): String

    private external fun a4201(ctx: Context): String
    private external fun a4202(ctx: Context): String
    private external fun a4203(ctx: Context): String
    private external fun a4204(ctx: Context): String

    // --- Values read from the native library on every access ---
    val baseUrl: String get() = a0002(context)

    val supportEmail: String get() = a4003(context)
    val analyticsKey: String get() = a3004(context)
    val adaptyKey: String get() = a3006(context)
    val mixpanelKey: String get() = a3005(context)
    val branchKey: String get() = a4007(context)
    val crashlyticsKey: String get() = a4005(context)
    val firebaseKey: String get() = a4004(context)
    val appsFlyerKey: String get() = a2002(context)
    val adjustToken: String get() = a2001(context)

    val realmKey: String get() = a2003(context)
    val adMobAppId: String get() = a2004(context)
    val analyticsHost: String get() = a4100(context)
    val deepLinkHost: String get() = a4008(context)

    val sentryDsn: String get() = a4006(context)
    val oneSignalAppId: String get() = a3002(context)

    // Banner ad units
    val adUnitId: String get() = a4101(context)
    /**
     * Unlike adUnitId these are functions, but each works the same way: one native call per
     * invocation.
     */
    fun childcareAdUnitId(): String = a4102(context)
    fun preschoolAdUnitId(): String = a4103(context)

    // Pages opened from the drawer, and the text shared with the app
    fun feedbackUrl(): String = a4201(context)
    fun termOfServiceUrl(): String = a4202(context)
    fun privacyPolicyUrl(): String = a4203(context)
    fun shareAppContent(): String = a4204(context)

    /**
     * Runs after the property setup, and since every value is a getter, no native function is
     * called before the library is loaded here.
     */
    init {
        // Any Exception from loading is swallowed, so construction still completes.
        try {
            System.loadLibrary("kidsmap-lib")
        } catch (_: Exception) {
        }
    }
}
