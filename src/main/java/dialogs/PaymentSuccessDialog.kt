/*
 * Bottom sheet shown after a successful payment, whose only button restarts the app. The click
 * asks AlarmManager to start LandingActivity three seconds later and then kills the current
 * process. The app is reopened in a new process on the landing screen.
 */
package dialogs

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Process
import app.ui.base.ViewBindingBottomSheet
import com.rentadex.kidsmap.component.application.KidsMapApplication
import com.rentadex.kidsmap.databinding.DialogPaymentSuccessBinding
import com.rentadex.kidsmap.mvvm.view.landing.LandingActivity
import kotlin.system.exitProcess

class PaymentSuccessDialog : ViewBindingBottomSheet<DialogPaymentSuccessBinding>() {
    init {
        // Back presses and outside taps cannot close the sheet, so the restart button is the only
        // way out.
        isCancelable = false
    }

    override fun setUpViews() {
    }

    override fun initCallbacks() {
        binding.btnPositive.setDialogClickDebounced {
            // Restart the app: schedule the landing screen in 3 seconds, then kill this process.
            val restartIntent = Intent(KidsMapApplication.app, LandingActivity::class.java)
            val requestCode = 89757
            // FLAG_CANCEL_CURRENT replaces any earlier pending intent with this request code.
            // FLAG_IMMUTABLE meets the mutability flag that newer Android versions require.
            val pendingIntent = PendingIntent.getActivity(
                KidsMapApplication.app,
                requestCode,
                restartIntent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = KidsMapApplication.app
                .getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The RTC alarm uses wall-clock time three seconds from now and does not wake a
            // sleeping device. The indexed assignment calls AlarmManager.set.
            alarmManager[AlarmManager.RTC, System.currentTimeMillis() + 3000] = pendingIntent
            // The alarm is already scheduled before the process is killed. exitProcess follows as
            // a second way to end the process.
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }

    override fun getWidthMode(): Int {
        return 2
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun configureViews() {
    }

    override fun initViews() {
    }

    override fun initObservers() {
    }

    override fun onDismiss() {
    }
}
