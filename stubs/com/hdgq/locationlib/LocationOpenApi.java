// Stand-in for the freight location SDK, whose platform sign-in, server and positioning can't be had
// here: it only keeps the bookkeeping of its calls (initialised, notes in transit) and answers
// synchronously, with no network and no positions. A failed call changes nothing.
package com.hdgq.locationlib;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;

import java.util.HashSet;
import java.util.Set;

public final class LocationOpenApi {

    private static boolean initialised;
    /** Notes in transit, as "shippingNoteNumber/serialNumber". */
    private static final Set<String> inTransit = new HashSet<>();

    private LocationOpenApi() {
    }

    public static void init(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        String[][] keys = {{"appId", appId}, {"appSecurity", appSecurity},
                {"enterpriseSenderCode", enterpriseSenderCode}, {"environment", environment}};
        for (String[] key : keys) {
            if (key[1] == null || key[1].isEmpty()) {
                listener.onFailure("100001", key[0] + " is empty");
                return;
            }
        }
        initialised = true;
        listener.onSuccess();
    }

    public static void start(Context context, ShippingNoteInfo[] notes, OnResultListener listener) {
        if (check(notes, false, listener)) {
            for (ShippingNoteInfo note : notes) {
                inTransit.add(key(note));
            }
            listener.onSuccess();
        }
    }

    public static void stop(Context context, ShippingNoteInfo[] notes, OnResultListener listener) {
        if (check(notes, true, listener)) {
            for (ShippingNoteInfo note : notes) {
                inTransit.remove(key(note));
            }
            listener.onSuccess();
        }
    }

    /** Whether the call may go on; where not, it has answered the listener's onFailure. */
    private static boolean check(ShippingNoteInfo[] notes, boolean wantInTransit, OnResultListener listener) {
        if (!initialised) {
            listener.onFailure("100002", "the SDK is not initialised");
            return false;
        }
        if (notes == null || notes.length == 0) {
            listener.onFailure("100003", "no shipping notes");
            return false;
        }
        for (ShippingNoteInfo note : notes) {
            if (note.shippingNoteNumber == null || note.shippingNoteNumber.isEmpty()) {
                listener.onFailure("100004", "shippingNoteNumber is empty");
                return false;
            }
            if (inTransit.contains(key(note)) != wantInTransit) {
                listener.onFailure(wantInTransit ? "100006" : "100005", "shipping note " + key(note)
                        + (wantInTransit ? " is not in transit" : " is already in transit"));
                return false;
            }
        }
        return true;
    }

    private static String key(ShippingNoteInfo note) {
        return note.shippingNoteNumber + "/" + note.serialNumber;
    }
}
