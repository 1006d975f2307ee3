/*
 * Bottom sheet for changing the signed-in user's display name. bindData fills the field from the
 * current Firebase user. The positive button hides the keyboard and rejects an empty name with a
 * toast. Otherwise it starts updateUserName on the activity-scoped UserInfoViewModel and runs the
 * positive action.
 */
package dialogs

import androidx.lifecycle.viewModelScope
import app.ext.hideKeyboard
import com.google.firebase.auth.ktx.auth
import app.ui.base.ViewBindingBottomSheet
import app.viewmodel.UserInfoViewModel
import com.rentadex.kidsmap.R
import com.rentadex.kidsmap.databinding.DialogUpdateUserInfoBinding
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UpdateUserInfoDialog : ViewBindingBottomSheet<DialogUpdateUserInfoBinding>() {

    lateinit var userInfoViewModel: UserInfoViewModel


    override fun isFullScreen(): Boolean = false
    override fun getWidthMode(): Int = 2


    override fun initViews() {}

    override fun initInstances() {
        userInfoViewModel = getActivityHost()!!.getViewModel<UserInfoViewModel>()
    }

    override fun bindData() {
        // With no signed-in user, null is passed and the field is left empty.
        binding.etUserName.setText(Firebase.auth.currentUser?.displayName)
    }

    override fun initListeners() = with(binding) {
        btnPositive.setOnSingleClickListener {
            getActivityHost()?.hideKeyboard()
            val userName = etUserName.text.toString()

            // Only an exactly empty string is rejected. A name of only spaces passes through.
            if (userName.isEmpty()) {
                getActivityHost()!!.showToast(
                    getActivityHost()!!.getString(R.string.update_user_info_name_empty_error)
                )
                return@setOnSingleClickListener
            }

            with(userInfoViewModel) {
                // The update is launched in the view model's scope, so it is not tied to this
                // sheet, and callOnPositive below does not wait for it to finish.
                viewModelScope.launch {
                    updateUserName(userName)
                }
            }

            callOnPositive()
        }
    }

    override fun onHide() {}

    override fun onDismiss() {}
}
