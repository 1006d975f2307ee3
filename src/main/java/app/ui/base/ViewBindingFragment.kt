package app.ui.base

import app.analytics.AnalyticCenter
import com.rentadex.kidsmap.module.constants.Constants
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.get
import app.base.BaseBottomSheetDialog
import app.user.UserInfoManager

abstract class ViewBindingFragment<VB: ViewBinding> : BaseBottomSheetDialog<VB>(){

    // Dependencies resolved lazily from the container bound to this component
    val navigator: AnalyticCenter by lazy { get<AnalyticCenter>() }
    val constants: Constants by lazy { get<Constants>() }
    val preferences: UserInfoManager by lazy { get<UserInfoManager>() }

    val activityHost: BaseActivity<*>? get() {
        // Null when the host is not a BaseActivity.
        return activity as? BaseActivity<*>
    }

}
