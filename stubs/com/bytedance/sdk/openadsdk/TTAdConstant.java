// Stand-in for the ad SDK, not the real one: loads fill on the main thread, shows play to the end.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes { CUSTOMIZE_SCENES }
}
