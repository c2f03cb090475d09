/*
 * Keeps one lazily created singleton that loads a rewarded video ad, checks it is still fresh
 * before showing, and reloads after a close or an error. init stores the activity, registers the
 * native side and starts the first load; onADLoad then sets the loaded flag tested by clickAdShow
 * and isAdShow. clickAdShow shows a ready, unshown, unexpired ad, while isAdShow only reports such
 * an ad to native code through onIsAdJni; both replace an expired ad with a new load. The reward
 * callback notifies native code through onClickAdJni.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class QQAdRewardManager implements RewardVideoADListener {
    private Activity m_mainActive = null;                 //MainActive
    private static QQAdRewardManager m_thisInstance = null;

    private boolean m_adLoaded;                          //是否加载成功
    private RewardVideoAD m_rewardVideoAD;   //广告

    public static final String LOG_TAG = "QQ_R";                //日志信息
    private static final String QQAD_REWARD_ID = "YOUR_QQ_REWARD_POS_ID"; 	//广告ID

    //添加一个新的广告
    private void AddNew()
    {
        // Each call builds a new ad object in place of the previous one, so hasShown and the
        // expiry time always refer to the latest load.
        m_rewardVideoAD = new RewardVideoAD(m_mainActive, QQAD_REWARD_ID, this);
        Log.i(LOG_TAG, "AddNew");
        // Cleared before loading, so both readiness checks fail until onADLoad runs.
        m_adLoaded = false;
        m_rewardVideoAD.loadAD();
    }

    public static QQAdRewardManager getInstance(){
        if(m_thisInstance == null){
            m_thisInstance = new QQAdRewardManager();
        }
        return m_thisInstance;
    }

    public void clickAdShow(){
        Log.i(LOG_TAG, "clickAdShow");
        QQAdRewardManager.getInstance().m_mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(QQAdRewardManager.getInstance().m_adLoaded)
                {
                    // 判断激励视频是否已经展示  判断激励视频页面是否有效
                    if(QQAdRewardManager.getInstance().m_rewardVideoAD != null && !QQAdRewardManager.getInstance().m_rewardVideoAD.hasShown())  {
                        // 判断广告是否有效
                        long delta = 1000; // 建议给广告过期时间加一个buffer时间，delta就是这个过期的buffer时间
                        // 广告过期时间小于当前时间
                        boolean isExpired = SystemClock.elapsedRealtime() >= QQAdRewardManager.getInstance().m_rewardVideoAD.getExpireTimestamp() - delta;
                        // With the 1000 ms buffer, an ad whose expiry timestamp is 50000 counts as
                        // expired from elapsedRealtime 49000 onward, and that tap reloads instead
                        // of showing.
                        if (!isExpired) {
                            QQAdRewardManager.getInstance().m_rewardVideoAD.showAD();
                            // Cleared right after showing so a second tap cannot show the same ad;
                            // the next one is loaded by onADClose.
                            QQAdRewardManager.getInstance().m_adLoaded = false;
                        } else {
                            // An expired ad is replaced by a new load and nothing is shown on this
                            // tap.
                            QQAdRewardManager.getInstance().AddNew();
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs the same readiness test as clickAdShow on the UI thread and returns before it runs,
     * with a fixed true; the answer reaches native code later as an onIsAdJni call, made only for
     * a ready, unshown, unexpired ad.
     */
    public boolean isAdShow(){
        Log.i(LOG_TAG, "isAdShow");
        QQAdRewardManager.getInstance().m_mainActive.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(QQAdRewardManager.getInstance().m_adLoaded)
                {
                    // 判断激励视频是否已经展示  判断激励视频页面是否有效
                    if(QQAdRewardManager.getInstance().m_rewardVideoAD != null && !QQAdRewardManager.getInstance().m_rewardVideoAD.hasShown())  {
                        // 判断广告是否有效
                        long delta = 1000; // 建议给广告过期时间加一个buffer时间，delta就是这个过期的buffer时间
                        // 广告过期时间小于当前时间
                        boolean isExpired = SystemClock.elapsedRealtime() >= QQAdRewardManager.getInstance().m_rewardVideoAD.getExpireTimestamp() - delta;
                        if (!isExpired) {
                            onIsAdJni();
                        } else {
                            QQAdRewardManager.getInstance().AddNew();
                        }
                    }
                }
            }
        });
        return true;
    }

    public void init(Activity a){
        m_mainActive = a;
        initJni();
        AddNew();
    }

    public native void initJni();
    public native void onClickAdJni();
    public native void onIsAdJni();

    @Override
    public void onADLoad() {
        Log.i(LOG_TAG, "onADLoad");
        m_adLoaded = true;
    }

    @Override
    public void onVideoCached() {
        Log.i(LOG_TAG, "onVideoCached");
    }

    @Override
    public void onADShow() {
        Log.i(LOG_TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        Log.i(LOG_TAG, "onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // Native code is notified from the reward callback rather than from the close; the transId
        // entry of the SDK's map is only logged.
        onClickAdJni();//调用展示广告成功回调
        Log.i(LOG_TAG, "onReward " + map.get("transId"));
    }

    @Override
    public void onADClick()
    {
        Log.i(LOG_TAG, "onADClick clickUrl: ");
    }

    @Override
    public void onVideoComplete() {
        Log.i(LOG_TAG, "onVideoComplete");
    }

    @Override
    public void onADClose() {
        Log.i(LOG_TAG, "onADClose");
        // Closing starts the next load, so a later tap finds a fresh ad.
        AddNew();
    }

    @Override
    public void onError(AdError adError) {
        // An error also starts a new load at once.
        AddNew();
    }
}
