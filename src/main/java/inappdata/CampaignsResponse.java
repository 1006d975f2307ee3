/*
 * Carries the fetched in-app campaigns and their expiration, and turns them to and from UTF-8 JSON
 * bytes for the cache file. toByteArray writes each campaign's id, test flag, priority and
 * triggers, with each trigger as its in-app trigger text and its event name. parser returns an
 * RxJava Function that reads the same keys back and rebuilds the TriggeringCondition and Campaign
 * objects. Both constructors copy the campaign list and make it unmodifiable, so a response does
 * not change after it is built.
 */
package inappdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Function;

/** The campaigns fetched for in-app messaging, valid until an expiration time (0: none given). */
public final class CampaignsResponse {
    private final long expirationMillis;
    private final List<Campaign> messages;

    public CampaignsResponse(long expirationMillis) {
        this(expirationMillis, Collections.emptyList());
    }

    public CampaignsResponse(long expirationMillis, List<Campaign> messages) {
        this.expirationMillis = expirationMillis;
        this.messages = Collections.unmodifiableList(new ArrayList<>(messages));
    }

    public long getExpirationMillis() {
        return expirationMillis;
    }

    public List<Campaign> getMessagesList() {
        return messages;
    }

    /** The form the cache file holds: JSON of the expiration and the campaigns with their triggers. */
    public byte[] toByteArray() throws JSONException {
        JSONArray campaigns = new JSONArray();
        for (Campaign message : messages) {
            JSONArray triggers = new JSONArray();
            for (TriggeringCondition trigger : message.getTriggers()) {
                // Both values come from TriggeringCondition, whose constructor turns a null
                // trigger into UNKNOWN_TRIGGER and a null event name into an empty string, so the
                // parser's getString finds both keys.
                triggers.put(new JSONObject().put("trigger", trigger.getFiamTrigger().toString()).put("event", trigger.getEvent().getName()));
            }
            campaigns.put(new JSONObject().put("id", message.getCampaignId()).put("test", message.isTestCampaign())
                    .put("priority", message.getPriority()).put("triggers", triggers));
        }
        // expiration is written even when it is 0, because the parser reads it with getLong and
        // fails when it is absent.
        JSONObject json = new JSONObject().put("expiration", expirationMillis).put("campaigns", campaigns);
        // The charset here must match the one the parser decodes with.
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Reads what toByteArray wrote. */
    public static Function<byte[], CampaignsResponse> parser() {
        // Any missing key or wrong type makes a getJSONArray, getString, getBoolean, getInt or
        // getLong call throw JSONException, so the whole read fails instead of skipping one
        // campaign; Function.apply declares Exception, which lets the checked exception through.
        return bytes -> {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            JSONArray campaigns = json.getJSONArray("campaigns");
            List<Campaign> messages = new ArrayList<>();
            for (int i = 0; i < campaigns.length(); i++) {
                JSONObject campaign = campaigns.getJSONObject(i);
                JSONArray triggerArray = campaign.getJSONArray("triggers");
                List<TriggeringCondition> triggers = new ArrayList<>();
                for (int j = 0; j < triggerArray.length(); j++) {
                    JSONObject trigger = triggerArray.getJSONObject(j);
                    // An in-app trigger that was written earlier comes back with an empty event
                    // name, and an event condition comes back with UNKNOWN_TRIGGER.
                    triggers.add(new TriggeringCondition(trigger.getString("trigger"), trigger.getString("event")));
                }
                messages.add(new Campaign(campaign.getString("id"), campaign.getBoolean("test"),
                        campaign.getInt("priority"), triggers));
            }
            // Example: the bytes of {"expiration":0,"campaigns":[]} give a response with
            // expiration 0 and an empty, unmodifiable list.
            return new CampaignsResponse(json.getLong("expiration"), messages);
        };
    }
}
