/*
 * Robolectric tests of two flows. In the first, the policy label opens the privacy screen, which
 * loads a local page, shows a banner and closes from its Back button. In the second, the push
 * messaging service turns each incoming message into a notification and a local broadcast. The
 * test finds the service class through the package manager by the messaging intent, so it uses
 * whichever service the manifest registers.
 */
package com.lorsalin.luckytime;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.go.money.moneygo.R;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAndPushTest {
    @Test
    public void policyLabelOpensThePrivacyScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.lblpolicy).performClick();
        // Robolectric does not launch started activities itself, so the intent MainActivity
        // started is replayed into a new PrivacyActivity.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/privacy.html",
                shadowOf((WebView) privacy.findViewById(R.id.webview1)).getLastLoadedUrl());
        // The banner container's first child must be the view labelled "Ad".
        ViewGroup banner = privacy.findViewById(R.id.rlbottamad);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        ArrayList<View> back = new ArrayList<>();
        // The Back control is found by its visible text, matched ignoring case; the first match is
        // clicked.
        privacy.getWindow().getDecorView().findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void messagesBecomeNotificationsAndBroadcasts() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        List<Intent> broadcasts = new ArrayList<>();
        // The receiver is registered before any message arrives, so no broadcast is missed.
        LocalBroadcastManager.getInstance(application).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("NOTIFICATION_LOCAL_BROADCAST"));
        // setPackage limits resolution to this app's own service for the messaging action.
        Intent delivery = new Intent(FirebaseMessagingService.ACTION_MESSAGE).setPackage(application.getPackageName());
        // resolveService gives null when no service in the manifest handles the action, and the
        // test then fails with NullPointerException.
        Class<? extends Service> service = Class.forName(application.getPackageManager()
                .resolveService(delivery, 0).serviceInfo.name).asSubclass(Service.class);
        String[] messages = {"You won 10 coins", "Today's task is ready"};
        for (String message : messages) {
            // Each message gets a freshly built service instance; startCommand passes the intent
            // with flags 0 and start id 1.
            Robolectric.buildService(service, new Intent(delivery).putExtra("message", message)
                    .putExtra("datetime", "2026-12-12 10:00")).create().startCommand(0, 1);
        }
        // LocalBroadcastManager delivers on the main looper, so idling it runs the pending
        // broadcasts before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = new ArrayList<>();
        for (Notification notification : shadowOf((NotificationManager) application
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            // Notification order is not assumed here; only the set of texts is checked below.
            texts.add(notification.extras.getString(Notification.EXTRA_TEXT));
            // Each notification still opens the menu after another one was tapped.
            notification.contentIntent.send();
            // getNextStartedActivity consumes the intent, so each pass checks only the activity
            // that the current notification's PendingIntent started.
            assertEquals(SlideMenuActivity.class.getName(),
                    shadowOf(application).getNextStartedActivity().getComponent().getClassName());
            // The sound is expected as an android.resource URI built from the package and the raw
            // coinsound resource id.
            assertEquals(ContentResolver.SCHEME_ANDROID_RESOURCE + "://com.go.money.moneygo/" + R.raw.coinsound,
                    notification.sound.toString());
        }
        assertEquals(2, texts.size());
        assertTrue(texts.containsAll(List.of(messages)));
        // One broadcast per message; any duplicate or missing delivery changes this count.
        assertEquals(2, broadcasts.size());
        // Broadcasts are expected in the order the messages were sent, so index i pairs with
        // messages[i].
        for (int i = 0; i < messages.length; i++) {
            assertEquals(messages[i], broadcasts.get(i).getStringExtra("message"));
            assertEquals("2026-12-12 10:00", broadcasts.get(i).getStringExtra("datetime"));
        }
    }
}
