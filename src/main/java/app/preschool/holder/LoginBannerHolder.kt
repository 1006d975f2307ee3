/*
 * Holds the view for the login banner row. It takes no listener, and the view is inflated against
 * group but not attached.
 */
package app.preschool.holder

import android.view.ViewGroup
import app.ui.base.BaseBindingViewHolder
import com.rentadex.kidsmap.databinding.HolderLoginBannerBinding
import util.LayoutInflaterUtils

class LoginBannerHolder(group: ViewGroup): BaseBindingViewHolder<HolderLoginBannerBinding>(HolderLoginBannerBinding.inflate(LayoutInflaterUtils.from(group), group, false))
