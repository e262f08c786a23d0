// Stand-in for the support library's permission check (no served package): the framework's check.
package unnamed;

import android.content.Context;

public final class ContextHelper {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
