// Stand-in for the uni-app host SDK: looks up the app's resources by name.
package io.dcloud;

import android.content.Context;

public final class PdrR {

    private PdrR() {
    }

    /** The app's resource id of that type and name, or 0 where there is none. */
    public static int getInt(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
