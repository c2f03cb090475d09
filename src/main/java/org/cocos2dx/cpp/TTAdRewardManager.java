/*
 * Keeps one lazily created singleton that starts the ad SDK, loads a rewarded video and shows it
 * on request from the UI thread. init starts the SDK, creates the native ad loader for the
 * activity, registers the native side and begins the first load through AddNew and loadAd. When a
 * load arrives, its ad object is stored, the loaded flag is set and an interaction listener is
 * attached that reloads on close and reports a verified reward to native code. clickAdShow and
 * isAdShow read that flag on the UI thread.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class TTAdRewardManager extends Activity {
    
    /**
     * Also read by TTAdSplashManager.buildConfig, so both managers start the SDK with this app ID.
     */
    public static final String TTAD_APPID = "YOUR_TT_APP_ID";    //广告APPID

    public static final String LOG_TAG = "TT_R";                  	//日志信息
    private Activity m_mainActive = null;                 //MainActive

    private boolean m_adLoaded;                           //是否加载成功
    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;

    private static TTAdRewardManager m_thisInstance = null;
    private static final String TTAD_REWARD_ID = "YOUR_TT_REWARD_CODE_ID"; 	//广告ID

    /**
     * Builds the SDK configuration passed to TTAdSdk.init in init; TTAdSplashManager builds the
     * same one.
     */
    private static TTAdConfig buildConfig() {
        return new TTAdConfig.Builder()
                .appId(TTAdRewardManager.TTAD_APPID)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName("三国英雄战场")
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程
                .needClearTaskReset()
                .build();
    }

    //添加一个新的广告
    private void AddNew()
    {
        // Works through getInstance so calls from the SDK listener objects change the shared
        // state; the flag is cleared before loading, so a tap during loading starts yet another
        // load instead of a show.
        TTAdRewardManager.getInstance().m_adLoaded = false;
        TTAdRewardManager.getInstance().loadAd();
        Log.i(LOG_TAG, "AddNew");
    }

    public static TTAdRewardManager getInstance(){
        if(m_thisInstance == null){
            m_thisInstance = new TTAdRewardManager();
        }
        return m_thisInstance;
    }

    private void loadAd() {
        // The request carries the reward code ID and an accepted express size of 1280 by 720.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(TTAD_REWARD_ID)
                .setExpressViewAcceptedSize(1280, 720)
                .build();

        // mTTAdNative is created in init, which has to run before any load.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // A failed load is only logged; nothing reloads until clickAdShow finds no ad and
                // calls AddNew.
                Log.i(LOG_TAG, "请求广告 --> onError: " + i + ", " + s);
            }

            @Override
            public void onRewardVideoCached() {
                Log.i(LOG_TAG, "请求广告 --> onRewardVideoCached0");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Log.i(LOG_TAG, "请求广告--> onRewardVideoCached0");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i(LOG_TAG, "Callback --> onRewardVideoAdLoad");

                // Marks the ad ready; the ad object stored next is the one clickAdShow will show.
                m_adLoaded = true;
                TTAdRewardManager.getInstance().mttRewardVideoAd = ad;
                // The listener is attached to each loaded ad, so every ad carries its own close
                // and reward handling.
                TTAdRewardManager.getInstance().mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.i(LOG_TAG, "广告的展示回调 show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i(LOG_TAG, "广告下载bar点击回调");
                    }

                    @Override
                    public void onAdClose() {
                        Log.i(LOG_TAG, "广告关闭回调");
                        // Closing starts the next load through the singleton.
                        AddNew();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i(LOG_TAG, "视频播放完成回调");
                    }

                    @Override
                    public void onVideoError() {
                        Log.i(LOG_TAG, "Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String error) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + error;
                        Log.i(LOG_TAG, "Callback --> " + logString);
                        // Native code is notified only when the reward is verified.
                        if (rewardVerify) onClickAdJni();//调用展示广告成功回调
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.i(LOG_TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }

                });
            }
        });

    }

    public void clickAdShow(){
        Log.i(LOG_TAG, "clickAdShow");
        TTAdRewardManager.getInstance().m_mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(TTAdRewardManager.getInstance().m_adLoaded)
                {
                    // Shows with the custom scene type and the given scene label; the flag is
                    // cleared right after so the same ad is not shown twice, and the next ad comes
                    // from onAdClose.
                    TTAdRewardManager.getInstance().mttRewardVideoAd.showRewardVideoAd(
                            TTAdRewardManager.getInstance().m_mainActive, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    TTAdRewardManager.getInstance().m_adLoaded = false;
                }else {
                    // With no ready ad, a new load starts and this tap shows nothing.
                    TTAdRewardManager.getInstance().AddNew();
                }
            }
        });
    }

    /**
     * Returns true at once; the answer reaches native code later through onIsAdJni, called on the
     * UI thread only while an ad is loaded.
     */
    public boolean isAdShow(){
        Log.i(LOG_TAG, "isAdShow");
        TTAdRewardManager.getInstance().m_mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(TTAdRewardManager.getInstance().m_adLoaded)
                {
                    onIsAdJni();
                }
            }
        });
        return true;
    }

    public void init(Activity a){
        // The SDK init result is only logged; the ad loader and first load below start without
        // waiting for the success callback.
        TTAdSdk.init(a, buildConfig(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.i(LOG_TAG, "success: ");
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(LOG_TAG, "fail:  code = " + code + " msg = " + msg);
            }
        });
        m_mainActive = a;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(m_mainActive);

        // Registers with native code before the first load, so it comes before any reward callback
        // that calls onClickAdJni.
        initJni();
        AddNew();
    }

    public native void initJni();
    public native void onClickAdJni();
    public native void onIsAdJni();
}
