/*
 * Drives remote data jobs through view models and data sources taken from Koin, against a local
 * server started before and stopped after each test. Suspend work runs under runBlocking. Work
 * that posts to the main looper is waited on with awaitMain. Paging and search flows are collected
 * in a MainScope that the test cancels. signIn and strapiLogin chain the Google and Strapi logins
 * that authenticated calls need.
 */
package data

import infra.AppTest
import infra.awaitMain
import infra.data
import infra.koin

import android.app.Application
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingSource
import app.paging.DalteNixCommentsPagingSource
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import app.manager.MapDataManager
import app.model.PreschoolResult
import app.model.ReportReason
import app.resource.ApiResource
import app.viewmodel.*
import billing.BillingCenter
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProductSubscriptionPeriod
import com.google.firebase.auth.FirebaseAuth
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiRegisterReqBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.UpdateChildcareNoteReqBody
import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixComment
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.UpdatePreschoolNoteReqBody
import com.rentadex.stub.server.StubServer
import account.StrapiAccountRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import strapi.StrapiManager
import subscription.SubscriptionRepository
import java.math.BigDecimal

/**
 * The remote half of the data layer, each job from its view model or data source as the app's Koin
 * graph joins them, against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteDataTest : AppTest() {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test, so each test gets its own server.
     */
    private val server = StubServer()

    @Before
    fun setUp() = server.start()

    @After
    fun tearDown() {
        // Firebase auth holds its user process-wide, so signing out keeps one test's user out of
        // the next.
        FirebaseAuth.getInstance().signOut()
        server.stop()
    }

    /**
     * Collects the Google auth flow for the token and returns the uid from the result.
     */
    private fun signIn(vm: UserInfoViewModel = koin(), token: String = "google-id-token-1"): String {
        runBlocking { AuthWithGoogleCollector(vm, token).collect() }
        return vm.authWithGoogleResult.value.data().uid
    }

    private fun strapiLogin(vm: NoteViewModel, uid: String) = runBlocking {
        vm.registerOrLogin(StrapiRegisterReqBody(uid, "$uid@example.test", true, "pw-$uid"))
        vm.registerOrLoginResult.value.data()
    }

    @Test
    fun googleSignInRenameAndSignOut() { // jobs 1-3
        val vm = koin<UserInfoViewModel>()
        val uid = signIn(vm)
        assertEquals(uid, FirebaseAuth.getInstance().currentUser!!.uid)
        // Sign-in sets the same uid on Firebase auth and as the Adapty customer user id.
        assertEquals(uid, Adapty.customerUserId)

        runBlocking { vm.updateUserName("Mia") }
        assertTrue(vm.updateUserInfoResult.value is ApiResource.Success)
        assertEquals("Mia", FirebaseAuth.getInstance().currentUser!!.displayName)

        // A token is saved first so the sign-out can be seen clearing it.
        koin<StrapiManager>().saveToken("jwt")
        runBlocking { SignOutCollector(vm).collect() }
        assertEquals(ApiResource.Success(Unit), vm.signOutResult.value)
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(Adapty.customerUserId)
        // With the token cleared, the header is still present but holds "Bearer " with an empty
        // token.
        assertEquals("Bearer ", runBlocking { koin<StrapiManager>().getAuthHeaders() }["Authorization"])

        // signed out: the rename fails, and an empty Google token does not sign in
        runBlocking { vm.updateUserName("Nobody") }
        assertEquals(ApiResource.Error<Unit>(null, "CurrentUser is null"), vm.updateUserInfoResult.value)
        runBlocking { AuthWithGoogleCollector(vm, "").collect() }
        assertTrue(vm.authWithGoogleResult.value is ApiResource.Error)
        // The observer makes the LiveData active before its value is read.
        assertTrue(vm.isLoggedIn.let { it.observeForever { }; it.value } is ApiResource.Error)
    }

    @Test
    fun strapiRegisterOrLoginAndMe() { // jobs 4-5
        val vm = koin<NoteViewModel>()
        val registered = strapiLogin(vm, "strapi-user-1")
        assertEquals("strapi-user-1", registered.user.userName)
        // the second time the user exists and logs in
        val loggedIn = strapiLogin(vm, "strapi-user-1")
        // The same user id both times shows the second call logged in instead of registering
        // again.
        assertEquals(registered.user.id, loggedIn.user.id)
        assertEquals("Bearer ${loggedIn.jwtToken}", runBlocking { koin<StrapiManager>().getAuthHeaders() }["Authorization"])
        // The user id is also persisted in shared preferences; 0 is only the read default.
        assertEquals(loggedIn.user.id, koin<StrapiManager>().sharedPreferences.getInt(StrapiManager.USER_ID_KEY, 0))

        val me = runBlocking { koin<StrapiAccountRemoteDataSource>().getMe().toList() }
        // getMe emits Loading first and its result last.
        assertTrue(me.first() is ApiResource.Loading)
        assertEquals("strapi-user-1", me.last().data().userName)

        // a wrong password fails the login, then the register (name taken)
        runBlocking { vm.registerOrLogin(StrapiRegisterReqBody("strapi-user-1", "x@example.test", true, "wrong")) }
        assertNull((vm.registerOrLoginResult.value as ApiResource.Error).code)
        koin<StrapiManager>().saveToken("not-a-jwt")
        val meAgain = runBlocking { koin<StrapiAccountRemoteDataSource>().getMe().toList() }.last()
        // A malformed token makes the server reject getMe with 401.
        assertEquals(401, (meAgain as ApiResource.Error).code)
    }

    @Test
    fun pictureBooksDetailAndCommentActions() { // jobs 6, 7, 9, 10, 11
        // Comment actions need a signed-in user.
        signIn()
        val vm = koin<DalteNixViewModel>()
        vm.loadPictureBooks()
        // loadPictureBooks launches its own work, so the test waits on the main looper instead of
        // blocking.
        awaitMain { vm.pictureBooksResult.value is ApiResource.Success }
        assertEquals(listOf("pb-001", "pb-002"), vm.pictureBooksResult.value.data().data.map { it.id })

        runBlocking { DalteNixDetailCollector(vm, "pb-002").collect() }
        assertEquals("pb-002", vm.dalteNixDetail.value.data().data.id)

        runBlocking { SendDalteNixCommentCollector(vm, "pb-002", "Nice book").collect() }
        assertEquals(ApiResource.Success(Unit), vm.sendCommentResult.value)
        // The page lists the newest comment first, so the one just sent heads it.
        val mine = firstPage("pb-002").first()
        assertEquals("Nice book", mine.content.message)

        // true is the deleted flag; the comment stays in the page, marked isDeleted.
        runBlocking { PatchDalteNixCommentCollector(vm, "pb-002", mine.id, true).collect() }
        assertEquals(ApiResource.Success(Unit), vm.patchCommentResult.value)
        assertTrue(firstPage("pb-002").first().isDeleted)
        // only the author may delete
        runBlocking { PatchDalteNixCommentCollector(vm, "pb-002", "3", true).collect() }
        assertEquals(403, (vm.patchCommentResult.value as ApiResource.Error).code)

        runBlocking { ReportDalteNixCommentCollector(vm, "pb-002", "3", ReportReason.Spam).collect() }
        assertEquals(ApiResource.Success(Unit), vm.reportCommentResult.value)
        runBlocking { ReportDalteNixCommentCollector(vm, "pb-002", "no-such", ReportReason.Others).collect() }
        // An unknown comment id gives 404.
        assertEquals(404, (vm.reportCommentResult.value as ApiResource.Error).code)
    }

    private fun firstPage(id: String) = runBlocking {
        // Loads one refresh page of up to 50 comments straight from the paging source, without
        // placeholders. The cast below fails the test if the load returns an error.
        val page = DalteNixCommentsPagingSource(id).load(PagingSource.LoadParams.Refresh(null, 50, false))
        (page as PagingSource.LoadResult.Page<Long, DalteNixComment>).data
    }

    @Test
    fun commentPagesFollowEachOtherWithoutRepeats() { // job 8
        signIn()
        val vm = koin<DalteNixViewModel>()
        // 160 new comments; the 162 expected below means two were already there.
        repeat(160) { runBlocking { SendDalteNixCommentCollector(vm, "pb-001", "comment $it").collect() } }
        // The differ diffs and delivers on Main, so paging advances only while the test idles the
        // main looper.
        val differ = AsyncPagingDataDiffer(
            object : DiffUtil.ItemCallback<DalteNixComment>() {
                override fun areItemsTheSame(a: DalteNixComment, b: DalteNixComment) = a.id == b.id
                override fun areContentsTheSame(a: DalteNixComment, b: DalteNixComment) = a == b
            },
            object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {}
                override fun onRemoved(position: Int, count: Int) {}
                override fun onMoved(fromPosition: Int, toPosition: Int) {}
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            },
            Dispatchers.Main, Dispatchers.Main
        )
        val scope = MainScope()
        scope.launch { vm.getDalteNixComments("pb-001").collectLatest { differ.submitData(it) } }
        awaitMain { differ.itemCount > 0 }
        // The first load holds 50 items.
        assertEquals(50, differ.itemCount)
        val end = System.currentTimeMillis() + 5000
        var seen = -1
        // Each round asks for more; the loop ends when a round adds nothing or after five seconds.
        while (seen != differ.itemCount && System.currentTimeMillis() < end) {
            seen = differ.itemCount
            // Reading the last loaded index makes the pager fetch the next page.
            differ.getItem(seen - 1)
            // Repeated idling with short sleeps lets the page response arrive and be delivered.
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        }
        scope.cancel()
        val ids = differ.snapshot().items.map { it.id }
        assertEquals(162, ids.size)
        // Equal list and set sizes show no comment repeats across page boundaries.
        assertEquals(ids.size, ids.toSet().size)
        // Newest first: the last sent, "comment 159", heads the list.
        assertEquals("comment 159", differ.snapshot().items.first().content.message)
    }

    @Test
    fun childcareAndPreschoolDetails() { // jobs 12-13
        val childcare = koin<ChildcareViewModel>()
        runBlocking { ChildcareDetailCollector(childcare, "TPC-0001", 1).collect() }
        val detail = childcare.childcareDetail.value.data().data
        assertEquals("Maple Public Childcare Center", detail.name)
        // The fee for full-day daycare from the detail's fee slip.
        assertEquals(9000, detail.slipData!!.childcareClass.fullDay!!.daycare!!.cost)
        // no fee slip for this place: slipData stays null
        runBlocking { ChildcareDetailCollector(childcare, "KHC-0001", 3).collect() }
        assertNull(childcare.childcareDetail.value.data().data.slipData)
        runBlocking { ChildcareDetailCollector(childcare, "none", 99).collect() }
        // An unknown id and index give an error naming the index.
        assertEquals(ApiResource.Error<Any>(null, "Can not find childcare index: 99"), childcare.childcareDetail.value)

        val preschool = koin<PreschoolViewModel>()
        runBlocking { PreschoolDetailCollector(preschool, "TP-0001", 1).collect() }
        val school = preschool.preschoolDetailState.value.data().data
        assertEquals("Sunflower Public Preschool", school.name)
        // The first fee slip entry is for age 3.
        assertEquals(3, school.slipData.first().age)
        runBlocking { PreschoolDetailCollector(preschool, "KH-0001", 4).collect() }
        assertEquals(listOf("KH-PEN-0001"), preschool.preschoolDetailState.value.data().data.penaltyData.map { it.id })
        // With no fee slips, the preschool detail has an empty list, where the childcare detail
        // had null.
        assertTrue(preschool.preschoolDetailState.value.data().data.slipData.isEmpty())
        runBlocking { PreschoolDetailCollector(preschool, "none", 99).collect() }
        assertTrue(preschool.preschoolDetailState.value is ApiResource.Error)
    }

    @Test
    fun subscriptionOfferAndPremiumCheck() { // jobs 14-15
        Adapty.activate(app, "local-adapty-key")
        fun product(id: String, price: String, unit: AdaptyPeriodUnit, n: Int) =
            AdaptyPaywallProduct(id, BigDecimal(price), "$$price", "$", AdaptyProductSubscriptionPeriod(unit, n))
        val products = listOf(
            product("m1", "4.99", AdaptyPeriodUnit.MONTH, 1), product("m3", "12.00", AdaptyPeriodUnit.MONTH, 3),
            product("y1", "59.99", AdaptyPeriodUnit.YEAR, 1), product("m1-full", "5.99", AdaptyPeriodUnit.MONTH, 1),
            product("m3-full", "15.00", AdaptyPeriodUnit.MONTH, 3)
        )
        Adapty.setPaywall(AdaptyPaywall("spring", mapOf("campaign_title" to "Spring", "subtitle_yearly" to "Best value")), products)
        // paywallId selects the paywall the repository reads.
        koin<BillingCenter>().paywallId = "spring"

        val info = runBlocking { koin<SubscriptionRepository>().getSubscriptionInfo().toList() }.last().data()
        assertEquals("Spring", info.campaignTitle)
        // Three offers come back, with durations in months; the yearly plan of 1 year gives 12.
        assertEquals(listOf(1, 3, 12), info.items.map { it.duration })
        // The "-full" products give the original prices: m1's original is m1-full's 5.99, and the
        // yearly plan has none, so it is null.
        assertEquals(listOf(BigDecimal("5.99"), BigDecimal("15.00"), null), info.items.map { it.originalPrice })
        // Only the yearly item takes the paywall's "subtitle_yearly"; the others are empty.
        assertEquals(listOf("", "", "Best value"), info.items.map { it.subtitle })
        // 59.99 divided by 12 is about 4.999, which rounds to 5.00 at two decimals.
        assertEquals(BigDecimal("5.00"), info.items[2].monthlyPrice)
        // no paywall under the id: an error
        koin<BillingCenter>().paywallId = "gone"
        assertTrue(runBlocking { koin<SubscriptionRepository>().getSubscriptionInfo().toList() }.last() is ApiResource.Error)

        val billing = koin<BillingCenter>()
        assertFalse(runBlocking { billing.isPremiumUser() })
        // Without the premium access level there is no premium info.
        assertNull(runBlocking { billing.getPremiumInfo() })
        Adapty.setAccessLevel("premium", true)
        assertTrue(runBlocking { billing.isPremiumUser() })
        // Once the access level is set, both checks report premium.
        assertTrue(runBlocking { billing.getPremiumInfo() }!!.isActive)
        Adapty.logout { }
    }

    @Test
    fun notesCreateFindLimitAndDelete() { // job 16
        val uid = signIn()
        val vm = koin<NoteViewModel>()
        // Notes need both the Firebase sign-in and a Strapi login with the same uid.
        strapiLogin(vm, uid)
        Adapty.activate(app, "local-adapty-key")

        runBlocking { createPreschoolNoteCoroutine(vm, UpdatePreschoolNoteReqBody.Data.default("First", 1, null)) }
        val first = vm.createPreschoolNoteResult.value.data().data
        assertEquals("First", first.attributes.name)
        // a second note on the same preschool returns the first
        runBlocking { createPreschoolNoteCoroutine(vm, UpdatePreschoolNoteReqBody.Data.default("Again", 1, null)) }
        assertEquals(first.id, vm.createPreschoolNoteResult.value.data().data.id)
        // Adds notes for preschools 2 and 3, so three exist.
        for (index in 2..3) runBlocking { createPreschoolNoteCoroutine(vm, UpdatePreschoolNoteReqBody.Data.default("N$index", index, null)) }
        runBlocking { createPreschoolNoteCoroutine(vm, UpdatePreschoolNoteReqBody.Data.default("Fourth", 4, null)) }
        // With notes on preschools 1 to 3, a fourth on a new preschool fails with code 4001 and an
        // empty message.
        assertEquals(ApiResource.Error<Any>(4001, ""), vm.createPreschoolNoteResult.value)

        runBlocking { vm.getMyPreschoolNotes() }
        // Sorted, because the listing order is not what is checked.
        assertEquals(listOf(1, 2, 3), vm.myPreschoolNotesResult.value.data().data.map { it.attributes.preschool.data.id }.sorted())
        runBlocking { getPreschoolNoteCoroutine(vm, first.id) }
        assertEquals("First", vm.preschoolNoteResult.value.data().data.attributes.name)
        runBlocking { deletePreschoolNoteCoroutine(vm, first.id) }
        assertEquals(first.id, vm.deletePreschoolNoteResult.value.data().data.id)
        runBlocking { vm.getMyPreschoolNotes() }
        // Deleting the first leaves two.
        assertEquals(2, vm.myPreschoolNotesResult.value.data().data.size)

        runBlocking { createChildcareNoteCoroutine(vm, UpdateChildcareNoteReqBody.Data.default("Cosy", 1, null)) }
        val childcareNote = vm.createChildcareNoteResult.value.data().data
        // Only food is set, and the later get still shows the name "Cosy", so fields left unset
        // are kept.
        runBlocking { updateChildcareNoteCoroutine(vm, childcareNote.id, UpdateChildcareNoteReqBody.Data(food = "Warm meals")) }
        assertEquals("Warm meals", vm.updateChildcareNoteResult.value.data().data.attributes.food)
        runBlocking { getChildcareNoteCoroutine(vm, childcareNote.id) }
        assertEquals("Cosy", vm.childcareNoteResult.value.data().data.attributes.name)
        runBlocking { deleteChildcareNoteCoroutine(vm, childcareNote.id) }
        runBlocking { vm.getMyChildcareNotes() }
        // The only childcare note was deleted, so the list is empty.
        assertTrue(vm.myChildcareNotesResult.value.data().data.isEmpty())
    }

    @Test
    fun mapDataRefresh() { // job 17
        val map = koin<MapDataViewModel>()
        map.updateMapData() // logs on the main thread, so the looper must run
        // Waits until the result is neither unset nor Loading, which covers both success and
        // error.
        awaitMain { map.mapDataResult.value.let { it != null && it !is ApiResource.Loading } }
        val data = map.mapDataResult.value.data()
        // Each category checked holds one feature in the server's map data.
        assertEquals(1, data.preschools.public.features()!!.size)
        assertEquals(1, data.preschools.quasiPublic.features()!!.size)
        assertEquals(1, data.childcares.public.features()!!.size)
        assertEquals(1, data.preschools.nonprofit.features()!!.size)
        koin<MapDataManager>().childcares = data.childcares
        // getChildcareCollections returns the collection held by MapDataManager, so the same
        // instance comes back.
        assertSame(data.childcares, map.getChildcareCollections())
    }

    @Test
    fun searchFindsTheStoredFacilitiesByName() { // job 18
        val map = koin<MapDataViewModel>()
        map.updateMapData() // stores the facilities in the local database
        awaitMain { map.mapDataResult.value.let { it != null && it !is ApiResource.Loading } }
        val search = koin<SearchViewModel>()
        val seen = mutableListOf<ApiResource<List<app.model.MapResult>>>()
        val scope = MainScope()
        // Every emission is appended to seen in order.
        scope.launch { search.searchResults.collect { seen += it } }
        // Idling lets the collector subscribe before the first query is sent.
        shadowOf(Looper.getMainLooper()).idle()
        search.searchQuery("sunflower")
        awaitMain { seen.any { it is ApiResource.Success } }
        val found = seen.last().data()
        assertEquals(listOf("Sunflower Public Preschool"), found.map { (it as PreschoolResult).data.name })
        search.searchQuery(" ") // a blank query finds nothing without a lookup
        // Four emissions are expected once both queries have run, so the last is the blank query's
        // result.
        awaitMain { seen.size >= 4 }
        assertTrue(seen.last().data().isEmpty())
        scope.cancel()
    }
}
