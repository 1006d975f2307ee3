/*
 * Bottom sheet that shows a preschool's slip entries as tabs, one tab per entry, plus a banner ad
 * for non-premium users. The caller assigns preschoolData before showing. initInstances gets the
 * activity-scoped PreschoolSlipViewModel and builds a TabPagerBinder over the ViewPager2 and
 * TabLayout. bindData publishes the slip list to that view model, adds a SlipItemFragment for each
 * entry with its age as an argument, and then attaches the pager. The ad area is filled after a
 * premium check in a lifecycle coroutine.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import events.ScreenEventWithData
import app.event.SlipDetailEvent
import app.scope.AppScopes
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.tabs.TabPagerBinder
import app.ui.base.ViewBindingFragment
import app.ui.slip.SlipItemFragment
import app.viewmodel.PreschoolSlipViewModel
import billing.BillingCenter
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.databinding.DialogSlipDetailBinding
import com.rentadex.kidsmap.mvvm.model.data.preschool.PreschoolData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PreschoolSlipDetailDialog : ViewBindingFragment<DialogSlipDetailBinding>() {

    /**
     * Must be set by the caller before bindData runs, or reading it throws.
     */
    lateinit var preschoolData: PreschoolData

    /**
     * Taken from the host activity rather than this fragment, so its slipList is shared with
     * anything else using that activity's view model.
     */
    lateinit var slipViewModel: PreschoolSlipViewModel

    lateinit var tabPagerBinder: TabPagerBinder

    val premiumChecker: BillingCenter by inject()

    /**
     * Base-class flags set at construction, before the sheet is first shown.
     */
    init {
        expandOnShow = true
        skipCollapsed = true
    }


    override fun shouldMatchParentHeight(): Boolean = false


    override fun initListeners() {}

    override fun initInstances() {

        val host = getActivityHost()!!.apply {
            slipViewModel = getViewModel<PreschoolSlipViewModel>()
        }

        tabPagerBinder = TabPagerBinder(host, binding.viewPager2, binding.tabLayout)
    }

    override fun initViews() = with(binding) {
        tvTitle.text = getActivityHost()!!.getString(R.string.slip_detail_title, preferences.getCurrentYear())
        // Pager state saving is off, so pages are not restored, because bindData builds them
        // again.
        viewPager2.isSaveEnabled = false
    }

    override fun bindData() {
        getAnalyticCenter().send(ScreenEventWithData(2, null))

        binding.tvPreschoolName.text = preschoolData.name

        val slipDataList = preschoolData.slipData
        // Cleared first so that a repeated bind rebuilds the tabs instead of adding to the earlier
        // ones.
        tabPagerBinder.reset()
        slipViewModel.slipList.value = slipDataList
        // For example, entries with ages 2 and 3 give two tabs, each a SlipItemFragment whose
        // intent_age argument is 2 or 3. An empty list gives no tabs.
        slipDataList.forEach { slipData ->
            val age = slipData.age
            val slipItemFragment = SlipItemFragment().apply {
                arguments = Bundle().apply { putInt("intent_age", age) }
            }
            val title = getActivityHost()!!.getString(R.string.slip_age, slipData.age)
            tabPagerBinder.addFragment(slipItemFragment, title)
        }

        // attach is called only after every fragment has been added.
        tabPagerBinder.attach()
    }

    override fun onViewCreatedSetup(view: View, dialog: Dialog) {
        super.onViewCreatedSetup(view, dialog)

        // Banner ad is shown only to non-premium users
        AppScopes.getLifecycleScope(this).launchWhenCreated {
            // The premium check runs inside the coroutine, so the ad container is set up only
            // after it returns.
            when (premiumChecker.isPremiumUser()) {
                true -> {
                    binding.llAdView.visibility = View.GONE
                    // Clears any AdView added by an earlier run of this block.
                    binding.llAdView.removeAllViews()
                }

                false -> {
                    binding.llAdView.visibility = View.VISIBLE
                    val adView = AdView(getActivityHost()!!)
                    adView.setAdSize(AdSize.BANNER)
                    adView.setAdUnitId(constants.preschoolAdUnitId())
                    // The banner fills both the width and the height of the container.
                    binding.llAdView.addView(
                        adView, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    val adRequest = AdRequest.Builder().build()
                    adView.loadAd(adRequest)
                }
            }
        }
    }

    override fun onHide() {}

    override fun onDismiss() {
        // This only sends an analytics event and clears no state.
        getAnalyticCenter().send(SlipDetailEvent(2))
    }
}
