/*
 * Passes itself to the TT splash manager, which sets up the splash_container view, then to the QQ
 * one, whose ad the tests find in that container.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the splash ad over the game; QQAdSplashManager finishes it when the splash is dismissed
 * or no ad comes.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTAdSplashManager.getInstance().init(this);
        QQAdSplashManager.getInstance().init(this);
    }
}
