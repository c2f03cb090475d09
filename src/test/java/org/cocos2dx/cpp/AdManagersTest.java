/*
 * Runs the app's ad managers on the stub SDKs and checks, through NativeSide, what reaches the
 * native side. The stubs answer by posting to the main looper, so each check calls a manager, runs
 * idle() and compares the records. The managers are shared singletons, and start() re-inits them
 * with a new activity, so each test begins from fresh preloads.
 */
package org.cocos2dx.cpp;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.game.ThreeTussle.R;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    /**
     * One request's expected report, in NativeSide's "LOG_TAG method" form.
     */
    private static final List<String> TT_SHOW = asList("TT_R onIsAdJni");
    private static final List<String> TT_REWARD = asList("TT_R onClickAdJni");
    private static final List<String> QQ_SHOW = asList("QQ_R onIsAdJni");
    private static final List<String> QQ_REWARD = asList("QQ_R onClickAdJni");
    private static final List<String> QQ_CLOSE = asList("QQ_I onClickAdJni");

    @Before
    public void reset() {
        // The counters are static, so a count left by an earlier test could otherwise fail a load
        // here.
        TTAdSdk.noFill = RewardVideoAD.noFill = UnifiedInterstitialAD.noFill = SplashAD.noFill = 0;
    }

    /** Starts the game as Android does, lets the preloads answer and forgets what they reported. */
    private static AppActivity start() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return game;
    }

    /** Runs the main looper, then returns and clears what reached the native side. */
    private static List<String> idle() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> calls = new ArrayList<>(NativeSide.calls);
        NativeSide.calls.clear();
        return calls;
    }

    @Test
    public void startPreloadsEachAdAndOpensTheSplash() {
        AppActivity game = start();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        TTAdRewardManager.getInstance().isAdShow();
        QQAdRewardManager.getInstance().isAdShow();
        QQAdInterstitialManager.getInstance().clickAdShow();
        assertEquals(asList("TT_R onIsAdJni", "QQ_R onIsAdJni", "QQ_I onClickAdJni"), idle());
    }

    @Test
    public void qqSplashShowsTheAdAndFinishesOnEachDismissAndOnNoAd() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // The stub adds one blank view on a fill, so one child means the QQ ad reached the
        // container.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount());
        assertTrue(splash.isFinishing());

        // One failed fetch finishes this splash by the no-ad path; the count is then back at 0, so
        // the third splash fills and is finished by a second dismiss.
        SplashAD.noFill = 1;
        SplashActivity noAd = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertTrue(noAd.isFinishing());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void ttSplashPutsTheSplashLayoutOnItsActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare Activity shows that TT init alone creates splash_container.
        TTAdSplashManager.getInstance().init(activity);
        assertNotNull(activity.findViewById(R.id.splash_container));
    }

    @Test
    public void ttRewardedShowsOnlyLoadedAdsAndLoadsTheNextOnClose() {
        start();
        TTAdRewardManager tt = TTAdRewardManager.getInstance();
        tt.isAdShow();
        assertEquals(TT_SHOW, idle());
        tt.clickAdShow();
        // Asked before idle, while the show is only posted, isAdShow reports nothing.
        tt.isAdShow();
        assertEquals(TT_REWARD, idle());
        // Rewarded again because the first ad's close started a load that filled in the last idle.
        tt.clickAdShow();
        assertEquals(TT_REWARD, idle());

        // Only start()'s preload fails, so neither call reports; a later load fills and the second
        // click is rewarded.
        TTAdSdk.noFill = 1;
        start();
        tt.isAdShow();
        tt.clickAdShow();
        assertEquals(emptyList(), idle());
        tt.clickAdShow();
        assertEquals(TT_REWARD, idle());
    }

    @Test
    public void qqRewardedShowsOnlyLoadedUnexpiredAdsAndReloadsAtOnceOnError() {
        start();
        QQAdRewardManager qq = QQAdRewardManager.getInstance();
        qq.isAdShow();
        assertEquals(QQ_SHOW, idle());
        qq.clickAdShow();
        qq.isAdShow();
        assertEquals(QQ_REWARD, idle());
        qq.clickAdShow();
        assertEquals(QQ_REWARD, idle());

        // All fills so far expire 30 minutes after load; one second short of that, the manager
        // refuses the ad, and a fresh one is loaded by the next call.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30).minusSeconds(1));
        qq.isAdShow();
        assertEquals(emptyList(), idle());
        qq.isAdShow();
        assertEquals(QQ_SHOW, idle());
        // The fresh ad loaded at 30 minutes less a second, so this advance leaves it one second
        // too.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30).minusSeconds(1));
        qq.clickAdShow();
        assertEquals(emptyList(), idle());
        qq.clickAdShow();
        assertEquals(QQ_REWARD, idle());

        // The failed preload is retried at once within start()'s idle, so the ad is ready.
        RewardVideoAD.noFill = 1;
        start();
        qq.isAdShow();
        assertEquals(QQ_SHOW, idle());
    }

    @Test
    public void qqInterstitialShowsOnceAndReportsTheCloseAndReloadsAtOnceOnNoFill() {
        start();
        QQAdInterstitialManager interstitial = QQAdInterstitialManager.getInstance();
        // The second click adds nothing while the first show is still posted, so one close is
        // reported.
        interstitial.clickAdShow();
        interstitial.clickAdShow();
        assertEquals(QQ_CLOSE, idle());
        interstitial.clickAdShow();
        assertEquals(QQ_CLOSE, idle());

        // The failed preload is reloaded at once, filling before the click.
        UnifiedInterstitialAD.noFill = 1;
        start();
        interstitial.clickAdShow();
        assertEquals(QQ_CLOSE, idle());
    }
}
