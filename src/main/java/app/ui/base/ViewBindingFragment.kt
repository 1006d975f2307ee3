package app.ui.base

import app.analytics.AnalyticCenter
import com.rentadex.kidsmap.module.constants.Constants
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.get
import app.base.BaseBottomSheetDialog
import app.user.UserInfoManager

abstract class ViewBindingFragment<VB: ViewBinding> : BaseBottomSheetDialog<VB>(){

    // Dependencies resolved lazily from the container bound to this component
    val analyticCenter: AnalyticCenter by lazy { get<AnalyticCenter>() }
    val constants: Constants by lazy { get<Constants>() }
    val preferences: UserInfoManager by lazy { get<UserInfoManager>() }

    @JvmName("hostActivity")
    fun getActivityHost(): BaseActivity<*>?{
        // Null when the host is not a BaseActivity.
        return activity as? BaseActivity<*>
    }
    val activityHost: BaseActivity<*>? get() = getActivityHost()
    @JvmName("analyticCenterOf")
    fun getAnalyticCenter(): AnalyticCenter {
        return analyticCenter
    }

    // The host and analytics under the names the slip sheets use

    // The hooks under the names the slip sheets use, run where the base runs its own: the first
    // four once when the sheet is built, the last on every show
    open fun initInstances() {}
    open fun initViews() {}
    open fun configureViews() {}
    open fun initCallbacks() {}
    open fun initListeners() {}
    open fun initObservers() {}
    open fun onHide() {}
    open fun bindData() {}
    override fun initSheet() { initInstances(); initViews() }
    override fun setupSheetViews() { configureViews() }
    override fun setupSheetListeners() { initCallbacks(); initListeners() }
    override fun observeSheetData() { initObservers(); onHide() }
    override fun setUpViews() { bindData() }
}
