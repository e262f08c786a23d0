/*
 * Main screen after login: initialises the StartApp SDK, fills a RecyclerView side menu with ten
 * fixed entries, wires the toolbar to the drawer, and puts a HomeFragment into content_frame. Back
 * first closes an open drawer, then swaps in a fresh HomeFragment if the toolbar title is not
 * "Home", and only leaves the screen when it is. The toolbar is public static shared state, and
 * its title is what onBackPressed uses to tell which page is showing.
 */
package com.lorsalin.luckytime;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.facebook.ads.c;
import com.go.money.moneygo.R;
import com.lorsalin.luckytime.fragment.HomeFragment;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;

import android.support.v4.app.FragmentTransaction;
import unnamed.NavItem;
import unnamed.NavigationAdapter;
import unnamed.PrefUtils;

public class SlideMenuActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public static Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_menu);

        //StartApp
        StartAppSDK.init(SlideMenuActivity.this, PrefUtils.getString(SlideMenuActivity.this, PrefUtils.STARTAPP_VIDEO, ""), true);
        // The app ID is the STARTAPP_VIDEO value AdsListener saved, or empty if ad settings were
        // never fetched; disabling the splash right after init keeps a splash ad from showing.
        StartAppAd.disableSplash();



        //Facebook
        c.a("YOUR_FACEBOOK_ADS_ID");



        //custom navigation view
        // to Set items in navigation bar recycler view
        final RecyclerView recyler_nav = (RecyclerView) findViewById(R.id.recyler_nav);
        recyler_nav.setLayoutManager(new LinearLayoutManager(SlideMenuActivity.this));
        // Ten fixed entries, each a label and a drawable; this class never adds or removes entries
        // at runtime.
        ArrayList<NavItem> navdata = new ArrayList<>();


        navdata.add(new NavItem("Home", R.drawable.home));
        navdata.add(new NavItem("Today Task", R.drawable.task));
        navdata.add(new NavItem("Balance Report", R.drawable.report));
        navdata.add(new NavItem("Recharge", R.drawable.recharge));
        navdata.add(new NavItem("Notification", R.drawable.notification));
        navdata.add(new NavItem("User Level", R.drawable.level));
        navdata.add(new NavItem("Chat", R.drawable.chaticon));
        navdata.add(new NavItem("Share", R.drawable.share));
        navdata.add(new NavItem("Privacy", R.drawable.globle));
        navdata.add(new NavItem("Logout", R.drawable.logout));

        NavigationAdapter navadapter = new NavigationAdapter(SlideMenuActivity.this, navdata);
        recyler_nav.setAdapter(navadapter);




        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // "Home" is the exact string onBackPressed compares against; it is set before
        // setSupportActionBar hands the toolbar to the action bar.
        toolbar.setTitle("Home");
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // A null tint list keeps the menu icons in their own colors.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);


        HomeFragment frg = new HomeFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        // replace without addToBackStack keeps no fragment history, so onBackPressed returns to
        // home by hand instead of popping.
        fragmentTransaction.replace(R.id.content_frame, frg, "Home");
        fragmentTransaction.commit();

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // For example, with the title "Recharge", the first back shows a new HomeFragment and
            // sets the title to "Home"; the next back leaves the screen.
            if (toolbar.getTitle().toString().equals("Home")) {
                // The ad SDK is told about the back press before super.onBackPressed finishes the
                // activity.
                StartAppAd.onBackPressed(SlideMenuActivity.this);
                super.onBackPressed();
            } else {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

                toolbar.setTitle("Home");
                HomeFragment frg = new HomeFragment();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                fragmentTransaction.replace(R.id.content_frame, frg, "Home");
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets go of this screen's toolbar, unless a newer SlideMenuActivity has set its own.
        if (toolbar == findViewById(R.id.toolbar)) {
            toolbar = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every selection returns true, marking the item as selected, and nothing else is done
        // with it.
        return true;
    }

}
