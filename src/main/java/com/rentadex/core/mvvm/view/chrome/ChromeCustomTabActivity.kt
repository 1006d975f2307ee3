package com.rentadex.core.mvvm.view.chrome

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.base.BaseActivity
import com.rentadex.core.databinding.ActivityEmptyBinding
import app.core.extension.ModuleFactory
import q.c_2
import q.d_2
import q.e_2
import q.f_2
import util.ContinuationUtils

class ChromeCustomTabActivity : BaseActivity<ActivityEmptyBinding>() {
    private lateinit var authResultLauncher: androidx.activity.result.c_2<Intent>
    private var url = ""

    private lateinit var customTabsServiceConnection: e_2
    private lateinit var customTabsClient: c_2
    private lateinit var builder: d_2.a_2
    private var customTabsSession: f_2? = null


    override fun setupHeader() {
        ContinuationUtils.setupHeader(this)
    }

    override fun setupViews() {
        // A missing extra leaves url empty.
        url = intent.getStringExtra("intent_url") ?: ""
    }

    override fun setupAdapters() {
        // Closes the screen whenever the launched tab returns, whatever the result.
        authResultLauncher = Y(e.d_2()) { ContinuationUtils.closeScreen(this) }

        builder = d_2.a_2()
        //使用自定义颜色
        val color = e0.a_2.d_2.a(application, android.R.color.white) or 0xff000000.toInt()
        val defaultColor = e0.a_2.d_2.a(application, android.R.color.white) or 0xff000000.toInt()
        val defaultColors = Bundle()
        defaultColors.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color)
        defaultColors.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", defaultColor)
        builder.c = defaultColors

        //设置chrome标题，是否显示标题
        builder.a.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        //是否隐藏顶栏跟随html滑动的效果
        builder.a.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", false)
        //是否显示分享功能
        builder.d = 2
        builder.a.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false)


        customTabsServiceConnection = object : e_2() {
            override fun a(componentName: ComponentName, client: c_2) {
                // Assigned here because the next line reads it.
                customTabsClient = client
                client.c(0L)
                customTabsSession = customTabsClient.b(null)
                customTabsSession?.a(Uri.parse(url), null, null)

            }

            override fun onServiceDisconnected(name: ComponentName) {

            }

        }
    }

    /**
     * builder, authResultLauncher and url must be set during super.onCreate. An unset lateinit
     * throws inside the try, which shows a toast and closes the screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        try {
            val chromeIntent = builder.a()

            //利用Chrome打开
            chromeIntent.a.data = Uri.parse(url)
            authResultLauncher.a(chromeIntent.a, null)
        } catch (e: Exception) {
            // Falls back to an empty message when the exception has none.
            ModuleFactory.showToast(this, e.localizedMessage ?: "")
            ContinuationUtils.closeScreen(this)
        }

    }

    override fun onBackPressedHook() {
        ContinuationUtils.closeScreen(this)
    }

    companion object {
        const val NO_FLAGS = 0
    }

    override fun onStart() {
        super.onStart()
        // Binds only to the Chrome package. The connection must already exist, so setupAdapters
        // has to run before onStart.
        c_2.a(this, "com.android.chrome", customTabsServiceConnection)
    }
}
