// Stand-in for the support library's notification builder (no served package): hands each call on
// to the framework Notification.Builder; largeIcon and contentIntent are fields, as the caller sets them.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationBuilder {
    public Bitmap largeIcon;
    public PendingIntent contentIntent;
    private final Notification.Builder builder;

    public NotificationBuilder(Context context) {
        builder = new Notification.Builder(context);
    }

    public NotificationBuilder setSmallIcon(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public NotificationBuilder setSound(Uri sound) {
        builder.setSound(sound);
        return this;
    }

    public Notification build() {
        return builder.setLargeIcon(largeIcon).setContentIntent(contentIntent).build();
    }
}
