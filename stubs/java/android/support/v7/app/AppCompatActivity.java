// Stand-in for the support library's AppCompatActivity (no served package): r7's FragmentActivity
// with the toolbar handed to the framework action bar, so its screens use a NoActionBar theme.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
