// Stand-in for User Messaging Platform's UserMessagingPlatform (not served): one consent state per process; updates succeed.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    private static final ConsentInformation CONSENT = new ConsentInformation() {
        private volatile boolean canRequestAds;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // Never calls onFailure and ignores activity and params; the real update can fail and
            // report a FormError.
            new Handler(Looper.getMainLooper()).post(() -> {
                canRequestAds = true;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public boolean canRequestAds() {
            return canRequestAds;
        }

        @Override
        public void reset() {
            canRequestAds = false;
        }
    };

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT;
    }
}
