/*
 * Initialises the TT and QQ ad manager singletons with this activity before requesting
 * SplashActivity; startActivity only queues the launch, so the splash opens after onCreate
 * returns, with the preloads already begun.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The game's launcher activity. It inits the ad managers, so each preloads an ad, and opens the
 * splash over the game.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTAdRewardManager.getInstance().init(this);
        QQAdRewardManager.getInstance().init(this);
        QQAdInterstitialManager.getInstance().init(this);
        startActivity(new Intent(this, SplashActivity.class));
    }
}
