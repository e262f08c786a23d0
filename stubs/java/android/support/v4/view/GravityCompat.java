// Stand-in for the support library's GravityCompat (not in support-v4 r7).
package android.support.v4.view;

import android.view.Gravity;

public final class GravityCompat {
    public static final int START = Gravity.START;
}
