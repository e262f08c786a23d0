/*
 * Turns each incoming push message into a system notification that opens SlideMenuActivity, then
 * rebroadcasts the same data locally. Only the data payload is read: its "message" key becomes the
 * notification text and, with "datetime", the extras of a broadcast with action
 * "NOTIFICATION_LOCAL_BROADCAST".
 */
package com.lorsalin.luckytime;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.go.money.moneygo.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

import android.support.v4.content.LocalBroadcastManager;
import unnamed.NotificationBuilder;

public class MyFirebaseMessagingService extends FirebaseMessagingService  {
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String body = remoteMessage.getData().get("message");
        Intent intent = new Intent(this, SlideMenuActivity.class);
        // CLEAR_TOP closes screens above an existing SlideMenuActivity in the task instead of
        // stacking another copy above them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0: every notification shares this intent, so it must fire more than once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri notificationSound = Uri.parse("android.resource://" + getPackageName() + "/raw/coinsound.mp3");
        NotificationBuilder notificationBuilder = new NotificationBuilder(this)
                .setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.largeIcon = BitmapFactory.decodeResource(getResources(),R.mipmap.ic_launcher);
        notificationBuilder = notificationBuilder
                .setContentTitle("Money Go")
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(notificationSound);
        notificationBuilder.contentIntent = pendingIntent;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);






        Notification notification = notificationBuilder.build();
        // Assigned after build, so this resource-id Uri replaces the sound the builder got from
        // the file-name Uri above.
        notification.sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.coinsound);
        notification.defaults = Notification.DEFAULT_VIBRATE;
        notification.defaults = Notification.DEFAULT_SOUND;

        Random random = new Random();
        // nextInt(900000) gives 0 to 899999, so IDs run from 100 to 900099; distinct IDs keep
        // earlier notifications visible, while a repeated ID replaces the older one.
        int notificationId = random.nextInt(900000) + 100;


        notificationManager.notify(notificationId, notification);

        Map<String, String> data = remoteMessage.getData();

        String message = data.get("message");
        String date = data.get("datetime");



        Intent notification_intent = new Intent("NOTIFICATION_LOCAL_BROADCAST");
        notification_intent.putExtra("message", message);
        notification_intent.putExtra("datetime", date);
        // LocalBroadcastManager delivers only inside this app's process, and only to receivers
        // registered for this exact action.
        LocalBroadcastManager.getInstance(this).sendBroadcast(notification_intent);

    }
}
