/*
 * Finds the ViewBinding class from the subclass's generic type, inflates it by reflection, adds
 * its root at the subclass's size, and runs the setup hooks, all inside the constructor. Attach
 * and detach then add and remove the subclass's lifecycle observer on the host BaseActivity and
 * bracket the loading hooks.
 */
package app.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import app.loader.ImageLoader
import org.koin.core.component.KoinComponent
import java.lang.reflect.ParameterizedType

/**
 * A compound view that inflates its binding [VB] into itself and runs its setup hooks while it is
 * constructed, so hooks may only set fields that have no initializer of their own.
 */
abstract class CoreView<VB : ViewBinding>(context: Context?, attrs: AttributeSet?) :
    FrameLayout(context!!, attrs), KoinComponent {

    // Protected, so that inside a scope function on such a view `binding` still means the page's
    // own; others read it as viewBinding
    protected lateinit var binding: VB
        private set
    val viewBinding: VB get() = binding

    /** Glide loads bound to this view. */
    val imageLoader: ImageLoader
        get() = ImageLoader(this)

    abstract fun getLayoutWidth(): Int
    abstract fun getLayoutHeight(): Int
    abstract fun getLifeCycleObserver(): LifecycleObserver?

    init {
        @Suppress("UNCHECKED_CAST")
        val type = findBindingClass(javaClass) as Class<VB>
        // ViewBinding classes expose a static inflate(LayoutInflater, ViewGroup, boolean), so
        // looking it up by signature avoids naming the binding class.
        val inflate = type.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        binding = inflate.invoke(null, LayoutInflater.from(getContext()), this, false) as VB
        // getLayoutWidth and getLayoutHeight run during construction, so their values must not
        // depend on the subclass's own initialized fields.
        addView(binding.root, LayoutParams(getLayoutWidth(), getLayoutHeight()))
        setupView(binding.root)
    }

    /**
     * Walks up the superclass chain and checks only the first type argument at each level. For
     * class Foo : CoreView<FooBinding>, the first step finds FooBinding.
     */
    private fun findBindingClass(cls: Class<*>): Class<*> {
        var current: Class<*> = cls
        while (true) {
            val type = current.genericSuperclass
            if (type is ParameterizedType) {
                val typeArgument = type.actualTypeArguments[0]
                if (typeArgument is Class<*> && ViewBinding::class.java.isAssignableFrom(typeArgument)) return typeArgument
            }
            current = current.superclass
        }
    }

    /**
     * Runs once from the constructor with the inflated root.
     */
    open fun setupView(view: View) {
        // Only these six hooks run here; setupView does not call setupAdapters through
        // onStopLoading.
        initView()
        initListener()
        initViewModel()
        initViewModelObserver()
        loadErrorImage()
        setupRetryButton()
    }

    open fun initView() {}
    open fun initListener() {}
    open fun initViewModel() {}
    open fun initViewModelObserver() {}
    open fun loadErrorImage() {}
    open fun setupRetryButton() {}
    open fun setupAdapters() {}
    open fun setupData() {}
    open fun setupObservers() {}
    open fun setupNavigation() {}
    open fun onStartLoading() {}
    open fun onStopLoading() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is fetched again on detach, so getLifeCycleObserver must return the same
        // instance each time for removeObserver to take it off.
        val observer = getLifeCycleObserver()
        if (observer != null) findBaseActivity()?.lifecycle?.addObserver(observer)
        onStartLoading()
    }

    override fun onDetachedFromWindow() {
        // Loading stops before the observer is removed and before the view leaves the window.
        onStopLoading()
        val observer = getLifeCycleObserver()
        if (observer != null) findBaseActivity()?.lifecycle?.removeObserver(observer)
        super.onDetachedFromWindow()
    }

    private fun findBaseActivity(): BaseActivity<*>? = util.LayoutInflaterUtils.findActivity(this) as? BaseActivity<*>
}
