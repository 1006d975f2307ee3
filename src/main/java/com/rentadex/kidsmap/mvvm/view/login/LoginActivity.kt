/*
 * Runs the Google sign-in screen, which shows a rotating banner carousel above a sign-in button
 * and a privacy and terms text with links. Tapping the button or retry launches Google's sign-in
 * intent through an activity-result launcher and shows progress. The returned account task goes to
 * UserInfoViewModel.signIn, and from then on the view model's isLoggedIn LiveData drives the
 * screen. Loading shows progress, an error shows a toast and restores the content, and a true
 * success opens the main activity and closes this one. The launcher, Google client and banner
 * adapter built in setupAdapters must exist before the click handlers or setupData use them.
 */
package com.rentadex.kidsmap.mvvm.view.login

import app.preschool.list.LoginBannerAdapter
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.databinding.ActivityLoginBinding
import html.toSpanned
import kotlinx.coroutines.Job
import links.setOnLinkClickListener
import app.model.LoginBannerItem
import app.resource.ApiResource
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.extension.startAutoScroll
import app.util.ActivityUtils
import app.viewmodel.UserInfoViewModel

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    private lateinit var authResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var googleSignInClient: GoogleSignInClient
    private val viewModel: UserInfoViewModel by viewModel()
    private lateinit var bannerAdapter: LoginBannerAdapter
    private lateinit var banners: List<LoginBannerItem>
    /**
     * Handle to the carousel's auto-scroll coroutine, kept so setupData can cancel it before
     * starting another; it is null until the first start.
     */
    private var bannerAutoScrollJob: Job? = null
    /**
     * Delay between automatic page advances in milliseconds, so 5000 means one page every 5
     * seconds.
     */
    private val autoScrollIntervalMillis = 5000L

    /**
     * overridePendingTransition replaces the default exit transition only when it is called right
     * after finish, so these two calls stay in this order.
     */
    override fun onBackPressedHook() {
        finish()
        overridePendingTransition(R.anim.anim_bottom_slide_in, R.anim.anim_bottom_slide_out)
    }

    override fun setupAdapters() {
        // registerForActivityResult must run before the activity reaches STARTED, so this has to
        // stay in the creation path. The callback turns whatever the sign-in screen returns, a
        // cancel included, into a Task and hands it to the view model.
        authResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
                val task = GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
                viewModel.signIn(task)
            }
        // The options make the returned account carry an ID token for the default web client id
        // and the user's email address.
        googleSignInClient = GoogleSignIn.getClient(
            this,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        )
        banners = listOf(
            LoginBannerItem(
                getString(R.string.login_banner_1_title),
                getString(R.string.login_banner_1_subtitle),
                R.drawable.image_login_banner_3
            ),
            LoginBannerItem(
                getString(R.string.login_banner_2_title),
                getString(R.string.login_banner_2_subtitle),
                R.drawable.image_login_banner_2
            ),
            LoginBannerItem(
                getString(R.string.login_banner_3_title),
                getString(R.string.login_banner_3_subtitle),
                R.drawable.image_login_banner_1
            )
        )
        bannerAdapter = LoginBannerAdapter(banners)
    }

    override fun setupHeader() {
        ActivityUtils.setSystemBarColors(
            this,
            ContextCompat.getColor(
                KidsMapApplication.getApp(),
                R.color.colorPrimary
            ),
            false,
            ContextCompat.getColor(
                KidsMapApplication.getApp(),
                R.color.colorPrimary
            ),
            false
        )
    }

    override fun setupNavigation() {
        // Only a Success whose data is true leaves the screen. A Success with false or null, like
        // an Error, only brings the content back so the user can try again.
        viewModel.isLoggedIn.observe(this) { loginResult ->
            when (loginResult) {
                is ApiResource.Error -> {
                    this.showToast(loginResult.message)
                    binding.networkContentView.showContent()
                }
                is ApiResource.Loading -> binding.networkContentView.showProgress()
                is ApiResource.Success ->
                    if (loginResult.data == true) {
                        Navigation.mainActivity(this)
                        finish()
                    } else {
                        binding.networkContentView.showContent()
                    }
            }
        }
    }

    override fun setupObservers() {
        with(binding) {
            btnGoogleSignIn.setClickDebounced { startGoogleSignIn() }
            tvPrivacyPolicyAndTermOfService.setOnLinkClickListener { url ->
                Navigation.navigator.openChromeTab(this@LoginActivity, url)
            }
            // Retry runs the whole Google flow again rather than resubmitting the previous result.
            networkContentView.setOnRetryClickedListener {
                startGoogleSignIn()
            }
        }
    }

    override fun setupData() {
        with(binding) {
            tvPrivacyPolicyAndTermOfService.text =
                getString(R.string.login_term_of_service_and_privacy_policy).toSpanned()
            viewPager2.adapter = bannerAdapter
            // Swiping is turned off, so pages change only through the auto-scroll job.
            viewPager2.isUserInputEnabled = false
            // The empty tab configuration leaves every tab unlabeled, so the TabLayout works as a
            // page indicator with one tab per banner, three here.
            TabLayoutMediator(
                tlIndicator,
                viewPager2
            ) { _, _ -> }.attach()
            // Cancel any previous auto-scroll job
            bannerAutoScrollJob?.let { job ->
                if (job.isActive) job.cancel()
            }
            // Start new auto-scroll
            bannerAutoScrollJob = viewPager2.startAutoScroll(
                lifecycleScope,
                autoScrollIntervalMillis
            )
            networkContentView.addContentView(clContent)
        }
    }

    private fun startGoogleSignIn() {
        // Progress is shown straight after launch and is cleared only when isLoggedIn emits Error
        // or Success, so the view model has to emit for every sign-in result.
        authResultLauncher.launch(googleSignInClient.signInIntent, null)
        with(binding) {
            networkContentView.showProgress()
        }
    }
}
