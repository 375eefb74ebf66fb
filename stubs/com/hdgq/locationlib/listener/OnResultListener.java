// Stand-in for the freight location SDK: the answer to each of its calls.
package com.hdgq.locationlib.listener;

public interface OnResultListener {

    void onSuccess();

    void onFailure(String errorCode, String errorMsg);
}
