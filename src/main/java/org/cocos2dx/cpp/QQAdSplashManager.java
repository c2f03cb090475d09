/*
 * Shows a splash ad in the activity's splash layout and finishes the activity when the ad ends or
 * fails to load. init stores the activity and calls AddNew, which clears the dismissal flag,
 * replaces the content view and has the SDK fetch the ad and show it into the splash container.
 * onADDismissed and onNoAD both end the activity.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.game.ThreeTussle.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class QQAdSplashManager implements SplashADListener {

    public static final String LOG_TAG = "QQ_S";

    private SplashAD m_splashAD;
    /**
     * Cleared by AddNew and set by onADDismissed once it has finished the activity, so finish runs
     * once per splash.
     */
    private boolean m_adLoaded = false;
    private Activity m_mainActive = null;
    private static QQAdSplashManager m_thisInstance = null;
    private static final String QQAD_SPLASH_ID = "YOUR_QQ_SPLASH_POS_ID";

    public static QQAdSplashManager getInstance(){
        if(m_thisInstance == null){
            m_thisInstance = new QQAdSplashManager();
        }
        return m_thisInstance;
    }

    public void init(Activity a){
        Log.d(LOG_TAG,"init");
        m_mainActive = a;
        AddNew();
    }

    private void AddNew()
    {
        Log.d(LOG_TAG,"AddNew");
        m_adLoaded = false;
        m_splashAD = new SplashAD(m_mainActive, QQAD_SPLASH_ID, this, 0);

        // The layout is set before the lookup so the container exists when the ad is shown into
        // it.
        m_mainActive.setContentView(R.layout.activity_splash);
        ViewGroup container = m_mainActive.findViewById(R.id.splash_container);
        m_splashAD.fetchAndShowIn(container);
    }

    public native void initJni();
    public native void onClickAdJni();

    @Override
    public void onADDismissed()//展示结束也会被调用
    {
        Log.i(LOG_TAG, "SplashADDismissed");
        // Guard so finish() runs only on the first dismissal callback of each splash.
        if(!m_adLoaded)
        {
            m_mainActive.finish();
            m_adLoaded = true;
        }
    }

    @Override
    public void onNoAD(AdError error)
    {
        String errorMsg = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(), error.getErrorMsg());
        Log.i(LOG_TAG, errorMsg);
        // A failed fetch also ends the activity, without touching the dismissal flag.
        m_mainActive.finish();
    }

    @Override
    public void onADPresent()
    {
        Log.i(LOG_TAG, "SplashADPresent");
    }

    @Override
    public void onADClicked()
    {
        Log.i(LOG_TAG, "SplashADClicked clickUrl: ");
    }

    @Override
    public void onADTick(long l){
        Log.i(LOG_TAG, "SplashADTick "+l+"ms");
    }

    @Override
    public void onADExposure()
    {
        Log.i(LOG_TAG, "SplashADExposure");
    }

    @Override
    public void onADLoaded(long l)
    {
        Log.d(LOG_TAG,"onADLoaded");
    }
}
