// Stand-in for Google Mobile Ads' banner view (play-services-ads, not served): a plain view that
// keeps its size, unit id and the last request it was asked to load; no ad is fetched or drawn.
// It measures to its AdSize in dp (within the parent's limits), as the banner does.
// Java, like the real class, so Kotlin callers may use setAdSize(..) or the adSize property.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        // A second call just replaces the size here; the real AdView throws IllegalStateException
        // once a size is set.
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        // The real AdView likewise rejects a second unit id.
        this.adUnitId = adUnitId;
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }

    public void loadAd(AdRequest request) {
        this.lastRequest = request;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : Math.round(adSize.getWidth() * density);
        int height = adSize == null ? 0 : Math.round(adSize.getHeight() * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
