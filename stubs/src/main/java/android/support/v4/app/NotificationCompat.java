// Stand-in for the support library's NotificationCompat.Builder. It builds a framework
// Notification, on a "default" channel from Android 8 (API 26) on.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

public class NotificationCompat {

    public static class Builder {
        static final String CHANNEL_ID = "default";

        private final Context mContext;
        private int mSmallIcon;
        private CharSequence mTitle;
        private CharSequence mText;
        private PendingIntent mContentIntent;
        private boolean mAutoCancel;
        private RemoteViews mContentView;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setSmallIcon(int smallIcon) {
            mSmallIcon = smallIcon;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            mText = text;
            return this;
        }

        /** Intent sent when the notification is tapped. */
        public Builder setContentIntent(PendingIntent contentIntent) {
            mContentIntent = contentIntent;
            return this;
        }

        /** Whether a tap dismisses the notification. */
        public Builder setAutoCancel(boolean autoCancel) {
            mAutoCancel = autoCancel;
            return this;
        }

        /** Custom content view. */
        public Builder setContent(RemoteViews content) {
            mContentView = content;
            return this;
        }

        /** Builds the notification. */
        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder;
            // From API 26 on, this registers a channel named "default" and builds on it. The
            // library's Builder(Context) creates no channel and leaves the channel id unset.
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager manager =
                        (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.createNotificationChannel(new NotificationChannel(
                            CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
                }
                builder = new Notification.Builder(mContext, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(mContext);
            }
            builder.setSmallIcon(mSmallIcon)
                    .setAutoCancel(mAutoCancel);
            if (mTitle != null) {
                builder.setContentTitle(mTitle);
            }
            if (mText != null) {
                builder.setContentText(mText);
            }
            if (mContentIntent != null) {
                builder.setContentIntent(mContentIntent);
            }
            if (mContentView != null) {
                if (Build.VERSION.SDK_INT >= 24) {
                    builder.setCustomContentView(mContentView);
                } else {
                    builder.setContent(mContentView);
                }
            }
            return builder.build();
        }
    }
}
