/*
 * Each nested class is a Robolectric shadow whose methods replace the named manager's callbacks of
 * the same name with a record in the shared calls list. Tests read that list after idling the main
 * looper and must clear it, because it is static and carries over into the next check.
 */
package org.cocos2dx.cpp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Test-side stand-in for the game's native library: Robolectric shadows (see robolectric.properties)
 * that record each native callback carrying a result, as "LOG_TAG method".
 */
public class NativeSide {
    /**
     * A plain list, written on the main thread and read by tests only after idling.
     */
    public static final List<String> calls = new ArrayList<>();

    @Implements(TTAdRewardManager.class)
    public static class TTReward extends ShadowActivity {
        @Implementation protected void onClickAdJni() { calls.add(TTAdRewardManager.LOG_TAG + " onClickAdJni"); }
        @Implementation protected void onIsAdJni() { calls.add(TTAdRewardManager.LOG_TAG + " onIsAdJni"); }
    }

    @Implements(QQAdRewardManager.class)
    public static class QQReward {
        @Implementation protected void onClickAdJni() { calls.add(QQAdRewardManager.LOG_TAG + " onClickAdJni"); }
        @Implementation protected void onIsAdJni() { calls.add(QQAdRewardManager.LOG_TAG + " onIsAdJni"); }
    }

    @Implements(QQAdInterstitialManager.class)
    public static class QQInterstitial {
        @Implementation protected void onClickAdJni() { calls.add(QQAdInterstitialManager.LOG_TAG + " onClickAdJni"); }
    }
}
