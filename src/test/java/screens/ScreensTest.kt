/*
 * Robolectric tests that drive each screen through its real activity, dialogs and fragments and
 * check what a user would see: the next screen, dialog texts, visibilities, list contents and
 * toasts. Tests sign in or register through helpers, build each activity with Robolectric from the
 * intent the previous screen started, and poll with awaitMain until asynchronous loads land.
 * Several tests stop and restart the test server to reach retry states. Others change shared state
 * such as the package's version code, the bus listener or the application shadow's service-binding
 * rules.
 */
package screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.dialog.common.CommonDialog
import app.event.GeneralFlowBus
import app.data.mapper.PreschoolSimple
import app.listener.NoteTabListener
import app.map.HomeFragment
import app.map.MapFragment
import app.note.NoteFragment
import app.phone.CallbackDispatcher
import app.resource.ApiResource
import app.viewmodel.*
import billing.BillingCenter
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.view.NetworkContentView
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiRegisterReqBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.UpdateChildcareNoteReqBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.UpdatePreschoolNoteReqBody
import com.rentadex.kidsmap.mvvm.view.daltenix.DalteNixDetailActivity
import com.rentadex.kidsmap.mvvm.view.fetch.FetchDataActivity
import com.rentadex.kidsmap.mvvm.view.landing.LandingActivity
import com.rentadex.kidsmap.mvvm.view.login.LoginActivity
import com.rentadex.kidsmap.mvvm.view.main.MainActivity
import com.rentadex.kidsmap.mvvm.view.note.ChildcareNoteActivity
import com.rentadex.kidsmap.mvvm.view.note.PreschoolNoteActivity
import com.rentadex.kidsmap.mvvm.view.payment.PaymentActivity
import com.rentadex.kidsmap.mvvm.view.search.SearchActivity
import dialogs.AnnouncementDialog
import dialogs.NoteActionDialog
import app.preschool.holder.ChildcareSearchHolder
import app.preschool.holder.CommentHolder
import app.preschool.holder.PreschoolSearchHolder
import app.preschool.list.HomeBannerAdapter
import childcare.types.RecommendationLevel
import com.rentadex.core.mvvm.view.chrome.ChromeCustomTabActivity
import html.toSpanned
import infra.ScreenTest
import infra.TestOwner
import infra.awaitMain
import infra.data
import infra.koin
import infra.tapAt
import infra.tapOnWindow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Base64

/** Each screen's job through the real activity, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest : ScreenTest() {
    /**
     * The Robolectric application cast to the app's class, used for package info, strings, intents
     * and the service-binding shadow.
     */
    private val app = RuntimeEnvironment.getApplication() as KidsMapApplication

    /** A signed-in user registered on Strapi, whose notes the note screens show. */
    private fun noteUser(): NoteViewModel {
        // The uid from signIn feeds the id, email and password below, so each signed-in user
        // registers as its own account.
        val uid = signIn()
        val vm: NoteViewModel = koin()
        // runBlocking holds the test until the suspend registration returns, so its result is
        // present before it is read.
        runBlocking { vm.registerOrLogin(StrapiRegisterReqBody(uid, "$uid@example.test", true, "pw-$uid")) }
        // The result is unwrapped through data(), the same unwrap the note tests use on their
        // results, before the view model is returned.
        vm.registerOrLoginResult.value.data()
        return vm
    }

    /**
     * reified T lets filterIsInstance pick the fragment type from the manager's list, and single
     * fails on zero or several matches.
     */
    private inline fun <reified T> Activity.dialog(): T =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun landingOpensLoginWhenSignedOutAndTheFetchScreenWhenSignedIn() {
        // Signed out, the landing screen goes straight to login and finishes itself.
        val signedOut = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, nextScreen(signedOut).component!!.className)
        assertTrue(signedOut.isFinishing)

        signIn()
        val signedIn = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        assertEquals(FetchDataActivity::class.java.name, nextScreen(signedIn).component!!.className)
        assertTrue(signedIn.isFinishing)

        // an installed version below the remote config's forced one: the update dialog, no way on
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = -1
        // The shadow's package info was changed in place, so this LandingActivity reads -1 as its
        // installed version code.
        val outdated = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val update = outdated.appUpdateDialog
        awaitMain { update.isDialogShowing() }
        assertEquals(app.getString(R.string.app_update_forced), update.binding.tvContent.text.toString())
        // A forced update hides the negative button, so the dialog offers no way past it.
        assertEquals(View.GONE, update.binding.btnNegative.visibility)
        assertNull(shadowOf(outdated).nextStartedActivity)
        // a recommended update may be skipped, and the skip goes on to the next screen
        update.dismiss()
        // The version callback is called directly with Recommended after the forced dialog is
        // dismissed, so the same dialog shows again with a skip option.
        outdated.remoteConfigManager.onAppVersionResult!!(RecommendationLevel.Recommended)
        awaitMain { update.isDialogShowing() }
        // The negative button is the skip, and it goes on to the fetch screen because a user was
        // signed in above.
        update.binding.btnNegative.performClick()
        assertEquals(FetchDataActivity::class.java.name, nextScreen(outdated).component!!.className)
    }

    @Test
    fun mainShowsTheFilesAnnouncementAndBannersUnderTheAdSwitchesTabsAndBackReturnsHome() {
        val main = openMain() // the fetch screen stores the map data, then opens Main (the map tab needs it)
        val ad = main.binding.llAdView
        // Waits for exactly one ad child with a real height, since the banner's size is only known
        // after layout.
        awaitMain { ad.childCount == 1 && ad.getChildAt(0).height > 0 }
        // a user without premium gets the 50 dp banner under the tabs, and the home tab keeps the rest
        assertTrue(ad.getChildAt(0) is com.google.android.gms.ads.AdView)
        // 50 dp in pixels: at density 1.0 this is 50 px and at 2.0 it is 100 px; toInt drops any
        // fraction.
        assertEquals((50 * main.resources.displayMetrics.density).toInt(), ad.getChildAt(0).height)
        assertTrue(main.binding.fragmentContainerView.height > 0)
        // The bottom nav must end inside its parent, so the ad row does not push it off screen.
        assertTrue(main.binding.bottomNavView.bottom <= (main.binding.bottomNavView.parent as View).height)
        val fragments = main.supportFragmentManager.fragments
        val home = fragments.filterIsInstance<HomeFragment>().single()
        val map = fragments.filterIsInstance<MapFragment>().single()
        val note = fragments.filterIsInstance<NoteFragment>().single()
        // All three tabs are attached at once and switched by hiding and showing, so at start only
        // home is visible.
        assertEquals(listOf(false, true, true), listOf(home.isHidden, map.isHidden, note.isHidden))
        // the remote config's launch dialog and banners
        val announcement = main.dialog<AnnouncementDialog>()
        assertEquals("New fee slips are in", announcement.binding.tvTitle.text.toString())
        announcement.binding.btnPositive.performClick()
        // The announcement's positive button starts the custom-tab activity and passes the page
        // address under intent_url.
        val action = shadowOf(main).nextStartedActivity
        assertEquals(ChromeCustomTabActivity::class.java.name, action.component!!.className)
        val url = "http://127.0.0.1:18080/pages/note"
        assertEquals(url, action.getStringExtra("intent_url"))
        // no Chrome here: the custom-tabs service cannot be bound, so the tab opens the url in a browser; back closes it
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false) // as on a device: an unbind is no disconnect
        // The controller is kept so its pause and stop can be driven after the tab has finished.
        val tabScreen = Robolectric.buildActivity(ChromeCustomTabActivity::class.java, action).setup()
        val tab = tabScreen.get()
        // The fallback browser view is started for a result, so its intent is read from
        // nextStartedActivityForResult.
        val opened = shadowOf(tab).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
        tab.onBackPressed()
        assertTrue(tab.isFinishing)
        // the custom-tabs connection that the start bound is let go at stop
        tabScreen.pause().stop()
        // Unbinds are recorded without a disconnect callback, so a count of one shows that stop
        // released the single connection.
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
        // The banner pager is looked up inside the home banner view, and its adapter holds the
        // remote config's banner items.
        val banners = home.binding.homeBannerView.findViewById<ViewPager2>(R.id.vp2Banner)!!.adapter as HomeBannerAdapter
        awaitMain { banners.itemCount == 2 }
        assertEquals(listOf("http://127.0.0.1:18080/pages/feedback", "http://127.0.0.1:18080/pages/share"), banners.items.map { it.url })
        assertEquals(View.VISIBLE, home.binding.homeBannerView.visibility)
        // the home tab's picture books (CallbackDispatcher kind 6): the list, then retry with the error
        awaitMain { home.pictureBooksListAdapter.itemCount == 2 }
        assertEquals(listOf("The Moon Rabbit", "Rainy Day Market"), home.pictureBooksListAdapter.currentList.map { it.name })
        assertEquals(NetworkContentView.ContentState.OnContent, home.binding.networkContentView.state)
        // With the server stopped, loadData fails and the network view must switch to retry with a
        // non-empty message. The server is then restarted for the rest of the test.
        server.stop()
        home.loadData()
        awaitMain { home.binding.networkContentView.state == NetworkContentView.ContentState.OnRetry }
        assertEquals(View.VISIBLE, home.binding.networkContentView.viewBinding.llRetry.visibility)
        assertTrue(home.binding.networkContentView.viewBinding.tvRetryContent.text.isNotEmpty())
        server.start()
        // the note tab loads the user's notes once the note server answered the registration (kind 7)
        awaitMain { note.viewModel.myPreschoolNotesResult.value is ApiResource.Success }
        // The search icon is hidden while home shows and appears on the map tab.
        assertEquals(View.GONE, main.binding.tvIconSearch.visibility)

        main.binding.bottomNavView.findViewById<View>(R.id.mapTab)!!.performClick()
        awaitMain { !map.isHidden }
        assertTrue(home.isHidden)
        assertEquals(View.VISIBLE, main.binding.tvIconSearch.visibility)

        // Back from another tab returns to home instead of finishing the activity.
        main.onBackPressed()
        awaitMain { !home.isHidden }
        assertTrue(map.isHidden && !main.isFinishing)
        assertEquals(View.GONE, main.binding.tvIconSearch.visibility)
    }

    @Test
    @Config(qualifiers = "h2000dp") // every row on screen
    fun searchListsTheMatchingFacilityAndTheTapPublishesItAndCloses() {
        val mapData: MapDataViewModel = koin()
        // Map data is loaded first so the search has facilities to match; the wait ends on any
        // result that is no longer Loading.
        mapData.updateMapData()
        awaitMain { mapData.mapDataResult.value.let { it != null && it !is ApiResource.Loading } }
        val picked = mutableListOf<String>()
        val owner = TestOwner()
        // The listener lives as long as owner's lifecycle, and the tap in the search list must
        // reach it through the bus.
        GeneralFlowBus.initListener(object : NoteTabListener {
            override fun onPreschoolSelected(preschool: PreschoolSimple) { picked += preschool.name }
        }, owner)

        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        // The letter e must give seven rows: positions 0 to 3 are preschool holders and 4 to 6
        // childcare holders, as the casts below show.
        search.binding.etSearch.setText("e")
        val rows = search.binding.rvResult
        awaitMain { rows.adapter!!.itemCount == 7 && rows.childCount == 7 }
        assertEquals(View.VISIBLE, search.binding.flResult.visibility)
        // a heading starts each kind's run; the city shows where it changes (the rows go by city)
        val (first, taipei, second) = listOf(0, 2, 3).map { rows.findViewHolderForAdapterPosition(it) as PreschoolSearchHolder }
        // second comes right after taipei, so it repeats neither the type heading nor the city,
        // while first, at the top of the preschool run, shows the heading.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(first.binding.tvType, second.binding.tvType, second.binding.tvCity).map { it.visibility })
        assertEquals(app.getString(R.string.preschool_detail_type_quasi_public), taipei.binding.tvPreschoolType.text.toString())
        // The address is the district followed directly by the street, with no separator between
        // them.
        assertEquals("Zhongshan DistrictNo. 5, Lane 8, Nanjing E. Rd. Sec. 2", taipei.binding.tvAddress.text.toString())
        val (third, maple) = listOf(4, 6).map { rows.findViewHolderForAdapterPosition(it) as ChildcareSearchHolder }
        // Position 4 starts the childcare run, so its type heading shows again.
        assertEquals(View.VISIBLE, third.binding.tvType.visibility)
        assertEquals(app.getString(R.string.childcare_detail_type_public), maple.binding.tvChildcareType.text.toString())
        // Tapping row 3 must publish that preschool on the bus and close the search screen.
        second.binding.root.performClick()
        awaitMain { picked.isNotEmpty() }
        assertEquals(listOf("Sunflower Public Preschool"), picked)
        assertTrue(search.isFinishing)
        owner.registry.currentState = androidx.lifecycle.Lifecycle.State.DESTROYED // the bus waits for live listeners
    }

    @Test
    fun paymentListsTheCampaignPlansOfTheFilesAndATappedPlanIsNotPaid() {
        // the landing screen takes the campaign id from the remote config (signed out, it then opens login)
        Robolectric.buildActivity(LandingActivity::class.java).setup()
        val payment = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        // Both the adapter count and the laid-out children must reach 3 before getChildAt(0) can
        // be tapped.
        awaitMain { payment.subscriptionAdapter.itemCount == 3 && payment.binding.rvSubscription.childCount == 3 }
        assertEquals("Winter offer: a year for less", payment.binding.tvCampaignTitle.text.toString())
        assertEquals(View.VISIBLE, payment.binding.tvCampaignTitle.visibility)
        assertEquals(View.GONE, payment.binding.networkContentView.visibility)
        val plans = payment.subscriptionAdapter.currentList
        // Campaign and original prices line up by plan index.
        assertEquals(listOf("NT$75", "NT$190", "NT$590"), plans.map { it.campaignLocalizedPrice })
        assertEquals(listOf("NT$120", "NT$360", "NT$1,440"), plans.map { it.originalLocalizedPrice })

        // Tapping the first plan must end in the purchase-error toast, and afterwards the billing
        // center must still report no premium.
        payment.binding.rvSubscription.getChildAt(0).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == payment.getString(R.string.error_place_purchase) }
        assertFalse(runBlocking { koin<BillingCenter>().isPremiumUser() })
        // back on the task root closes the screen (the app's base activity)
        payment.onBackPressed()
        assertTrue(payment.isFinishing)
    }

    @Test
    fun theFetchScreenOffersARetryWhenTheMapFailsAndOneRetryOpensMain() {
        // The server is down before the fetch screen starts, so the first map load fails into the
        // retry state.
        server.stop()
        val fetch = Robolectric.buildActivity(FetchDataActivity::class.java).setup().get()
        val view: NetworkContentView = fetch.binding.networkContentView
        awaitMain { view.state == NetworkContentView.ContentState.OnRetry }
        assertEquals(View.VISIBLE, view.viewBinding.llRetry.visibility)
        assertTrue(view.viewBinding.tvRetryContent.text.isNotEmpty())
        val loads = mutableListOf<Any>()
        // Only Loading values are counted, so the count below shows how many loads the taps
        // actually started.
        ViewModelProvider(fetch)[MapDataViewModel::class.java].mapDataResult.observeForever { if (it is ApiResource.Loading) loads += it }
        server.start()
        // throttle-first: two quick taps are one retry
        view.viewBinding.btnRetry.performClick()
        view.viewBinding.btnRetry.performClick()
        // The one retry loads the map and starts Main, and a single Loading shows that the second
        // tap was dropped. The view then shows progress and hides the retry row.
        assertEquals(MainActivity::class.java.name, nextScreen(fetch).component!!.className)
        assertEquals(1, loads.size)
        assertEquals(View.VISIBLE, view.viewBinding.llProgress.visibility)
        assertEquals(View.GONE, view.viewBinding.llRetry.visibility)
    }

    /** Deletes the shown note as a user does: option menu, delete, confirm; the screen then closes. */
    private fun deleteThroughDialogs(screen: Activity) {
        // The main looper is idled after each tap so the dialog the tap opened is attached before
        // it is looked up.
        screen.findViewById<View>(R.id.tvIconOption)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.dialog<NoteActionDialog>().binding.llDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The confirm dialog's positive button does the delete, and the wait ends once the screen
        // finishes.
        screen.dialog<CommonDialog>().binding.btnPositive.performClick()
        awaitMain { screen.isFinishing }
    }

    @Test
    fun preschoolNoteLoadsSavesAndDeletes() {
        val vm = noteUser()
        // A note is created and then updated through the view-model coroutines, so the screen has
        // saved data to load; id is the new note's id from the create result.
        runBlocking { createPreschoolNoteCoroutine(vm, UpdatePreschoolNoteReqBody.Data.default("Mine", 1, null)) }
        val id = vm.createPreschoolNoteResult.value.data().data.id
        runBlocking { updatePreschoolNoteCoroutine(vm, id, UpdatePreschoolNoteReqBody.Data(outdoor = "Big yard")) }
        // open builds a fresh screen for the note id on each call, so the second screen shows what
        // the first one saved.
        fun open() = Robolectric.buildActivity(PreschoolNoteActivity::class.java,
            Intent(app, PreschoolNoteActivity::class.java).putExtra("preschool_note_index", id)).setup().get()

        val screen = open()
        // Waits for the loaded outdoor text rather than the form's empty starting state.
        awaitMain { screen.binding.etOutdoorNote.text.toString() == "Big yard" }
        assertEquals("Sunflower Public Preschool", screen.binding.tvPreschoolName.text.toString())
        // a user without a subscription gets the banner under the form
        assertTrue(screen.binding.llAdView.getChildAt(0) is com.google.android.gms.ads.AdView)
        screen.binding.etIndoorNote.setText("Bright rooms")
        // Saving a preschool note closes the screen. The note is then read back through the view
        // model to confirm the indoor text was stored.
        screen.binding.btnSave.performClick()
        awaitMain { screen.isFinishing }
        runBlocking { getPreschoolNoteCoroutine(vm, id) }
        assertEquals("Bright rooms", vm.preschoolNoteResult.value.data().data.attributes.indoor)

        val again = open()
        awaitMain { again.binding.etIndoorNote.text.toString() == "Bright rooms" }
        // After the delete through the dialogs, the user's list of preschool notes must be empty.
        deleteThroughDialogs(again)
        runBlocking { vm.getMyPreschoolNotes() }
        assertTrue(vm.myPreschoolNotesResult.value.data().data.isEmpty())
    }

    @Test
    fun childcareNoteLoadsSavesAndDeletes() {
        val vm = noteUser()
        runBlocking { createChildcareNoteCoroutine(vm, UpdateChildcareNoteReqBody.Data.default("Cosy", 1, null)) }
        val id = vm.createChildcareNoteResult.value.data().data.id
        runBlocking { updateChildcareNoteCoroutine(vm, id, UpdateChildcareNoteReqBody.Data(food = "Warm meals")) }
        val screen = Robolectric.buildActivity(ChildcareNoteActivity::class.java,
            Intent(app, ChildcareNoteActivity::class.java).putExtra("childcare_note_index", id)).setup().get()
        awaitMain { screen.binding.etFoodNote.text.toString() == "Warm meals" }
        assertEquals("Maple Public Childcare Center", screen.binding.tvChildcareName.text.toString())
        screen.binding.etSafetyNote.setText("Gated")
        screen.binding.btnSave.performClick() // a saved childcare note stays on screen
        awaitMain { ShadowToast.getTextOfLatestToast() == "\u5132\u5b58\u6210\u529f" }
        runBlocking { getChildcareNoteCoroutine(vm, id) }
        assertEquals("Gated", vm.childcareNoteResult.value.data().data.attributes.safety)
        // The earlier food text is still there after the safety field is saved, so saving one
        // field leaves the other as it was.
        assertEquals("Warm meals", vm.childcareNoteResult.value.data().data.attributes.food)

        deleteThroughDialogs(screen)
        runBlocking { vm.getMyChildcareNotes() }
        assertTrue(vm.myChildcareNotesResult.value.data().data.isEmpty())
    }

    @Test
    fun theLoginGoogleButtonSignsInAndAPictureBooksSentCommentJoinsTheListUnderTheAccountsName() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // a phone link in the terms opens its VIEW intent with the tel: scheme
        login.binding.tvPrivacyPolicyAndTermOfService.text = "<a href=\"tel:0223456789\">02-2345-6789</a>".toSpanned()
        shadowOf(Looper.getMainLooper()).idle()
        // A tap at (1, 1) lands on the start of the text, inside the link span.
        tapAt(login.binding.tvPrivacyPolicyAndTermOfService, 1f, 1f)
        assertEquals("tel:0223456789", shadowOf(login).nextStartedActivity.dataString)
        // The Google button's tap must start the sign-in intent, which gets an account built here
        // as its result below.
        tapOnWindow(login.binding.btnGoogleSignIn)
        val signInIntent = shadowOf(login).nextStartedActivity
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signInIntent.action)
        // The token's middle part is the URL-safe Base64 of the claims, so sign-in can read the
        // subject and the name later shown on the user's comment.
        val claims = Base64.getUrlEncoder().encodeToString("""{"sub":"google-user-7","name":"Lin Mei"}""".toByteArray())
        val account = Intent().putExtra("id", "google-user-7").putExtra("idToken", "e30.$claims.")
        // Returning RESULT_OK with the account finishes sign-in, which opens the fetch screen,
        // finishes login and leaves a current user.
        shadowOf(login).receiveResult(signInIntent, Activity.RESULT_OK, account)
        assertEquals(FetchDataActivity::class.java.name, nextScreen(login).component!!.className)
        assertTrue(login.isFinishing)
        assertNotNull(FirebaseAuth.getInstance().currentUser)

        // a book that does not load offers a retry
        val missing = Intent(app, DalteNixDetailActivity::class.java).putExtra("intent_id", "pb-404")
        // An id with no book behind it must end in the retry state.
        val failed = Robolectric.buildActivity(DalteNixDetailActivity::class.java, missing).setup().get()
        awaitMain { failed.binding.networkContentView.state == NetworkContentView.ContentState.OnRetry }
        val intent = Intent(app, DalteNixDetailActivity::class.java).putExtra("intent_id", "pb-002")
        val detail = Robolectric.buildActivity(DalteNixDetailActivity::class.java, intent).setup().get()
        awaitMain { detail.binding.tvTitle.text.toString() == "Rainy Day Market" }
        assertEquals("A walk through a night market in the rain.", detail.binding.tvDescription.text.toString())
        // messages reads the paging adapter's current snapshot, so each call sees the list as
        // loaded at that moment.
        fun messages() = detail.commentAdapter.snapshot().items.map { it.content.message }
        awaitMain { messages() == listOf("Good for learning colours.") }

        // The sent comment must show first, with its surrounding spaces trimmed, under the
        // signed-in account's name.
        detail.binding.etComment.setText("  Bright pictures ")
        detail.binding.tvIconSend.performClick()
        awaitMain { messages().size == 2 }
        assertEquals("Bright pictures", messages().first())
        assertEquals("Lin Mei", detail.commentAdapter.snapshot().items.first().user.name)

        // a tap on a comment opens its actions: another's comment may be reported, one's own deleted
        val actions = detail.commentActionDialog
        // Scrolling first and then waiting for the holder makes sure the row is bound before its
        // root is clicked.
        fun tap(position: Int) {
            detail.binding.rvComments.scrollToPosition(position)
            awaitMain { detail.binding.rvComments.findViewHolderForAdapterPosition(position) != null }
            (detail.binding.rvComments.findViewHolderForAdapterPosition(position) as CommentHolder).binding.root.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(1)
        // Row 1 is the other user's comment, so delete is hidden and report is offered.
        assertEquals(View.GONE, actions.binding.llDelete.visibility)
        actions.binding.llReport.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val report = actions.reportCommentActionDialog
        report.binding.btnPositive.performClick() // no reason checked: nothing is sent
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog still showing and no report result mean the empty report was not sent.
        assertTrue(report.isDialogShowing() && actions.viewModel.reportCommentResult.value == null)
        Thread.sleep(600) // past the click throttle
        report.binding.reasonThree.isChecked = true
        report.binding.btnPositive.performClick()
        awaitMain { actions.viewModel.reportCommentResult.value is ApiResource.Success }
        // Row 0 is the user's own new comment, so delete is offered.
        tap(0)
        assertEquals(View.VISIBLE, actions.binding.llDelete.visibility)
        actions.binding.llDelete.performClick()
        // The wait also needs the loading dialog closed, so the delete result has been fully
        // handled.
        awaitMain { actions.viewModel.patchCommentResult.value is ApiResource.Success && !detail.loadingDialog.isDialogShowing() }

        // a comment action's result (CallbackDispatcher's default kind): the loading dialog, then a toast
        val result = CallbackDispatcher(detail, 1)
        // A CallbackDispatcher of kind 1 is fed results by hand: Loading must show the loading
        // dialog, and Error must hide it and show its message as a toast.
        result.onChanged(ApiResource.Loading<Unit>())
        awaitMain { detail.loadingDialog.isDialogShowing() }
        result.onChanged(ApiResource.Error<Unit>(null, "report failed"))
        awaitMain { !detail.loadingDialog.isDialogShowing() }
        assertEquals("report failed", ShadowToast.getTextOfLatestToast())
    }
}
