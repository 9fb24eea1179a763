/*
 * Stand-in for the ad network's playback report (no ad network can be had here): it only logs.
 */
package base.common.app.ad.util;

import android.content.Context;
import android.util.Log;

public class AdPlaybackUtils {

    public static void onAdComplete(Context context) {
        Log.d("AdPlaybackUtils", "reward video complete");
    }
}
