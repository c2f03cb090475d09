// Stand-in for the ad SDK, not the real one: loads fill on the main thread, shows play to the end.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    /** The number of following reward video loads that fail; only tests set it. */
    public static int noFill;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Always succeeds at once; the real init can fail.
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
