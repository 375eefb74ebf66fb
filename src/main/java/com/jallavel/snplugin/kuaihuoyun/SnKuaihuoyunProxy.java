/*
 * At application creation, starts the location library's keep-alive work in ENERGY run mode, shown
 * through a foreground notification built from two fixed text literals and the app's icon. The
 * click listener, the working and stop callbacks, and the sub-process hook all have empty bodies.
 */
package com.jallavel.snplugin.kuaihuoyun;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.hdgq.locationlib.keeplive.KeepLive;
import com.hdgq.locationlib.keeplive.config.ForegroundNotification;
import com.hdgq.locationlib.keeplive.config.ForegroundNotificationClickListener;
import com.hdgq.locationlib.keeplive.config.KeepLiveService;

import io.dcloud.PdrR;
import io.dcloud.feature.uniapp.UniAppHookProxy;

public class SnKuaihuoyunProxy implements UniAppHookProxy {

    @Override
    public void onCreate(Application application) {
        // The drawable is looked up by its name "icon" at runtime through PdrR rather than through
        // a compiled resource id.
        int iconResId = PdrR.getInt(application, "drawable", "icon");
        ForegroundNotification foregroundNotification = new ForegroundNotification("测试", "描述", iconResId, new ForegroundNotificationClickListener() {
            @Override
            public void foregroundNotificationClick(Context context, Intent intent) {
            }
        });
        KeepLive.startWork(application, KeepLive.RunMode.ENERGY, foregroundNotification, new KeepLiveService() {
            @Override
            public void onWorking() {
            }

            @Override
            public void onStop() {
            }
        });
    }

    @Override
    public void onSubProcessCreate(Application application) {

    }

}
