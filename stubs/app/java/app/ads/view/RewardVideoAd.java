/*
 * Stand-in for the ad network's reward video (no ad network can be had here): loading reports the
 * video cached at once (or failed, while a test sets noFill), and showing it reports it shown,
 * played to the end and closed.
 */
package app.ads.view;

import android.app.Activity;

import app.ads.RewardVideoCallback;

public class RewardVideoAd {

    public static boolean noFill;

    private RewardVideoCallback callback;

    public RewardVideoAd(Activity activity) {
    }

    public void setCallback(RewardVideoCallback callback) {
        this.callback = callback;
    }

    public void loadRewardVideo(String codeId) {
        if (noFill) {
            callback.onRewardLoadFailed();
        } else {
            callback.onRewardCached();
        }
    }

    public void showRewardVideo() {
        callback.onRewardShown();
        callback.onVideoComplete();
        callback.onRewardClosed();
    }
}
