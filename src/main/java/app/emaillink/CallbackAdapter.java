/*
 * Serves many callback interfaces with one class: each callback casts target to the owner type it
 * expects, and apply, onChanged and onFailure also switch on kind to pick the owner. The callbacks
 * cover permission results, dropped events read from a cursor, analytics listener registration,
 * remote config activation, API results shown in a dialog or activity, sign-in failures and topic
 * sync scheduling. No state is shared between callbacks beyond the two final fields, so one
 * instance is only meaningful for the interface and kind it was built for.
 */
package app.emaillink;

import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.google.firebase.messaging.FirebaseMessaging;
import com.rentadex.kidsmap.mvvm.model.data.childcare.note.GetChildcareNoteAttributesResBody;
import com.rentadex.kidsmap.mvvm.model.data.preschool.note.GetPreschoolNoteAttributesResBody;
import com.rentadex.kidsmap.mvvm.view.note.ChildcareNoteActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsDeferredProxy;
import analytics.CrashlyticsAnalyticsListener;
import app.ui.base.BaseActivity;
import breadcrumb.BreadcrumbHandler;
import callback.ExplainReasonCallback;
import check.PermissionChecker;
import config.ConfigContainer;
import connector.AnalyticsConnector;
import dialog.BaseDialog;
import events.BlockingEventLogger;
import events.BreadcrumbSource;
import ext.ToastExt;
import fcm.TopicSubscriber;
import forward.ForwardToSettingsCallback;
import kotlin.jvm.functions.Function2;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import logevents.LogEventDropped;
import logging.Logger;
import com.firebase.ui.auth.data.model.Resource;
import navigation.NoteNavigator;
import dialogs.PreschoolDetailDialog;
import origin.OriginEventLogger;
import permission.ExplainScope;
import permission.ForwardScope;
import permission.PermissionFragment;
import persistence.ActivationContinuation;
import persistence.SqliteEventStore;
import provider.ProviderResponseViewModel;
import remoteconfig.RemoteConfig;
import app.resource.ApiResource;
import io.reactivex.functions.Function;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import text.StringUtils;
import viewmodel.OperableViewModel;

public final class CallbackAdapter implements OnFailureListener, SqliteEventStore.Function, Deferred.DeferredHandler,
        Function, OnSuccessListener, SuccessContinuation,
        Observer, ActivityResultCallback {
    /**
     * Read only by apply, onChanged and onFailure; the other callbacks ignore it.
     */
    public final int kind;

    /**
     * Cast to a different type by each callback, so building an adapter with the wrong owner for
     * the callback it is used as throws ClassCastException when it fires.
     */
    public final Object target;

    public CallbackAdapter(Object owner, int mode) {
        this.kind = mode;
        this.target = owner;
    }

    /**
     * Receives a map from permission name to granted flag. Nothing happens unless the builder is
     * ready. grantedPermissions is rebuilt from this result, each denial is sorted into rationale
     * or permanent, permissions granted meanwhile are picked up, and then either everything is
     * granted, the explain callback runs, or the forward callback runs, before the task finishes.
     */
    @Override
    public void onActivityResult(Object result) {
        PermissionFragment fragment = (PermissionFragment) target;
        Map grantResults = (Map) result;
        if (fragment.isBuilderReady()) {
            // Cleared first so only this result and the re-check below decide what counts as
            // granted.
            fragment.pb.grantedPermissions.clear();
            ArrayList showReasonList = new ArrayList<>();
            ArrayList forwardList = new ArrayList<>();
            Iterator iterator = grantResults.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String permission = (String) entry.getKey();
                if ((Boolean) entry.getValue()) {
                    fragment.pb.grantedPermissions.add(permission);
                    fragment.pb.deniedPermissions.remove(permission);
                    fragment.pb.permanentDeniedPermissions.remove(permission);
                } else {
                    boolean shouldShowRationale = false;
                    Object host = fragment.getHost();
                    // With no host the rationale check is skipped, so the permission is treated as
                    // permanently denied.
                    if (host != null) {
                        shouldShowRationale = fragment.shouldShowRequestPermissionRationale(permission);
                    }
                    // A denial with rationale can still be asked again; one without is moved out
                    // of deniedPermissions into permanentDeniedPermissions.
                    if (shouldShowRationale) {
                        showReasonList.add(permission);
                        fragment.pb.deniedPermissions.add(permission);
                    } else {
                        forwardList.add(permission);
                        fragment.pb.permanentDeniedPermissions.add(permission);
                        fragment.pb.deniedPermissions.remove(permission);
                    }
                }
            }
            // Permissions granted meanwhile count as granted
            ArrayList<String> deniedList = new ArrayList<>();
            deniedList.addAll(fragment.pb.deniedPermissions);
            deniedList.addAll(fragment.pb.permanentDeniedPermissions);
            // Checks both denied sets against the live permission state; a permission granted
            // meanwhile is added to grantedPermissions and removed from deniedPermissions.
            for (String permission : deniedList) {
                if (PermissionChecker.isGranted(fragment.requireContext(), permission)) {
                    fragment.pb.deniedPermissions.remove(permission);
                    fragment.pb.grantedPermissions.add(permission);
                }
            }
            // Compares counts only: for example 3 requested and 3 granted finishes the task
            // without calling either callback.
            if (fragment.pb.grantedPermissions.size() == fragment.pb.requestedPermissions.size()) {
                fragment.task.finish();
                return;
            }
            // The explain callback wins when it exists and something can be explained; it receives
            // every permission still in deniedPermissions, and this round's permanent denials are
            // parked in pendingForwardPermissions.
            if (fragment.pb.explainReasonCallback != null && !showReasonList.isEmpty()) {
                ExplainReasonCallback explainReasonCallback = fragment.pb.explainReasonCallback;
                ExplainScope explainScope = fragment.task.getExplainScope();
                explainReasonCallback.onExplainReason(explainScope, new ArrayList<>(fragment.pb.deniedPermissions));
                fragment.pb.pendingForwardPermissions.addAll(forwardList);
            } else if (fragment.pb.forwardToSettingsCallback != null
                    && (!forwardList.isEmpty() || !fragment.pb.pendingForwardPermissions.isEmpty())) {
                // Pending permissions are consumed here, so a later round can forward them even
                // when its own forwardList is empty; the callback gets the whole
                // permanentDeniedPermissions set, not just this round's list.
                fragment.pb.pendingForwardPermissions.clear();
                ForwardToSettingsCallback forwardToSettingsCallback = fragment.pb.forwardToSettingsCallback;
                ForwardScope forwardScope = fragment.task.getForwardScope();
                ArrayList permanentDeniedList = new ArrayList<>(fragment.pb.permanentDeniedPermissions);
                Function2 onForward = (Function2) forwardToSettingsCallback.onForward;
                // With no onForward set, nothing is shown but the task still finishes below.
                if (onForward != null) {
                    onForward.invoke(forwardScope, permanentDeniedList);
                }
            }
            // Reached after either callback or when neither applies, so the task finishes in every
            // ready case that is not fully granted.
            fragment.task.finish();
        }
    }

    /**
     * Kind 2 drains a cursor whose column 0 is an event count and column 1 a log source, recording
     * each row as events dropped for being too old, and returns null; every other kind returns
     * target unchanged.
     */
    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 2: {
                SqliteEventStore store = (SqliteEventStore) target;
                Cursor cursor = (Cursor) value;
                // An empty cursor records nothing.
                while (cursor.moveToNext()) {
                    int eventCount = cursor.getInt(0);
                    String logSource = cursor.getString(1);
                    store.recordDroppedEvent(eventCount, LogEventDropped.Reason.MESSAGE_TOO_OLD, logSource);
                }
                return null;
            }
            default:
                return target;
        }
    }

    /**
     * Runs when the deferred analytics connector becomes available. It registers a listener under
     * the clx origin and falls back to the crash origin; once a handle exists, it builds a
     * breadcrumb source and an event logger and installs them on both the listener and the proxy.
     */
    @Override
    public void handle(Provider provider) {
        AnalyticsDeferredProxy proxy = (AnalyticsDeferredProxy) target;
        Logger logger = Logger.instance;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        OriginEventLogger originEventLogger = new OriginEventLogger(connector);
        CrashlyticsAnalyticsListener listener = new CrashlyticsAnalyticsListener();
        AnalyticsConnector.Handle handle = connector.registerListener("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                        null);
            }
            // Reached only when clx registration returned null; success with the crash origin logs
            // a warning and then continues exactly like the first case.
            handle = connector.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics",
                        "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                        null);
            }
        }
        if (handle != null) {
            logger.debug("Registered Firebase Analytics listener.");
            BreadcrumbSource breadcrumbSource = new BreadcrumbSource();
            BlockingEventLogger eventLogger = new BlockingEventLogger(originEventLogger, 500, TimeUnit.MILLISECONDS);
            // The proxy lock covers copying the handlers already registered and publishing both
            // receivers as one step, so code that synchronizes on the proxy sees either none or
            // all of them.
            synchronized (proxy) {
                for (BreadcrumbHandler handler : proxy.breadcrumbHandlers) {
                    breadcrumbSource.register(handler);
                }
                listener.breadcrumbEventReceiver = breadcrumbSource;
                listener.originEventReceiver = eventLogger;
                proxy.breadcrumbSource = breadcrumbSource;
                proxy.eventLogger = eventLogger;
            }
        } else {
            // Both registrations returned null, so the proxy keeps no breadcrumb source or event
            // logger.
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.");
        }
    }

    /**
     * Ignores the incoming value, waits for both the fetched and the activated config tasks to
     * finish whether they succeed or fail, then runs ActivationContinuation with both tasks on the
     * config executor.
     */
    @Override
    public Task then(Object value) {
        RemoteConfig config = (RemoteConfig) target;
        Task<ConfigContainer> fetchedTask = config.fetchedConfigs.get();
        Task<ConfigContainer> activatedTask = config.activatedConfigs.get();
        return Tasks.whenAllComplete(fetchedTask, activatedTask)
                .continueWithTask(config.executor, new ActivationContinuation(config, fetchedTask, activatedTask));
    }

    /**
     * Kind 7 drives the preschool detail dialog and any other kind the childcare note activity;
     * both return without action for results that are not Loading, Success or Error.
     */
    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 7: {
                PreschoolDetailDialog fragment = (PreschoolDetailDialog) target;
                ApiResource result = (ApiResource) value;
                BaseDialog dialog;
                // Loading and the 4001 error both end at the shared showDialog call below, each
                // with its own dialog.
                if (result instanceof ApiResource.Loading) {
                    dialog = fragment.loadingDialog;
                } else {
                    if (result instanceof ApiResource.Success) {
                        fragment.loadingDialog.dismissDialog();
                        GetPreschoolNoteAttributesResBody.Data data =
                                ((GetPreschoolNoteAttributesResBody) ((ApiResource.Success) result).data).getData();
                        NoteNavigator.Companion companion = NoteNavigator.Companion;
                        BaseActivity activity = fragment.hostActivity();
                        companion.openNote(activity, data.getId());
                        return;
                    }
                    if (!(result instanceof ApiResource.Error)) {
                        return;
                    }
                    fragment.loadingDialog.dismissDialog();
                    ApiResource.Error error = (ApiResource.Error) result;
                    // A null code, or any code other than 4001, shows the error message as a short
                    // toast instead of a dialog.
                    Integer code = error.code;
                    // 4001 asks the user to upgrade to premium
                    if (code == null || code.intValue() != 4001) {
                        BaseActivity activity = fragment.hostActivity();
                        ToastExt.showToast(activity, error.message, Toast.LENGTH_SHORT, 2);
                        return;
                    }
                    dialog = fragment.upgradePremiumDialog;
                }
                // Here dialog is loadingDialog for Loading or upgradePremiumDialog for error 4001.
                dialog.showDialog();
                return;
            }
            default: {
                ChildcareNoteActivity activity = (ChildcareNoteActivity) target;
                ApiResource result = (ApiResource) value;
                // Loading only shows the loading dialog; Success and Error dismiss it and each
                // ends with one short toast.
                if (result instanceof ApiResource.Loading) {
                    activity.loadingDialog.showDialog();
                } else {
                    String message;
                    if (result instanceof ApiResource.Success) {
                        activity.loadingDialog.dismissDialog();
                        // The note from the response is shown before the success toast.
                        activity.showNote(
                                ((GetChildcareNoteAttributesResBody) ((ApiResource.Success) result).data).getData());
                        message = "\u5132\u5b58\u6210\u529f";
                    } else {
                        if (!(result instanceof ApiResource.Error)) {
                            return;
                        }
                        activity.loadingDialog.dismissDialog();
                        // The failure toast is a fixed prefix followed by the server's error
                        // message.
                        message = StringUtils.concat("\u5132\u5b58\u5931\u6557 ", ((ApiResource.Error) result).message);
                    }
                    ToastExt.showToast(activity, message, Toast.LENGTH_SHORT, 2);
                }
                return;
            }
        }
    }

    /**
     * Kind 0 publishes the exception as a failed Resource to the email-link sign-in view model,
     * any other kind to the provider response view model.
     */
    @Override
    public void onFailure(Exception exc) {
        switch (kind) {
            case 0: {
                OperableViewModel viewModel = (EmailLinkSignInViewModel) target;
                Resource resource = Resource.forFailure(exc);
                viewModel.operation.setValue(resource);
                return;
            }
            default: {
                OperableViewModel viewModel = (ProviderResponseViewModel) target;
                Resource resource = Resource.forFailure(exc);
                viewModel.operation.setValue(resource);
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object value) {
        // Receives the TopicSubscriber once it is available and may start syncing its queued topic
        // operations.
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        TopicSubscriber subscriber = (TopicSubscriber) value;
        // A sync is scheduled only when messaging.isAutoInitEnabled() is true, an operation is queued, and no
        // sync is already scheduled.
        if (messaging.isAutoInitEnabled() && subscriber.store.nextOperation() != null) {
            boolean syncScheduled;
            synchronized (subscriber) {
                // The flag is read under the subscriber's own lock.
                syncScheduled = subscriber.syncScheduled;
            }
            if (!syncScheduled) {
                subscriber.scheduleSync(0L);
            }
        }
    }
}
