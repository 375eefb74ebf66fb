/*
 * Runs the app hook's onCreate on the Robolectric application. It then checks that exactly one
 * notification is posted, titled 测试 with text 描述, whose small icon is the app's drawable named
 * "icon".
 */
package com.jallavel.snplugin.kuaihuoyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnKuaihuoyunProxyTest {

    @Test
    public void onCreatePostsNotificationWithAppIcon() {
        Application application = RuntimeEnvironment.getApplication();
        new SnKuaihuoyunProxy().onCreate(application);

        StatusBarNotification[] shown = application.getSystemService(NotificationManager.class).getActiveNotifications();
        assertEquals(1, shown.length);
        Notification notification = shown[0].getNotification();
        assertEquals("测试", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("描述", notification.extras.getString(Notification.EXTRA_TEXT));
        int icon = application.getResources().getIdentifier("icon", "drawable", application.getPackageName());
        // getIdentifier returns 0 when the drawable is missing, so this check makes sure the icon
        // comparison below is against a real resource.
        assertNotEquals(0, icon);
        assertEquals(icon, notification.getSmallIcon().getResId());
    }
}
