/*
 * Configures Firebase Remote Config for the app and starts a fetch. fetchRemoteConfig sets a
 * six-hour minimum fetch interval and reads the in-app defaults from an XML resource into a map.
 * It installs that map as the defaults, stores the instance in remoteConfig, and then calls
 * fetchAndActivate with RemoteConfigFetchListener. That listener reports the results through the
 * callback fields.
 */
package app.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import childcare.types.RecommendationLevel;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.rentadex.kidsmap.R;
import com.rentadex.kidsmap.component.application.KidsMapApplication;
import com.rentadex.kidsmap.mvvm.model.data.HomeBannerItem;
import com.rentadex.kidsmap.mvvm.model.data.announcement.AnnouncementData;
import com.rentadex.kidsmap.mvvm.model.data.preschool.PaymentSlipInfoData;

import kotlin.LazyThreadSafetyMode;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import listener.TaskListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import kotlin.LazyKt;

/**
 * Holds the optional callbacks the fetch listener reports to. They only need to be assigned before
 * the fetch task completes.
 */
public final class RemoteConfigManager implements KoinComponent {

    /**
     * Null until fetchRemoteConfig runs, then the FirebaseRemoteConfig singleton.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * These are Kotlin function types, so Kotlin callers can assign lambdas; a field that is never
     * assigned stays null.
     */
    public Function0<Unit> onFetchFailure;
    public Function1<? super RecommendationLevel, Unit> onAppVersionResult;
    public Function1<? super PaymentSlipInfoData, Unit> onPaymentSlipInfo;
    public Function1<? super List<HomeBannerItem>, Unit> onHomeBannerItems;
    public Function1<? super String, Unit> onMapUpdatedAt;
    public Function1<? super String, Unit> onSubscriptionCampaignId;
    public Function1<? super AnnouncementData, Unit> onLaunchDialog;
    /**
     * ChildcareRegulations is resolved through KoinLazyInitializer on first read and then reused.
     * The fetch listener writes new regulations into that same instance.
     */
    public final Lazy ruleDetailMapLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyInitializer(this, null, null));
    /**
     * Fallback given to onPaymentSlipInfo whenever the remote value is missing or fails to parse.
     */
    public final PaymentSlipInfoData defaultPaymentSlipInfo = new PaymentSlipInfoData(110);

    /**
     * Every call repeats the whole sequence, stores the same singleton in remoteConfig again and
     * starts a new fetch.
     */
    public final void fetchRemoteConfig() {
        // getInstance returns the singleton of the default FirebaseApp, so the settings and
        // defaults below apply app-wide.
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        final FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 21600 seconds is six hours; a fetch inside that window after a successful one is
        // answered from the cached values.
        settingsBuilder.setMinimumFetchIntervalInSeconds(21600L);
        final FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        // The settings are applied asynchronously through the returned task.
        remoteConfig.setConfigSettingsAsync(settings);

        // Read the in-app defaults from res/xml/remote_config_defaults
        final Context context = KidsMapApplication.getApp();
        // An entry with a missing key or value is dropped with a warning. A repeated key
        // overwrites the earlier one.
        final HashMap<String, String> defaults = new HashMap<>();
        try {
            final Resources resources = context.getResources();
            // With no resources nothing is read, and the empty map is still passed on below.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                // Closed when parsing ends, whether it finished or failed.
                try (XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults)) {
                    // On a freshly opened parser this is START_DOCUMENT, so the loop begins before
                    // the root tag.
                    int eventType = xml.getEventType();
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // START_TAG records the current tag, TEXT fills the key or value, and the end of
                    // an entry commits the pair. tagName is cleared on every END_TAG, so text between
                    // tags is never taken as a key or value.
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        // For <entry><key>a</key><value>b</value></entry>, key takes a, value
                        // takes b, and the closing entry tag stores a=b.
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            // Closing key, value or root tags only clear tagName; only a closing
                            // entry commits or rejects the pair.
                            if (xml.getName().equals("entry")) {
                                if (key != null && value != null) {
                                    defaults.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                // Reset per entry so a key never pairs with a value left over from an
                                // earlier entry.
                                key = null;
                                value = null;
                            }
                            tagName = null;
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            switch (tagName) {
                                case "key":
                                    key = xml.getText();
                                    break;
                                case "value":
                                    value = xml.getText();
                                    break;
                                // Text under any other tag is logged and ignored.
                                default:
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries read before the error stay in the map and are still applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // Labeled so that the catch below can leave it with break.
        applyDefaults: {
            final ConfigContainer defaultsContainer;
            try {
                new JSONObject();
                final Date fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
                final JSONArray emptyArray = new JSONArray();
                final JSONObject emptyObject = new JSONObject();
                final JSONObject defaultsJson = new JSONObject(defaults);
                // The defaults are wrapped with an empty array and object next to the key/value
                // JSON.
                defaultsContainer = new ConfigContainer(defaultsJson, fetchTime, emptyArray, emptyObject);
            } catch (JSONException e) {
                // On this path the XML defaults are never installed, and values fall back to
                // Firebase's static defaults until a fetch activates.
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
                // Only the defaults step is skipped. The fetch below still runs.
                break applyDefaults;
            }
            // Applied asynchronously; the fetch below starts without waiting for it.
            remoteConfig.setDefaultsAsync(defaults);
        }
        // Must be set before the listener is attached, because RemoteConfigFetchListener reads
        // manager.remoteConfig.
        this.remoteConfig = remoteConfig;
        // The completion listener runs after both success and failure; the failure listener also
        // runs when the fetch or the activation fails.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener(this)).addOnFailureListener(new TaskListener(this, 8));
    }

    /**
     * Java cannot inherit the body of a Kotlin interface's default method, so getKoin forwards to
     * KoinComponent.DefaultImpls.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    // The landing screen's name for onSubscriptionCampaignId
    public Function1<? super String, Unit> getSubscriptionCampaignId() { return onSubscriptionCampaignId; }
    /**
     * This writes the same field as onSubscriptionCampaignId, so both names always see one
     * callback.
     */
    public void setSubscriptionCampaignId(Function1<? super String, Unit> callback) { onSubscriptionCampaignId = callback; }
}
