// Stand-in for the uni-app host SDK: base class of a native plugin's module.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public abstract class UniModule {

    /** Set by the host before any script call. */
    public UniSDKInstance mUniSDKInstance;
}
