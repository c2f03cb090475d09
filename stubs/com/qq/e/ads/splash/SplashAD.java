// Stand-in for the ad SDK, not the real one: loads fill on the main thread, shows play to the end.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    /** The number of following fetches that fail; only tests set it. */
    public static int noFill;

    private final String posId;
    private final SplashADListener listener;

    /**
     * fetchDelay is ignored; the real ad waits up to that long for a fill.
     */
    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        final boolean fill = noFill <= 0;
        if (!fill) noFill--;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!fill) {
                listener.onNoAD(new AdError(5004, "no ad for " + posId));
                return;
            }
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
            // Adds a blank view instead of ad content.
            container.addView(new View(container.getContext()));
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }
}
