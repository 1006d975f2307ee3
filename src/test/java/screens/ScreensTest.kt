package screens

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.dialog.common.CommonDialog
import app.event.GeneralFlowBus
import app.data.mapper.PreschoolSimple
import app.listener.NoteTabListener
import app.map.HomeFragment
import app.map.MapFragment
import app.note.NoteFragment
import app.phone.CallbackDispatcher
import app.resource.ApiResource
import app.user.UserInfoManager
import app.viewmodel.*
import billing2.BillingCenter
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProductSubscriptionPeriod
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import com.mixpanel.android.mpmetrics.MPConfig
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
import com.rentadex.stub.server.StubServer
import dialogs.AnnouncementDialog
import dialogs.NoteActionDialog
import app.preschool.holder.ChildcareSearchHolder
import app.preschool.holder.CommentHolder
import app.preschool.holder.PreschoolSearchHolder
import childcare.types.RecommendationLevel
import com.rentadex.core.mvvm.view.chrome.ChromeCustomTabActivity
import com.rentadex.kidsmap.mvvm.model.data.announcement.AnnouncementData
import infra.TestOwner
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

/** Each screen's job through the real activity, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication() as KidsMapApplication
    private val server = StubServer()
    private val crashes = mutableListOf<Throwable>()
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
        // an uncaught crash fails the test (Mixpanel's handler would otherwise end the JVM)
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); crashes += e }
        MPConfig.getInstance(app).setServerURL("http://127.0.0.1:18080")
        MPConfig.getInstance(app).setOfflineMode { true }
        server.start()
    }

    // the map tab listens on the app-wide event bus until its screen is destroyed
    private var mainScreen: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        mainScreen?.pause()?.stop()?.destroy()
        FirebaseAuth.getInstance().signOut()
        GlobalContext.stopKoin()
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
        assertEquals(listOf<Throwable>(), crashes)
    }

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("condition not reached", done())
    }

    private fun <T> ApiResource<T>?.data(): T = (this as? ApiResource.Success<T> ?: throw AssertionError(toString())).data

    private fun signIn(): String {
        val vm: UserInfoViewModel = koin()
        runBlocking { AuthWithGoogleCollector(vm, "google-id-token-1").collect() }
        return vm.authWithGoogleResult.value.data().uid
    }

    /** A signed-in user registered on Strapi, whose notes the note screens show. */
    private fun noteUser(): NoteViewModel {
        val uid = signIn()
        val vm: NoteViewModel = koin()
        runBlocking { vm.registerOrLogin(StrapiRegisterReqBody(uid, "$uid@example.test", true, "pw-$uid")) }
        vm.registerOrLoginResult.value.data()
        return vm
    }

    private fun nextScreen(activity: Activity): Intent {
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    private inline fun <reified T> Activity.dialog(): T =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun landingOpensLoginWhenSignedOutAndTheFetchScreenWhenSignedIn() {
        val signedOut = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, nextScreen(signedOut).component!!.className)
        assertTrue(signedOut.isFinishing)

        signIn()
        val signedIn = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        assertEquals(FetchDataActivity::class.java.name, nextScreen(signedIn).component!!.className)
        assertTrue(signedIn.isFinishing)

        // an installed version below the remote config's forced one: the update dialog, no way on
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = -1
        val outdated = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val update = outdated.appUpdateDialog
        awaitMain { update.isDialogShowing() }
        assertEquals(app.getString(R.string.app_update_forced), update.binding.tvContent.text.toString())
        assertEquals(View.GONE, update.binding.btnNegative.visibility)
        assertNull(shadowOf(outdated).nextStartedActivity)
        // a recommended update may be skipped, and the skip goes on to the next screen
        update.dismiss()
        outdated.remoteConfigManager.onAppVersionResult!!(RecommendationLevel.Recommended)
        awaitMain { update.isDialogShowing() }
        update.binding.btnNegative.performClick()
        assertEquals(FetchDataActivity::class.java.name, nextScreen(outdated).component!!.className)
    }

    @Test
    fun loginGoogleButtonStartsTheSignInFlowAndItsResultOpensTheFetchScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.btnGoogleSignIn.performClick()
        val signInIntent = shadowOf(login).nextStartedActivity
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signInIntent.action)

        val account = Intent().putExtra("id", "google-user-1").putExtra("idToken", "google-id-token-1")
        shadowOf(login).receiveResult(signInIntent, Activity.RESULT_OK, account)
        assertEquals(FetchDataActivity::class.java.name, nextScreen(login).component!!.className)
        assertTrue(login.isFinishing)
        assertNotNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun mainShowsTheAnnouncementSwitchesTabsBackReturnsHomeAndLogoutAsksToConfirm() {
        val url = "http://127.0.0.1:18080/fair" // the launch dialog of the remote config
        koin<UserInfoManager>().announcement = AnnouncementData("a-1", "Summer fair", "Come along", null, url, "Open", "Later", 0L)
        signIn() // the picture-book list on the home tab needs a signed-in user
        // the fetch screen stores the map data, then opens Main (the map tab needs it)
        val fetch = Robolectric.buildActivity(FetchDataActivity::class.java).setup().get()
        val opened = nextScreen(fetch)
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup().also { mainScreen = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = main.supportFragmentManager.fragments
        val home = fragments.filterIsInstance<HomeFragment>().single()
        val map = fragments.filterIsInstance<MapFragment>().single()
        val note = fragments.filterIsInstance<NoteFragment>().single()
        assertEquals(listOf(false, true, true), listOf(home.isHidden, map.isHidden, note.isHidden))
        val announcement = main.dialog<AnnouncementDialog>()
        assertEquals("Summer fair", announcement.binding.tvTitle.text.toString())
        announcement.binding.btnPositive.performClick()
        val action = shadowOf(main).nextStartedActivity
        assertEquals(ChromeCustomTabActivity::class.java.name, action.component!!.className)
        assertEquals(url, action.getStringExtra("intent_url"))
        // the home tab's picture books (CallbackDispatcher kind 6): the list, then retry with the error
        awaitMain { home.pictureBooksListAdapter.itemCount == 2 }
        assertEquals(listOf("The Moon Rabbit", "Rainy Day Market"), home.pictureBooksListAdapter.currentList.map { it.name })
        assertEquals(NetworkContentView.ContentState.OnContent, home.binding.networkContentView.state)
        server.stop()
        home.loadData()
        awaitMain { home.binding.networkContentView.state == NetworkContentView.ContentState.OnRetry }
        assertEquals(View.VISIBLE, home.binding.networkContentView.viewBinding.llRetry.visibility)
        assertTrue(home.binding.networkContentView.viewBinding.tvRetryContent.text.isNotEmpty())
        server.start()
        // the note tab loads the user's notes once the note server answered the registration (kind 7)
        awaitMain { note.viewModel.myPreschoolNotesResult.value is ApiResource.Success }
        assertEquals(View.GONE, main.binding.tvIconSearch.visibility)
        assertTrue(main.binding.llAdView.getChildAt(0) is com.google.android.gms.ads.AdView)

        main.binding.bottomNavView.findViewById<View>(R.id.mapTab)!!.performClick()
        awaitMain { !map.isHidden }
        assertTrue(home.isHidden)
        assertEquals(View.VISIBLE, main.binding.tvIconSearch.visibility)

        main.onBackPressed()
        awaitMain { !home.isHidden }
        assertTrue(map.isHidden && !main.isFinishing)
        assertEquals(View.GONE, main.binding.tvIconSearch.visibility)

        main.binding.navigationView.menu.performIdentifierAction(R.id.logout, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = main.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single { it.isDialogShowing() }
        assertEquals(main.getString(R.string.profile_log_out_title), confirm.binding.tvTitle.text.toString())
    }

    @Test
    @Config(qualifiers = "h2000dp") // every row on screen
    fun searchListsTheMatchingFacilityAndTheTapPublishesItAndCloses() {
        val mapData: MapDataViewModel = koin()
        mapData.updateMapData()
        awaitMain { mapData.mapDataResult.value.let { it != null && it !is ApiResource.Loading } }
        val picked = mutableListOf<String>()
        val owner = TestOwner()
        GeneralFlowBus.initListener(object : NoteTabListener {
            override fun onPreschoolSelected(preschool: PreschoolSimple) { picked += preschool.name }
        }, owner)

        val search = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        search.binding.etSearch.setText("e")
        val rows = search.binding.rvResult
        awaitMain { rows.adapter!!.itemCount == 7 && rows.childCount == 7 }
        assertEquals(View.VISIBLE, search.binding.flResult.visibility)
        // a heading starts each kind's run; the city shows where it changes (the rows go by city)
        val (first, taipei, second) = listOf(0, 2, 3).map { rows.findViewHolderForAdapterPosition(it) as PreschoolSearchHolder }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(first.binding.tvType, second.binding.tvType, second.binding.tvCity).map { it.visibility })
        assertEquals(app.getString(R.string.preschool_detail_type_quasi_public), taipei.binding.tvPreschoolType.text.toString())
        assertEquals("Zhongshan DistrictNo. 5, Lane 8, Nanjing E. Rd. Sec. 2", taipei.binding.tvAddress.text.toString())
        val (third, maple) = listOf(4, 6).map { rows.findViewHolderForAdapterPosition(it) as ChildcareSearchHolder }
        assertEquals(View.VISIBLE, third.binding.tvType.visibility)
        assertEquals(app.getString(R.string.childcare_detail_type_public), maple.binding.tvChildcareType.text.toString())
        second.binding.root.performClick()
        awaitMain { picked.isNotEmpty() }
        assertEquals(listOf("Sunflower Public Preschool"), picked)
        assertTrue(search.isFinishing)
        owner.registry.currentState = androidx.lifecycle.Lifecycle.State.DESTROYED // the bus waits for live listeners
    }

    @Test
    fun paymentLoadsThePaywallPlansAndCampaignTitle() {
        fun product(id: String, price: String, unit: AdaptyPeriodUnit, n: Int) =
            AdaptyPaywallProduct(id, BigDecimal(price), "$$price", "$", AdaptyProductSubscriptionPeriod(unit, n))
        Adapty.setPaywall(
            AdaptyPaywall("spring", mapOf("campaign_title" to "Spring")),
            listOf(product("m1", "4.99", AdaptyPeriodUnit.MONTH, 1), product("m3", "12.00", AdaptyPeriodUnit.MONTH, 3),
                product("y1", "59.99", AdaptyPeriodUnit.YEAR, 1))
        )
        koin<BillingCenter>().paywallId = "spring"
        assertFalse(runBlocking { koin<BillingCenter>().isPremiumUser() })

        val payment = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        awaitMain { payment.subscriptionAdapter.itemCount == 3 }
        assertEquals("Spring", payment.binding.tvCampaignTitle.text.toString())
        assertEquals(View.VISIBLE, payment.binding.tvCampaignTitle.visibility)
        assertEquals(View.GONE, payment.binding.networkContentView.visibility)
    }

    /** Deletes the shown note as a user does: option menu, delete, confirm; the screen then closes. */
    private fun deleteThroughDialogs(screen: Activity) {
        screen.findViewById<View>(R.id.tvIconOption)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.dialog<NoteActionDialog>().binding.llDelete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.dialog<CommonDialog>().binding.btnPositive.performClick()
        awaitMain { screen.isFinishing }
    }

    @Test
    fun preschoolNoteLoadsSavesAndDeletes() {
        val vm = noteUser()
        runBlocking { createPreschoolNoteCoroutine(vm, UpdatePreschoolNoteReqBody.Data.default("Mine", 1, null)) }
        val id = vm.createPreschoolNoteResult.value.data().data.id
        runBlocking { updatePreschoolNoteCoroutine(vm, id, UpdatePreschoolNoteReqBody.Data(outdoor = "Big yard")) }
        fun open() = Robolectric.buildActivity(PreschoolNoteActivity::class.java,
            Intent(app, PreschoolNoteActivity::class.java).putExtra("preschool_note_index", id)).setup().get()

        val screen = open()
        awaitMain { screen.binding.etOutdoorNote.text.toString() == "Big yard" }
        assertEquals("Sunflower Public Preschool", screen.binding.tvPreschoolName.text.toString())
        // a user without a subscription gets the banner under the form
        assertTrue(screen.binding.llAdView.getChildAt(0) is com.google.android.gms.ads.AdView)
        screen.binding.etIndoorNote.setText("Bright rooms")
        screen.binding.btnSave.performClick()
        awaitMain { screen.isFinishing }
        runBlocking { getPreschoolNoteCoroutine(vm, id) }
        assertEquals("Bright rooms", vm.preschoolNoteResult.value.data().data.attributes.indoor)

        val again = open()
        awaitMain { again.binding.etIndoorNote.text.toString() == "Bright rooms" }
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
        assertEquals("Warm meals", vm.childcareNoteResult.value.data().data.attributes.food)

        deleteThroughDialogs(screen)
        runBlocking { vm.getMyChildcareNotes() }
        assertTrue(vm.myChildcareNotesResult.value.data().data.isEmpty())
    }

    @Test
    @Config(qualifiers = "h2000dp") // every row on screen
    fun pictureBookDetailLoadsAndASentCommentJoinsTheList() {
        signIn()
        val intent = Intent(app, DalteNixDetailActivity::class.java).putExtra("intent_id", "pb-002")
        val detail = Robolectric.buildActivity(DalteNixDetailActivity::class.java, intent).setup().get()
        awaitMain { detail.binding.tvTitle.text.toString() == "Rainy Day Market" }
        assertEquals("A walk through a night market in the rain.", detail.binding.tvDescription.text.toString())
        fun messages() = detail.commentAdapter.snapshot().items.map { it.content.message }
        awaitMain { messages() == listOf("Good for learning colours.") }

        detail.binding.etComment.setText("  Bright pictures ")
        detail.binding.tvIconSend.performClick()
        awaitMain { messages().size == 2 }
        assertEquals("Bright pictures", messages().first())

        // a tap on a comment opens its actions: another's comment may be reported, one's own deleted
        val actions = detail.commentActionDialog
        fun tap(position: Int) {
            detail.binding.rvComments.scrollToPosition(position)
            awaitMain { detail.binding.rvComments.findViewHolderForAdapterPosition(position) != null }
            (detail.binding.rvComments.findViewHolderForAdapterPosition(position) as CommentHolder).binding.root.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        tap(1)
        assertEquals(View.GONE, actions.binding.llDelete.visibility)
        actions.binding.llReport.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val report = actions.reportCommentActionDialog
        report.binding.btnPositive.performClick() // no reason checked: nothing is sent
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(report.isDialogShowing() && actions.viewModel.reportCommentResult.value == null)
        Thread.sleep(600) // past the click throttle
        report.binding.reasonThree.isChecked = true
        report.binding.btnPositive.performClick()
        awaitMain { actions.viewModel.reportCommentResult.value is ApiResource.Success }
        tap(0)
        assertEquals(View.VISIBLE, actions.binding.llDelete.visibility)
        actions.binding.llDelete.performClick()
        awaitMain { actions.viewModel.patchCommentResult.value is ApiResource.Success }

        // a comment action's result (CallbackDispatcher's default kind): the loading dialog, then a toast
        val result = CallbackDispatcher(detail, 1)
        result.onChanged(ApiResource.Loading<Unit>())
        awaitMain { detail.loadingDialog.isDialogShowing() }
        result.onChanged(ApiResource.Error<Unit>(null, "report failed"))
        awaitMain { !detail.loadingDialog.isDialogShowing() }
        assertEquals("report failed", ShadowToast.getTextOfLatestToast())
    }
}
