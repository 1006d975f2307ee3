/*
 * Base for bottom sheets whose content is a ViewBinding inflated by reflection from the subclass's
 * type argument. onCreateDialog builds the BottomSheetDialog and content view once and caches
 * both, so later shows reuse the same binding. onCreateView returns that cached view after
 * detaching it from any old parent. The caller must set supportFragmentManager before show().
 * isExpanded and isHideable are applied in the dialog's show listener and again in onStart,
 * skipCollapsed only in the show listener, and dimAmount only when the dialog is built.
 */
package app.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.core.extension.ConnectionState
import app.core.extension.simpleNameOf
import app.events.InternetListener
import app.core.click.findBaseActivity
import app.core.click.setThrottledClickListener
import app.core.flow.StreamType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType

/**
 * Base bottom sheet dialog that inflates its view binding [VB] by reflection.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseBottomSheetDialog<VB : ViewBinding> : BottomSheetDialogFragment(),  PageSetupListener, InternetListener {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    lateinit var binding: VB
        private set

    /**
     * Must be set through setFragmentManager or attachFragmentManager before show(). Until then,
     * reading it throws UninitializedPropertyAccessException, which show() catches, so the sheet
     * does not appear.
     */
    lateinit var supportFragmentManager: FragmentManager

    /**
     * Root of binding, set on the first inflation and reused afterwards; it is never cleared.
     */
    protected var contentView: View? = null

    /* The dialog instance, created once and reused. */
    protected var sheetDialog: Dialog? = null

    /**
     * Read by both the show listener and onStart, so a change takes effect on the next show or
     * start.
     */
    protected var isExpanded = false
    protected var isHideable = false

    /**
     * Applied to the window only when onCreateDialog first builds the dialog; later changes do not
     * reach the cached dialog.
     */
    var dimAmount = 0.7f


    open fun View.onClick(
        delay: Long = 500L,
        streamType: Int = 2,
        enabled: Boolean = true,
        action: () -> Unit
    ) {
        // If findBaseActivity returns null the !! throws NullPointerException, since the throttled
        // listener needs a BaseActivity as owner; streamType is 1-based as in BaseActivity.
        val owner = this.findBaseActivity()!!
        setThrottledClickListener(owner, delay, StreamType.values()[streamType - 1], enabled, action)
    }

    // The sheets' names for onClick with its defaults.
    fun View.setDialogClickDebounced(action: () -> Unit) = onClick(action = action)
    fun View.setDebouncedClickListener(action: () -> Unit) = onClick(action = action)

    /**
     * Sets binding as a side effect and returns its root. The runtime class's generic superclass
     * must name a concrete binding type first, or the ParameterizedType cast throws.
     */
    fun inflateBinding(inflater: LayoutInflater): View {
        // Inflate the layout using the view binding class given as type argument.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val inflateMethod = type.getMethod("inflate", LayoutInflater::class.java)
        binding = inflateMethod.invoke(null, inflater) as VB
        return binding.root
    }

    abstract fun shouldMatchParentHeight(): Boolean

    /** Runs each time the sheet is dismissed. */
    open fun onDismiss() {}

    fun show(){
        // Already visible.
        val dialog = dialog
        // A dialog that is showing but whose fragment is being removed does not count as visible,
        // so the sheet is shown again.
        if (dialog != null && dialog.isShowing && !isRemoving) {
            return
        }
        Log.i(simpleNameOf(this), "show")
        try {
            // Remove this sheet before showing it again.
            supportFragmentManager.beginTransaction().remove(this).commit()
            // The tag is this instance's hashCode as a string, so each sheet instance is added
            // under its own tag.
            show(supportFragmentManager, hashCode().toString())
        }
        catch (e: Exception){
            // Failures to show the sheet are ignored.
        }
    }

    /**
     * Configure this bottom sheet dialog once its view and dialog exist.
     */
    open fun onViewCreatedSetup(itemView: View, dialog: Dialog) {
        // Runs once per instance, because both callers invoke it only right after contentView is
        // first set.
        Log.i(simpleNameOf(this), "onViewCreated")
        initSheet()
        setupSheetViews()
        setupSheetListeners()
        observeSheetData()
    }


    /**
     * Creates the bottom sheet dialog once and reuses it afterwards.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The null check limits creation to a single time; later calls return the same dialog and
        // content view.
        if (sheetDialog == null) {
            // Inflating here means contentView already exists when onCreateView runs, so that
            // method takes its else branch.
            val inflater = requireActivity().layoutInflater
            contentView = inflateBinding(inflater)
            sheetDialog = BottomSheetDialog(requireContext(), com.rentadex.kidsmap.R.style.theme_bottom_sheet_dialog).apply {
                this.window?.setDimAmount(dimAmount)
                // Runs on every show and pushes the current flags into the sheet behavior; a flag
                // that is false leaves the behavior's own value unchanged rather than resetting
                // it.
                setOnShowListener { dialog ->
                    val safeDialog = dialog as? BottomSheetDialog ?: return@setOnShowListener
                    safeDialog.behavior.apply {
                        if (isExpanded) state = BottomSheetBehavior.STATE_EXPANDED
                        // Qualified with this@BaseBottomSheetDialog because inside behavior.apply
                        // the bare names refer to the behavior's own isHideable and skipCollapsed.
                        if (this@BaseBottomSheetDialog.isHideable) isHideable = true
                        if (this@BaseBottomSheetDialog.skipCollapsed) skipCollapsed = true
                    }
                    setUpViews()
                }
                setOnDismissListener {
                    onDismiss()
                }
            }
            // At this point contentView and sheetDialog are both non-null.
            onViewCreatedSetup(contentView!!, sheetDialog!!)
        }
        return sheetDialog!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(simpleNameOf(this), "onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The else branch detaches the cached view from its previous parent, because a View can
        // have only one parent and the framework attaches the returned view again.
        if (contentView == null) {
            contentView = inflateBinding(inflater)
            // Relies on sheetDialog already being set; if onCreateDialog has not run,
            // sheetDialog!! throws.
            onViewCreatedSetup(contentView!!, sheetDialog!!)
        } else {
            (contentView?.parent as? ViewGroup)?.removeViewInLayout(contentView)
        }
        return contentView
    }

    override fun onDismiss(dialog: DialogInterface) {
        Log.i(simpleNameOf(this), "onDismiss")
        super.onDismiss(dialog)
        // Forwards to the no-argument hook after the framework has handled the dismissal.
        onDismiss()
    }

    override fun onInternetStatusChanged(internetStatus: ConnectionState) {}

    override fun onDestroy() {
        Log.i(simpleNameOf(this), "onDestroy")
        super.onDestroy()
    }
    override fun onPause() {
        Log.i(simpleNameOf(this), "onPause")
        super.onPause()
    }

    override fun onResume() {
        Log.i(simpleNameOf(this), "onResume")
        super.onResume()
    }

    override fun onStart() {
        Log.i(simpleNameOf(this), "onStart")
        super.onStart()
        /* Get the bottom sheet. */
        val bottomSheet = sheetDialog?.findViewById<View>(com.rentadex.kidsmap.R.id.design_bottom_sheet)

        // Each start reapplies the flags. The height becomes MATCH_PARENT only when
        // shouldMatchParentHeight() returns true, and expanded and hideable are set only when
        // their flags are true.
        if (bottomSheet != null) {
            /* This will grow the bottom sheet to fill the parent layout. */
            if (shouldMatchParentHeight()) {
                bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (isExpanded) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
            if (isHideable) {
                BottomSheetBehavior.from(bottomSheet).isHideable = true
            }
        }
    }

    override fun onStop() {
        Log.i(simpleNameOf(this), "onStop")
        super.onStop()
    }

    // The slip sheets' names: open expanded, and skip the collapsed state when dragged down
    var expandOnShow: Boolean
        get() = isExpanded
        set(value) { isExpanded = value }
    /**
     * Read only in the show listener, unlike isExpanded and isHideable.
     */
    var skipCollapsed = false

    // The dialogs' names for setting supportFragmentManager
    fun setFragmentManager(fm: FragmentManager) {
        supportFragmentManager = fm
    }
    fun attachFragmentManager(fm: FragmentManager) = setFragmentManager(fm)
}
