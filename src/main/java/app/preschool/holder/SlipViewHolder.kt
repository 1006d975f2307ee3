package app.preschool.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseBindingViewHolder
import com.rentadex.kidsmap.databinding.HolderSlipBinding
import com.rentadex.kidsmap.mvvm.model.data.preschool.SlipData
import extensions.layoutInflater
import childcare.types.TermLength

// The binding is created through its generated static inflate(LayoutInflater, ViewGroup, boolean) method
class SlipViewHolder(group:ViewGroup) : BaseBindingViewHolder<HolderSlipBinding>(
    HolderSlipBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        .invoke(null, group.layoutInflater(), group, false) as HolderSlipBinding
) {

    /**
     * Month costs are scaled by duration and then rounded up, e.g. cost 333 with duration 1.5 gives
     * 499.5, shown as "500"; Semester costs are shown as they are.
     */
    fun formatCost(duration:Double, detail: SlipData.Course.Semester.Class.ClassDetail.PaymentDetail?):String{
        return if(!isPriced(detail)) "-" else{
            // The !! cannot fail here because isPriced already rejected null.
            val cost = when(detail!!.period)  {
                TermLength.Semester -> detail.cost.toDouble()
                TermLength.Month -> (detail.cost.toDouble() * duration)
            }
            kotlin.math.ceil(cost).toInt().toString()
        }
    }

    /**
     * Null details and a zero cost both count as unpriced and are shown as "-".
     */
    fun isPriced(detail: SlipData.Course.Semester.Class.ClassDetail.PaymentDetail?) : Boolean{
        return detail != null && detail.cost != 0
    }
}
