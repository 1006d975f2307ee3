package app.phone;

import android.database.sqlite.SQLiteDatabase;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.w_2;

import app.api.ApiResource;
import app.callback.MultiCallback;
import app.extension.ContextExtensions;
import app.map.HomeFragment;
import app.maputil.CacheErrorCallback;
import app.maputil.CacheFetchCallback;
import app.maputil.ImpressionsReadCallback;
import app.note.NoteFragment;
import app.security.SmsRetrievalHelper;
import app.ui.dialog.LoadingDialog;
import app.util.InAppUtils;

import com.rentadex.kidsmap.component.view.NetworkContentView;
import com.rentadex.kidsmap.databinding.FragmentHomeBinding;
import com.rentadex.kidsmap.mvvm.model.data.daltenix.GetAllPictureBooksResBody;
import com.rentadex.kidsmap.mvvm.view.daltenix.DalteNixDetailActivity;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.SnapshotCompleteCallback;
import com.mapbox.maps.Snapshotter;

import ei.o_2;
import ei.u_2;
import ei.v_2;

import hb.c1_2;
import hb.g0_2;
import hb.h0_2;
import hb.i0_2;

import app.sync.p_2;

import app.task.e0_2;

import k5.q_2;

import sh.r;

import java.util.Objects;

/**
 * One class serves several callback interfaces. The method called and kind decide how target is
 * cast, so its type must match that use.
 */
public final class CallbackDispatcher implements Observer, v7.e_2, xh.c_2, xh.d_2, SnapshotCompleteCallback, ActivityResultCallback {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object o, int i1) {
        kind = i1;
        target = o;
    }

    @Override
    public void onActivityResult(Object o) {
        // The result object is ignored; the helper reads what it needs itself.
        SmsRetrievalHelper helper = (SmsRetrievalHelper) target;
        helper.handleActivityResult();
    }

    /**
     * Builds the campaign stream for an event, from cache unless the flags below force a service
     * fetch.
     */
    @Override
    public Object b(Object o) {
        final i0_2 streamManager = (i0_2) target;
        final String event = (String) o;
        final hb.h cacheClient = streamManager.c;
        hb.e_2 cacheSource = new hb.e_2(cacheClient, 0);
        sh.i_2 cachedCampaigns = new ei.i_2<>(cacheSource)
                .m(cacheClient.a.a(oc.e_2.L()).e(new hb.g_2(cacheClient, 0)))
                .f(new p_2(cacheClient, 3))
                .d(new hb.f_2(cacheClient, 0))
                .e(CacheFetchCallback.INSTANCE)
                .d(CacheErrorCallback.INSTANCE)
                .k(ei.d_2.A);
        hb.f_2 cacheUpdate = new hb.f_2(streamManager, 1);
        e0_2 displayFilter = new e0_2(streamManager, 6);
        g0_2 eventFilter = new g0_2(streamManager, event);
        q_2 selector = q_2.D;
        h0_2 campaignMapper = new h0_2(streamManager, event, displayFilter, eventFilter, selector);
        sh.i_2 impressions = streamManager.g.a().d(ImpressionsReadCallback.INSTANCE).c(oc.b_2.I()).k(sh.i_2.i(oc.b_2.I()));
        v7.i_2<String> idTask = streamManager.m.a();
        MultiCallback idCallback = new MultiCallback(idTask, 5);
        ei.c_2 idSource = new ei.c_2<>(idCallback);
        v7.i_2<nb.k_2> tokenTask = streamManager.m.b(false);
        MultiCallback tokenCallback = new MultiCallback(tokenTask, 5);
        ei.c_2 tokenSource = new ei.c_2<>(tokenCallback);
        k1.i_2 combiner = k1.i_2.D;
        zh.a_2.a_3 zipper = new zh.a_2.a_3<>(combiner);
        sh.l_2[] sources = {idSource, tokenSource};
        // The id and token sources are combined, then observed on the scheduler from
        // streamManager.f, which must not be null.
        v_2 zipped = new v_2<>(sources, zipper);
        r scheduler = streamManager.f.a;
        Objects.requireNonNull(scheduler, "scheduler is null");
        o_2 observedOn = new o_2<>(zipped, scheduler);
        u4.b_2 serviceFetch = new u4.b_2(streamManager, observedOn, 2);
        c1_2 fetchFlags = streamManager.k;
        sh.i_2 campaigns;
        // With the flag the log calls fresh install set, only ON_FOREGROUND forces the service.
        // Otherwise the test-device flag alone decides.
        if (fetchFlags.c ? event.equals("ON_FOREGROUND") : fetchFlags.b) {
            InAppUtils.logInfo(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                    Boolean.valueOf(streamManager.k.b), Boolean.valueOf(streamManager.k.c)));
            campaigns = impressions.g(serviceFetch).g(campaignMapper);
            // A result of type ai.b_2 is unwrapped through b() below instead of being wrapped in
            // u_2.
            if (!(campaigns instanceof ai.b_2)) {
                return new u_2<>(campaigns);
            }
        } else {
            InAppUtils.logDebug("Attempting to fetch campaigns using cache");
            // Fall back to the service only when the cache yields nothing
            campaigns = cachedCampaigns.m(impressions.g(serviceFetch).e(cacheUpdate)).g(campaignMapper);
            if (!(campaigns instanceof ai.b_2)) {
                return new u_2<>(campaigns);
            }
        }
        return ((ai.b_2) campaigns).b();
    }

    /**
     * Only valid when target is an SQLiteDatabase; always returns null.
     */
    public Object beginTransaction() {
        ((SQLiteDatabase) target).beginTransaction();
        return null;
    }

    @Override
    public boolean e(Object o) {
        String s1 = (String) target;
        nc.c_2 c2 = (nc.c_2) o;

        if (!s1.equals("ON_FOREGROUND") || !c2.J()) {
            for (xa.h trigger : c2.M()) {
                if (trigger.H().toString().equals(s1) || trigger.G().H().equals(s1)) {
                    InAppUtils.logDebug(String.format("The event %s is contained in the list of triggers", s1));
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                NoteActionDialog dialog = (NoteActionDialog) target;
                h4.g_2 resource = (h4.g_2) o;
                // Only state value 2 clears the code field; other states leave the typed code.
                if (resource.a == 2) {
                    dialog.confirmationCodeField.setText("");
                }
                return;
            }
            case 6: {
                HomeFragment fragment = (HomeFragment) target;
                ApiResource resource = (ApiResource) o;
                // A resource that is not Loading, Success or Error leaves the view unchanged.
                if (resource instanceof ApiResource.Loading) {
                    u1.a_2 binding = fragment.binding;
                    NetworkContentView networkContentView = ((FragmentHomeBinding) binding).networkContentView;
                    networkContentView.showLoading(null);
                } else if (resource instanceof ApiResource.Success) {
                    GetAllPictureBooksResBody body = (GetAllPictureBooksResBody) ((ApiResource.Success) resource).data;
                    u1.a_2 binding = fragment.binding;
                    ((FragmentHomeBinding) binding).networkContentView.showContent();
                    w_2 adapter = fragment.pictureBooksListAdapter;
                    adapter.r(body.getData());
                } else if (resource instanceof ApiResource.Error) {
                    u1.a_2 binding = fragment.binding;
                    NetworkContentView networkContentView = ((FragmentHomeBinding) binding).networkContentView;
                    String message = ((ApiResource.Error) resource).message;
                    networkContentView.showError(null, message);
                }
                return;
            }
            case 7: {
                NoteFragment fragment = (NoteFragment) target;
                ApiResource resource = (ApiResource) o;
                // Loading is ignored, and completion is reported once for either Success or Error.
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
                ApiResource resource = (ApiResource) o;
                if (resource instanceof ApiResource.Loading) {
                    LoadingDialog loadingDialog = activity.loadingDialog;
                    loadingDialog.showDialog();
                } else if (resource instanceof ApiResource.Success) {
                    LoadingDialog loadingDialog = activity.loadingDialog;
                    // Both outcomes call S0 on the loading dialog before handling the result.
                    loadingDialog.S0();
                    activity.handleSuccess();
                } else if (resource instanceof ApiResource.Error) {
                    LoadingDialog loadingDialog = activity.loadingDialog;
                    loadingDialog.S0();
                    ContextExtensions.showToast(activity, ((ApiResource.Error) resource).message, 0, 2);
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception e1) {
        // The exception becomes a result from h4.g_2.a, posted to F.
        r4.b_2 viewModel = (t4.a_2) target;
        h4.g_2 result = h4.g_2.a(e1);
        viewModel.F.j(result);
    }

    @Override
    public void run(Expected expected) {
        Snapshotter.a((Snapshotter) target, expected);
    }
}
