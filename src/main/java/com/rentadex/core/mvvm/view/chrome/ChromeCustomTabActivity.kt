/*
 * Acts as a launcher screen that opens the URL passed in the intent in a Custom Tab and closes
 * itself once the tab returns. The base class calls the setup hooks during super.onCreate, which
 * fill in url, the result launcher and the tab builder before onCreate launches the tab. While the
 * screen is started, it binds to the Chrome Custom Tabs service to warm up the browser and hint
 * the same URL.
 */
package com.rentadex.core.mvvm.view.chrome

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.base.BaseActivity
import com.rentadex.core.databinding.ActivityEmptyBinding
import app.core.extension.ModuleFactory
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import app.util.ActivityUtils

class ChromeCustomTabActivity : BaseActivity<ActivityEmptyBinding>() {
    private lateinit var customTabLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays empty when the intent has no "intent_url" extra.
     */
    private var url = ""

    private lateinit var customTabsServiceConnection: CustomTabsServiceConnection
    private lateinit var customTabsClient: CustomTabsClient
    private lateinit var builder: CustomTabsIntent.Builder
    private var customTabsSession: CustomTabsSession? = null


    override fun setupHeader() {
        ActivityUtils.applyHeader(this)
    }

    override fun setupViews() {
        url = intent.getStringExtra("intent_url") ?: ""
    }

    override fun setupAdapters() {
        // Any result from the tab, including the user closing it, closes this screen.
        customTabLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { ActivityUtils.closeActivity(this) }

        builder = CustomTabsIntent.Builder()
        //使用自定义颜色
        val color = ContextCompat.getColor(application, android.R.color.white) or 0xff000000.toInt()
        // OR-ing with 0xff000000 forces the alpha byte to fully opaque.
        val defaultColor = ContextCompat.getColor(application, android.R.color.white) or 0xff000000.toInt()
        val defaultColors = Bundle()
        defaultColors.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        defaultColors.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", defaultColor)
        // Only these scheme params reach the builder.
        builder.setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(color).setNavigationBarColor(defaultColor).build())

        //设置chrome标题，是否显示标题
        builder.setShowTitle(true)
        //是否隐藏顶栏跟随html滑动的效果
        builder.setUrlBarHidingEnabled(false)
        //是否显示分享功能
        builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
        builder.setDefaultShareMenuItemEnabled(false)


        // Uses url, so it needs setupViews to have run first.
        customTabsServiceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(componentName: ComponentName, client: CustomTabsClient) {
                customTabsClient = client
                // Zero flags; the session has no callback.
                client.warmup(0L)
                customTabsSession = customTabsClient.newSession(null)
                customTabsSession?.mayLaunchUrl(Uri.parse(url), null, null)

            }

            // The saved client and session stay as they were after a disconnect.
            override fun onServiceDisconnected(name: ComponentName) {

            }

        }
    }

    /**
     * builder, customTabLauncher and url must be set during super.onCreate. An unset lateinit
     * throws inside the try, which shows a toast and closes the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        try {
            val chromeIntent = builder.build()

            //利用Chrome打开
            chromeIntent.intent.data = Uri.parse(url)
            // Launched through the result launcher so that the tab's return can close this screen.
            customTabLauncher.launch(chromeIntent.intent, null)
        } catch (e: Exception) {
            // An exception with no message shows an empty toast.
            ModuleFactory.showToast(this, e.localizedMessage ?: "")
            ActivityUtils.closeActivity(this)
        }

    }

    override fun onBackPressedHook() {
        ActivityUtils.closeActivity(this)
    }

    companion object {
        const val NO_FLAGS = 0
    }

    override fun onStart() {
        super.onStart()
        // Binds only to the package "com.android.chrome"; the launch in onCreate does not depend
        // on this binding.
        CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", customTabsServiceConnection)
    }

    override fun onStop() {
        super.onStop()
        // Released whether or not the bind succeeded; onStart binds again.
        unbindService(customTabsServiceConnection)
    }
}
