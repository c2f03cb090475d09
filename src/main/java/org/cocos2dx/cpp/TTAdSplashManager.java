/*
 * Keeps one lazily created singleton that starts the ad SDK with the same configuration as the
 * reward manager and switches the activity to the splash layout. init starts the SDK, creates an
 * ad loader for the activity, registers the native side and then calls AddNew, which sets the
 * content view.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.game.ThreeTussle.R;

public class TTAdSplashManager extends Activity {
    
    public static final String TTAD_APPID = "YOUR_TT_APP_ID";    //广告APPID

    public static final String LOG_TAG = "TT_S";                  	//日志信息
    private Activity m_mainActive = null;                 //MainActive

    private TTAdNative mTTAdNative;

    private static TTAdSplashManager m_thisInstance = null;
    private static final String TTAD_SPLASH_ID = "YOUR_TT_SPLASH_CODE_ID"; 	//广告ID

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
        // Replaces the whole activity view with the splash layout.
        m_mainActive.setContentView(R.layout.activity_splash);
        Log.i(LOG_TAG, "AddNew");
    }

    public static TTAdSplashManager getInstance(){
        if(m_thisInstance == null){
            m_thisInstance = new TTAdSplashManager();
        }
        return m_thisInstance;
    }

    public void init(Activity a){
        // The init result is only logged; setup below continues without waiting for it.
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

        initJni();
        AddNew();
    }

    public native void initJni();
    public native void onClickAdJni();
}
