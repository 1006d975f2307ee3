package dialogs

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import org.robolectric.RuntimeEnvironment
import app.dialog.common.CommonDialog
import app.model.ReportReason
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.UserInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import java.net.BindException
import app.childcare2.ChildcareSimpleData
import app.data.mapper.PreschoolSimple
import app.model.ChildcareResult
import app.model.MapResult
import app.model.PreschoolResult
import app.preschool.holder.ChildcareSearchHolder
import app.preschool.holder.PreschoolPenaltyHolder
import app.preschool.holder.PreschoolSearchHolder
import app.preschool.list.PenaltyAdapter
import app.preschool.list.PenaltyListener
import app.preschool.list.SearchItemAdapter
import app.ui.base.BaseActivity
import childcare.types.OperatorCategory
import com.mixpanel.android.mpmetrics.MPConfig
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.databinding.ActivityFetchDataBinding
import com.rentadex.kidsmap.mvvm.model.data.info.Address
import com.rentadex.kidsmap.mvvm.model.data.info.Building
import com.rentadex.kidsmap.mvvm.model.data.info.Location
import com.rentadex.kidsmap.mvvm.model.data.preschool.PenaltyData
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolData
import app.resource.ApiResource
import app.viewmodel.DalteNixViewModel
import com.google.firebase.auth.FirebaseAuth
import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixComment
import com.rentadex.stub.server.StubServer
import org.junit.After
import app.viewmodel.AuthWithGoogleCollector
import app.viewmodel.NoteViewModel
import childcare.types.RecommendationLevel
import com.rentadex.core.mvvm.view.chrome.ChromeCustomTabActivity
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiRegisterReqBody
import com.rentadex.kidsmap.mvvm.model.data.announcement.AnnouncementData
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.UpdatePreschoolNoteReqBody
import com.rentadex.kidsmap.mvvm.view.note.PreschoolNoteActivity
import dialogs.ChildcareDetailDialog.Companion.show
import kotlinx.coroutines.runBlocking
import strapi.StrapiManager
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen on the app's base that hosts the dialogs under test. */
class DialogHostActivity : BaseActivity<ActivityFetchDataBinding>()

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var screen: DialogHostActivity

    @Before
    fun setUp() {
        MPConfig.getInstance(app).setServerURL("http://127.0.0.1:18080")
        MPConfig.getInstance(app).setOfflineMode { true }
        screen = Robolectric.buildActivity(DialogHostActivity::class.java).setup().get()
        // the app's view-model module waits for MapViewModel (map area); register the two used here
        loadKoinModules(module {
            viewModel { UserInfoViewModel() }
            viewModel { DalteNixViewModel() }
        })
    }

    private var server: StubServer? = null

    /** The stand-in back end for this test (another checkout's test may already serve the same seed). */
    private fun serve() {
        server = StubServer().apply { try { start() } catch (e: BindException) {} }
    }

    @After
    fun tearDown() {
        server?.stop()
        GlobalContext.stopKoin()
        FirebaseAuth.getInstance().signOut()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <D : DialogFragment> D.shown(attach: D.() -> Unit): D {
        attach()
        idle()
        return this
    }

    @Test
    fun commonDialogShowsItsTextsAndRunsThePositiveAction() {
        var confirmed = false
        val dialog = CommonDialog().shown {
            setFragmentManager(screen.supportFragmentManager)
            setTexts("Limit", "Only 3 notes", "Upgrade", null)
            positiveAction = { confirmed = true }
            show()
        }
        assertEquals("Limit", dialog.binding.tvTitle.text.toString())
        assertEquals(View.GONE, dialog.binding.btnNegative.visibility)
        dialog.binding.btnPositive.performClick()
        idle()
        assertTrue(confirmed)
        assertFalse(dialog.isDialogShowing())
    }

    @Test
    fun noteActionDialogRunsTheTappedActionAndCloses() {
        val taps = mutableListOf<String>()
        val dialog = NoteActionDialog().shown {
            setFragmentManager(screen.supportFragmentManager)
            onShareTextClick = { taps += "text" }
            onDeleteClick = { taps += "delete" }
            show()
        }
        dialog.binding.llDelete.performClick()
        idle()
        assertEquals(listOf("delete"), taps)
        assertFalse(dialog.isDialogShowing())
    }

    @Test
    fun reportDialogReportsTheCheckedReasonOnlyOnceOneIsChecked() {
        val reasons = mutableListOf<ReportReason>()
        val dialog = ReportDialog().shown {
            setFragmentManager(screen.supportFragmentManager)
            reasonListener = { reasons += it }
            show()
        }
        // nothing checked: nothing reported, the dialog stays
        dialog.binding.btnPositive.performClick()
        idle()
        assertTrue(reasons.isEmpty() && dialog.isDialogShowing())
        Thread.sleep(600) // past the click throttle
        dialog.binding.reasonThree.isChecked = true
        dialog.binding.btnPositive.performClick()
        idle()
        assertEquals(listOf(ReportReason.ScamOrFraud), reasons)
    }

    @Test
    fun penaltyRecordDialogShowsThePreschoolAndItsRowsLawNameAndRuleText() {
        val penalties = listOf(
            PenaltyData("2023-01-02", "P-1", "幼兒教育及照顧法", "第8條第1項", "Ann", "fined"),
            PenaltyData("2023-02-03", "P-2", "Other act", "§1", "Ann", "warned")
        )
        // each row kind is bound directly (the rows laid out in the sheet: preschoolDetail... below)
        val dialog = PenaltyRecordDialog().shown {
            setFragmentManager(screen.supportFragmentManager)
            preschoolData = preschool(emptyList())
            show()
        }
        assertEquals("Sunny Kindergarten", dialog.binding.tvPreschoolName.text.toString())
        assertEquals(View.VISIBLE, dialog.binding.rvPenaltyRecord.visibility)
        val adapter = PenaltyAdapter()
        adapter.submitList(penalties)
        waitFor { adapter.itemCount == 2 }
        val rows = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        val row: PreschoolPenaltyHolder = adapter.createViewHolder(rows, 0)
        adapter.bindViewHolder(row, 0)
        assertEquals(screen.getString(R.string.penalty_law_name_early_childhood_education_and_care_act), row.binding.tvLawName.text.toString())
        assertEquals("未經許可設立即招收幼兒進行教保服務。", row.binding.tvRuleDetail.text.toString())
        adapter.bindViewHolder(row, 1)
        assertEquals("Other act", row.binding.tvLawName.text.toString())
        assertEquals("", row.binding.tvRuleDetail.text.toString())
        // closing hides the list again; without data the sheet closes at once
        dialog.dismiss()
        idle()
        assertEquals(View.GONE, dialog.binding.rvPenaltyRecord.visibility)
        dialog.preschoolData = null
        dialog.show()
        idle()
        assertFalse(dialog.isDialogShowing())
    }

    /** Runs the main looper until [done] holds (work on other threads finishes on its own). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(50) }
        assertTrue(done())
    }

    @Test
    fun searchRowsShowHeadingCityAndLabelPerRunAndReportTheTappedResult() {
        val picked = mutableListOf<MapResult>()
        val adapter = SearchItemAdapter(object : PenaltyListener {
            override fun onPenaltySelect(result: MapResult) { picked += result }
        })
        val a = PreschoolResult(PreschoolSimple("p1", 1, "Sun", "private", true, 0.0, 0.0, "Taipei", "Da-an", "1 Rd", false, true))
        val b = PreschoolResult(PreschoolSimple("p2", 2, "Moon", "nonprofit", false, 0.0, 0.0, "Taipei", "Xinyi", "2 Rd", false, true))
        val c = ChildcareResult(ChildcareSimpleData("c1", 3, "Star", "family_like", false, 0.0, 0.0, "Taichung", "West", "3 Rd", true))
        adapter.submitList(listOf<MapResult>(a, b, c))
        waitFor { adapter.itemCount == 3 }
        val parent = RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }
        fun bound(position: Int) = adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        val first = bound(0) as PreschoolSearchHolder
        assertEquals(View.VISIBLE, first.binding.tvType.visibility)
        assertEquals(screen.getString(R.string.preschool_detail_type_quasi_public), first.binding.tvPreschoolType.text.toString())
        assertEquals("Da-an1 Rd", first.binding.tvAddress.text.toString())
        val second = bound(1) as PreschoolSearchHolder
        assertEquals(View.GONE, second.binding.tvType.visibility)
        assertEquals(View.GONE, second.binding.tvCity.visibility)
        assertEquals(screen.getString(R.string.preschool_detail_type_nonprofit), second.binding.tvPreschoolType.text.toString())
        val third = bound(2) as ChildcareSearchHolder
        assertEquals(View.VISIBLE, third.binding.tvType.visibility)
        assertEquals(screen.getString(R.string.childcare_detail_type_family_like), third.binding.tvChildcareType.text.toString())
        third.binding.llRoot.performClick()
        idle()
        assertEquals(listOf<MapResult>(c), picked)
    }

    @Test
    fun updateUserInfoDialogRejectsAnEmptyNameAndRenamesTheSignedInUser() {
        val auth = FirebaseAuth.getInstance()
        auth.signOut() // other tests in this JVM may have signed someone in or made this account
        auth.createUserWithEmailAndPassword("parent-${System.nanoTime()}@example.com", "secret1")
        idle()
        val dialog = UpdateUserInfoDialog().shown {
            setFragmentManager(screen.supportFragmentManager)
            show()
        }
        dialog.binding.etUserName.setText("")
        dialog.binding.btnPositive.performClick()
        idle()
        assertEquals(screen.getString(R.string.update_user_info_name_empty_error), ShadowToast.getTextOfLatestToast())
        Thread.sleep(600) // past the click throttle
        dialog.binding.etUserName.setText("Mei")
        dialog.binding.btnPositive.performClick()
        waitFor { auth.currentUser?.displayName == "Mei" }
    }

    @Test
    fun commentActionDialogReportsTheCommentToTheServerAndShowsDeleteOnlyForOwnComments() {
        // another checkout's test may already serve the same seed on 18080
        val server = StubServer().apply { try { start() } catch (e: BindException) {} }
        try {
            FirebaseAuth.getInstance().createUserWithEmailAndPassword("reader@example.com", "secret1")
            idle()
            val comment = DalteNixComment("1", DalteNixComment.User("seed-reader-1", "Mei"), DalteNixComment.Content("hi"), 0L, false)
            val dialog = PictureCommentActionDialog().shown {
                supportFragmentManager = screen.supportFragmentManager
                id = "pb-001"
                this.comment = comment
                show()
            }
            assertEquals(View.GONE, dialog.binding.llDelete.visibility)
            dialog.binding.llReport.performClick()
            idle()
            val report = dialog.reportCommentActionDialog
            report.binding.reasonOne.isChecked = true
            report.binding.btnPositive.performClick()
            val vm: DalteNixViewModel = dialog.viewModel
            waitFor { vm.reportCommentResult.value is ApiResource.Success }
        } finally {
            server.stop()
        }
    }

    /** The map's way: one detail dialog on the screen's fragment manager, shown per tapped place. */
    private fun preschoolDetail(id: String, index: Int, name: String, dialog: PreschoolDetailDialog = PreschoolDetailDialog()) =
        dialog.apply {
            setFragmentManager(screen.supportFragmentManager)
            dismissIfShowing()
            idle()
            showPreschool(id, index)
            idle()
            waitFor { binding.tvPreschoolName.text.toString() == name }
        }

    private inline fun <reified F> opened(): F = screen.supportFragmentManager.fragments.filterIsInstance<F>().single()

    @Test
    fun preschoolDetailShowsTheServersFieldsAndOpensTheSlipTabsPerAgeAndThePenaltyList() {
        serve()
        val detail = preschoolDetail("TP-0002", 2, "Little Oak Preschool")
        with(detail.binding) {
            assertEquals("Chen Wei", tvPrinciple.text.toString())
            assertEquals("Taipei CityZhongshan DistrictNo. 5, Lane 8, Nanjing E. Rd. Sec. 2", tvAddress.text.toString())
            assertEquals(screen.getString(R.string.preschool_detail_type_quasi_public), tvPreschoolType.text.toString())
            assertEquals("64", tvStudents.text.toString())
            btnPayment.performClick()
        }
        idle()
        val slips: PreschoolSlipDetailDialog = opened()
        waitFor { slips.binding.tabLayout.tabCount == 1 }
        assertEquals(screen.getString(R.string.slip_age, 4), slips.binding.tabLayout.getTabAt(0)!!.text)
        slips.dismiss()
        detail.binding.llPenaltyRecord.performClick()
        idle()
        val penalties: PenaltyRecordDialog = opened()
        waitFor { penalties.binding.rvPenaltyRecord.findViewHolderForAdapterPosition(0) != null }
        val row = penalties.binding.rvPenaltyRecord.findViewHolderForAdapterPosition(0) as PreschoolPenaltyHolder
        assertEquals("TP-PEN-0002", row.binding.tvPenaltyId.text.toString())
        assertFalse(detail.isDialogShowing())
    }

    @Test
    fun childcareDetailShowsItsFieldsAndPaymentOpensTheClassTabs() {
        serve()
        val detail = ChildcareDetailDialog().apply { setFragmentManager(screen.supportFragmentManager) }
        detail.show("TPC-0001", 1)
        idle()
        waitFor { detail.binding.tvChildcareName.text.toString() == "Maple Public Childcare Center" }
        with(detail.binding) {
            assertEquals("Huang Li", tvPrinciple.text.toString())
            assertEquals(screen.getString(R.string.childcare_detail_type_public), tvChildcareType.text.toString())
            assertEquals(screen.getString(R.string.childcare_detail_evaluation, "A", 2023), tvEvaluation.text.toString())
            assertEquals(screen.getString(R.string.childcare_detail_caregiver, 9), tvCaregiver.text.toString())
            btnPayment.performClick()
        }
        idle()
        val slips: ChildcareSlipDetailDialog = opened()
        waitFor { slips.binding.tabLayout.tabCount == 2 }
        assertEquals(listOf("Full day", "Half day"), (0..1).map { slips.binding.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals("Maple Public Childcare Center", slips.binding.tvChildcareName.text.toString())
    }

    @Test
    fun notesButtonCreatesTheNoteAndOpensItAndAtTheLimitAsksToUpgrade() {
        serve()
        runBlocking { AuthWithGoogleCollector(UserInfoViewModel(), "google-id-token-1").collect() }
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val notes = NoteViewModel()
        runBlocking { notes.registerOrLogin(StrapiRegisterReqBody(uid, "$uid@example.test", true, "pw-$uid")) }
        val detail = preschoolDetail("TP-0001", 1, "Sunflower Public Preschool")
        detail.binding.tvIconNotes.performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val note = shadowOf(screen).nextStartedActivity
        assertEquals(PreschoolNoteActivity::class.java.name, note.component!!.className)
        assertTrue(note.getIntExtra("preschool_note_index", 0) > 0)
        // two more notes reach the free plan's three
        val userId = GlobalContext.get().get<StrapiManager>().sharedPreferences.getInt(StrapiManager.USER_ID_KEY, 0)
        for (index in 2..3) {
            notes.createNoteResult.value = null
            notes.createPreschoolNote(UpdatePreschoolNoteReqBody.Data.default("n$index", index, userId))
            waitFor { notes.createNoteResult.value is ApiResource.Success }
        }
        preschoolDetail("KH-0001", 4, "Seaside Private Preschool", detail)
        Thread.sleep(600) // past the click throttle
        detail.binding.tvIconNotes.performClick()
        waitFor { detail.upgradePremiumDialog.isDialogShowing() }
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun announcementShowsItsTitleAndActionAndAppUpdateOffersDismissOnlyWhenRecommended() {
        val url = "http://127.0.0.1:18080/fair"
        val announcement = AnnouncementDialog().shown {
            setup(screen.supportFragmentManager)
            announcementData = AnnouncementData("a-1", "Summer fair", "Come along", null, url, "Open", "Later", 0L)
            show()
        }
        assertEquals("Summer fair", announcement.binding.tvTitle.text.toString())
        assertEquals("Open", announcement.binding.btnPositive.text.toString())
        announcement.binding.btnPositive.performClick()
        idle()
        val action = shadowOf(screen).nextStartedActivity
        assertEquals(ChromeCustomTabActivity::class.java.name, action.component!!.className)
        assertEquals(url, action.getStringExtra("intent_url"))

        var skipped = false
        val update = AppUpdateDialog().shown {
            setFragmentManager(screen.supportFragmentManager)
            updateType = RecommendationLevel.Forced
            negativeAction = { skipped = true }
            show()
        }
        assertEquals(screen.getString(R.string.app_update_forced), update.binding.tvContent.text.toString())
        assertEquals(View.GONE, update.binding.btnNegative.visibility)
        update.dismiss()
        idle()
        update.updateType = RecommendationLevel.Recommended
        update.show()
        idle()
        assertEquals(View.VISIBLE, update.binding.btnNegative.visibility)
        update.binding.btnNegative.performClick()
        idle()
        assertTrue(skipped && !update.isDialogShowing())
    }

    private fun preschool(penalties: List<PenaltyData>) = PreschoolData(
        "ps-1", "Sunny Kindergarten", OperatorCategory.Private, null, "C-1", "2020", "L-1", null,
        Address("Taipei", "Da-an", "1 Road"), Location(25.0, 121.5), Building(null, null, null), "02-1234",
        null, 40, PreschoolData.ExtraInfo(false, null, emptyList()), penalties
    )
}
