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
    private final List<nc.c_2> messages;

    public CampaignsResponse(long expirationMillis) {
        this(expirationMillis, Collections.emptyList());
    }

    public CampaignsResponse(long expirationMillis, List<nc.c_2> messages) {
        this.expirationMillis = expirationMillis;
        this.messages = Collections.unmodifiableList(new ArrayList<>(messages));
    }

    public long getExpirationMillis() {
        return expirationMillis;
    }

    public List<nc.c_2> getMessagesList() {
        return messages;
    }

    /** The form the cache file holds: JSON of the expiration and the campaigns with their triggers. */
    public byte[] toByteArray() throws JSONException {
        JSONArray campaigns = new JSONArray();
        for (nc.c_2 message : messages) {
            JSONArray triggers = new JSONArray();
            for (xa.h trigger : message.M()) {
                triggers.put(new JSONObject().put("trigger", trigger.H().toString()).put("event", trigger.G().H()));
            }
            campaigns.put(new JSONObject().put("id", message.getCampaignId()).put("test", message.J())
                    .put("priority", message.getPriority()).put("triggers", triggers));
        }
        JSONObject json = new JSONObject().put("expiration", expirationMillis).put("campaigns", campaigns);
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Reads what toByteArray wrote. */
    public static Function<byte[], CampaignsResponse> parser() {
        return bytes -> {
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            JSONArray campaigns = json.getJSONArray("campaigns");
            List<nc.c_2> messages = new ArrayList<>();
            for (int i = 0; i < campaigns.length(); i++) {
                JSONObject campaign = campaigns.getJSONObject(i);
                JSONArray triggerArray = campaign.getJSONArray("triggers");
                List<xa.h> triggers = new ArrayList<>();
                for (int j = 0; j < triggerArray.length(); j++) {
                    JSONObject trigger = triggerArray.getJSONObject(j);
                    triggers.add(new xa.h(trigger.getString("trigger"), trigger.getString("event")));
                }
                messages.add(new nc.c_2(campaign.getString("id"), campaign.getBoolean("test"),
                        campaign.getInt("priority"), triggers));
            }
            return new CampaignsResponse(json.getLong("expiration"), messages);
        };
    }
}
