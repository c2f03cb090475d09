// Stand-in for the ad SDK, not the real one: loads fill on the main thread, shows play to the end.
package com.qq.e.ads.interstitial2;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
