// Stand-in for the support library's ContextCompat (not in support-v4 r7): its permission check is
// the framework's.
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {
    /**
     * Needs API 23, unlike the library, which also works below it.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
