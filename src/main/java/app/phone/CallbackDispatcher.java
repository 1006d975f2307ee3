/*
 * Routes several unrelated callback interfaces through one object: the constructor stores a target
 * and an integer kind, and each interface method casts target to the type that method expects.
 * Only onChanged reads kind, choosing among handlers for the code-entry, home, note and detail
 * screens. The other methods assume one fixed target type each, so a dispatcher built for one
 * interface must not be registered for another. apply assembles the in-app campaign stream for one
 * event, test matches a campaign against an event, and onFailure, onActivityResult and run forward
 * to a view model, an SMS helper and a Snapshotter.
 */
package app.phone;

import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import app.resource.ApiResource;
import app.callback.MultiCallback;
import app.core.extension.ModuleFactory;
import app.map.HomeFragment;
import app.maputil.CacheErrorCallback;
import app.maputil.CacheFetchCallback;
import app.maputil.ImpressionsReadCallback;
import app.note.NoteFragment;
import app.security.SmsRetrievalHelper;
import app.dialog.loading.LoadingDialog;
import app.util.InAppUtils;

import com.rentadex.kidsmap.component.view.NetworkContentView;
import com.rentadex.kidsmap.databinding.FragmentHomeBinding;
import com.rentadex.kidsmap.mvvm.model.data.daltenix.GetAllPictureBooksResBody;
import com.rentadex.kidsmap.mvvm.view.daltenix.DalteNixDetailActivity;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.SnapshotCompleteCallback;
import com.mapbox.maps.Snapshotter;

import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.internal.operators.maybe.MaybeToFlowable;
import io.reactivex.internal.operators.maybe.MaybeZipArray;

import inapp.CampaignFetchFlags;
import inapp.EventTriggerFilter;
import inapp.CampaignPicker;
import inapp.CampaignStreamManager;

import app.sync.MultiTaskListener;

import app.task.CampaignDisplayFilter;

import inapp.CampaignPriorityComparator;
import inapp.CachedResponseReader;
import inapp.CachedResponseWriter;
import inapp.CampaignCacheUpdater;
import inapp.CampaignServiceFetch;
import inapp.InstallationIdTokenZipper;

import io.reactivex.Scheduler;

import java.util.Objects;

import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.data.model.State;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;
import inapp.CampaignCache;
import inappdata.CampaignImpressionList;
import inappdata.Campaign;
import inappdata.CampaignsResponse;
import inappdata.TriggeringCondition;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.internal.operators.maybe.MaybeCreate;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import viewmodel.OperableViewModel;

/**
 * A target that does not match the interface it is registered for fails with ClassCastException
 * only when the callback fires, not at construction.
 */
public final class CallbackDispatcher implements Observer, OnFailureListener, Function, Predicate, SnapshotCompleteCallback, ActivityResultCallback {
    /**
     * Read only by onChanged, where 0, 6 and 7 have their own branches and every other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * Cast on every call to a type fixed by the method, and for onChanged also by kind; it is
     * never null-checked here.
     */
    public final Object target;

    public CallbackDispatcher(Object value, int mode) {
        kind = mode;
        target = value;
    }

    @Override
    public void onActivityResult(Object value) {
        // The result value is ignored; the helper is only told that a result arrived.
        SmsRetrievalHelper helper = (SmsRetrievalHelper) target;
        helper.handleActivityResult();
    }

    @Override
    public Object apply(Object value) {
        // Maps an event name to a Flowable of the campaign chosen for it. Apart from the
        // installation id and token Tasks, which are started during this call, the Maybe chain
        // below is only assembled and runs when the Flowable is subscribed.
        final CampaignStreamManager streamManager = (CampaignStreamManager) target;
        final String event = (String) value;
        final CampaignCache cacheClient = streamManager.campaignCache;
        CachedResponseReader cacheSource = new CachedResponseReader(cacheClient, 0);
        // Tries cacheSource first and, if that is empty, reads CampaignsResponse from
        // cacheClient.storage and passes it to a CachedResponseWriter; the value then goes through
        // the MultiTaskListener filter. Errors run the CampaignCacheUpdater and CacheErrorCallback
        // hooks and are replaced by an empty Maybe, so a failed cache read behaves like a cache
        // miss.
        Maybe cachedCampaigns = new MaybeFromCallable<>(cacheSource)
                .switchIfEmpty(cacheClient.storage.read(CampaignsResponse.parser()).doOnSuccess(new CachedResponseWriter(cacheClient, 0)))
                .filter(new MultiTaskListener(cacheClient, 3))
                .doOnError(new CampaignCacheUpdater(cacheClient, 0))
                .doOnSuccess(CacheFetchCallback.INSTANCE)
                .doOnError(CacheErrorCallback.INSTANCE)
                .onErrorResumeNext(MaybeEmpty.INSTANCE);
        CampaignCacheUpdater cacheUpdate = new CampaignCacheUpdater(streamManager, 1);
        CampaignDisplayFilter displayFilter = new CampaignDisplayFilter(streamManager, 6);
        EventTriggerFilter eventFilter = new EventTriggerFilter(streamManager, event);
        CampaignPriorityComparator selector = CampaignPriorityComparator.INSTANCE;
        // CampaignPicker gets the event, the display filter, the trigger filter and the
        // comparator, and is the last flatMap step on both paths below.
        CampaignPicker campaignMapper = new CampaignPicker(streamManager, event, displayFilter, eventFilter, selector);
        // Both a read error and an empty result become the default CampaignImpressionList, so the
        // service fetch that flatMaps on this always receives a value.
        Maybe impressions = streamManager.impressionStore.getAllImpressions().doOnError(ImpressionsReadCallback.INSTANCE).defaultIfEmpty(CampaignImpressionList.getDefaultInstance()).onErrorResumeNext(Maybe.just(CampaignImpressionList.getDefaultInstance()));
        // getId() and getToken(false) start their Tasks now; the MaybeCreate wrappers only relay
        // the results on subscription.
        Task<String> idTask = streamManager.installations.getId();
        MultiCallback idCallback = new MultiCallback(idTask, 5);
        MaybeCreate idSource = new MaybeCreate<>(idCallback);
        Task<InstallationTokenResult> tokenTask = streamManager.installations.getToken(false);
        MultiCallback tokenCallback = new MultiCallback(tokenTask, 5);
        MaybeCreate tokenSource = new MaybeCreate<>(tokenCallback);
        InstallationIdTokenZipper combiner = InstallationIdTokenZipper.INSTANCE;
        // Functions.toFunction adapts the two-argument combiner to the array form MaybeZipArray
        // takes; the zip emits only when both the id and the token sources emit a value.
        Function zipper = Functions.toFunction(combiner);
        MaybeSource[] sources = {idSource, tokenSource};
        // The id and token sources are combined, then observed on the scheduler from
        // streamManager.schedulers, which must not be null.
        MaybeZipArray zipped = new MaybeZipArray<>(sources, zipper);
        Scheduler scheduler = streamManager.schedulers.scheduler;
        Objects.requireNonNull(scheduler, "scheduler is null");
        MaybeObserveOn observedOn = new MaybeObserveOn<>(zipped, scheduler);
        // serviceFetch holds the zipped id and token Maybe and is applied to the impressions value
        // on either path that reaches the service.
        CampaignServiceFetch serviceFetch = new CampaignServiceFetch(streamManager, observedOn, 2);
        CampaignFetchFlags fetchFlags = streamManager.fetchFlags;
        Maybe campaigns;
        // On a fresh install the service is forced only for ON_FOREGROUND; otherwise it is forced
        // only on a test device. Example: freshInstall true and testDevice true with any event
        // other than ON_FOREGROUND takes the cache branch.
        if (fetchFlags.freshInstall ? event.equals("ON_FOREGROUND") : fetchFlags.testDevice) {
            InAppUtils.logInfo(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                    Boolean.valueOf(streamManager.fetchFlags.testDevice), Boolean.valueOf(streamManager.fetchFlags.freshInstall)));
            // This path skips the cache and does not run cacheUpdate, so the fetched response is
            // not written back here.
            campaigns = impressions.flatMap(serviceFetch).flatMap(campaignMapper);
            // A result that is a FuseToFlowable is unwrapped through fuseToFlowable() below instead of
            // being wrapped in MaybeToFlowable.
            if (!(campaigns instanceof FuseToFlowable)) {
                return new MaybeToFlowable<>(campaigns);
            }
        } else {
            InAppUtils.logDebug("Attempting to fetch campaigns using cache");
            // Fall back to the service only when the cache yields nothing
            campaigns = cachedCampaigns.switchIfEmpty(impressions.flatMap(serviceFetch).doOnSuccess(cacheUpdate)).flatMap(campaignMapper);
            if (!(campaigns instanceof FuseToFlowable)) {
                return new MaybeToFlowable<>(campaigns);
            }
        }
        // Both branches reach this return only when campaigns is fusable, in which case it
        // converts itself.
        return ((FuseToFlowable) campaigns).fuseToFlowable();
    }

    /**
     * Not part of any implemented interface; target must be a SQLiteDatabase, and the null return
     * carries no value.
     */
    public Object beginTransaction() {
        ((SQLiteDatabase) target).beginTransaction();
        return null;
    }

    @Override
    public boolean test(Object value) {
        String event = (String) target;
        Campaign campaign = (Campaign) value;

        // Here target is the event. A test campaign always matches ON_FOREGROUND; otherwise a
        // campaign matches when any trigger's FIAM trigger name or event name equals the event, so
        // a campaign with no triggers never matches. Example: event "purchase" matches a trigger
        // whose event name is "purchase".
        if (!event.equals("ON_FOREGROUND") || !campaign.isTestCampaign()) {
            for (TriggeringCondition trigger : campaign.getTriggers()) {
                // The first matching trigger returns at once, so later triggers are not examined.
                if (trigger.getFiamTrigger().toString().equals(event) || trigger.getEvent().getName().equals(event)) {
                    InAppUtils.logDebug(String.format("The event %s is contained in the list of triggers", event));
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public void onChanged(Object value) {
        // Each kind expects its own target and value types; a mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                SubmitConfirmationCodeFragment fragment = (SubmitConfirmationCodeFragment) target;
                Resource resource = (Resource) value;
                // Only a FAILURE state clears the code field; other states leave the typed code.
                if (resource.getState() == State.FAILURE) {
                    fragment.confirmationCodeField.setText("");
                }
                return;
            }
            case 6: {
                HomeFragment fragment = (HomeFragment) target;
                ApiResource resource = (ApiResource) value;
                // Loading shows progress, Success shows the content and submits the returned book
                // list to the adapter, and Error shows a retry view with the error message; any
                // other ApiResource subtype changes nothing.
                if (resource instanceof ApiResource.Loading) {
                    ViewBinding binding = fragment.binding;
                    NetworkContentView networkContentView = ((FragmentHomeBinding) binding).networkContentView;
                    networkContentView.showProgress(null);
                } else if (resource instanceof ApiResource.Success) {
                    GetAllPictureBooksResBody body = (GetAllPictureBooksResBody) ((ApiResource.Success) resource).data;
                    ViewBinding binding = fragment.binding;
                    ((FragmentHomeBinding) binding).networkContentView.showContent();
                    ListAdapter adapter = fragment.pictureBooksListAdapter;
                    adapter.submitList(body.getData());
                } else if (resource instanceof ApiResource.Error) {
                    ViewBinding binding = fragment.binding;
                    NetworkContentView networkContentView = ((FragmentHomeBinding) binding).networkContentView;
                    String message = ((ApiResource.Error) resource).message;
                    networkContentView.showRetry(null, message);
                }
                return;
            }
            case 7: {
                NoteFragment fragment = (NoteFragment) target;
                ApiResource resource = (ApiResource) value;
                // Only Success or Error call onRequestCompleted; Loading and any other subtype are
                // ignored.
                if (!(resource instanceof ApiResource.Loading)
                        && (resource instanceof ApiResource.Success || resource instanceof ApiResource.Error)) {
                    fragment.onRequestCompleted();
                }
                return;
            }
            // Every kind other than 0, 6 and 7 lands here and expects a DalteNixDetailActivity
            // target.
            default: {
                DalteNixDetailActivity activity = (DalteNixDetailActivity) target;
                ApiResource resource = (ApiResource) value;
                // Only Loading shows the dialog; Success and Error dismiss it only if it is
                // showing.
                if (resource instanceof ApiResource.Loading) {
                    LoadingDialog loadingDialog = activity.loadingDialog;
                    loadingDialog.showDialog();
                } else if (resource instanceof ApiResource.Success) {
                    LoadingDialog loadingDialog = activity.loadingDialog;
                    // Both outcomes dismiss the loading dialog before handling the result.
                    loadingDialog.dismissIfShowing();
                    activity.refreshComments();
                } else if (resource instanceof ApiResource.Error) {
                    LoadingDialog loadingDialog = activity.loadingDialog;
                    loadingDialog.dismissIfShowing();
                    // The error message is shown as a short toast on the activity.
                    ModuleFactory.showToast(activity, ((ApiResource.Error) resource).message, Toast.LENGTH_SHORT, 2);
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception e) {
        // The exception becomes a failure Resource, posted to operation.
        OperableViewModel viewModel = (OperableViewModel) target;
        // Target must be an OperableViewModel.
        Resource result = Resource.forFailure(e);
        viewModel.operation.setValue(result);
    }

    @Override
    public void run(Expected expected) {
        // Passes the snapshot result to Snapshotter's static deliverSnapshot, with target as the
        // Snapshotter.
        Snapshotter.deliverSnapshot((Snapshotter) target, expected);
    }
}
