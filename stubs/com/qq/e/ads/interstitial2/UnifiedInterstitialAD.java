// Stand-in for the ad SDK, not the real one: loads fill on the main thread, shows play to the end.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    /** The number of following loads that fail; only tests set it. */
    public static int noFill;

    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean valid;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadFullScreenAD() {
        if (destroyed) return;
        final boolean fill = noFill <= 0;
        if (!fill) noFill--;
        main.post(() -> {
            if (!fill) {
                listener.onNoAD(new AdError(5004, "no ad for " + posId));
                return;
            }
            valid = true;
            listener.onADReceive();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public void showFullScreenAD(Activity activity) {
        // Shows nothing here and ignores the activity: open, exposure and close are posted
        // together, where the real ad waits for the user to close it.
        valid = false;
        main.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    /** Drops the loaded ad; a destroyed object loads nothing. */
    public void destroy() {
        valid = false;
        destroyed = true;
    }

    /** This stand-in plays no video, so the media listener hears nothing. */
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public int getVideoDuration() {
        return 0;
    }
}
