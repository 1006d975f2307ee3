/*
 * Bottom sheet that shows one childcare's slip details, with one pager tab per class kind the slip
 * offers, a refund-policy popup and, for non-premium users, a banner ad. pay() stores the
 * ChildcareData and shows the sheet. setUpViews then fills the name, publishes slipData on the
 * activity-scoped view model and builds the tabs. It relies on initViews having set the view
 * model, the pager binder and the refund dialog, and on childcareData being set, since all are
 * lateinit and would throw if unset.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import app.childcare.ChildcareClassType as ChildcareType
import app.dialog.common.CommonDialog
import app.event.SlipDetailCloseEvent
import app.event.SlipDetailEvent
import app.tabs.TabPagerBinder
import app.ui.base.ViewBindingFragment
import app.ui.slip.ChildcareSlipItemFragment
import app.viewmodel.ChildcareViewModel
import billing.BillingCenter
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.databinding.DialogChildcareSlipDetailBinding
import com.rentadex.kidsmap.mvvm.model.data.childcare.ChildcareData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class ChildcareSlipDetailDialog : ViewBindingFragment<DialogChildcareSlipDetailBinding>() {
    init {
        expandOnShow = true
        skipCollapsed = true
    }

    lateinit var tabPagerBinder: TabPagerBinder
    lateinit var viewModel: ChildcareViewModel

    private val adServiceLazy = inject<BillingCenter>()
    lateinit var childcareData: ChildcareData

    lateinit var refundPolicyDialog: CommonDialog

    override fun setUpViews() {
        analyticCenter.or(SlipDetailEvent(1))
        binding.tvChildcareName.text = childcareData.name
        // The tabs are added again on every setUpViews, so the binder is reset before they are
        // rebuilt.
        tabPagerBinder.reset()
        val data = childcareData.slipData
        if (data != null) {
            // Each tab fragment gets only a class type in its arguments, so the slip itself is
            // shared through this activity-level view model.
            viewModel.slipDetail.value = data
            val childcareClass = data.childcareClass
            // The tab order is fixed as FullDay, HalfDay, Temporary. For example, a slip with only
            // halfDay and temporary set gets two tabs, with HalfDay first. With no slipData, no
            // tabs are added and the pager is never attached.
            if (childcareClass.fullDay != null) {
                addTab(ChildcareType.FullDay)
            }
            if (childcareClass.halfDay != null) {
                addTab(ChildcareType.HalfDay)
            }
            if (childcareClass.temporary != null) {
                addTab(ChildcareType.Temporary)
            }
            tabPagerBinder.attach()
        }

        // Throws if the fragment is not attached to an activity.
        val host = activityHost!!
        // The policy text may be null here. The button below is disabled in that case, so the
        // popup cannot open with no text.
        refundPolicyDialog.setTexts(
            host.getString(R.string.childcare_detail_refund),
            childcareData.slipData?.refundPolicy,
            host.getString(R.string.common_ok),
            null,
            textAlignment = 2
        )

        binding.btnRefundPolicy.apply {
            // This is false both when slipData is null and when the policy is null or empty. The
            // button is then disabled and faded to 0.3 alpha.
            val isEnabled = !childcareData.slipData?.refundPolicy.isNullOrEmpty()
            this.isEnabled = isEnabled
            alpha = if (isEnabled) 1f else 0.3f

            setDialogClickDebounced {
                // The callback is set again on each click and only closes the popup.
                refundPolicyDialog.onPositiveCallback = {
                    refundPolicyDialog.dismiss()
                }
                refundPolicyDialog.show()
            }
        }
    }

    override fun onViewCreatedSetup(view: View, dialog: Dialog) {
        super.onViewCreatedSetup(view, dialog)
        // The ad setup waits until the lifecycle reaches CREATED, and the billing service is only
        // resolved from Koin at that point.
        lifecycleScope.launchWhenCreated {
            // Premium users get no banner; everyone else gets one loaded into llAdView.
            val adService = adServiceLazy.value
            if (adService.isPremiumUser()) {
                binding.llAdView.visibility = View.GONE
                binding.llAdView.removeAllViews()
            } else {
                binding.llAdView.visibility = View.VISIBLE
                // The banner fills llAdView's width and height and starts loading at once.
                val adView = AdView(activityHost!!)
                adView.adSize = AdSize.BANNER
                adView.adUnitId = constants.childcareAdUnitId()
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                binding.llAdView.addView(adView, layoutParams)
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
            }
        }
    }

    /**
     * 動態添加Tab的函數
     */
    fun addTab(type: ChildcareType) {
        val fragment = ChildcareSlipItemFragment()
        val bundle = Bundle()
        // The fragment reads its tab's class kind from this key, so the key must match on both
        // sides. The type's title becomes the tab label.
        bundle.putSerializable("intent_class_type", type)
        fragment.arguments = bundle
        tabPagerBinder.addFragment(fragment, type.title)
    }

    override fun shouldMatchParentHeight(): Boolean {
        return false
    }

    override fun initCallbacks() {

    }

    override fun configureViews() {
        // ViewPager2 does not save or restore its own state. The tabs are rebuilt from
        // childcareData in setUpViews instead.
        binding.viewPager2.isSaveEnabled = false
    }

    override fun initViews() {
        // The view model is taken from the host activity, not this fragment, so the tab fragments
        // see the same slipDetail.
        viewModel = activityHost!!.getViewModel()
        tabPagerBinder = TabPagerBinder(
            activityHost!!,
            binding.viewPager2,
            binding.tabLayout
        )
        val host = activityHost!!
        refundPolicyDialog = CommonDialog().apply {
            setFragmentManager(host.supportFragmentManager)
        }
    }

    override fun initObservers() {
    }

    override fun onDismiss() {
        analyticCenter.or(SlipDetailCloseEvent(2))
    }

    /** Opens this sheet on the slips of [childcare] (the childcare detail's payment button). */
    fun pay(childcare: ChildcareData) {
        // childcareData must be set before show(), because setUpViews reads it as a lateinit.
        childcareData = childcare
        show()
    }
}
