/*
 * Static one-line wrappers that each pass their argument to a single platform or collection method
 * and return nothing.
 */
package app.compat;

import android.app.job.JobInfo;
import android.text.StaticLayout;

import java.util.ArrayList;

public abstract class CompatHelper {
    public static void setTraceTag(JobInfo.Builder job, String tag) {
        job.setTraceTag(tag);
    }

    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    /**
     * Throws NoSuchElementException on an empty list; otherwise the remaining elements shift down
     * by one.
     */
    public static void removeFirstItem(ArrayList list) {
        list.removeFirst();
    }
}
