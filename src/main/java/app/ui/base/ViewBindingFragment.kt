package app.ui.base

import analytics.AnalyticCenter
import com.rentadex.kidsmap.module.constants.Constants
import app.base.BaseBottomSheetDialog
import user.UserInfoManager

abstract class ViewBindingFragment<VB: u1.a_2> : BaseBottomSheetDialog<VB>(){

    // Dependencies resolved lazily from the container bound to this component
    @JvmField
    val navigator: dj.e_2 = rh.c_2.h(1) { dl.g_2.f(this).a(AnalyticCenter::class, null, null) }
    @JvmField
    val constants: dj.e_2 = rh.c_2.h(1) { dl.g_2.f(this).a(Constants::class, null, null) }
    @JvmField
    val preferences: dj.e_2 = rh.c_2.h(1) { dl.g_2.f(this).a(UserInfoManager::class, null, null) }

    fun getNavigator(): AnalyticCenter {
        return navigator.value as AnalyticCenter
    }

    fun getActivityHost(): BaseActivity<*>?{
        // Null when the host is not a BaseActivity.
        return this.L() as? BaseActivity<*>
    }

}
