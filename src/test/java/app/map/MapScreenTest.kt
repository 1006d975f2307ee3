/*
 * Drives MainActivity's map tab under Robolectric against StubServer and checks four areas: what
 * reaches the Mapbox style, the filter and map-type dialogs, the detail and fee dialogs, and the
 * notes limit. Each test starts with openMap, which seeds MapDataManager with empty collections,
 * builds the activity, selects the map tab and waits until the public preschool source has
 * features. The helpers read the loaded style synchronously, list feature ids per source, run the
 * main looper and poll through awaitMain. moveCamera followed by tap turns a coordinate into a
 * touch on the map view.
 */
package app.map

import android.os.Looper
import android.view.View
import app.childcare.GetAllChildcaresResBody
import app.data.mapper.GetAllPreschoolsResBody
import app.manager.MapDataManager
import app.childcare.ChildcareClassType
import app.ui.slip.ChildcareSlipItemFragment
import app.preschool.holder.PreschoolPenaltyHolder
import app.viewmodel.NoteViewModel
import app.viewmodel.createPreschoolNoteCoroutine
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiRegisterReqBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.UpdatePreschoolNoteReqBody
import com.rentadex.kidsmap.mvvm.view.note.PreschoolNoteActivity
import dialogs.ChildcareSlipDetailDialog
import dialogs.PenaltyRecordDialog
import dialogs.PreschoolSlipDetailDialog
import infra.ScreenTest
import infra.awaitMain
import infra.koin
import infra.tapAt
import infra.tapOnWindow
import kotlinx.coroutines.runBlocking
import app.viewmodel.MapViewModel
import childcare.types.ChildcareCategory
import childcare.types.OperatorType
import com.google.gson.JsonParser
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.sources.getSource
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.mvvm.view.main.MainActivity
import com.rentadex.stub.server.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The map tab as MainActivity shows it, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class MapScreenTest : ScreenTest() {
    /**
     * The Robolectric application, cast to the app's class; the assertions use it to read string
     * resources.
     */
    private val app = RuntimeEnvironment.getApplication() as KidsMapApplication
    /**
     * Set by openMap; vm and mapboxMap read through it, so using them before openMap throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var map: MapFragment

    /**
     * Runs everything queued on the main looper, such as posted LiveData updates and fragment
     * transactions, before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every wait in these tests passes the same 10_000 limit to awaitMain.
     */
    private fun await(done: () -> Boolean) = awaitMain(10_000, done)

    /**
     * These are getters, not stored values, so they always read through the current map fragment.
     */
    private val vm get() = map.getViewModel()
    private val mapboxMap get() = map.binding.mapView.getMapboxMap()

    private fun style(): Style? {
        var loaded: Style? = null
        // loaded is read right after getStyle returns, so it is non-null only when the callback
        // ran during the call. Tests call style()!! only after a wait that needed a loaded style.
        mapboxMap.getStyle { loaded = it }
        return loaded
    }

    /**
     * Lists a source's feature ids, or an empty list while the style or source is missing, so
     * await { ids(...).isNotEmpty() } waits for the data. Each source is named by an operator
     * type's or category's value, the same name its layer uses.
     */
    private fun ids(source: String) = style()?.getSource(source)?.featureCollection?.features().orEmpty().map { it.getStringProperty("id") }

    /**
     * Starts the main screen on the map tab the way the app gets there: the fetch screen has kept a
     * download (here an empty one) and no map date is stored yet; the map then downloads from the server.
     */
    private fun openMap(backEnd: StubServer? = null) {
        // A custom back end replaces the running server before the activity is built, so every
        // request from this screen reaches it.
        if (backEnd != null) { server.stop(); server = backEnd.apply { start() } }
        val empty = FeatureCollection.fromFeatures(emptyList())
        // Every slot in both bodies gets the same empty collection, so the ids asserted later can
        // only come from the server download.
        koin<MapDataManager>().preschools = GetAllPreschoolsResBody(empty, empty, empty, empty)
        koin<MapDataManager>().childcares = GetAllChildcaresResBody(empty, empty, empty, empty)
        // setup takes the activity through create, start and resume. The controller is kept in
        // mainScreen, so opened() and the notes test can reach the activity later.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { mainScreen = it }.get()
        // Setting selectedItemId runs the navigation listener the way a user's tap would.
        activity.binding.bottomNavView.selectedItemId = R.id.mapTab
        idle()
        // single() fails the test when the manager holds no MapFragment or more than one.
        map = activity.supportFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        assertFalse(map.isHidden)
        // Every test begins once public preschool features have arrived.
        await { ids(OperatorType.Public.value).isNotEmpty() }
    }

    /**
     * Preschool data fills one source and layer per operator type; switching the view model to
     * childcare then loads childcare sources and removes the preschool layers.
     */
    @Test
    fun mapDataArrivesIntoThePreschoolLayersAndTheChildcareTypeLoadsItsLayers() {
        openMap()
        assertEquals(listOf("TP-0001"), ids(OperatorType.Public.value))
        assertEquals(listOf("TP-0002"), ids(OperatorType.QuasiPublic.value))
        // One layer per operator type exists once the preschool map is drawn.
        assertTrue(OperatorType.values().all { style()!!.getLayer(it.value) != null })
        assertTrue(style()!!.hasStyleImage("icon_preschool"))
        // Setting mapType directly, without any dialog, must be enough to load childcare data.
        vm.mapType.value = MapViewModel.Type.Childcare
        await { ids(ChildcareCategory.Public.value).isNotEmpty() }
        assertEquals(listOf("TPC-0001"), ids(ChildcareCategory.Public.value))
        assertTrue(ChildcareCategory.values().all { style()!!.getLayer(it.value) != null })
        // The preschool layers are removed, not just hidden, on the childcare map.
        assertEquals(null, style()!!.getLayer(OperatorType.Public.value))
    }

    /**
     * Visibility flags toggle their layers, and the filter dialog's checkboxes write back into
     * those flags.
     */
    @Test
    fun filterFlagsHideAndShowLayersAndTheFilterDialogWritesItsCheckboxes() {
        openMap()
        vm.orgPublicVisible.value = false
        // The layer follows the flag only after the main looper runs the observer.
        idle()
        assertEquals(Visibility.NONE, style()!!.getLayer(OperatorType.Public.value)!!.visibility)
        vm.orgPublicVisible.value = true
        idle()
        assertEquals(Visibility.VISIBLE, style()!!.getLayer(OperatorType.Public.value)!!.visibility)
        // the legend, tapped where it shows on the window, opens the filter dialog; its positive button writes the boxes into the flags
        tapOnWindow(map.binding.mapLegendView)
        val dialog = map.mapFilterDialog
        assertTrue(dialog.isDialogShowing())
        assertEquals(View.VISIBLE, dialog.binding.flPreschool.visibility)
        // Only the private box changes, so public stays true and only the private layer is hidden
        // afterwards.
        dialog.binding.cbPrivatePreschool.isChecked = false
        dialog.binding.btnPositive.performClick()
        idle()
        assertFalse(vm.orgPrivateVisible.value)
        assertTrue(vm.orgPublicVisible.value)
        assertEquals(Visibility.NONE, style()!!.getLayer(OperatorType.Private.value)!!.visibility)
        // The positive button also closes the dialog.
        assertFalse(dialog.isDialogShowing())
    }

    /**
     * The map-type dialog opens with the current type checked, and its positive button applies the
     * chosen type and marks it as chosen by the user.
     */
    @Test
    fun changeMapDialogShowsTheCurrentTypeAndSetsTheChosenOne() {
        openMap()
        // performClick calls the click listener directly, without a touch on the window.
        map.binding.llChangeMap.performClick()
        idle()
        val dialog = map.changeMapDialog
        assertTrue(dialog.binding.rbPreschool.isChecked)
        dialog.binding.rbChildcare.isChecked = true
        dialog.binding.btnPositive.performClick()
        idle()
        assertEquals(MapViewModel.Type.Childcare, vm.mapType.value)
        assertTrue(vm.mapTypeChangedByUser)
        // The chosen type then loads its data, as in the first test.
        await { ids(ChildcareCategory.Public.value).isNotEmpty() }
    }

    /**
     * Closing the filter sheet and then changing the map type must leave the sheet able to open
     * again, now showing the childcare section.
     */
    @Test
    fun afterTheFilterSheetIsClosedTheMapTypeChangesAndTheSheetShowsItsBoxes() {
        openMap()
        tapOnWindow(map.binding.mapLegendView)
        // The negative button closes the sheet without applying anything.
        map.mapFilterDialog.binding.btnNegative.performClick()
        idle()
        map.binding.llChangeMap.performClick()
        idle()
        map.changeMapDialog.binding.rbChildcare.isChecked = true
        map.changeMapDialog.binding.btnPositive.performClick()
        idle()
        await { ids(ChildcareCategory.Public.value).isNotEmpty() }
        Thread.sleep(600) // the legend takes one tap in 500 ms
        tapOnWindow(map.binding.mapLegendView)
        assertTrue(map.mapFilterDialog.isDialogShowing())
        // A visible childcare section shows the sheet was rebuilt for the new type.
        assertEquals(View.VISIBLE, map.mapFilterDialog.binding.flChildcare.visibility)
    }

    /**
     * Converts a coordinate to pixels with the current camera, so the camera must already be on
     * that point (moveCamera) for the pixel to fall inside the view.
     */
    private fun tap(lng: Double, lat: Double) {
        val at = mapboxMap.pixelForCoordinate(Point.fromLngLat(lng, lat))
        tapAt(map.binding.mapView, at.x.toFloat(), at.y.toFloat())
    }

    /**
     * Taps on single places open the detail dialog for the current map type, with its fee and
     * penalty dialogs; a tap on a cluster zooms in one step instead.
     */
    @Test
    fun placeTapOpensTheDetailOfTheTypeAndClusterTapZoomsIn() {
        // a second public preschool next to TP-0001, so the two cluster
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        // deepCopy keeps the edits on the twin only. The twin gets its own id and preschool_id,
        // and latitude 25.0334 puts it beside the original so the two form a cluster.
        val twin = seed.getAsJsonArray("preschools")[0].deepCopy().asJsonObject.apply {
            addProperty("id", 5); addProperty("preschool_id", "TP-0003"); addProperty("latitude", 25.0334)
        }
        // The twin is added to the parsed seed before openMap, so the server starts with it.
        seed.getAsJsonArray("preschools").add(twin)
        // Little Oak's penalty under the act's own name, as the server's records give it
        seed.getAsJsonArray("preschool_penalties")[1].asJsonObject.apply { addProperty("law", "幼兒教育及照顧法"); addProperty("rule", "第8條第1項") }
        // openMap swaps in a fresh StubServer that serves the edited seed. The penalty edit above
        // is what the law-name check below relies on.
        openMap(StubServer(seed.toString()))
        // The twin arrives in the public source next to TP-0001.
        assertEquals(listOf("TP-0001", "TP-0003"), ids(OperatorType.Public.value))
        // The camera centres on the place at zoom 14 first, because tap needs the point on screen.
        map.moveCamera(121.5301, 25.0522, 14.0)
        tap(121.5301, 25.0522)
        assertTrue(map.preschoolDetailDialog.isDialogShowing())
        val detail = map.preschoolDetailDialog
        // The dialog shows before its data arrives, so its fields are awaited rather than read at
        // once.
        await { detail.binding.tvPreschoolName.text.toString() == "Little Oak Preschool" }
        with(detail.binding) {
            assertEquals("Chen Wei", tvPrinciple.text.toString())
            // City, district and street are joined with no separator between them.
            assertEquals("Taipei CityZhongshan DistrictNo. 5, Lane 8, Nanjing E. Rd. Sec. 2", tvAddress.text.toString())
            // The type label is a string resource chosen by the place's type, here quasi-public.
            assertEquals(app.getString(R.string.preschool_detail_type_quasi_public), tvPreschoolType.text.toString())
            assertEquals("64", tvStudents.text.toString())
            tapOnWindow(btnPayment)
        }
        idle()
        // the fee slips, a tab per age; then the penalty records in place of the detail
        val slips: PreschoolSlipDetailDialog = opened()
        // One tab per age: this place has a single one, labelled through slip_age with 4.
        await { slips.binding.tabLayout.tabCount == 1 }
        assertEquals(app.getString(R.string.slip_age, 4), slips.binding.tabLayout.getTabAt(0)!!.text)
        slips.dismiss()
        // The penalty records open from the detail, and the detail closes, as asserted below.
        tapOnWindow(detail.binding.llPenaltyRecord)
        val penalties: PenaltyRecordDialog = opened()
        assertEquals("Little Oak Preschool", penalties.binding.tvPreschoolName.text.toString())
        // The list binds its rows after the data arrives, so the test waits for the first holder.
        await { penalties.binding.rvPenaltyRecord.findViewHolderForAdapterPosition(0) != null }
        val row = penalties.binding.rvPenaltyRecord.findViewHolderForAdapterPosition(0) as PreschoolPenaltyHolder
        assertEquals("TP-PEN-0002", row.binding.tvPenaltyId.text.toString())
        // The law text written into the seed is shown as this act's string resource, not as the
        // raw text.
        assertEquals(app.getString(R.string.penalty_law_name_early_childhood_education_and_care_act), row.binding.tvLawName.text.toString())
        assertEquals("未經許可設立即招收幼兒進行教保服務。", row.binding.tvRuleDetail.text.toString())
        assertFalse(detail.isDialogShowing())
        penalties.dismiss()
        idle()
        // the two public ones answer as one cluster: the tap zooms in to the next step
        tap(121.5436, 25.0332)
        // A tap on a cluster opens no detail dialog.
        assertFalse(map.preschoolDetailDialog.isDialogShowing())
        // The zoom goes from 14.0 to exactly 15.0, one step, checked with zero tolerance.
        assertEquals(15.0, mapboxMap.cameraState.zoom, 0.0)
        // on the childcare map a place opens the childcare detail
        vm.mapType.value = MapViewModel.Type.Childcare
        await { ids(ChildcareCategory.Public.value).isNotEmpty() }
        map.moveCamera(121.5706, 24.9897, 14.0)
        tap(121.5706, 24.9897)
        val childcare = map.childcareDetailDialog
        assertTrue(childcare.isDialogShowing())
        await { childcare.binding.tvChildcareName.text.toString() == "Maple Public Childcare Center" }
        with(childcare.binding) {
            assertEquals("Huang Li", tvPrinciple.text.toString())
            assertEquals(app.getString(R.string.childcare_detail_type_public), tvChildcareType.text.toString())
            // The evaluation line formats grade A and year 2023 through one resource.
            assertEquals(app.getString(R.string.childcare_detail_evaluation, "A", 2023), tvEvaluation.text.toString())
            assertEquals(app.getString(R.string.childcare_detail_caregiver, 9), tvCaregiver.text.toString())
            tapOnWindow(btnPayment)
        }
        idle()
        // the fee slips, a tab per class
        val classes: ChildcareSlipDetailDialog = opened()
        // Two classes give two tabs, labelled with the class names.
        await { classes.binding.tabLayout.tabCount == 2 }
        assertEquals(listOf("Full day", "Half day"), (0..1).map { classes.binding.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals("Maple Public Childcare Center", classes.binding.tvChildcareName.text.toString())
        // Moving to the second class's page; the next place is checked on the same page index.
        classes.binding.viewPager2.currentItem = 1
        idle()
        // another place's fee sheet: both sheets closed, the place tapped, then its payment button
        fun feesOf(lng: Double, lat: Double, name: String) {
            classes.dismiss()
            childcare.dismiss()
            idle()
            map.moveCamera(lng, lat, 14.0)
            tap(lng, lat)
            await { childcare.binding.tvChildcareName.text.toString() == name }
            Thread.sleep(600) // past the click throttle
            tapOnWindow(childcare.binding.btnPayment)
        }
        // the next place's fee sheet pages its own classes and fees
        feesOf(120.686, 24.182, "Rainbow Baby House")
        // The second place also has two classes.
        await { classes.binding.tabLayout.tabCount == 2 }
        classes.binding.viewPager2.currentItem = 1
        idle()
        // single with isResumed picks the page on screen; it fails when no page or more than one
        // page is resumed.
        val page = mainScreen!!.get().supportFragmentManager.fragments.filterIsInstance<ChildcareSlipItemFragment>().single { it.isResumed }
        // At page index 1 this place shows the Temporary class, with a daycare cost of 800.
        assertEquals(ChildcareClassType.Temporary, page.classType)
        assertEquals("800", page.binding.tvDaycareCost.text.toString())
        // back on the first place, its sheet takes its fees again (the closed pages no longer hear them)
        feesOf(121.5706, 24.9897, "Maple Public Childcare Center")
        // The first place's name must come back on the same sheet.
        await { classes.binding.tvChildcareName.text.toString() == "Maple Public Childcare Center" }
    }

    /**
     * reified lets filterIsInstance check F at run time; single() fails when no fragment or more
     * than one matches.
     */
    private inline fun <reified F> opened(): F = mainScreen!!.get().supportFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * The notes icon creates a note and opens PreschoolNoteActivity until the free plan's limit is
     * reached; past the limit it shows the upgrade dialog and starts nothing.
     */
    @Test
    fun notesButtonCreatesTheNoteAndOpensItAndAtTheLimitAsksToUpgrade() {
        openMap()
        // signIn returns the uid, which then builds the Strapi account's email and password.
        val uid = signIn()
        val notes = koin<NoteViewModel>()
        // runBlocking makes sure the account exists before any notes are created.
        runBlocking { notes.registerOrLogin(StrapiRegisterReqBody(uid, "$uid@example.test", true, "pw-$uid")) }
        // notes on two other places: the first tapped place's note is the free plan's third
        for (index in 3..4) runBlocking { createPreschoolNoteCoroutine(notes, UpdatePreschoolNoteReqBody.Data.default("n$index", index, null)) }
        val screen = mainScreen!!.get()
        while (shadowOf(screen).nextStartedActivity != null) Unit // what the main screen started at its start
        // The same tap path as the fee checks, ending on the notes icon instead of the payment
        // button.
        fun notesOf(lng: Double, lat: Double, name: String) {
            map.moveCamera(lng, lat, 14.0)
            tap(lng, lat)
            await { map.preschoolDetailDialog.binding.tvPreschoolName.text.toString() == name }
            tapOnWindow(map.preschoolDetailDialog.binding.tvIconNotes)
        }
        notesOf(121.5436, 25.0330, "Sunflower Public Preschool")
        // The note is created before the screen starts, so the started intent is awaited.
        await { shadowOf(screen).peekNextStartedActivity() != null }
        val note = shadowOf(screen).nextStartedActivity
        assertEquals(PreschoolNoteActivity::class.java.name, note.component!!.className)
        // 0 is the default when the extra is missing, so a positive index shows that the new note
        // was passed on.
        assertTrue(note.getIntExtra("preschool_note_index", 0) > 0)
        map.preschoolDetailDialog.dismiss()
        idle()
        Thread.sleep(600) // past the click throttle
        notesOf(121.5301, 25.0522, "Little Oak Preschool")
        // The second tapped place would go past the limit, so the upgrade dialog appears instead.
        await { map.preschoolDetailDialog.upgradePremiumDialog.isDialogShowing() }
        // No activity is started for the refused note.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
