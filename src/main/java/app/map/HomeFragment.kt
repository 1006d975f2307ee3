/*
 * Shows a list page: onViewReady builds the adapter, sets up the list and network views, wires
 * retry, starts observing the view model's pictureBooksResult and then asks the view model to
 * load. Results reach a CallbackDispatcher bound to this fragment, while a tapped item posts an
 * analytics event and opens the detail activity with the item's id. The public loadData lets the
 * host trigger a reload at any time.
 */
package app.map

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.preschool.list.DalteNixAdapter
import app.preschool.list.DalteNixListener
import app.ui.base.ViewBindingPage
import app.viewmodel.DalteNixViewModel
import app.phone.CallbackDispatcher
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.databinding.FragmentHomeBinding
import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixData
import com.rentadex.kidsmap.mvvm.view.daltenix.DalteNixDetailActivity
import event.SlipDetailEvent
import extension.addSpacingDecoration
import extension.initLayoutManager
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : ViewBindingPage<FragmentHomeBinding>(), DalteNixListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val viewModel: DalteNixViewModel by viewModel()

    lateinit var pictureBooksListAdapter: DalteNixAdapter

    /**
     * createAdapter must run before setupViews, because setupViews reads the lateinit adapter and
     * would throw if it were still unset.
     */
    override fun onViewReady(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        createAdapter()
        setupViews()
        setupRetryListener()
        observeViewModel()

        registerInternetStatus()
        loadPictureBooks()
    }

    private fun loadPictureBooks() {
        viewModel.loadPictureBooks()
    }

    /** The main screen's reload of the picture books; before the page has a view, onViewReady loads them. */
    fun loadData() {
        // After onDestroyView the view is null again, so a reload requested then does nothing.
        if (view != null) loadPictureBooks()
    }

    override fun setupRetryListener() {
        binding.networkContentView.setOnRetryClickedListener {
            loadPictureBooks()
        }
    }

    override fun setupViews() {
        with(binding.rvPictureBooks) {
            initLayoutManager()
            addSpacingDecoration(spacing = 8, left = 16, top = 16, right = 16, bottom = 16)
            adapter = pictureBooksListAdapter
        }

        // The network view toggles these views while loading or on error
        with(binding.networkContentView) {
            addContentView(binding.appBarLayout)
            addContentView(binding.rvPictureBooks)
            // The page starts in its progress state before the first load is even requested.
            showProgress(null)
        }
    }

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // results never reach a dead binding.
        viewModel.pictureBooksResult
                .observe(viewLifecycleOwner, CallbackDispatcher(this, 6))
    }

    override fun onDalteNixClick(dalteNixData: DalteNixData) {
        analyticCenter.post(SlipDetailEvent(dalteNixData.name))
        // The !! throws if the fragment has no base activity at the time of the tap.
        val hostActivity = baseActivity!!
        val intent = Intent(hostActivity, DalteNixDetailActivity::class.java)
        // The detail activity reads the item's id from the extra keyed intent_id.
        intent.putExtra("intent_id", dalteNixData.id)
        Navigation.startWithAnimation(hostActivity, intent, R.anim.anim_right_slide_in, R.anim.anim_right_slide_out)
    }

    override fun createAdapter() {
        pictureBooksListAdapter = DalteNixAdapter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
