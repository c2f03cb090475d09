// Stand-in for the ad SDK, not the real one: loads fill on the main thread, shows play to the end.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
