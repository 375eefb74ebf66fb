// Stand-in for the freight location SDK's keep-alive part: what its foreground notification shows.
// Taps are the device's part and are not handed on here.
package com.hdgq.locationlib.keeplive.config;

public class ForegroundNotification {

    private final String title;
    private final String description;
    private final int iconRes;

    public ForegroundNotification(String title, String description, int iconRes,
                                  ForegroundNotificationClickListener listener) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIconRes() {
        return iconRes;
    }
}
