/*
 * Stand-in for the ad network's slot ids (no ad network can be had here).
 */
package app.ads.slot;

public enum AdSlotId {
    BANNER_FILE_SUCCESS_CENTER,
    VIDEO_SAVE_FILE;

    public String getCodeId() {
        return name();
    }
}
