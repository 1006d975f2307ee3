/*
 * Shows one item's detail screen, chosen by the "intent_id" extra, together with a paged list of
 * comments and a box for posting a new one. Detail, add-comment and error states arrive from the
 * view model as Loading, Success or Error resources through LiveData observers. Comments arrive as
 * paging data that is fed into CommentAdapter, and that adapter's refresh load state switches the
 * comment area between progress and content. The adapter and dialogs are created in setupAdapters
 * and the id is set in setupViews, so both must be in place before setupData,
 * initViewModelObserver and initAction touch them.
 */
package com.rentadex.kidsmap.mvvm.view.daltenix

import app.util.hideKeyboard
import app.util.setSystemBarColors
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.ui.base.BaseActivity
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.databinding.ActivityDalteNixDetailBinding
import com.rentadex.kidsmap.mvvm.model.data.daltenix.DalteNixComment
import app.preschool.list.CommentAdapter
import app.preschool.list.DalteNixCommentListener
import dialogs.PictureCommentActionDialog as CommentActionDialog
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import app.dialog.loading.LoadingDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.addSpacingDecoration
import app.util.setupLayoutManager
import app.resource.ApiResource.Error as Failure
import app.resource.ApiResource.Loading
import app.resource.ApiResource.Success
import app.viewmodel.DalteNixViewModel

class DalteNixDetailActivity : BaseActivity<ActivityDalteNixDetailBinding>(), DalteNixCommentListener {

    val viewModel by viewModel<DalteNixViewModel>()

    /**
     * These are lateinit and assigned in setupAdapters, so reading them before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commentAdapter: CommentAdapter
    lateinit var loadingDialog: LoadingDialog
    lateinit var commentActionDialog: CommentActionDialog

    /**
     * The same id is used for the detail fetch, the comments query, new comments and the comment
     * action dialog.
     */
    var dalteNixId = ""

    override fun setupHeader() {
        setSystemBarColors(
            ContextCompat.getColor(KidsMapApplication.getApp(), R.color.colorPrimary),
            false, ContextCompat.getColor(KidsMapApplication.getApp(), android.R.color.white), false
        )
    }

    override fun setupData() {
        // setup network content view
        binding.networkContentView.addContentView(binding.clContent)
        binding.networkContentView.showProgress()

        // setup comment network content view
        binding.commentNetworkContentView.addContentView(binding.rvComments)
        binding.commentNetworkContentView.showProgress()

        // setup comments recycler view
        binding.rvComments.setupLayoutManager()
        // This needs commentAdapter to exist already, so setupAdapters must have run before this
        // line.
        binding.rvComments.adapter = commentAdapter
        binding.rvComments.addSpacingDecoration(left = 8, right = 8, top = 16, bottom = 16, spacing = 16)
    }

    override fun initViewModelObserver() {
        // Picture book detail observer
        viewModel.getDalteNixPendingDetailObserver().observe(this, { state ->
            when (state) {
                is Loading -> binding.networkContentView.showProgress()
                is Success -> {
                    binding.networkContentView.showContent()
                    // A Success with null data shows the empty content area and binds nothing.
                    state.data?.let { dalteNix ->
                        binding.tvViews.text = dalteNix.views.toString()
                        binding.tvShares.text = dalteNix.shares
                        binding.tvTitle.text = dalteNix.name
                        binding.tvDescription.text = dalteNix.description
                        binding.tvMaterials.bindOptionalText(dalteNix.materials)
                        binding.tvDifficulty.bindOptionalText(dalteNix.difficulty)
                        binding.tvDuration.bindOptionalText(dalteNix.duration)
                        binding.tvMethod.bindOptionalText(dalteNix.method)
                        // For an author "A" and a name "B" the byline is "A • B". An empty author
                        // gives "", which hides the line.
                        val byline = if (dalteNix.author.isNotEmpty()) "${dalteNix.author} • ${dalteNix.name}" else ""
                        binding.tvBook.bindOptionalText(byline)
                    }
                }
                is Failure -> {
                    // The retry button is wired to loadDalteNix in initAction, so a retry fetches
                    // the detail again.
                    binding.networkContentView.showRetry(null, state.message)
                    state.message?.let { message -> showToast(message) }
                }
            }
        })

        // Feed the paged comments into the adapter
        lifecycleScope.launchWhenCreated {
            // dalteNixId is read once, when this coroutine starts, not on each emission.
            viewModel.getDalteNixComments(dalteNixId).collect { pagingData ->
                commentAdapter.submitData(pagingData)
            }
        }

        // Api Errors Observer
        viewModel.getDalteNixApiErrorsObserver().observe(this, { state ->
            when (state) {
                is Loading -> loadingDialog.show()
                is Failure -> {
                    loadingDialog.dismissIfShowing()
                    state.message?.let { message -> showToast(message) }
                }
                is Success -> loadingDialog.dismissIfShowing()
            }
        })

        viewModel.getDalteNixPendingAddToRoutineObserver().observe(this, { state ->

        })

        // Add comment observer
        viewModel.getDalteNixPendingAddCommentObserver().observe(this, { state ->
            when (state) {
                is Loading -> {
                    loadingDialog.show()
                }
                is Failure -> {
                    loadingDialog.dismissIfShowing()
                    state.message?.let { message -> showToast(message) }
                }
                is Success -> {
                    loadingDialog.dismissIfShowing()
                    // This reloads the paged list from the start so that the newly posted comment
                    // can appear.
                    refreshComments()
                }
            }
        })
    }

    fun loadDalteNix() {
        viewModel.getDalteNix(dalteNixId)
    }

    fun refreshComments() {
        commentAdapter.refresh()
    }

    override fun onCommentClick(comment: DalteNixComment) {
        // One dialog instance is reused for every comment, so the id and the comment are
        // overwritten before each show.
        commentActionDialog.dalteNixId = dalteNixId
        commentActionDialog.comment = comment
        commentActionDialog.show()
    }

    override fun setupAdapters() {
        // setup comment adapter
        commentAdapter = CommentAdapter(this)

        loadingDialog = LoadingDialog().apply { setFragmentManager(supportFragmentManager) }
        commentActionDialog = CommentActionDialog().apply { setFragmentManager(this@DalteNixDetailActivity.supportFragmentManager) }
    }

    override fun initAction() {
        binding.tvIconBack.setClickDebounced { onBackPressedHook() }

        binding.tvIconSend.setClickDebounced {
            hideKeyboard()
            // Whitespace-only input trims to empty, so nothing is sent.
            binding.etComment.text.toString().trim().takeIf { it.isNotEmpty() }?.let { content ->
                viewModel.addDalteNixComment(dalteNixId, content)
            }
        }

        binding.networkContentView.setOnRetryClickedListener { loadDalteNix() }

        // React to refresh state changes of the comment list
        lifecycleScope.launch {
            commentAdapter.loadStateFlow
                .distinctUntilChangedBy { it.refresh }
                .collect { loadStates ->
                    when (val refreshState = loadStates.refresh) {
                        is LoadState.NotLoading -> binding.commentNetworkContentView.showContent()
                        is LoadState.Error -> {
                            // The error only raises a toast and leaves the comment area as it was.
                            if (isResumed) showToast(refreshState.error.message)
                        }
                        LoadState.Loading -> binding.commentNetworkContentView.showProgress()
                    }
                }
        }
    }

    override fun setupViews() {
        // A missing extra falls back to an empty id, which is still passed to loadDalteNix and
        // the comments query.
        dalteNixId = intent.getStringExtra("intent_id") ?: ""
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This runs after super.onCreate returns and uses whatever dalteNixId holds at that point.
        loadDalteNix()
    }

    fun TextView.bindOptionalText(str: String?) {
        // Null or empty input hides the view. The text is still assigned, so a hidden view holds
        // the empty value.
        isVisible = !str.isNullOrEmpty()
        text = str
    }
}
