// Stand-in for Google Mobile Ads' AdView (not served): a blank banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Nothing is fetched: the blank banner only takes the height of its size. */
    public void loadAd(AdRequest request) {
        if (adSize != null) {
            setMinimumHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
        }
    }

    /** The blank banner holds no ad, so there is nothing to release. */
    public void destroy() {
    }
}
