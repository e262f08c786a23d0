// Stand-in for the support library's DrawerLayout (not in support-v4 r7): the child laid out at
// the start is the drawer, hidden until opened and shown above the content.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class DrawerLayout extends FrameLayout {
    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    private View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity == android.view.Gravity.START) {
                return getChildAt(i);
            }
        }
        throw new IllegalStateException("no drawer laid out at the start");
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public boolean isDrawerOpen(int gravity) {
        return drawer().getVisibility() == VISIBLE;
    }

    /**
     * Ignores gravity and tells listeners at once; the library's DrawerLayout picks the drawer by
     * gravity and reports it opened only once the slide animation ends.
     */
    public void openDrawer(int gravity) {
        drawer().setVisibility(VISIBLE);
        for (DrawerListener listener : listeners) {
            listener.onDrawerOpened(drawer());
        }
    }

    public void closeDrawer(int gravity) {
        drawer().setVisibility(GONE);
        for (DrawerListener listener : listeners) {
            listener.onDrawerClosed(drawer());
        }
    }

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }
}
