/*
 * Routes callbacks from many listener interfaces to one owner object, which is cast to the type
 * each callback expects. onChanged and onFailure read kind to choose the owner type and its
 * handling. Every other callback ignores kind and casts owner straight to a single type. The owner
 * must match the kind and callback used, or the cast throws ClassCastException only when that
 * callback fires. The instance holds only owner and kind, so the callbacks share no state between
 * calls.
 */
package app.callback

import android.Manifest
import android.app.Activity
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import com.adapty.Adapty
import com.firebase.ui.auth.KickoffActivity
import com.rentadex.kidsmap.mvvm.view.fetch.FetchDataActivity
import com.rentadex.kidsmap.mvvm.view.note.ChildcareNoteActivity
import com.rentadex.kidsmap.mvvm.view.payment.PaymentActivity
import app.phone.PhoneFragment
import app.sync.SyncViewModel
import app.emaillink.EmailLinkViewModel
import app.model.GetMapDataResBody
import app.resource.ApiResource
import app.core.extension.ModuleFactory
import permission.PermissionFragment
import subscription.GetSubscriptionInfoResBody as SubscriptionInfo
import navigation.Navigation
import app.util.ActivityUtils
import com.firebase.ui.auth.data.model.Resource
import components.CodedInput
import components.ReadyState
import listener.PermissionResultListener
import request.Requester
import provider.Listeners
import provider.ResultHolder
import result.ResultConsumer
import com.firebase.ui.auth.FirebaseUiException as ErrorResult
import com.firebase.ui.auth.IdpResponse
import com.google.android.gms.tasks.Task
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

/**
 * 多用途 callback，依 kind 決定 owner 的型別與處理方式
 */
class MultiCallback(@JvmField val owner: Any, @JvmField val kind: Int) : PermissionResultListener, Requester.OnLoad,
	ResultConsumer, Listeners.ResultListener, Observer<Any?>, ActivityResultCallback<Boolean>, Runnable,
	MaybeOnSubscribe<Any?> {

	/**
	 * Owner must be a PhoneFragment whatever kind is; a load request just submits it.
	 */
	override fun onLoadRequested() {
		(owner as PhoneFragment).submit()
	}

	/**
	 * Kind 7 drives the map fetch screen, 8 the note deletion screen, and any other kind the
	 * payment screen. Each branch reacts to an ApiResource state.
	 */
	override fun onChanged(value: Any?) {
		when (kind) {
			7 -> {
				with(owner as FetchDataActivity) {
					// A null value is ignored, but a non-null value that is not an ApiResource
					// makes this cast throw.
					val resource = value as ApiResource<*>?
					when (resource) {
						null -> {}
						is ApiResource.Loading -> binding.networkContentView.showProgress("更新地圖資訊...")
						is ApiResource.Success -> {
							// The success payload must be a GetMapDataResBody, or the cast throws
							// before any data is stored.
							val data = resource.data as GetMapDataResBody
							// Both lists are stored before navigating, so the work after openMain
							// sees the new map data.
							mapDataManager.preschools = data.preschools
							mapDataManager.childcares = data.childcares

							// The main screen is opened from this activity before it is closed.
							Navigation.navigator.openMain(this)
							ActivityUtils.closeActivity(this)
						}
						is ApiResource.Error -> binding.networkContentView.showRetry("更新地圖發生錯誤", resource.message)
					}
				}
			}
			8 -> {
				with(owner as ChildcareNoteActivity) {
					val resource = value as ApiResource<*>?

					when (resource) {
						null -> {}
						is ApiResource.Loading -> loadingDialog.show()
						is ApiResource.Success -> {
							// The dialog shown on Loading is dismissed on both Success and Error,
							// so it does not stay up after the request ends.
							loadingDialog.dismissIfShowing()
							ModuleFactory.showToast(this, "刪除成功")
							onBackPressedHook()
						}
						is ApiResource.Error -> {
							loadingDialog.dismissIfShowing()
							ModuleFactory.showToast(this, "刪除失敗 ${resource.message}")
						}
					}
				}
			}
			else -> {
				// Every kind other than 7 and 8 arrives here, so a wrong kind shows up as a failed
				// cast to PaymentActivity.
				with(owner as PaymentActivity) {
					val resource = value as ApiResource<*>?
					when (resource) {
						null -> {}
						is ApiResource.Loading -> binding.networkContentView.showProgress(null)
						is ApiResource.Success -> {
							binding.networkContentView.showContent()
							val data = resource.data as SubscriptionInfo
							Adapty.logShowPaywall(data.paywall)
							binding.tvCampaignTitle.text = data.campaignTitle
							// For example, a null title gives null != true, which hides the view;
							// "" gives false != true, also hidden; a non-empty title gives true,
							// so it is shown.
							binding.tvCampaignTitle.isGone = data.campaignTitle?.isNotEmpty() != true
							subscriptionAdapter.submitList(data.items)
						}
						is ApiResource.Error -> binding.networkContentView.showRetry(null, resource.message)
					}

				}
			}
		}
	}

	/**
	 * Kind 0 cancels the sign-in activity, kind 1 posts to the sync model, and any other kind
	 * posts to the email link model.
	 */
	override fun onFailure(e: Exception) {
		when (kind) {
			0 -> {
				// Wraps e with error code 2 so the error intent carries it back with
				// RESULT_CANCELED.
				val error = ErrorResult(2, e)
				with(owner as KickoffActivity) {
					finish(Activity.RESULT_CANCELED, IdpResponse.getErrorIntent(error))
				}
			}
			1 -> (owner as SyncViewModel).liveResult.value = Resource.forFailure(e)
			else -> (owner as EmailLinkViewModel).liveResult.value = Resource.forFailure(e)
		}
	}

	/**
	 * Owner must be a CodedInput, and its value is replaced by the holder's current content.
	 */
	override fun onResultReady(newValue: ResultHolder) {
		(owner as CodedInput).value = newValue.get()
	}

	override fun onActivityResult(result: Boolean) {
		with(owner as PermissionFragment) {
			// If the fragment is detached, nothing is updated and the task is not proceeded.
			if (!isAttached) return@with
			if (result) {
				// On a grant the permission is moved into granted and out of denied and pending,
				// so it sits in only one of the three sets.
				pb.granted.add(BACKGROUND_LOCATION)
				pb.denied.remove(BACKGROUND_LOCATION)
				pb.pending.remove(BACKGROUND_LOCATION)
				task.proceed()
				return@with
			}
			val shouldShowRationale = shouldShowRequestPermissionRationale(BACKGROUND_LOCATION)
			val shouldShowUi = pb.rationale != null && shouldShowRationale
			val shouldCallBack = pb.callbacks != null && !shouldShowRationale
			// For example, with the rationale flag true and no rationale handler, shouldShowUi and
			// shouldCallBack are both false, so the task goes on at once.
			val immediatelyProceed = !shouldShowUi && !shouldCallBack
			if (immediatelyProceed) {
				task.proceed()
				return@with
			}
			if (shouldShowUi) {
				val deniedList = java.util.ArrayList<String>().apply {
					add(BACKGROUND_LOCATION)
				}
				// The !! cannot fail here because shouldShowUi already required rationale to be
				// non-null.
				pb.rationale!!.show(task.bridge, deniedList)
				// The rationale's outcome proceeds the task through its bridge.
				return@with
			} else if (shouldCallBack) {
				// The block gets the requester and the denied list; if the block is null, the safe
				// call skips it.
				val deniedList: java.util.ArrayList<String> = java.util.ArrayList<String>().apply {
					add(BACKGROUND_LOCATION)
				}
				(pb.callbacks!!.block as Function2<Any?, List<String>, Unit>?)?.invoke(task.requester, deniedList)
			}
			// The callback branch ends by proceeding the task, once.
			task.proceed()
		}
	}

	override fun run() {
		// Owner must be a ReadyState; running only sets its ready flag.
		with(owner as ReadyState) { ready = true }
	}

	/**
	 * Kind 5: a Maybe of the owner Task's outcome, its result (none when null) or its failure.
	 */
	override fun subscribe(emitter: MaybeEmitter<Any?>) {
		(owner as Task<*>).addOnSuccessListener { result ->
			if (result == null) emitter.onComplete() else emitter.onSuccess(result)
		}.addOnFailureListener { e -> emitter.onError(e) }
	}

	companion object {
		/**
		 * The one permission this callback grants, denies or explains.
		 */
		private const val BACKGROUND_LOCATION = Manifest.permission.ACCESS_BACKGROUND_LOCATION
	}
}
