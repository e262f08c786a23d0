/*
 * Robolectric tests of the drawer menu screen: the fragment and ten rows it opens with, how Back
 * behaves, and what the Home, Privacy, Share and Logout rows do. Each test gets a fresh activity
 * from setupActivity. The title is read and set through SlideMenuActivity's static toolbar field.
 */
package com.lorsalin.luckytime;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.go.money.moneygo.R;
import com.lorsalin.luckytime.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import unnamed.PrefUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SlideMenuActivityTest {
    private SlideMenuActivity activity;
    private DrawerLayout drawer;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(SlideMenuActivity.class);
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    @Test
    public void opensOnHomeWithTheTenEntries() {
        // toolbar is static, so this reads the toolbar that the current activity set up.
        assertEquals("Home", SlideMenuActivity.toolbar.getTitle());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        ViewGroup list = activity.findViewById(R.id.recyler_nav);
        String[] names = {"Home", "Today Task", "Balance Report", "Recharge", "Notification", "User Level", "Chat",
                "Share", "Privacy", "Logout"};
        // getChildCount counts only rows the RecyclerView has laid out, so this relies on all ten
        // fitting the screen.
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            TextView row = (TextView) list.getChildAt(i);
            assertEquals(names[i], row.getText().toString());
            // Index 0 is the start drawable, where the adapter puts each row's icon.
            assertTrue(row.getCompoundDrawablesRelative()[0] != null);
        }
    }

    @Test
    public void backClosesTheDrawerThenLeavesFromHome() {
        ArrayList<View> navigationButton = new ArrayList<>();
        // The toolbar's navigation button is found by its content description, the drawer-open
        // string.
        SlideMenuActivity.toolbar.findViewsWithText(navigationButton, activity.getString(R.string.navigation_drawer_open),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        navigationButton.get(0).performClick();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // While the drawer is open, Back only closes it and the activity stays.
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        // Back from a title other than Home returns to Home, and only a Back while on Home
        // finishes.
        SlideMenuActivity.toolbar.setTitle("Chat");
        activity.onBackPressed();
        assertEquals("Home", SlideMenuActivity.toolbar.getTitle());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        // The first fragment is kept to show that clicking Home replaces it with a new instance.
        Object firstHome = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The title is changed first, so the Home click visibly resets it.
        SlideMenuActivity.toolbar.setTitle("Chat");
        drawer.openDrawer(GravityCompat.START);
        click("Home");
        assertEquals("Home", SlideMenuActivity.toolbar.getTitle());
        assertNotSame(firstHome, activity.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        click("Privacy");
        assertEquals(PrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Share sends whatever key is stored, so the test stores a known one first.
        PrefUtils.putString(activity, PrefUtils.REFERRAL_KEY, "KEY123");
        click("Share");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("KEY123", share.getStringExtra(Intent.EXTRA_TEXT));

        // The flag is set to true first, so reading false afterwards proves Logout wrote it.
        PrefUtils.putBoolean(activity, PrefUtils.LOGGED_IN, true);
        click("Logout");
        // The default true would make the check fail if the key were missing.
        assertFalse(android.preference.PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(PrefUtils.LOGGED_IN, true));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Clicks the first row whose text contains the name, ignoring case. It then idles the main
     * looper so the committed fragment transaction and the drawer close have run.
     */
    private void click(String name) {
        ArrayList<View> rows = new ArrayList<>();
        activity.findViewById(R.id.recyler_nav).findViewsWithText(rows, name, View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
