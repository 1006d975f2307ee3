package app.preschool.holder

import android.view.ViewGroup
import app.ui.base.BaseBindingFragment
import com.rentadex.kidsmap.databinding.HolderLoginBannerBinding
import util.LayoutInflaterUtils

/**
 * Has no listener; inflated detached from group, which only supplies layout params.
 */
class LoginBannerHolder(group: ViewGroup): BaseBindingFragment<HolderLoginBannerBinding>(HolderLoginBannerBinding.inflate(LayoutInflaterUtils.from(group), group, false))
