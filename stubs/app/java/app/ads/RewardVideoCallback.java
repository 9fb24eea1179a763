/*
 * Stand-in for the ad network's reward-video callback (no ad network can be had here).
 */
package app.ads;

public interface RewardVideoCallback {
    void onRewardCached();

    void onRewardLoadFailed();

    void onRewardShown();

    void onRewardClosed();

    void onVideoComplete();

    void onVideoError();

    void onAdSkip();
}
