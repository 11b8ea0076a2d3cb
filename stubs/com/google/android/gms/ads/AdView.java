// Stand-in for the Google Mobile Ads SDK's banner view: an empty view that keeps what it is given
// and, as the banner does, takes its ad size's room (none before a size is set).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdRequest request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        if (adSize == null) setMeasuredDimension(0, 0);
        else setMeasuredDimension(Math.round(adSize.getWidth() * density), Math.round(adSize.getHeight() * density));
    }

    /** No ad is fetched; the request is only kept. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
