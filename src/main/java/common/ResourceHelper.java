/*
 * Wraps Resources.getIdentifier for string resources in the context's own package; names are
 * matched at run time, not compile time.
 */
package common;

import android.content.Context;

/**
 * Looks up the app's resources by name.
 */
public final class ResourceHelper {

    private ResourceHelper() {
    }

    /** The id of the app's string resource of that name, 0 when there is none. */
    public static int getStringId(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
