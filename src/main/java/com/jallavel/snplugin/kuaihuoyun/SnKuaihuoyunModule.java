/*
 * Bridges a uni-app page to the LocationOpenApi library: init passes credentials and an
 * environment string, while start and stop pass an array of shipping notes. Each method reads its
 * fields from the JSON argument and calls the library with the Android context of mUniSDKInstance.
 * It then answers once through the callback: {code: 0} on success, or {code: -1} with the
 * library's errorCode and errorMsg on failure. The module holds no state of its own.
 */
package com.jallavel.snplugin.kuaihuoyun;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hdgq.locationlib.LocationOpenApi;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class SnKuaihuoyunModule extends UniModule {

    @UniJSMethod
    public void init(final JSONObject json, final UniJSCallback callback) {
        // fastjson's getString returns null for a missing key, and that null is passed on
        // unchanged to the library.
        String appId = json.getString("appId");
        String appSecurity = json.getString("appSecurity");
        String enterpriseSenderCode = json.getString("enterpriseSenderCode");
        String environment = json.getString("environment");
        LocationOpenApi.init(mUniSDKInstance.getContext(), appId, appSecurity, enterpriseSenderCode, environment, new OnResultListener() {

            @Override
            public void onSuccess() {
                // Double-brace initialization builds an anonymous JSONObject subclass whose
                // initializer fills the keys before invoke sends it.
                callback.invoke(new JSONObject(){{
                    put("code", 0);
                }});
            }

            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                callback.invoke(new JSONObject(){{
                    // The fixed -1 marks failure, while the library's own code and message are
                    // passed through untouched for the page to show or inspect.
                    put("code", -1);
                    put("errorCode", errorCode);
                    put("errorMsg", errorMsg);
                }});
            }
        });
    }

    @UniJSMethod
    public void start(final JSONObject json, final UniJSCallback callback) {
        JSONArray jsonArray = json.getJSONArray("notes");
        // The notes are written back to JSON text and parsed into ShippingNoteInfo beans by
        // matching field names. The target array is sized from the JSON array, so two notes give
        // an array of length two.
        ShippingNoteInfo[] infos = JSON.parseArray(jsonArray.toJSONString(), ShippingNoteInfo.class).toArray(new ShippingNoteInfo[jsonArray.size()]);
        LocationOpenApi.start(mUniSDKInstance.getContext(), infos, new OnResultListener() {
            @Override
            public void onSuccess() {
                callback.invoke(new JSONObject(){{
                    put("code", 0);
                }});
            }

            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                callback.invoke(new JSONObject(){{
                    put("code", -1);
                    put("errorCode", errorCode);
                    put("errorMsg", errorMsg);
                }});
            }
        });
    }

    @UniJSMethod
    public void stop(final JSONObject json, final UniJSCallback callback) {
        JSONArray jsonArray = json.getJSONArray("notes");
        // This is the same conversion as in start, so stop expects notes in the same shape that
        // start received.
        ShippingNoteInfo[] infos = JSON.parseArray(jsonArray.toJSONString(), ShippingNoteInfo.class).toArray(new ShippingNoteInfo[jsonArray.size()]);
        LocationOpenApi.stop(mUniSDKInstance.getContext(), infos, new OnResultListener() {
            @Override
            public void onSuccess() {
                callback.invoke(new JSONObject(){{
                    put("code", 0);
                }});
            }

            @Override
            public void onFailure(final String errorCode, final String errorMsg) {
                callback.invoke(new JSONObject(){{
                    put("code", -1);
                    put("errorCode", errorCode);
                    put("errorMsg", errorMsg);
                }});
            }
        });
    }

}
