// Stand-in for the ad SDK, not the real one: loads fill on the main thread, shows play to the end.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        // Here fill depends only on TTAdSdk.noFill; the real SDK requests ads over the network.
        final boolean fill = TTAdSdk.noFill <= 0;
        if (!fill) TTAdSdk.noFill--;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fill) {
                listener.onError(20001, "no ad for " + slot.codeId);
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }
}
