/*
 * Shows the user's preschool notes inside the note tab. The NoteViewModel is shared, so this page
 * only observes myPreschoolNotesResult and renders each state: a non-empty list goes to the
 * adapter, an empty one shows the empty view, and an error shows the retry view, whose click
 * reloads through getMyPreschoolNotes. The map button does nothing but invoke the callback the
 * host assigns.
 */
package app.note

import androidx.lifecycle.viewModelScope
import app.core.extension.dpToPx
import app.extension.addItemSpacing
import app.extension.setupLayoutManager
import app.preschool.list.PreschoolNoteAdapter
import app.preschool.list.PreschoolNoteListener
import app.resource.ApiResource
import app.ui.base.ViewBindingPage
import app.viewmodel.NoteViewModel
import com.rentadex.kidsmap.databinding.FragmentPreschoolNoteItemBinding
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.GetPreschoolNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.SearchPreschoolNoteAttributesResBody
import kotlinx.coroutines.launch
import navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The note tab's page of the user's preschool notes: the list, or an empty view with a button to
 * the map; a failed load offers a retry. A row opens that note.
 */
class PreschoolNoteItemFragment : ViewBindingPage<FragmentPreschoolNoteItemBinding>(),
    PreschoolNoteListener {

    // Shared with NoteFragment, whose refreshNotes fills the preschool notes read here
    private val viewModel: NoteViewModel by sharedViewModel()
    /**
     * Created in initComponents and read in setupViews, so initComponents must run first or the
     * lateinit access throws.
     */
    lateinit var preschoolNoteAdapter: PreschoolNoteAdapter
    /**
     * Set by the host; while it is null the map button does nothing.
     */
    var onGoMapClick: (() -> Unit)? = null

    override fun initComponents() {
        preschoolNoteAdapter = PreschoolNoteAdapter(this)
    }

    override fun setupViews() {
        binding.rvPreschoolNotes.apply {
            setupLayoutManager()
            adapter = preschoolNoteAdapter
            addItemSpacing(requireContext().dpToPx(16), includeEdges = true)
        }
        binding.networkContentView.apply {
            addContentView(binding.rvPreschoolNotes)
            addContentView(binding.llEmpty)
            // Progress stays up until the first Success or Error state arrives.
            showProgress(null)
        }
    }

    override fun setupListeners() {
        binding.networkContentView.setOnRetryClickedListener {
            // The reload runs in the view model's scope, so it is not cancelled when this view is
            // destroyed.
            viewModel.viewModelScope.launch {
                viewModel.getMyPreschoolNotes()
            }
        }
        binding.btnGoMap.setClickListener {
            onGoMapClick?.invoke()
        }
    }

    override fun observeData() {
        // Bound to the view lifecycle, so rendering stops when the view is destroyed and resumes
        // with the latest state when it is recreated.
        viewModel.myPreschoolNotesResult.observe(viewLifecycleOwner, ::renderPreschoolNotesState)
    }

    private fun renderPreschoolNotesState(state: ApiResource<SearchPreschoolNoteAttributesResBody>) {
        // Loading leaves the current view unchanged.
        when (state) {
            is ApiResource.Loading -> {}
            is ApiResource.Success -> {
                val data = state.data.data
                if (data.isEmpty()) {
                    binding.networkContentView.showEmpty()
                } else {
                    binding.networkContentView.showSuccess()
                    preschoolNoteAdapter.submitList(data)
                }
            }
            is ApiResource.Error -> binding.networkContentView.showRetry()
        }
    }

    override fun onNoteClick(note: GetPreschoolNoteAttributesResBody.Data) {
        Navigation.navigator.openPreschoolNote(requireActivity(), note.id)
    }
}
