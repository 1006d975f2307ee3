/*
 * Stands in for registered content views while data loads or fails, showing a progress panel or a
 * retry panel. Each show method sets state and toggles this view, the panels and every registered
 * view together, so the last call decides what is visible. Retry taps go to the single listener
 * set through setOnRetryClickedListener.
 */
package com.rentadex.kidsmap.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.databinding.ViewNetworkContentBinding
import app.core.click.findBaseActivity
import app.core.click.setThrottledClickListener
import app.core.flow.StreamType
import app.ui.base.BaseView

class NetworkContentView(context: Context, attrs: AttributeSet?) :
    BaseView<ViewNetworkContentBinding>(context, attrs) {
    enum class ContentState {
        None, OnContent, OnProgress, OnRetry
    }
    
    
    var state = ContentState.None
        private set
    
    private var retryClickListener: (() -> Unit)? = null
    /**
     * Stays null until the first addContentView, and the show methods skip it while null.
     */
    private var contentViews: ArrayList<View>? = null
    
    fun addContentView (view: View) {
        if (contentViews == null) contentViews = ArrayList()
        
        // Views are matched by hash code, so each one is added only once
        val alreadyAdded = contentViews?.any { it.hashCode() == view.hashCode() } ?: false
        if (!alreadyAdded) contentViews?.add(view)
    }


    override fun loadErrorImage() {
        imageLoader.loadImage(
            R.mipmap.network_error,
            binding.ivRetry,
            0, 0, 0, false, null, null, null, null, null
        )
        
    }
    
    
    override fun setupRetryButton() {
        val btnRetry = binding.btnRetry
        // The !! requires the button to sit inside an activity that findBaseActivity can find; it
        // throws otherwise.
        btnRetry.setThrottledClickListener(btnRetry.findBaseActivity()!!, 500L, StreamType.THROTTLE_FIRST, true) {
            // Taps before a listener is set do nothing.
            retryClickListener?.invoke()
        }
    }
    
    fun showContent() {
        state = ContentState.OnContent
        // In content state this view hides itself and reveals every registered view.
        this@NetworkContentView.visibility = GONE
        contentViews?.forEach { it.visibility = VISIBLE }
        binding.llProgress.visibility = GONE
        binding.llRetry.visibility = GONE
        
    }
    
    fun showProgress(content: String? = null) {
        state = ContentState.OnProgress
        this@NetworkContentView.visibility = VISIBLE
        contentViews?.forEach { it.visibility = GONE }
        
        binding.llProgress.visibility = VISIBLE
        
        // A null content leaves the text view's earlier text and visibility unchanged.
        content?.let {
            binding.tvProgressContent.visibility = VISIBLE
            binding.tvProgressContent.text = it
        }
        
        binding.llRetry.visibility = GONE
    }
    
    fun showRetry(
        title: String? = null,
        content: String? = null
    ) {
        state = ContentState.OnRetry
        this@NetworkContentView.visibility = VISIBLE
        contentViews?.forEach { it.visibility = GONE }
        
        binding.llProgress.visibility = GONE
        
        binding.llRetry.visibility = VISIBLE
        // Null arguments keep the previous title or content.
        title?.let { binding.tvRetryTitle.text = it }
        content?.let { binding.tvRetryContent.text = it }
    }
    
    fun  setOnRetryClickedListener(listener: () -> Unit) {
        // Replaces any earlier listener; only one is kept.
        retryClickListener = listener
    }

    override fun onStartLoading() {
    }

    override fun onStopLoading() {
    }

    override fun getLifeCycleObserver(): LifecycleObserver? {
        return null
    }

    override fun getLayoutWidth() = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getLayoutHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    // The note lists' states, for a list registered first and its empty view registered last:
    // content without the empty view, and the empty view alone
    fun showSuccess() {
        showContent()
        // With one registered view, it stays visible, because the size check needs more than one.
        if ((contentViews?.size ?: 0) > 1) contentViews?.last()?.visibility = GONE
    }

    fun showEmpty() {
        showContent()
        // With only one registered view, dropLast leaves nothing, so that view stays visible.
        contentViews?.dropLast(1)?.forEach { it.visibility = GONE }
    }
}
