/*
 * Robolectric tests of flows that cross several parts of the app, most starting from the main
 * screen returned by openMain. Small helpers switch to the map tab, read the map's loaded style,
 * and collect the id property of every feature in a named source. Tests use these to wait with
 * awaitMain until data arrives, then assert on map sources and layers, dialogs, drawer views and
 * follow-up screens. A screen opened by a tap is built from the intent captured by nextScreen,
 * because Robolectric only records started activities and does not launch them.
 */
package screens

import android.os.Looper
import androidx.lifecycle.LiveData
import app.dialog.common.CommonDialog
import app.map.MapFragment
import app.note.NoteFragment
import app.resource.ApiResource
import childcare.types.ChildcareCategory
import childcare.types.OperatorCategory
import childcare.types.OperatorType
import com.adapty.Adapty
import com.google.firebase.auth.FirebaseAuth
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.getSource
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.databinding.ViewNavHeaderBinding
import com.rentadex.kidsmap.mvvm.view.login.LoginActivity
import com.rentadex.kidsmap.mvvm.view.main.MainActivity
import com.rentadex.kidsmap.mvvm.view.search.SearchActivity
import data.Database
import dialogs.UpdateUserInfoDialog
import infra.ScreenTest
import infra.awaitMain
import infra.koin
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs that run from the launcher through parts joined together: each from landing to the main screen. */
@RunWith(RobolectricTestRunner::class)
class JoinedJobsTest : ScreenTest() {
    /**
     * Runs pending main-looper tasks so fragment transactions and posted UI work finish before the
     * next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.mapTab(): MapFragment {
        // Selecting the bottom-nav item shows the map fragment; single() fails the test unless
        // exactly one MapFragment is attached.
        binding.bottomNavView.selectedItemId = R.id.mapTab
        idle()
        return supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()
    }

    private fun MapFragment.style(): Style? {
        // loaded stays null unless the callback has run by the time getStyle returns, which lets
        // awaitMain poll this until a style is there.
        var loaded: Style? = null
        binding!!.mapView.getMapboxMap().getStyle { loaded = it }
        return loaded
    }

    /**
     * A missing style, source or feature collection each give an empty list, so polling on
     * isNotEmpty waits instead of throwing.
     */
    private fun MapFragment.ids(source: String) =
        style()?.getSource(source)?.featureCollection?.features().orEmpty().map { it.getStringProperty("id") }

    @Test
    fun aFreshInstallDownloadsTheMapWithPenaltyFlags() {
        val map = openMain().mapTab()
        awaitMain { map.ids(OperatorType.Public.value).isNotEmpty() }
        // Public and nonprofit operators land in separate sources, each named by its OperatorType
        // value.
        assertEquals(listOf("TP-0001"), map.ids(OperatorType.Public.value))
        assertEquals(listOf("TC-0001"), map.ids(OperatorType.Nonprofit.value))
        val db = koin<Database>()
        // The database stores public and private preschools by category, so both categories are
        // read and merged before the penalty flags are compared by id.
        val stored = listOf(OperatorCategory.Public, OperatorCategory.Private).flatMap { db.getPreschools(it) }
        assertEquals(mapOf("TP-0001" to false, "TP-0002" to true, "KH-0001" to true), stored.associate { it.preschoolId to it.hasPenaltyRecord })
    }

    @Test
    fun logoutClosesEveryScreenAndOpensLogin() {
        val main = openMain()
        main.binding.tvIconSearch.performClick()
        // The search screen is built from the intent the tap started, so logout has to close a
        // second activity and not only Main.
        val search = Robolectric.buildActivity(SearchActivity::class.java, nextScreen(main)).setup().get()
        main.binding.navigationView.menu.performIdentifierAction(R.id.logout, 0)
        idle()
        // Only the CommonDialog that is actually showing is taken, since more than one may be
        // attached to the fragment manager.
        val confirm = main.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single { it.isDialogShowing() }
        assertEquals(main.getString(R.string.profile_log_out_title), confirm.binding.tvTitle.text.toString())
        confirm.binding.btnPositive.performClick()
        // Both screens must be finishing, the next started screen must be login, and no user may
        // remain signed in.
        awaitMain { main.isFinishing && search.isFinishing }
        assertEquals(LoginActivity::class.java.name, nextScreen(main).component!!.className)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun premiumChangesReloadTheTabsOrShowTheExpiryToast() {
        val main = openMain()
        val map = main.mapTab()
        val note = main.supportFragmentManager.fragments.filterIsInstance<NoteFragment>().single()
        awaitMain { map.getMapDataViewModel().mapDataResult.value is ApiResource.Success && note.viewModel.myPreschoolNotesResult.value is ApiResource.Success }
        // observeForever delivers the current value at once, so the list is cleared right after
        // registering and keeps only later emissions.
        fun <T> LiveData<T>.changes() = mutableListOf<T>().also { seen -> observeForever { seen += it }; seen.clear() }
        val mapLoads = map.getMapDataViewModel().mapDataResult.changes()
        val noteLoads = note.viewModel.myPreschoolNotesResult.changes()
        // Turning premium on must reload both tabs' data without the expiry toast. Turning it off
        // afterwards must bring that toast.
        Adapty.setAccessLevel("premium", true)
        awaitMain { mapLoads.any { it is ApiResource.Success } && noteLoads.any { it is ApiResource.Success } }
        assertNotEquals("Your subscription has expired", ShadowToast.getTextOfLatestToast())
        Adapty.setAccessLevel("premium", false)
        awaitMain { ShadowToast.getTextOfLatestToast() == "Your subscription has expired" }
    }

    @Test
    fun aPremiumUserSeesTheActivationDateInTheDrawerHeader() {
        Adapty.setAccessLevel("premium", true)
        val header = ViewNavHeaderBinding.bind(openMain().binding.navigationView.getHeaderView(0))
        // The profile detail appears once the premium state reaches the header. The date text must
        // then match a year/month/day hour:minute pattern, and on a mismatch the failure message
        // shows the actual text.
        awaitMain { header.llProfileDetail.visibility == android.view.View.VISIBLE }
        assertTrue(header.tvPlanActivatedAt.text.toString(), header.tvPlanActivatedAt.text.matches(Regex("Activated: \\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d")))
    }

    @Test
    fun theDrawerNameOpensTheNameDialogAndShowsTheNewName() {
        val main = openMain()
        val header = ViewNavHeaderBinding.bind(main.binding.navigationView.getHeaderView(0))
        header.tvUserName.performClick()
        idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<UpdateUserInfoDialog>().single()
        assertTrue(dialog.isDialogShowing())
        // The name entered and confirmed in the dialog must come back into the drawer header
        // without the header being reopened.
        dialog.binding.etUserName.setText("Mei")
        dialog.binding.btnPositive.performClick()
        awaitMain { header.tvUserName.text.toString() == "Mei" }
    }

    @Test
    fun aSearchHitOfTheOtherMapTypeKeepsItsCamera() {
        val main = openMain()
        val map = main.mapTab()
        awaitMain { map.ids(OperatorType.Public.value).isNotEmpty() }
        main.binding.tvIconSearch.performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, nextScreen(main)).setup().get()
        // The search text gives one childcare hit while the map shows operator sources. Picking
        // that hit must load the childcare sources and move the camera to the hit at zoom 16.
        search.binding.etSearch.setText("maple")
        awaitMain { search.binding.rvResult.childCount == 1 }
        search.binding.rvResult.getChildAt(0).performClick()
        awaitMain { map.ids(ChildcareCategory.Public.value).isNotEmpty() }
        val camera = map.binding!!.mapView.getMapboxMap().cameraState
        assertEquals(16.0, camera.zoom, 0.0)
        assertEquals(121.5706, camera.center.longitude(), 1e-6)
    }

    @Test
    fun aHiddenLayerStaysHiddenAfterAReload() {
        val map = openMain().mapTab()
        awaitMain { map.ids(OperatorType.Public.value).isNotEmpty() }
        map.binding!!.mapLegendView.performClick()
        idle()
        // Unchecking the private preschool box and confirming hides that layer before the reload.
        map.mapFilterDialog.binding.cbPrivatePreschool.isChecked = false
        map.mapFilterDialog.binding.btnPositive.performClick()
        idle()
        // before holds the current style, so the wait can tell when onCallRemote has produced a
        // different one. In the new style the hidden layer must still be hidden and the public one
        // visible.
        val before = map.style()
        map.onCallRemote()
        awaitMain { map.style().let { it != null && it !== before } }
        assertEquals(Visibility.NONE, map.style()!!.getLayer(OperatorType.Private.value)!!.visibility)
        assertEquals(Visibility.VISIBLE, map.style()!!.getLayer(OperatorType.Public.value)!!.visibility)
    }
}
