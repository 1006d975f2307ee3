/*
 * Asks the view model to load map data when the activity is created, and again each time the user
 * taps retry on the network content view. Results arrive through the observed mapDataResult. Back
 * press closes the activity with a bottom slide animation.
 */
package com.rentadex.kidsmap.mvvm.view.fetch

import android.os.Bundle
import app.ui.base.BaseActivity
import app.callback.MultiCallback
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.databinding.ActivityFetchDataBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import app.manager.MapDataManager
import app.viewmodel.MapDataViewModel

class FetchDataActivity : BaseActivity<ActivityFetchDataBinding>() {
    private val viewModel by viewModel<MapDataViewModel>()
    val mapDataManager by inject<MapDataManager>()

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadData()
    }

    override fun setupNavigation() {
        // MultiCallback receives every mapDataResult change for as long as this activity is active.
        viewModel.mapDataResult.observe(this, MultiCallback(this, 7))
    }

    private fun loadData() {
        viewModel.updateMapData()
    }

    override fun setupObservers() {
        // Retry calls the same loadData as onCreate, so each tap sends a fresh updateMapData
        // request.
        binding.networkContentView.setOnRetryClickedListener { loadData() }
    }

    override fun onBackPressedHook() {
        finish()
        // Called right after finish so the slide animations apply to this activity's closing
        // transition.
        overridePendingTransition(R.anim.anim_bottom_slide_in, R.anim.anim_bottom_slide_out)
    }
}
