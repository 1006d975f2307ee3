/*
 * Lists the user's childcare notes in a RecyclerView inside a network content view that switches
 * between progress, list, empty and retry states. The notes come from a NoteViewModel shared with
 * the host activity, so NoteFragment's fetches update this tab too. Each state the view model
 * publishes is rendered here, and a retry starts a new fetch. Tapping a note sends an analytics
 * event and opens that note. The map button only forwards to a callback that the parent assigns.
 */
package app.note

import androidx.lifecycle.viewModelScope
import app.action.ChildcareNoteEvent
import app.extension.addItemSpacing
import app.extension.setupLayoutManager
import navigation.Navigation
import app.preschool.list.ChildcareNoteAdapter
import app.preschool.list.ChildcareNoteListener
import app.ui.base.ViewBindingPage
import app.core.extension.dpToPx
import app.viewmodel.NoteViewModel
import app.resource.ApiResource as UiState
import com.rentadex.kidsmap.databinding.FragmentChildcareNoteItemBinding
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.GetChildcareNoteAttributesResBody
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.SearchChildcareNoteAttributesResBody
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ChildcareNoteItemFragment : ViewBindingPage<FragmentChildcareNoteItemBinding>(),
    ChildcareNoteListener {

    /**
     * sharedViewModel scopes the view model to the host activity, so every fragment using it sees
     * the same childcareNotes data.
     */
    private val viewModel: NoteViewModel by sharedViewModel()
    lateinit var childcareNoteAdapter: ChildcareNoteAdapter
    var onGoMapClick: (() -> Unit)? = null

    override fun setupViews() {
        // RecyclerView
        binding.rvChildcareNotes.apply {
            setupLayoutManager()
            adapter = childcareNoteAdapter
            // The 16 dp gap is converted to pixels, and includeEdges also pads the outer edges;
            // activityHost!! throws if the fragment has no host.
            addItemSpacing(activityHost!!.dpToPx(16), includeEdges = true)
        }

        binding.networkContentView.apply {
            addContentView(binding.rvChildcareNotes)
            addContentView(binding.llEmpty)
            // The view stays in the progress state until the first Success or Error arrives.
            showProgress(null)
        }
    }

    override fun setupListeners() {
        // Retry button
        binding.networkContentView.setOnRetryClickedListener {
            // The fetch runs in the view model's scope, so it keeps going if this fragment's view
            // is destroyed.
            viewModel.viewModelScope.launch {
                viewModel.getMyChildcareNotes()
            }
        }

        // Go to Map
        binding.btnGoMap.setClickListener {
            onGoMapClick?.invoke()
        }
    }

    override fun observeData() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is never touched after that.
        viewModel.childcareNotes.observe(viewLifecycleOwner, ::renderChildcareNotesState)
    }

    private fun renderChildcareNotesState(state: UiState<SearchChildcareNoteAttributesResBody>) {
        when (state) {
            is UiState.Loading -> { /* Ignore */
            }

            is UiState.Success -> {
                // The timestamp is set before the empty check, so it shows even when there are no
                // notes.
                binding.tvTimeStamp.text = state.data.meta.pagination.createdAt
                val data = state.data.data
                // On an empty list the adapter is not updated; it keeps its earlier items, but
                // they are not shown.
                if (data.isEmpty()) {
                    binding.networkContentView.showEmpty()
                } else {
                    binding.networkContentView.showSuccess()
                    childcareNoteAdapter.updateData(data)
                }
            }

            is UiState.Error -> {
                // The retry state shows the button whose listener calls getMyChildcareNotes again.
                binding.networkContentView.showRetry()
            }
        }
    }

    override fun initComponents() {
        // The adapter is lateinit, so this must run before setupViews assigns it to the
        // RecyclerView.
        childcareNoteAdapter = ChildcareNoteAdapter(this)
    }

    override fun onNoteClick(note: GetChildcareNoteAttributesResBody.Data) {
        analyticCenter.send(ChildcareNoteEvent(note.id))
        Navigation.openChildcareNote(activityHost!!, note.id)
    }

    override fun onRefreshData() {}
}
