// Stand-in for the freight location SDK's keep-alive part: the app's work while it is kept alive.
package com.hdgq.locationlib.keeplive.config;

public interface KeepLiveService {

    void onWorking();

    void onStop();
}
