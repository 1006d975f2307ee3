/*
 * Builds a dialog from the ViewBinding named by the subclass's type argument, wraps its root in a
 * CardView and sizes it either to full screen or to the width and height the subclass hooks
 * choose. onCreateDialog inflates the binding by reflection and builds the AlertDialog and card
 * once. It then runs the setup hooks, and later calls return the stored dialog. show() needs a
 * FragmentManager stored first through setFragmentManager or show(fm). callOnPositive and
 * callOnNegative dismiss before running the stored actions.
 */
package app.base

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.rentadex.kidsmap.R
import app.core.click.findBaseActivity
import app.core.click.setThrottledClickListener
import app.core.extension.ConnectionState
import app.core.extension.JsonUtils
import app.core.extension.deviceSpecs
import app.core.extension.dpToPx
import app.core.extension.heightPX
import app.core.extension.widthPX
import app.core.flow.StreamType
import app.events.InternetListener
import org.koin.core.component.KoinComponent
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import kotlin.math.max
import kotlin.math.min

abstract class CoreDialog<VB: ViewBinding> : DialogFragment(),
    dialog.BaseDialog,
    DialogSetupListener, InternetListener, KoinComponent {

    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * Read by show() with !!, so setFragmentManager or show(fm) must run before show() is called.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Together with dialogView, set only by onCreateDialog; while both are non-null a later
     * onCreateDialog returns this dialog without inflating again or rerunning the setup hooks.
     */
    private var dialog: AlertDialog? = null
    private var dialogView: CardView? = null
    lateinit var binding: VB
    /**
     * Phones use 90% of the activity width, e.g. 1080 px gives 972 px; tablets also cap it at
     * maxWidthDp.
     */
    private val widthRatio = 0.9f
    private val maxWidthDp = 320

    open var positiveAction: (() -> Unit)? = null
    open var negativeAction: (() -> Unit)? = null

    /**
     * A value of 1 leaves the card's minimum width at 0 outside full screen; any other value uses
     * getDialogWidth().
     */
    abstract fun getWidthMode(): Int
    /**
     * Picks the theme, the height, the corner radius, the minimum size and, in onStart, the window
     * animation.
     */
    abstract fun isFullScreen(): Boolean
    /**
     * Null makes getFixedHeight fall back to WRAP_CONTENT.
     */
    open fun getFixedHeightOverride(): Int? = null
    /**
     * Replaces the 90% screen width, but on tablets the 320 dp cap still applies.
     */
    open fun getMaxWidthOverride(): Int? = null
    /**
     * Multiplied by the display density in onCreateDialog; full-screen dialogs ignore it and use
     * radius 0.
     */
    open fun getCornerRadiusDp(): Float = 6f
    /**
     * Any orientation other than landscape, including undefined, maps to portrait, so the when
     * blocks below see only these two values unless a subclass overrides this.
     */
    open fun getScreenOrientation(): Int =
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Configuration.ORIENTATION_LANDSCAPE
        } else {
            Configuration.ORIENTATION_PORTRAIT
        }


    /** Runs each time the dialog is dismissed. */
    open fun onDismiss() {}

    fun setFragmentManager(fm: FragmentManager?) {
        this.fragmentManager = fm
    }

    /**
     * Throttles clicks through setThrottledClickListener tied to the base activity found from the
     * view, with a 500 ms window and THROTTLE_FIRST by default; the view must sit in such an
     * activity for the !! to hold.
     */
    open fun View.onClick(
        delay: Long = 500L,
        streamType: StreamType = StreamType.THROTTLE_FIRST,
        enabled: Boolean = true,
        action: () -> Unit
    ) {
        setThrottledClickListener(findBaseActivity()!!, delay, streamType, enabled, action)
    }

    // The dialogs' names for onClick with its defaults.
    fun View.setDialogClickDebounced(action: () -> Unit) = onClick(action = action)
    fun View.setOnSingleClickListener(action: () -> Unit) = onClick(action = action)
    fun View.setOnSafeClickListener(action: () -> Unit) = onClick(action = action)
    fun View.setDebouncedClickListener(action: () -> Unit) = onClick(action = action)

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(JsonUtils.simpleNameOf(this), "onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        Log.i(JsonUtils.simpleNameOf(this), "onStart")
        super.onStart()

        // The animation is set here because the window comes from the dialog built in
        // onCreateDialog, which runs before onStart.
        if (isFullScreen()) {
            getDialog()?.window?.setWindowAnimations(R.style.animation_fullscreen_dialog)
        }
    }

    /**
     * The superclass handles the dismissal first, and only then does the subclass's no-argument
     * onDismiss hook run.
     */
    override fun onDismiss(dialog: DialogInterface) {
        Log.i(JsonUtils.simpleNameOf(this), "onDismiss")
        super.onDismiss(dialog)
        onDismiss()
    }

    override fun onDestroyView() {
        Log.i(JsonUtils.simpleNameOf(this), "onDestroyView")
        super.onDestroyView()
    }

    override fun onStop() {
        Log.i(JsonUtils.simpleNameOf(this), "onStop")
        super.onStop()
    }

    override fun onDestroy() {
        Log.i(JsonUtils.simpleNameOf(this), "onDestroy")
        super.onDestroy()
    }

    override fun onResume() {
        Log.i(JsonUtils.simpleNameOf(this), "onResume")
        super.onResume()
    }

    override fun onPause() {
        Log.i(JsonUtils.simpleNameOf(this), "onPause")
        super.onPause()
    }

    override fun onInternetStatusChanged(internetStatus: ConnectionState) {}

    /**
     * Uses a hardware menu or back key to choose between two measurements. With such a key,
     * landscape takes the shorter deviceSpecs side, and portrait takes the longer side minus the
     * top of the visible display frame. For example, 2400x1080 with a frame top of 63 gives 2337.
     * Without such a key, portrait returns heightPX and landscape returns widthPX.
     */
    fun getFullScreenHeight(): Int {
        val hasMenuKey = ViewConfiguration.get(requireActivity()).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)

        return if (hasMenuKey || hasBackKey) {
            when (getScreenOrientation()) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    min(
                        requireContext().deviceSpecs().heightPixels,
                        requireContext().deviceSpecs().widthPixels
                    )
                }

                Configuration.ORIENTATION_PORTRAIT -> {
                    val maxSide = max(
                        requireContext().deviceSpecs().heightPixels,
                        requireContext().deviceSpecs().widthPixels
                    )

                    val rectangle = Rect()
                    val window = requireActivity().window
                    window.decorView.getWindowVisibleDisplayFrame(rectangle)
                    val statusBarHeight = rectangle.top

                    maxSide - statusBarHeight
                }
                else -> {
                    // Reached only if an overridden getScreenOrientation returns a value other
                    // than portrait or landscape.
                    throw NoWhenBranchMatchedException()
                }
            }
        } else {
            when (getScreenOrientation()) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    requireContext().heightPX()
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    requireContext().widthPX()
                }
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }

    }

    /**
     * On tablets it takes the smaller of maxWidthDp in pixels and the screen-derived width, e.g.
     * min(640, 1440) = 640 on a 1600 px screen at density 2. On phones it takes the screen-derived
     * width alone.
     */
    fun getDialogWidth(): Int {
        val maxWidth = requireActivity().dpToPx(maxWidthDp)
        val maxWidthOverride = getMaxWidthOverride()
        val maxWidthFromScreen = maxWidthOverride ?: (requireActivity().widthPX() * widthRatio).toInt()
        // Large and bigger screen layouts count as tablets
        val isTablet = try {
            (requireContext().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE
        } catch (e: Exception) {
            // If the configuration cannot be read, the dialog is sized as on a phone.
            false
        }
        return if (isTablet) {
            min(maxWidth, maxWidthFromScreen)
        } else maxWidthFromScreen
    }

    fun getFixedHeight(): Int {
        return getFixedHeightOverride() ?: LinearLayout.LayoutParams.WRAP_CONTENT
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built only the first time, so the binding and the hooks below run once per
        // instance.
        if (dialog == null || dialogView == null) {
            // Inflates VB through the static inflate(LayoutInflater) of its generated binding class
            val method: Method = ((javaClass
                .genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>)
                .getMethod("inflate", LayoutInflater::class.java)
            // The concrete class must extend CoreDialog<X> directly with X a generated binding
            // class; otherwise the ParameterizedType cast or the inflate lookup fails.
            binding = method.invoke(null, requireActivity().layoutInflater) as VB
            val view: View = binding.root

            dialogView = CardView(requireActivity(), null).apply {
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                addView(view, params)
                // addView has just given the root the MATCH_PARENT params, and this height
                // replaces theirs: full-screen height, or the fixed height, which is WRAP_CONTENT
                // unless overridden.
                binding.root.layoutParams = binding.root.layoutParams.apply {
                    height = if (isFullScreen()) {
                        getFullScreenHeight()
                    } else {
                        getFixedHeight()
                    }
                }

                radius = if (isFullScreen()) {
                    0f
                } else {
                    requireActivity().resources.displayMetrics.density * getCornerRadiusDp()
                }
            }

            // The full-screen and default themes differ only through isFullScreen(), which must
            // give the same answer throughout this build.
            dialog = AlertDialog.Builder(
                requireContext(),
                when (isFullScreen()) {
                    true -> R.style.theme_dialog_full_screen
                    else -> R.style.theme_dialog_default
                }
            ).create().apply {
                setView(dialogView)

                // Dims the content behind the dialog to 70%.
                window?.setDimAmount(0.7f)

                dialogView?.apply {
                    // In full screen the minimum width is the screen's short side as widthPX or
                    // heightPX by orientation, and the minimum height is getFullScreenHeight().
                    // Otherwise the minimum height is the fixed height and the width depends on
                    // getWidthMode().
                    minimumWidth = if (isFullScreen()) {
                        minimumHeight = getFullScreenHeight()
                        when (getScreenOrientation()) {
                            Configuration.ORIENTATION_PORTRAIT -> requireContext().widthPX()
                            Configuration.ORIENTATION_LANDSCAPE -> requireContext().heightPX()
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        minimumHeight = getFixedHeight()
                        if (getWidthMode() != 1) getDialogWidth() else 0
                    }
                }

                // The listener gets both this fragment and the built dialog.
                setOnShowListener(CoreDialogShowListener(this@CoreDialog, this))
            }

            // The hooks run after the card and dialog exist, so they can use the binding and the
            // dialog.
            Log.i(JsonUtils.simpleNameOf(this), "onViewCreated")
            initDialogs()
            setupDialogViews()
            setupClickListeners()
            initViewModelObserver()
        }

        return dialog!!
    }

    fun isDialogShowing(): Boolean {
        // Elvis binds tighter than &&, so the result is true only while a dialog exists, is
        // showing and the fragment is not being removed.
        return getDialog()?.isShowing ?: false && !isRemoving()
    }

    fun show() {
        if (isDialogShowing()) {
            return
        }

        Log.i(JsonUtils.simpleNameOf(this), "show")
        try {
            // First removes this fragment in its own back-stack transaction, then shows it under
            // its hashCode as tag. Any exception from these calls, including a null
            // fragmentManager, is caught and the dialog is not shown.
            fragmentManager!!.beginTransaction()
                .remove(this)
                .addToBackStack(null)
                .commit()
            show(fragmentManager!!, hashCode().toString())
            // Shown at once, so a result that comes before the next frame can dismiss it.
            fragmentManager!!.executePendingTransactions()
        } catch (e: Exception) {}


    }

    /**
     * Stops a second dismiss on a dialog that is already gone or being removed.
     */
    fun dismissIfShowing() {
        if (isDialogShowing()) {
            dismiss()
        }
    }

    /**
     * Dismisses first and then runs the action, which may be null; the action therefore runs while
     * the dialog is already going away.
     */
    fun callOnPositive() {
        Log.i(JsonUtils.simpleNameOf(this), "callOnPositive")
        dismiss()
        positiveAction?.invoke()
    }

    fun callOnNegative() {
        Log.i(JsonUtils.simpleNameOf(this), "callOnNegative")
        dismiss()
        negativeAction?.invoke()
    }

    /**
     * Null when the fragment is not attached or its activity is not a BaseActivity.
     */
    fun getListenerHost(): BaseActivity<*>? {
        return (activity as? BaseActivity<*>)
    }

    // The detail dialogs' names for onClick, show() and show() with a fragment manager
    fun View.clickWithTrigger(action: () -> Unit) = onClick(action = action)
    override fun showDialog() = show()
    fun dismissDialog() = dismissIfShowing()
    /**
     * The manager stays stored, so later calls to show() without arguments reuse it.
     */
    fun show(fm: FragmentManager) {
        setFragmentManager(fm)
        show()
    }

    // The slip sheet's name for positiveAction
    var onPositiveCallback: (() -> Unit)?
        get() = positiveAction
        set(value) { positiveAction = value }
}
