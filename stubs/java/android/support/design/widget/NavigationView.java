// Stand-in for the design library's NavigationView (no served package): a container that keeps
// the icon tint and the item listener it is given.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.FrameLayout;

public class NavigationView extends FrameLayout {
    private ColorStateList itemIconTintList;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemIconTintList(ColorStateList tint) {
        itemIconTintList = tint;
    }

    /**
     * Never called here; the library calls it on item taps.
     */
    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}
