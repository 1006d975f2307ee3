/*
 * In-memory campaigns cache backed by one storage file; put writes to the file first and only then
 * updates memory, so a failed write throws and leaves the old response in place.
 */
package inapp;

import android.app.Application;

import java.io.IOException;

import org.json.JSONException;

import inappdata.CampaignsResponse;

/** The last fetched campaigns, kept in memory. */
public class CampaignCache {
    public CampaignsResponse cachedResponse;
    public Clock clock = new Clock();
    public Application application;
    /** The cache file; its write time dates a response that has no expiration. */
    public ProtoStorageClient storage;

    /** Writes fetched campaigns to the cache file and keeps them in memory. */
    public void put(CampaignsResponse response) throws IOException, JSONException {
        storage.write(response.toByteArray());
        cachedResponse = response;
    }
}
