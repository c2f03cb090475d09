/*
 * Plays the app's start-up once and prints the outcome instead of asserting: the splash is built
 * from the intent the game activity launched. After each manager call, run() idles the main
 * looper, prints the native calls and then clears them.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The start: Android starts the app, the splash shows, then the game's native code asks for ads. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        // Routes Log output to stdout so the managers' log lines interleave with the printed
        // native calls.
        ShadowLog.stream = System.out;
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        run();
        System.out.println("splash finished: " + splash.isFinishing());
        TTAdRewardManager.getInstance().isAdShow();
        run();
        TTAdRewardManager.getInstance().clickAdShow();
        run();
        QQAdRewardManager.getInstance().isAdShow();
        run();
        QQAdRewardManager.getInstance().clickAdShow();
        run();
        QQAdInterstitialManager.getInstance().clickAdShow();
        run();
    }

    private static void run() {
        shadowOf(Looper.getMainLooper()).idle();
        for (String call : NativeSide.calls) System.out.println("native <- " + call);
        NativeSide.calls.clear();
    }
}
