// Stand-in for the uni-app host SDK: hands a module's answer back to the script.
package io.dcloud.feature.uniapp.bridge;

/**
 * The host SDK's callback also has invokeAndKeepAlive. This stub does not.
 */
public interface UniJSCallback {

    void invoke(Object data);
}
