/*
 * Static helpers around columns and permission requests. of turns a column into its id text, and
 * resolve reduces a permission list to those the context lacks. The two record methods log request
 * events and their outcomes under the Analytics tag.
 */
package cui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import data.remote.model.response.CategoryResponse;

import java.util.ArrayList;
import java.util.List;

/** Permission requests: the ones still to ask, and their events written to the Android log. */
public final class ColumnIds {
    private ColumnIds() {
    }

    /** A wallpaper column's id ("" for none). */
    public static String of(CategoryResponse.DataBean.ColsBean column) {
        // For example, a column with id 42 gives "42", and a null column gives the empty string.
        return column == null ? "" : String.valueOf(column.getId());
    }

    /** The permissions of the list that are not granted yet. */
    public static String[] resolve(Context context, String[] permissions) {
        // Input order is kept and duplicates stay. An empty input gives an empty array, never
        // null.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    public static void record(Context context, String label, int eventId) {
        Analytics.logEvent(context, eventId, label);
    }

    public static void recordResult(Context context, List<String> permissions, boolean granted) {
        Log.i(Analytics.TAG, "permissions " + permissions + (granted ? " granted" : " denied"));
    }
}
