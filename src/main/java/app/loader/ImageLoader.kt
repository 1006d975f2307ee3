/*
 * Resolves a Context and a Glide RequestManager from whatever owner it was built with, recomputing
 * both on every read. loadImage builds a new request per call on top of the shared centerCrop
 * options. Owners other than a Fragment, FragmentActivity or View are cast to Context, so any
 * other type fails with ClassCastException.
 */
package app.loader

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * Glide loads bound to the lifecycle of [owner] (a fragment, an activity, a view or a context).
 */
class ImageLoader(private val owner: Any) {

    companion object {
        @JvmStatic
        val requestOptions: RequestOptions = RequestOptions().centerCrop()
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    val context: Context
        get() = when (owner) {
            is Fragment -> owner.requireContext()
            is View -> owner.context
            else -> owner as Context
        }

    /**
     * FragmentActivity is checked before the Context fallback; an Activity that is not a
     * FragmentActivity goes to the Context overload.
     */
    val requestManager: RequestManager
        get() = when (owner) {
            is Fragment -> Glide.with(owner)
            is FragmentActivity -> Glide.with(owner)
            is View -> Glide.with(owner)
            else -> Glide.with(owner as Context)
        }

    /**
     * True when [ctx] is an activity that is finishing or destroyed, where Glide may not load.
     */
    fun isContextDestroyed(ctx: Context?): Boolean {
        // Contexts that are not activities, such as the application context, count as alive.
        val activity = ctx as? Activity ?: return false
        return activity.isFinishing || activity.isDestroyed
    }

    /**
     * Loads [model] into [imageView]; [placeholder] and [width] x [height] apply when non-zero,
     * [crossFade] fades the image in. The trailing arguments are unused by every caller.
     */
    fun loadImage(
        model: Any?, imageView: ImageView, placeholder: Int, width: Int, height: Int, crossFade: Boolean,
        error: Any?, thumbnail: Any?, listener: Any?, signature: Any?, transformation: Any?
    ) {
        // The check runs on the resolved context, so for a Fragment or View owner it tests their
        // hosting context, and no request is started for a finishing or destroyed activity.
        if (isContextDestroyed(context)) return
        var options = requestOptions
        if (placeholder != 0) options = options.placeholder(placeholder)
        // Both sizes must be positive: 200 by 0 leaves the size to the view.
        if (width > 0 && height > 0) options = options.override(width, height)
        var request = requestManager.load(model).apply(options)
        if (crossFade) request = request.transition(DrawableTransitionOptions.withCrossFade())
        // into replaces any earlier request on the same ImageView.
        request.into(imageView)
    }
}
