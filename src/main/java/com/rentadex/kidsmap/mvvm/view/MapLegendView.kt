/*
 * Legend view, sized to its content, whose title and nonprofit label follow the map's current data
 * type. initViewModel takes MapViewModel from the host activity and must run before
 * initViewModelObserver, which collects downloadDataType and sets both texts for Preschool or
 * Childcare.
 */
package com.rentadex.kidsmap.mvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleObserver
import app.ui.base.BaseView
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.databinding.ViewMapLegendBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.viewmodel.MapViewModel

class MapLegendView(context: Context?, attrs: AttributeSet?) : BaseView<ViewMapLegendBinding>(context, attrs) {

    override fun getLayoutWidth(): Int =
        ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getLayoutHeight(): Int =
        ViewGroup.LayoutParams.WRAP_CONTENT

    private lateinit var mapViewModel: MapViewModel

    override fun getLifeCycleObserver(): LifecycleObserver? =
        null

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initViewModel() {
        // Resolving through the activity gives the same MapViewModel instance that other views in
        // that activity use, so the legend and the map agree on the type.
        mapViewModel = baseActivity!!.getViewModel<MapViewModel>()
    }

    override fun initViewModelObserver() {
        // distinctUntilChanged skips repeated emissions of the same type, so the texts are
        // rewritten only when the type switches between Preschool and Childcare.
        mapViewModel.downloadDataType
            .distinctUntilChanged()
            .onEach {
                when (it) {
                    MapViewModel.Type.Preschool -> {
                        binding.tvTitle.text = baseActivity!!.getString(R.string.main_map_title_preschool)
                        binding.tvNonprofit.text = KidsMapApplication.app.getString(R.string.preschool_detail_type_nonprofit)
                    }
                    MapViewModel.Type.Childcare -> {
                        binding.tvTitle.text = baseActivity!!.getString(R.string.main_map_title_childcare)
                        binding.tvNonprofit.text = KidsMapApplication.app.getString(R.string.childcare_detail_type_family_like)
                    }
                }
            }
            .launchIn(baseActivity!!.lifecycleScope)
    }

}
