/*
 * Handles completion of a remote config fetch by reading each key from the manager's remoteConfig
 * and handing the parsed values to the manager's callbacks, any of which may be null and is then
 * skipped. Each key is handled in its own try block, so an exception on one key is printed and the
 * later keys still run. The order is payment slip, rule detail map, home banners, map update time,
 * subscription campaign id, launch dialog and app version. JSON values are parsed with Moshi, and
 * parse failures fall back to a default payment slip, an empty banner list or
 * RecommendationLevel.None. The rule detail map calls no callback; it is written into the shared
 * ChildcareRegulations object instead.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import childcare.types.RecommendationLevel;

import childcare.ChildcareRegulations;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.rentadex.kidsmap.component.application.KidsMapApplication;
import com.rentadex.kidsmap.mvvm.model.data.AppUpdateData;
import com.rentadex.kidsmap.mvvm.model.data.HomeBannerItem;
import com.rentadex.kidsmap.mvvm.model.data.announcement.AnnouncementData;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PaymentSlipInfoData;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import app.core.extension.JsonUtils;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class RemoteConfigFetchListener implements OnCompleteListener {

    /**
     * Supplies both the remoteConfig source and every callback and default read in onComplete.
     */
    public final RemoteConfigManager manager;

    @Override
    public final void onComplete(final Task task) {

        // When task.isSuccessful() is false, only onFetchFailure runs. No other callback is told anything,
        // not even the defaults.
        if (!task.isSuccessful()) {
            final Function0<Unit> onFetchFailure = manager.onFetchFailure;
            if (onFetchFailure != null) {
                onFetchFailure.invoke();
            }
            return;
        }
        try {
            final String paymentSlipJson = manager.remoteConfig.getString("PAYMENT_SLIP_INFO");
            PaymentSlipInfoData paymentSlipInfo;
            try {
                // A parse exception is logged and leaves null, and so does JSON that decodes to
                // null, so either case sends the default slip at the callback below.
                paymentSlipInfo = JsonUtils.moshi.adapter(PaymentSlipInfoData.class).fromJson(paymentSlipJson);
            } catch (Exception e) {
                Log.d("Tova", "exception: " + e.getMessage());
                paymentSlipInfo = null;
            }
            Log.d(JsonUtils.simpleNameOf(manager), "paymentSlipInfoData:\n" + ((paymentSlipInfo != null) ? JsonUtils.toJson(paymentSlipInfo) : null));
            final Function1<? super PaymentSlipInfoData, Unit> onPaymentSlipInfo = manager.onPaymentSlipInfo;
            if (onPaymentSlipInfo != null) {
                onPaymentSlipInfo.invoke((paymentSlipInfo != null) ? paymentSlipInfo : manager.defaultPaymentSlipInfo);
            }
        } catch (Exception e) {
            // Reached if getString or the callback throws; the callback is then invoked again with
            // the default, so it can run twice for one fetch.
            e.printStackTrace();
            final Function1<? super PaymentSlipInfoData, Unit> onPaymentSlipInfo = manager.onPaymentSlipInfo;
            if (onPaymentSlipInfo != null) {
                onPaymentSlipInfo.invoke(manager.defaultPaymentSlipInfo);
            }
        }
        try {
            final String ruleDetailJson = manager.remoteConfig.getString("RULE_DETAIL_MAP");
            // A null value fails requireNonNull, and the NullPointerException is caught below like
            // any other error.
            final ChildcareRegulations regulations = (ChildcareRegulations) manager.ruleDetailMapLazy.getValue();
            Objects.requireNonNull(regulations);

            // Replaces the whole regulations object in place. Malformed JSON throws JSONException
            // before the assignment, so the previous regulations stay.
            regulations.regulations = new JSONObject(ruleDetailJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final String homeBannerJson = manager.remoteConfig.getString("HOME_BANNER_ITEMS");
            List homeBannerItems;
            try {
                // The parameterized List<HomeBannerItem> type lets Moshi build typed elements
                // instead of generic maps.
                final JsonAdapter adapter = JsonUtils.moshi.adapter(Types.newParameterizedType(List.class, HomeBannerItem.class));
                homeBannerItems = (List) adapter.fromJson(homeBannerJson);
            } catch (Exception e) {
                homeBannerItems = EmptyList.INSTANCE;
            }
            final Function1 onHomeBannerItems = manager.onHomeBannerItems;
            if (onHomeBannerItems != null) {
                // A failed parse and a JSON null both become an empty list, so the callback never
                // receives null.
                onHomeBannerItems.invoke(homeBannerItems == null ? EmptyList.INSTANCE : homeBannerItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final String mapUpdatedAt = manager.remoteConfig.getString("MAP_UPDATED_AT");
            Log.d(JsonUtils.simpleNameOf(manager), "map updated at: " + mapUpdatedAt);
            final Function1<? super String, Unit> onMapUpdatedAt = manager.onMapUpdatedAt;
            if (onMapUpdatedAt != null) {
                // The raw string is passed on unparsed, including an empty value.
                onMapUpdatedAt.invoke(mapUpdatedAt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final String campaignId = manager.remoteConfig.getString("SUBSCRIPTION_CAMPAIGN_ID");
            Log.d(JsonUtils.simpleNameOf(manager), "subscription campaign id: " + campaignId);
            final Function1<? super String, Unit> onSubscriptionCampaignId = manager.onSubscriptionCampaignId;
            if (onSubscriptionCampaignId != null) {
                onSubscriptionCampaignId.invoke(campaignId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final String launchDialogJson = manager.remoteConfig.getString("LAUNCH_DIALOG");
            AnnouncementData announcementData;
            try {
                announcementData = JsonUtils.moshi.adapter(AnnouncementData.class).fromJson(launchDialogJson);
            } catch (Exception e) {
                Log.d("Tova", "exception: " + e.getMessage());
                announcementData = null;
            }
            // Only a successfully parsed dialog reaches the callback; a parse failure notifies
            // nothing.
            if (announcementData != null) {
                final Function1<? super AnnouncementData, Unit> onLaunchDialog = manager.onLaunchDialog;
                if (onLaunchDialog != null) {
                    onLaunchDialog.invoke(announcementData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            final Context app = KidsMapApplication.getApp();
            long installedVersionCode;
            try {
                final PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);

                // Below API 28 only the int versionCode field exists; from API 28
                // getLongVersionCode is used.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    installedVersionCode = packageInfo.versionCode;
                }
                else {
                    installedVersionCode = packageInfo.getLongVersionCode();

                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the app's own package is not found, installed code 0 makes any positive
                // remote version count as newer.
                installedVersionCode = 0L;
            }
            final String appVersionJson = manager.remoteConfig.getString("APP_VERSION_INFO_ANDROID");
            AppUpdateData appUpdateData;
            try {
                appUpdateData = JsonUtils.moshi.adapter(AppUpdateData.class).fromJson(appVersionJson);
            } catch (Exception e) {
                Log.d("Tova", "exception: " + e.getMessage());
                appUpdateData = null;
            }
            AppUpdateData.VersionInfo release = null;
            if (appUpdateData != null) {
                release = appUpdateData.getRelease();
            }
            Log.d(JsonUtils.simpleNameOf(manager), "appVersionInfo:\n" + ((release == null) ? null : JsonUtils.toJson(release)));

            final int recommendedUpdateVersion = release == null ? 0 : release.getRecommendedUpdateVersion();
            // Forced is checked first, so it wins when both thresholds exceed the installed code.
            // For example, installed 40 with forced 42 gives Forced, forced 38 with recommended 41
            // gives Recommended, and both at or below 40 give None. A missing release makes both
            // thresholds 0, which gives None for any installed code of 0 or more.
            final RecommendationLevel level = (release != null ? release.getForcedUpdateVersion() : 0) > installedVersionCode ? RecommendationLevel.Forced
                    : recommendedUpdateVersion > installedVersionCode ? RecommendationLevel.Recommended : RecommendationLevel.None;
            final Function1<? super RecommendationLevel, Unit> onAppVersionResult = manager.onAppVersionResult;
            if (onAppVersionResult != null) {
                onAppVersionResult.invoke(level);
            }
        } catch (Exception e) {
            // Any error during the version check still reports None, so the receiver always gets a
            // result.
            e.printStackTrace();
            final Function1<? super RecommendationLevel, Unit> onAppVersionResult = manager.onAppVersionResult;
            if (onAppVersionResult != null) {
                onAppVersionResult.invoke(RecommendationLevel.None);
            }
        }
    }

    public RemoteConfigFetchListener(final RemoteConfigManager manager) {
        this.manager = manager;
    }
}
