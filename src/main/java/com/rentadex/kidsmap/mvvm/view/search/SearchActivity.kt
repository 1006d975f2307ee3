/*
 * Runs a search screen: each edit in the search field is trimmed and passed to SearchViewModel,
 * and the screen observes the view model's searchResults flow to switch between a loading view, a
 * result list and an error toast. Results are shown through a SearchItemAdapter, which reports
 * taps back here through SearchResultListener. A tap logs an analytics event, publishes the chosen
 * preschool or childcare on GeneralFlowBus, and then leaves the screen the same way back
 * navigation does. The adapter field must be created in setupAdapters before setupData attaches it
 * and before a Success result is submitted to it.
 */
package com.rentadex.kidsmap.mvvm.view.search

import app.preschool.list.SearchResultListener
import app.preschool.list.SearchItemAdapter
import analytics.AnnouncementDismissed
import analytics.ScreenStarted
import analytics.ScreenStopped
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import billing.BillingCenter
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.databinding.ActivitySearchBinding
import event.ChildcareSelected
import app.event.GeneralFlowBus
import event.PreschoolSelected
import app.util.finishWithTransition
import app.util.hideKeyboard
import app.util.setSystemBarColors
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.model.ChildcareResult
import app.model.MapResult
import app.model.PreschoolResult
import navigation.Navigator
import navigation.Navigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.setupLayoutManager
import app.resource.ApiResource
import app.viewmodel.SearchViewModel

class SearchActivity : BaseActivity<ActivitySearchBinding>(), SearchResultListener {
    private val viewModel by viewModel<SearchViewModel>()
    private val service: BillingCenter by inject()
    /**
     * This is lateinit, so reading it before setupAdapters has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchResultAdapter: SearchItemAdapter

    override fun setupHeader() {
        setSystemBarColors(
            ContextCompat.getColor(KidsMapApplication.getApp(), R.color.colorPrimary),
            false,
            ContextCompat.getColor(KidsMapApplication.getApp(), android.R.color.white),
            true
        )
    }

    override fun setupNavigation() {
        /**
         * Observe Resource from viewModel
         */
        viewModel.searchResults.filterNotNull().onEach {
            with(binding) {
                when (it) {
                    is ApiResource.Loading -> {
                        llLoading.isVisible = true
                        flResult.isVisible = false
                    }
                    is ApiResource.Success -> {
                        val list = it.data
                        searchResultAdapter.submitList(list)
                        llLoading.isVisible = false
                        flResult.isVisible = true

                        // With an empty list, flResult stays visible but the list itself is
                        // hidden, so zero matches show the result container with no rows.
                        rvResult.isVisible = list.isNotEmpty()
                    }
                    is ApiResource.Error -> {
                        llLoading.isVisible = false
                        // Both panels are hidden, so the toast is the only sign of the failure.
                        flResult.isVisible = false

                        showToast(it.message)
                    }
                }
            }
        }.launchIn(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check is strictly greater than O, so API 26 itself is not locked to portrait and
        // only API 27 and above are.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Focus is requested in a coroutine that runs once the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            binding.etSearch.requestFocus()
        }
    }

    /**
     * The keyboard is hidden first. The result's type then picks the analytics label, the id field
     * and the bus event. Any other MapResult subtype logs and publishes nothing but still closes
     * the screen.
     */
    override fun onSearchResultSelect(result: MapResult) {
        hideKeyboard()
        // add analytic events
        when (result) {
            is PreschoolResult -> {
                getAnalyticCenter().logEvent(
                    AnnouncementDismissed(
                        eventLabel = "preschool",
                        parentId = result.data.preschoolId,
                        parentName = result.data.name
                    )
                )
                GeneralFlowBus.publish(
                    PreschoolSelected(result.data)
                )
            }
            is ChildcareResult -> {
                getAnalyticCenter().logEvent(
                    AnnouncementDismissed(
                        eventLabel = "childcare",
                        parentId = result.data.childcareId,
                        parentName = result.data.name
                    )
                )
                GeneralFlowBus.publish(
                    ChildcareSelected(result.data)
                )
            }
        }

        // This closes the screen through the same path as back navigation.
        onBackPressedHook()
    }

    override fun onBackPressedHook() {
        // When no activity sits below this one in the task, finishing alone would leave the app,
        // so the main screen is opened first.
        if (isTaskRoot) {
            Navigator.openMainScreen(this)
        }

        finishWithTransition()
    }

    override fun setupAdapters() {
        searchResultAdapter =
            SearchItemAdapter(this)
    }

    override fun setupObservers() {
        with(binding) {
            /**
             * Detect the clear event from searching input
             */
            tvIconClear.setClickDebounced { etSearch.text.clear() }

            /**
             * Detect the search query from search input
             */
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    /**
                     * Show/hide the clear icon
                     */
                    tvIconClear.isVisible = !s.isNullOrEmpty()

                    val query = etSearch.text.toString().trim()
                    // This runs on every change, including each typed character.
                    viewModel.searchQuery(query)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            // Tapping the surrounding content area closes the screen the same way back navigation
            // does.
            flContent.setClickDebounced { onBackPressedHook() }
        }
    }

    override fun setupData() {
        with(binding) {
            rvResult.setupLayoutManager()
            rvResult.adapter = searchResultAdapter
        }
    }

    override fun onStart() {
        super.onStart()
        // This is logged on every start, so returning from the background logs it again. It pairs
        // with the ScreenStopped event in onStop, which uses the same screen argument.
        getAnalyticCenter().logEvent(
            ScreenStarted(2, null)
        )
    }

    override fun onStop() {
        super.onStop()
        getAnalyticCenter().logEvent(
            ScreenStopped(2)
        )
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
