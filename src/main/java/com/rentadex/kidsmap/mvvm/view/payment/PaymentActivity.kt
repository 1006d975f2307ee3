/*
 * Shows a subscription paywall. Creation starts a product fetch through the view model, whose
 * productsState is observed in setupNavigation. The grid adapter reports a tapped item back
 * through onSelect. Purchases and restores call Adapty directly: the shared loading dialog is
 * shown before each request and dismissed in its callback, followed by either the success dialog
 * or an error toast. The adapter and both dialogs are lateinit and assigned in setupAdapters, so
 * that method must run before any selection or restore tap reaches them.
 */
package com.rentadex.kidsmap.mvvm.view.payment

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.adapty.Adapty
import com.adapty.utils.AdaptyResult
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.databinding.ActivityPaymentBinding
import app.ui.base.BaseActivity
import app.util.addItemSpacing
import dialogs.PaymentSuccessDialog
import app.core.extension.dpToPx
import html.toSpanned
import kotlinx.coroutines.launch
import app.dialog.loading.LoadingDialog
import subscription.SubscriptionItem
import navigation.Navigator
import navigation.Navigation
import app.callback.MultiCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preschool.list.SubscriptionSelectListener
import app.preschool.list.SubscriptionAdapter
import links.setOnLinkClickListener
import viewmodel.PaymentViewModel

class PaymentActivity : BaseActivity<ActivityPaymentBinding>(),
    SubscriptionSelectListener {

    lateinit var subscriptionAdapter: SubscriptionAdapter
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var resultDialog: PaymentSuccessDialog

    private val viewModel: PaymentViewModel by viewModel()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadProducts()
    }

    fun loadProducts() {
        // Runs in the view model's scope, so the fetch is cancelled only when the view model is
        // cleared, not when this activity is recreated. The retry listener calls this again after
        // a failed load.
        viewModel.viewModelScope.launch {
            viewModel.fetchProducts()
        }
    }

    override fun onSelect(subscriptionItem: SubscriptionItem) {
        val product = subscriptionItem.product
        // Shown before the purchase call and dismissed first in the callback, so it closes on both
        // the success and the error branch.
        loadingDialog.show()

        Adapty.makePurchase(this, product) { result ->
            loadingDialog.dismissIfShowing()

            when (result) {
                is AdaptyResult.Success -> {
                    resultDialog.show()
                }

                is AdaptyResult.Error -> {
                    showToast(getString(R.string.error_place_purchase))
                }
            }
        }
    }

    override fun setupAdapters() {
        subscriptionAdapter = SubscriptionAdapter(this)

        loadingDialog = LoadingDialog().apply {
            setFragmentManager(supportFragmentManager)
        }

        resultDialog = PaymentSuccessDialog().apply {
            setFragmentManager(supportFragmentManager)
        }
    }

    override fun setupData() {
        binding.rvSubscription.apply {
            // Three columns filled top to bottom, so six products make two rows.
            layoutManager = GridLayoutManager(context, 3).apply {
                orientation = GridLayoutManager.VERTICAL
            }
            addItemSpacing(this@PaymentActivity.dpToPx(16), true)
            adapter = subscriptionAdapter
        }

        binding.networkContentView.addContentView(binding.llSubscription)

        val privacyPolicyAndTermOfService =
            getString(R.string.payment_term_of_service_and_privacy_policy)
        // The resource text is converted with toSpanned so that the links handled by the listener
        // in setupObservers can be clicked.
        binding.tvPrivacyPolicyAndTermOfService.text =
            privacyPolicyAndTermOfService.toSpanned()
    }

    override fun setupObservers() {
        with (binding) {
            tvPrivacyPolicyAndTermOfService.setOnLinkClickListener { url ->
                Navigator.openUrl(this@PaymentActivity, url)
            }

            tvRestorePurchase.setClickDebounced {
                loadingDialog.show()
                Adapty.restorePurchases { result ->
                    loadingDialog.dismissIfShowing()
                    when (result) {
                        is AdaptyResult.Error -> {
                            showToast(getString(R.string.error_loading_subscription))
                        }
                        is AdaptyResult.Success -> {
                            // A restore counts only when the "premium" entry exists and is active.
                            // A null profile, a null subscriptions map or a missing key all
                            // compare as not true and show the restore error toast.
                            if (result.value?.subscriptions?.get("premium")?.isActive == true) {
                                resultDialog.show()
                            } else {
                                showToast(getString(R.string.error_restore_purchase))
                            }
                        }
                    }
                }
            }
            networkContentView.setOnRetryClickedListener {
                loadProducts()
            }
        }
    }

    override fun setupNavigation() {
        viewModel.productsState.observe(this, MultiCallback(this, 9))
    }
}
