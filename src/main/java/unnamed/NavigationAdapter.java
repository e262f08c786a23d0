/*
 * RecyclerView adapter for the navigation drawer. Each NavItem becomes a nav_row TextView with its
 * icon at the start edge. A click goes to open, which picks an action by the item's title string.
 * The context must be the SlideMenuActivity hosting the drawer, because open casts it and uses its
 * fragment manager, its static toolbar and its drawer_layout view.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.go.money.moneygo.R;
import com.lorsalin.luckytime.MainActivity;
import com.lorsalin.luckytime.PrivacyActivity;
import com.lorsalin.luckytime.SlideMenuActivity;
import com.lorsalin.luckytime.fragment.HomeFragment;

import java.util.ArrayList;

/**
 * The drawer's rows, and what a click on each does. A click always closes the drawer.
 */
public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.Holder> {
    private final Context context;
    private final ArrayList<NavItem> items;

    public NavigationAdapter(Context context, ArrayList<NavItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds and removes row views itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.nav_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NavItem item = items.get(position);
        // The root view of nav_row must be a TextView, or this cast throws ClassCastException.
        TextView row = (TextView) holder.itemView;
        row.setText(item.title);
        // A relative start drawable follows layout direction, so the icon sits on the right in
        // right-to-left locales; the zeros leave the other sides empty.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0);
        // The listener is set again on every bind, so a recycled row acts on its current item and
        // not on the one it showed before.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(item.title);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Titles must match exactly and case-sensitively; a title with no branch, such as "Chat", only
     * closes the drawer.
     */
    private void open(String title) {
        SlideMenuActivity activity = (SlideMenuActivity) context;
        if (title.equals("Home")) {
            SlideMenuActivity.toolbar.setTitle("Home");
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
            // replace removes whatever is in content_frame, so even when Home is already showing,
            // clicking Home builds a new HomeFragment.
            fragmentTransaction.replace(R.id.content_frame, new HomeFragment(), "Home");
            // commit is asynchronous: the swap runs on a later main-loop pass, not before this
            // method returns.
            fragmentTransaction.commit();
        } else if (title.equals("Share")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The shared text is the stored referral key, or an empty string when none has been
            // saved.
            intent.putExtra(Intent.EXTRA_TEXT, PrefUtils.getString(activity, PrefUtils.REFERRAL_KEY, ""));
            activity.startActivity(intent);
        } else if (title.equals("Privacy")) {
            activity.startActivity(new Intent(activity, PrivacyActivity.class));
        } else if (title.equals("Logout")) {
            // The flag is cleared before the sign-up screen starts, so that screen sees the user
            // as logged out.
            PrefUtils.putBoolean(activity, PrefUtils.LOGGED_IN, false);
            activity.startActivity(new Intent(activity, MainActivity.class));
            // finish takes the menu out of the back stack, so Back from the sign-up screen does
            // not return to it.
            activity.finish();
        }
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
