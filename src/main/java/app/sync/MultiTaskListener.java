/*
 * Bundles callbacks for several subsystems into one class. The body is chosen by kind or by which
 * interface method is called. It covers a task continuation used in sign-in chains, an observer
 * that drives three screens, a freshness predicate for cached campaign responses, an app-review
 * completion logger and an emitter setup hook. onChanged and execute switch on kind, while test,
 * onSetup and onAppReviewCompleted ignore it. The constructor only records target and kind, so
 * each instance must get the target type its callback casts to, or a ClassCastException follows
 * when the callback fires.
 */
package app.sync;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.childcare.ChildcareClassType;
import app.core.extension.ModuleFactory;
import app.core.extension.JsonUtils;
import app.coroutine.AppScope;
import app.ui.slip.ChildcareSlipItemFragment;

import appreview.AppReviewHelper;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

import com.rentadex.kidsmap.databinding.FragmentChildcareSlipItemBinding;
import com.rentadex.kidsmap.mvvm.model.data.childcare.ChildcareSlipDetail;
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.GetPreschoolNoteAttributesResBody;
import com.rentadex.kidsmap.mvvm.view.main.MainActivity;
import com.rentadex.kidsmap.mvvm.view.note.PreschoolNoteActivity;
import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import display.MessageDisplayHolder;

import io.reactivex.functions.Predicate;

import inapp.CampaignCache;

import inappdata.CampaignsResponse;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import playcore.CompletionListener;
import playcore.PlayTask;

import prompts.PromptManager;

import reactive.Emitter;
import reactive.OnSubscribe;

import app.resource.ApiResource;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import kotlin.jvm.internal.Intrinsics;

import tracking.TrackEvent;
import tracking.TrackEventTask;

/** Shared callback whose behaviour depends on {@code kind}. */
public final class MultiTaskListener implements Continuation, Predicate, OnSubscribe, CompletionListener, Observer {
    /** Selects which callback body runs. */
    public final int kind;

    /** Object the callback works on. */
    public final Object target;

    public MultiTaskListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSetup(Emitter emitter) {
        // This only checks that the holder's display is set and throws NullPointerException if it
        // is not. The emitter is never used.
        Objects.requireNonNull(((MessageDisplayHolder) target).display);
    }

    @Override
    public void onChanged(Object value) {
        // kind 6 watches main-screen readiness, kind 7 a preschool-note request result, and any
        // other kind a childcare slip detail shown by ChildcareSlipItemFragment.
        switch (kind) {
            case 6: {
                MainActivity activity = (MainActivity) target;
                ApiResource outcome = (ApiResource) value;
                if (outcome instanceof ApiResource.Success) {
                    // Only Success is acted on here. A MAIN_READY tracking event is launched in
                    // AppScope without waiting, and then the prompt manager is asked to show on
                    // the activity. Loading and Error values are ignored.
                    BuildersKt.launch(AppScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackEventTask(TrackEvent.MAIN_READY, null));
                    PromptManager.INSTANCE.show(activity);
                }
                return;
            }
            case 7: {
                PreschoolNoteActivity activity = (PreschoolNoteActivity) target;
                ApiResource outcome = (ApiResource) value;
                // Loading shows the dialog. Success and Error both dismiss it before a short
                // toast, and any other ApiResource subtype returns without touching the dialog.
                if (outcome instanceof ApiResource.Loading) {
                    activity.loadingDialog.show();
                } else {
                    String message;
                    if (outcome instanceof ApiResource.Success) {
                        activity.loadingDialog.dismiss();
                        // The Success data must be a GetPreschoolNoteAttributesResBody. Its inner
                        // data is bound to the screen before the fixed toast message is chosen.
                        activity.bindPreschoolNote(((GetPreschoolNoteAttributesResBody) ((ApiResource.Success) outcome).data).getData());
                        message = "\u5132\u5b58\u6210\u529f";
                    } else {
                        if (!(outcome instanceof ApiResource.Error)) {
                            return;
                        }
                        activity.loadingDialog.dismiss();
                        // stringPlus appends the error message as plain Java string concatenation
                        // does, so a null message appears as the text null after the prefix.
                        message = Intrinsics.stringPlus("\u5132\u5b58\u5931\u6557 ", ((ApiResource.Error) outcome).message);
                    }
                    ModuleFactory.showToast(activity, message, Toast.LENGTH_SHORT, 2);
                }
                return;
            }
            default: {
                ChildcareSlipItemFragment fragment = (ChildcareSlipItemFragment) target;
                ChildcareSlipDetail detail = (ChildcareSlipDetail) value;
                // A null detail leaves the views as they were.
                if (detail != null) {
                    ChildcareClassType type = fragment.classType;
                    ChildcareSlipDetail.ChildcareClass.ChildcareClassDetail classDetail;
                    // Only the section matching the fragment's class type is shown. A type outside
                    // these three throws NoWhenBranchMatchedException.
                    switch (type) {
                        case FullDay:
                            classDetail = detail.getChildcareClass().getFullDay();
                            break;
                        case HalfDay:
                            classDetail = detail.getChildcareClass().getHalfDay();
                            break;
                        case Temporary:
                            classDetail = detail.getChildcareClass().getTemporary();
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    // If the selected section is null, all four rows keep their previous state.
                    if (classDetail != null) {
                        FragmentChildcareSlipItemBinding binding = (FragmentChildcareSlipItemBinding) fragment.binding;
                        View trDaycare = binding.trDaycare;
                        // Each of the four rows (daycare, food, material, other) follows the same
                        // pattern. It is visible only when its payment detail exists. Its cost and
                        // note go through the fragment's formatters, which receive null when the
                        // detail is missing, even though the row is then hidden.
                        trDaycare.setVisibility(classDetail.getDaycare() != null ? View.VISIBLE : View.GONE);
                        TextView tvDaycareCost = binding.tvDaycareCost;
                        ChildcareSlipDetail.ChildcareClass.ChildcareClassDetail.ChildcarePaymentDetail daycare = classDetail.getDaycare();
                        tvDaycareCost.setText(fragment.formatCost(daycare == null ? null : daycare.getCost()));
                        TextView tvDaycareDescription = binding.tvDaycareDescription;
                        ChildcareSlipDetail.ChildcareClass.ChildcareClassDetail.ChildcarePaymentDetail daycareNote = classDetail.getDaycare();
                        tvDaycareDescription.setText(fragment.formatNote(daycareNote == null ? null : daycareNote.getNote()));
                        View trFood = binding.trFood;
                        trFood.setVisibility(classDetail.getFood() != null ? View.VISIBLE : View.GONE);
                        TextView tvFoodCost = binding.tvFoodCost;
                        ChildcareSlipDetail.ChildcareClass.ChildcareClassDetail.ChildcarePaymentDetail food = classDetail.getFood();
                        tvFoodCost.setText(fragment.formatCost(food == null ? null : food.getCost()));
                        TextView tvFoodDescription = binding.tvFoodDescription;
                        ChildcareSlipDetail.ChildcareClass.ChildcareClassDetail.ChildcarePaymentDetail foodNote = classDetail.getFood();
                        tvFoodDescription.setText(fragment.formatNote(foodNote == null ? null : foodNote.getNote()));
                        View trMaterial = binding.trMaterial;
                        trMaterial.setVisibility(classDetail.getMaterial() != null ? View.VISIBLE : View.GONE);
                        TextView tvMaterialCost = binding.tvMaterialCost;
                        ChildcareSlipDetail.ChildcareClass.ChildcareClassDetail.ChildcarePaymentDetail material = classDetail.getMaterial();
                        tvMaterialCost.setText(fragment.formatCost(material == null ? null : material.getCost()));
                        TextView tvMaterialDescription = binding.tvMaterialDescription;
                        ChildcareSlipDetail.ChildcareClass.ChildcareClassDetail.ChildcarePaymentDetail materialNote = classDetail.getMaterial();
                        tvMaterialDescription.setText(fragment.formatNote(materialNote == null ? null : materialNote.getNote()));
                        View trOther = binding.trOther;
                        trOther.setVisibility(classDetail.getOther() != null ? View.VISIBLE : View.GONE);
                        TextView tvOtherCost = binding.tvOtherCost;
                        ChildcareSlipDetail.ChildcareClass.ChildcareClassDetail.ChildcarePaymentDetail other = classDetail.getOther();
                        tvOtherCost.setText(fragment.formatCost(other == null ? null : other.getCost()));
                        TextView tvOtherDescription = binding.tvOtherDescription;
                        ChildcareSlipDetail.ChildcareClass.ChildcareClassDetail.ChildcarePaymentDetail otherNote = classDetail.getOther();
                        tvOtherDescription.setText(fragment.formatNote(otherNote != null ? otherNote.getNote() : null));
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onAppReviewCompleted(PlayTask task) {
        // Logs at debug level, tagged with the helper's simple name. The task's outcome is not
        // inspected.
        Log.d(JsonUtils.simpleNameOf((AppReviewHelper) target),
                "app review completed!");
    }

    @Override
    public boolean test(Object item) {
        CampaignCache cache = (CampaignCache) target;
        CampaignsResponse response = (CampaignsResponse) item;
        long expiration = response.getExpirationMillis();
        long now = cache.clock.now();
        // The file is built before the expiration check but is only consulted when expiration is
        // 0.
        File file = new File(cache.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        // Without an expiration the cached response stays valid for one day after the cache file was written.
        if (expiration != 0L) {
            // With an expiration of 1,000, a now of 999 passes and a now of 1,000 fails.
            return now < expiration;
        }
        if (!file.exists()) {
            return true;
        }
        long lastModified = file.lastModified();
        // For a cache file written at time T, a response without an expiration passes until now
        // reaches T plus 86,400,000 ms. A missing file counts as valid.
        return now < TimeUnit.DAYS.toMillis(1L) + lastModified;
    }

    @Override
    public Object then(Task task) {
        // This is the Continuation entry point; execute holds the kind-specific logic.
        return execute(task);
    }

    public Object execute(Task task) {
        switch (kind) {
            case 0:
                // kind 0 ignores the incoming task and yields the AuthResult given at
                // construction. ProfileMergeTask chains it with continueWithTask after a profile
                // update, so the chain resolves to the sign-in result whether or not the update
                // succeeded.
                return Tasks.forResult((AuthResult) target);
            case 1: {
                AuthCredential credential = (AuthCredential) target;
                // kind 1 links the target credential to the user of a successful result. A failed
                // task is returned as it is, so its failure passes down the chain.
                return task.isSuccessful() ? ((AuthResult) task.getResult()).getUser().linkWithCredential(credential) : task;
            }
            default: {
                TaskCompletionSource source = (TaskCompletionSource) target;
                // Any other kind copies the task's outcome into the TaskCompletionSource and
                // returns null. A failed task must carry an exception or requireNonNull throws.
                // The source can be completed only once, so a second completion throws.
                if (task.isSuccessful()) {
                    source.setResult(task.getResult());
                } else {
                    Exception e = task.getException();
                    Objects.requireNonNull(e);
                    source.setException(e);
                }
                return null;
            }
        }
    }
}
