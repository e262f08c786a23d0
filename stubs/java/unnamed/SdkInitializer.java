// Stand-in for an SDK's start-up call (read as Firebase's app set-up): the Firebase stand-in needs none.
package unnamed;

import android.content.Context;

public final class SdkInitializer {
    public static void init(Context context) {
    }
}
