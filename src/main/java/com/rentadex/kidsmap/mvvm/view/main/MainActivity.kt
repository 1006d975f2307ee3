/*
 * Runs the app's main screen: three tab fragments share one container, a side drawer shows account
 * details, and startup work happens once the screen is created. setupData adds all three fragments
 * once with only home visible. Bottom-bar clicks go to MainViewModel.setTab, and setupNavigation
 * collects currentTab to call showFragment, so the view model's tab state decides what is on
 * screen. The lateinit fragments and dialogs are created in setupAdapters, and setupObservers,
 * setupData, onCreate and onStart all read them, so setupAdapters must have run first or they
 * throw. The drawer header is filled from the Firebase user and the repository's premium state by
 * updateDrawerHeader.
 */
package com.rentadex.kidsmap.mvvm.view.main

import analytics.ClickEvent
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.databinding.ActivityMainBinding
import com.rentadex.kidsmap.databinding.ViewNavHeaderBinding
import com.rentadex.kidsmap.module.constants.Constants
import com.rentadex.kidsmap.mvvm.view.search.SearchActivity
import com.onesignal.OneSignal
import app.dialog.common.CommonDialog
import app.util.ActivityUtils
import app.loader.ImageLoader
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.Navigation
import app.note.NoteFragment
import app.resource.ApiResource
import app.viewmodel.UserInfoViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import dialogs.AnnouncementDialog
import dialogs.UpdateUserInfoDialog
import prefs.PrefKeys
import billing.BillingCenter as UserRepository
import review.ReviewManager
import settings.AppSettings
import app.map.HomeFragment
import app.map.initAdView
import app.map.MapFragment
import app.core.extension.JsonUtils
import viewmodel.MainViewModel
import viewmodel.ProfileViewModel
import viewmodel.SubscriptionViewModel
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The drawer's item listener is registered in updateDrawerHeader, not at setup, so drawer items
 * respond only after that method has run once.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), NavigationView.OnNavigationItemSelectedListener {

    private val appSettings by inject<AppSettings>()

    /**
     * One instance of each fragment lives for the whole activity; tab switches only show or hide
     * these same objects, so their views and state survive switching.
     */
    private lateinit var homeFragment: HomeFragment
    private lateinit var mapFragment: MapFragment
    private lateinit var noteFragment: NoteFragment
    private lateinit var confirmLogOutDialog: CommonDialog
    private lateinit var reviewManager: ReviewManager
    private lateinit var announcementDialog: AnnouncementDialog
    private lateinit var updateUserInfoDialog: UpdateUserInfoDialog

    /**
     * Read only in updateDrawerHeader's coroutine, which uses isPremiumUser to pick which header
     * views show and getPremiumInfo for the plan dates.
     */
    val userRepository by inject<UserRepository>()
    private val mainViewModel by viewModel<MainViewModel>()
    private val subscriptionViewModel by viewModel<SubscriptionViewModel>()
    private val profileViewModel by viewModel<ProfileViewModel>()
    private val userInfoViewModel by viewModel<UserInfoViewModel>()

    /**
     * Registered when the activity is constructed, because activity-result launchers must be
     * registered before the activity is started; the empty callback means a denial changes nothing
     * here.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * Back press closes an open drawer first; otherwise Home closes the app and any other tab
     * returns to Home.
     */
    override fun onBackPressedHook() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
            return
        }

        when (mainViewModel.currentTab.value) {
            MainViewModel.Tab.Home -> ActivityUtils.closeApp(this)
            MainViewModel.Tab.Map, MainViewModel.Tab.Note -> {
                // Setting the selected item fires the bottom bar's item listener, so the tab
                // change goes through setTab and the currentTab collector like a user tap.
                binding.bottomNavView.selectedItemId = R.id.homeTab
            }
        }
    }

    override fun setupAdapters() {
        homeFragment = HomeFragment()
        mapFragment = MapFragment()
        noteFragment = NoteFragment()
        confirmLogOutDialog = CommonDialog().apply {
            setFragmentManager(supportFragmentManager)
            CommonDialog.setTextRes(
                this,
                R.string.profile_log_out_title,
                R.string.profile_log_out_content,
                R.string.common_ok,
                R.string.common_cancel,
                false,
            )
        }
        // The review request is asynchronous; onStart only launches the flow once reviewInfo has
        // been filled, so a request that finishes after the first onStart is shown on a later
        // start.
        reviewManager = ReviewManager(this).apply {
            manager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewInfo = task.result
                }
            }
        }
        updateUserInfoDialog = UpdateUserInfoDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
        announcementDialog = AnnouncementDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
    }

    override fun setupObservers() {
        click(binding.tvIconMenu) {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        click(binding.tvIconSearch) {
            analyticCenter.logEvent(ClickEvent(1))
            Navigation.startActivity(
                this,
                Intent(this, SearchActivity::class.java),
                android.R.anim.fade_in,
                android.R.anim.fade_out,
            )
        }
        // Every selection is logged with its item id, including ids not matched below, and
        // returning true keeps the tapped item marked as selected.
        binding.bottomNavView.setOnItemSelectedListener {
            analyticCenter.logEvent(ClickEvent(it.itemId))
            when (it.itemId) {
                R.id.homeTab -> mainViewModel.setTab(MainViewModel.Tab.Home)
                R.id.noteTab -> mainViewModel.setTab(MainViewModel.Tab.Note)
                R.id.mapTab -> mainViewModel.setTab(MainViewModel.Tab.Map)
            }
            true
        }
        // Only the dialog's positive button signs out; the result arrives through signOutResult
        // below.
        confirmLogOutDialog.positiveAction = {
            subscriptionViewModel.signOut()
        }
        // Once signed out (every open screen closes itself), the login screen opens.
        subscriptionViewModel.signOutResult.observe(this) {
            if (it is ApiResource.Success) Navigation.navigator.openLogin(this)
            // A failed sign-out leaves the user on this screen and only shows the error message.
            if (it is ApiResource.Error) showToast(it.message)
        }
        // The name set in the update dialog shows in the drawer header.
        userInfoViewModel.updateUserInfoResult.observe(this) {
            if (it is ApiResource.Success) updateDrawerHeader()
        }
        // The note fragment asks for the map by changing the bottom bar selection, so analytics,
        // the view model and the visible fragment all follow the same path as a tap.
        noteFragment.onShowMap = {
            binding.bottomNavView.selectedItemId = R.id.mapTab
        }
    }

    override fun setupHeader() {
        ActivityUtils.setSystemBarColors(
            this,
            ContextCompat.getColor(KidsMapApplication.app, android.R.color.black),
            false,
            ContextCompat.getColor(KidsMapApplication.app, android.R.color.white),
            true,
        )
    }

    /**
     * Note and map are added hidden and home is added last and left visible, so the first frame
     * shows Home. Each fragment's tag is its hash code as a string. The transaction is not on the
     * back stack, so back presses never undo it and are handled only by onBackPressedHook.
     */
    override fun setupData() {
        val fragmentTransaction = supportFragmentManager.beginTransaction().apply {
            add(binding.fragmentContainerView.id, noteFragment, noteFragment.hashCode().toString())
            hide(noteFragment)
            add(binding.fragmentContainerView.id, mapFragment, mapFragment.hashCode().toString())
            hide(mapFragment)
            add(binding.fragmentContainerView.id, homeFragment, homeFragment.hashCode().toString())
        }
        fragmentTransaction.disallowAddToBackStack()
        fragmentTransaction.commit()
        updateDrawerHeader()
    }

    override fun setupNavigation() {
        // Each emitted tab shows its fragment and hides the other two; the search icon is visible
        // only on the Map tab.
        mainViewModel.currentTab.onEach {
            when (it) {
                MainViewModel.Tab.Home -> showFragment(homeFragment)
                MainViewModel.Tab.Map -> showFragment(mapFragment)
                MainViewModel.Tab.Note -> showFragment(noteFragment)
            }
            binding.tvIconSearch.isVisible = it == MainViewModel.Tab.Map
        }.launchIn(lifecycleScope)
        // When a subscription becomes active, the map and note fragments reload their remote data;
        // the home fragment is not asked to reload.
        subscriptionViewModel.subscriptionActivated.observe(this) {
            if (it) {
                mapFragment.onCallRemote()
                noteFragment.onCallRemote()
            }
        }
        subscriptionViewModel.subscriptionExpired.observe(this) {
            if (it) {
                Toast.makeText(this, "Your subscription has expired", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block starts once the activity is at least CREATED and runs its steps in order: the
        // home data load, then the ad view.
        lifecycleScope.launchWhenCreated {
            homeFragment.loadData()
            // the banner under the tabs, for users without a subscription
            initAdView(this@MainActivity)
        }
        // creates the injected settings instance before the tags are sent
        checkNotNull(appSettings)
        // Tags are sent on every onCreate, so each activity recreation sends them again.
        OneSignal.sendTags(
            mapOf(
                "version_code" to 28,
                "platform" to "android",
                "show_announcement" to "true",
            )
        )
        // The announcement dialog appears only when stored announcement data exists and its repeat
        // interval has passed.
        val data = stateStore.announcement
        if (data != null) {
            Log.d(JsonUtils.simpleNameOf(this), "announcement data: " + JsonUtils.toJson(data))
            val lastHidden = stateStore.sharedPreferences.getLong(PrefKeys.ANNOUNCEMENT_SHOWN_AT, 0L)
            val now = System.currentTimeMillis() / 1000
            // The stored time is read as seconds since the epoch, like now, and repeat as a number
            // of seconds. With no stored value the default 0 makes the gap equal to now, so the
            // dialog shows. Example: repeat 86400 and last hidden 1000 seconds ago gives 86400 <=
            // 1000, false, so no dialog.
            if (data.repeat <= now - lastHidden) {
                announcementDialog.announcementData = data
                announcementDialog.show()
            }
        }
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onStart() {
        super.onStart()
        // Clearing reviewInfo once the flow completes stops the review from launching again on the
        // next onStart.
        val info = reviewManager.reviewInfo
        if (info != null) {
            reviewManager.manager.launchReviewFlow(this, info).addOnCompleteListener {
                reviewManager.reviewInfo = null
            }
        }
    }

    /**
     * Every item closes the drawer and returns true; logout only opens the confirm dialog, and
     * sign-out waits for its positive button.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.logout -> {
                confirmLogOutDialog.show()
            }
            R.id.feedback -> Navigation.openBrowser(this, constants.feedbackUrl())
            R.id.termOfService -> Navigation.openBrowser(this, constants.termOfServiceUrl())
            R.id.privacyPolicy -> Navigation.openBrowser(this, constants.privacyPolicyUrl())
            R.id.shareApp -> Navigation.shareText(this, GlobalContext.get().get<Constants>().shareAppContent())
            R.id.googlePlay -> {
                Navigation.openStore(this, packageName)
            }
        }

        binding.drawerLayout.closeDrawers()
        return true
    }

    fun updateDrawerHeader() {
        binding.navigationView.setNavigationItemSelectedListener(this)
        val header = binding.navigationView.getHeaderView(0)
        val headerBinding = ViewNavHeaderBinding.bind(header)

        val user = FirebaseAuth.getInstance().currentUser
        // The host of the photo URL only tests whether a usable URL exists: a null or hostless URL
        // loads the launcher icon, otherwise the full URL string is loaded.
        val photoPath = user?.photoUrl?.host
        if (photoPath.isNullOrEmpty()) {
            val loader = imageLoader
            // The load is skipped when the loader's context is already destroyed.
            if (!loader.isContextDestroyed(loader.context)) {
                loader.requestManager.load(R.drawable.ic_launcher_foreground)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(ImageLoader.requestOptions)
                    .into(headerBinding.ivUserAvatar)
            }
        } else {
            val url = user?.photoUrl.toString()
            val loader = imageLoader
            if (!loader.isContextDestroyed(loader.context)) {
                loader.requestManager.load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(ImageLoader.requestOptions)
                    .into(headerBinding.ivUserAvatar)
            }
        }
        // A null or empty display name shows the anonymous label instead.
        headerBinding.tvUserName.text = if (user?.displayName.isNullOrEmpty()) {
            getString(R.string.profile_anonymous)
        } else {
            user?.displayName
        }
        headerBinding.tvUserAccount.text = user?.email
        // Each call sets these click handlers again on the same header views.
        click(headerBinding.tvUserName) { updateUserInfoDialog.show() }
        click(headerBinding.llGoPayment) { Navigation.openPayment(this) }
        // Premium state is fetched in a coroutine, so the header first shows whatever visibility
        // it had and is corrected when the check returns. Non-premium users see only the payment
        // entry and the function ends early at return@g.
        lifecycleScope.launchWhenCreated g@{
            val hasSubscription = userRepository.isPremiumUser()
            headerBinding.llGoPayment.isVisible = !hasSubscription
            headerBinding.llProfileDetail.isVisible = hasSubscription
            headerBinding.lavPremium.isVisible = hasSubscription
            if (!hasSubscription) {
                return@g
            }
            // The non-null assertion requires getPremiumInfo to return a value whenever
            // isPremiumUser returned true; a null here throws inside the coroutine.
            val premiumInfo = userRepository.getPremiumInfo()!!
            // Input timestamps must have six fractional-second digits and a numeric offset, or
            // parsing throws; output is year/month/day with hours and minutes.
            val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZ", Locale.getDefault())
            val outputFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm", Locale.getDefault())
            headerBinding.tvPlanActivatedAt.text = getString(R.string.payment_subscription_activated_at, toDefaultDateTime(premiumInfo.activatedAt, inputFormatter, outputFormatter))
            // Renewal and expiry lines are hidden when their timestamps are null rather than
            // showing empty text.
            if (premiumInfo.renewedAt != null) {
                headerBinding.tvPlanRenewedAt.isVisible = true
                headerBinding.tvPlanRenewedAt.text = getString(R.string.payment_subscription_renewed_at, toDefaultDateTime(premiumInfo.renewedAt, inputFormatter, outputFormatter))
            } else {
                headerBinding.tvPlanRenewedAt.isVisible = false
            }
            if (premiumInfo.expiresAt != null) {
                headerBinding.tvPlanExpiredAt.isVisible = true
                headerBinding.tvPlanExpiredAt.text = getString(R.string.payment_subscription_expired_at, toDefaultDateTime(premiumInfo.expiresAt, inputFormatter, outputFormatter))
            } else {
                headerBinding.tvPlanExpiredAt.isVisible = false
            }
            // The auto-renew line is always shown for premium users, filled with an on or off
            // label from willRenew.
            headerBinding.tvAutoRenew.text = getString(R.string.payment_subscription_auto_renew, getString(if (premiumInfo.willRenew) R.string.payment_subscription_auto_renew_on else R.string.payment_subscription_auto_renew_off))
        }
    }

    /**
     * Every fragment is passed to show or hide on each switch, so exactly one of the three is
     * shown and the other two hidden.
     */
    private fun showFragment(fragment: Fragment) {
        // Matching is by type, so passing any fragment of one of the three types shows that tab's
        // stored instance, and any other fragment hides all three.
        val fragmentTransaction = supportFragmentManager.beginTransaction().apply {
            if (fragment is HomeFragment) {
                show(this@MainActivity.homeFragment)
            } else {
                hide(this@MainActivity.homeFragment)
            }
            if (fragment is MapFragment) {
                show(this@MainActivity.mapFragment)
            } else {
                hide(this@MainActivity.mapFragment)
            }
            if (fragment is NoteFragment) {
                show(this@MainActivity.noteFragment)
            } else {
                hide(this@MainActivity.noteFragment)
            }
        }
        fragmentTransaction.disallowAddToBackStack()
        fragmentTransaction.commit()
    }

    // Parses a UTC timestamp and formats it in the device's time zone.
    private fun toDefaultDateTime(
        timestamp: String?,
        inputFormatter: DateTimeFormatter,
        outputFormatter: DateTimeFormatter,
    ): String {
        // A null timestamp gives an empty string.
        return if (timestamp == null) {
            ""
        } else {
            // The offset in the text must be present for parsing to succeed, but LocalDateTime
            // keeps only the clock time, which is then read as UTC. For example, 10:30 on a device
            // in a +09:00 zone is shown as 19:30.
            LocalDateTime.parse(timestamp, inputFormatter)
                .atOffset(ZoneOffset.UTC)
                .atZoneSameInstant(ZoneId.systemDefault())
                .format(outputFormatter)
        }
    }
}
