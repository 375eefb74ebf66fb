// An example host on Robolectric: does the uni-app host's part for this plugin as package.json
// registers it, then runs the script calls of a JSON file (-Dcalls, default example/calls.json).
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.UniAppHookProxy;
import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Robolectric gives the hook and the module a working Application, notification manager and
 * resources without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Paths are relative to the working directory. The "_dp_nativeplugin.android" object is
        // the registration the host reads; if a key is missing, getJSONObject returns null and the
        // next call throws.
        JSONObject android = JSON.parseObject(new String(Files.readAllBytes(Paths.get("package.json")), "UTF-8"))
                .getJSONObject("_dp_nativeplugin").getJSONObject("android");

        // newInstance calls the hook class's public no-argument constructor, so the class needs
        // one.
        UniAppHookProxy hook = (UniAppHookProxy) Class.forName(android.getString("hooksClass")).newInstance();
        hook.onCreate(application);
        // Lists what onCreate posted. getResourceName throws if the small icon id is not one of
        // the app's resources.
        for (StatusBarNotification shown : application.getSystemService(NotificationManager.class).getActiveNotifications()) {
            Notification notification = shown.getNotification();
            System.out.println("notification: " + notification.extras.getString(Notification.EXTRA_TITLE) + " / "
                    + notification.extras.getString(Notification.EXTRA_TEXT) + " / icon "
                    + application.getResources().getResourceName(notification.getSmallIcon().getResId()));
        }

        // Only the first entry of "plugins" is loaded.
        UniModule module = (UniModule) Class.forName(android.getJSONArray("plugins").getJSONObject(0).getString("class")).newInstance();
        // The instance is set before the first script call, as a host does, so the module's
        // methods can reach the Context.
        module.mUniSDKInstance = new UniSDKInstance(application);
        String calls = System.getProperty("calls", "example/calls.json");
        // The file must hold a JSON array of objects, each with "method" and "args"; if "args" is
        // missing, the method receives null.
        for (Object item : JSON.parseArray(new String(Files.readAllBytes(Paths.get(calls)), "UTF-8"))) {
            JSONObject call = (JSONObject) item;
            String name = call.getString("method");
            // getMethod finds only public methods with exactly this signature; otherwise
            // NoSuchMethodException ends the run.
            Method method = module.getClass().getMethod(name, JSONObject.class, UniJSCallback.class);
            // Methods without @UniJSMethod are refused, because scripts could not call them.
            if (!method.isAnnotationPresent(UniJSMethod.class)) {
                throw new IllegalArgumentException(name + " is not a script method");
            }
            try {
                // The callback prints every answer the module gives, however many there are; a
                // method that never answers prints nothing.
                method.invoke(module, call.getJSONObject("args"), (UniJSCallback) data -> System.out.println(name + " " + call.get("args") + " -> " + data));
            } catch (InvocationTargetException e) {
                // An exception thrown inside the method arrives wrapped in
                // InvocationTargetException; its cause is printed and the next call still runs.
                System.out.println(name + " " + call.get("args") + " threw " + e.getCause());
            }
        }
    }
}
