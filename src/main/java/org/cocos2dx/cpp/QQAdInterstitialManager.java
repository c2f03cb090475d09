/*
 * Keeps one lazily created singleton that loads a full-screen interstitial ad, shows it on request
 * from the UI thread, and loads another after it closes or fails. init must run first: it stores
 * the activity, registers the native side, builds the ad object and starts the first load through
 * AddNew. onADReceive sets the loaded flag that clickAdShow checks. onADClosed reports to native
 * code through onClickAdJni before starting the next load.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import com.qq.e.ads.interstitial2.ADRewardListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;
import java.util.Map;

public class QQAdInterstitialManager implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener, ADRewardListener {
    private Activity m_mainActive = null;                 //MainActive
    private static QQAdInterstitialManager m_thisInstance = null;

    /**
     * Set true only by onADReceive and reset to false by every AddNew, so clickAdShow can show an
     * ad only between a finished load and the next reload.
     */
    private boolean m_adLoaded;                          //是否加载成功
    private UnifiedInterstitialAD m_interstitialAD;      //广告

    public static final String LOG_TAG = "QQ_I";                //日志信息
    private static final String QQAD_INTERSTITIAL_ID = "YOUR_QQ_INTERSTITIAL_POS_ID"; 	//广告ID

    //添加一个新的广告
    private void AddNew()
    {
        // init builds the ad object just before calling here, so this branch runs on every call
        // shown: the old ad is destroyed and a fresh one is built before each load.
        if(m_interstitialAD != null){
            m_interstitialAD.destroy();
            m_interstitialAD = new UnifiedInterstitialAD(m_mainActive, QQAD_INTERSTITIAL_ID,  this);
        }
        Log.i(LOG_TAG, "AddNew");
        // Cleared before the load starts, so a show request made while loading is ignored until
        // onADReceive fires.
        m_adLoaded = false;
        m_interstitialAD.loadFullScreenAD();
    }

    /**
     * Creates the single instance on first call; the posted runnables and SDK callbacks all reach
     * the shared activity, ad and flag through it.
     */
    public static QQAdInterstitialManager getInstance(){
        if(m_thisInstance == null){
            m_thisInstance = new QQAdInterstitialManager();
        }
        return m_thisInstance;
    }

    public void clickAdShow(){
        Log.i(LOG_TAG, "clickAdShow");
        // The check and the show are posted to the UI thread, so this method returns before either
        // has run.
        getInstance().m_mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both the SDK's validity check and the loaded flag must hold; otherwise the
                // request is dropped and no reload is started.
                if(QQAdInterstitialManager.getInstance().m_interstitialAD.isValid() &&
                        QQAdInterstitialManager.getInstance().m_adLoaded){
                    QQAdInterstitialManager.getInstance().m_interstitialAD.showFullScreenAD(getInstance().m_mainActive);
                }
            }
        });
    }

    public void init(Activity a){
        m_mainActive = a;
        // Registers with native code before the first load, so it comes before any close callback
        // that calls onClickAdJni.
        initJni();
        m_interstitialAD = new UnifiedInterstitialAD(m_mainActive, QQAD_INTERSTITIAL_ID,  this);
        Log.i(LOG_TAG, "init");
        AddNew();
    }

    public native void initJni();
    public native void onClickAdJni();

    @Override
    public void onADReceive() {
        // Routes the received ad's video events to the onVideo methods below, then marks the ad
        // ready for clickAdShow.
        m_interstitialAD.setMediaListener(this);
        m_adLoaded = true;
        Log.d(LOG_TAG, "eCPMLevel = " + m_interstitialAD.getECPMLevel() + ", ECPM: " + m_interstitialAD.getECPM() +", videoduration="+m_interstitialAD.getVideoDuration());
    }
    @Override public void onVideoCached() {
        Log.i(LOG_TAG, "onVideoCached");
    }@Override public void onVideoInit() {
        Log.i(LOG_TAG, "onVideoInit");
    }@Override public void onVideoLoading() {
        Log.i(LOG_TAG, "onVideoLoading");
    }@Override public void onVideoReady(long l) {
        Log.i(LOG_TAG, "onVideoReady, duration = " + l);
    }@Override public void onVideoStart() {
        Log.i(LOG_TAG, "onVideoStart");
    }@Override public void onVideoPause() {
        Log.i(LOG_TAG, "onVideoPause");
    }@Override  public void onVideoComplete() {
        Log.i(LOG_TAG, "onVideoComplete");
    }@Override  public void onVideoError(AdError adError) {
        Log.i(LOG_TAG, "onVideoError, code = " + adError.getErrorCode() + ", msg = " + adError.getErrorMsg() );
    }@Override  public void onVideoPageOpen() {
        Log.i(LOG_TAG, "onVideoPageOpen");
    }@Override public void onVideoPageClose() {
        Log.i(LOG_TAG, "onVideoPageClose");
    }
    @Override
    public void onADExposure() {
        Log.i(LOG_TAG, "onADExposure");
    }
    @Override
    public void onADClicked() {
        Log.i(LOG_TAG, "onADClicked");
    }
    @Override
    public void onADClosed() {
        // Native code is told first, then a new ad is loaded so the next clickAdShow has one to
        // show.
        onClickAdJni();
        AddNew();
        Log.i(LOG_TAG, "onADClosed");
    }
    @Override
    public void onNoAD(AdError error) {
        final String log = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg());
        // A failed load starts a new request at once, so loading repeats until an ad arrives.
        AddNew();
    }
    @Override
    public void onADOpened() {
        Log.i(LOG_TAG, "onADOpened");
    }
    @Override
    public void onADLeftApplication() {
        Log.i(LOG_TAG, "onADLeftApplication");
    }
    @Override
    public void onRenderSuccess() {
        Log.i(LOG_TAG, "onRenderSuccess");

    }
    @Override
    public void onRenderFail() {
        Log.i(LOG_TAG, "onRenderFail");
    }
    /**
     * Reward data is ignored by this interstitial manager.
     */
    @Override public void onReward(Map<String, Object> map) { }
}
