// Stands in for androidx.core's NotificationCompat.Builder, over android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {
    public static class Builder {
        public Context mContext;
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public Notification mNotification = new Notification();
        public int mPriority;
        public String mChannelId;
        private boolean mOngoing;
        private int mProgressMax;
        private int mProgress;
        private boolean mProgressIndeterminate;

        public Builder(Context context, String channelId) {
            mContext = context;
            mChannelId = channelId;
        }

        /** Cuts a text to the 5120 characters a notification keeps. */
        public static CharSequence limitCharSequenceLength(CharSequence cs) {
            return cs != null && cs.length() > 5120 ? cs.subSequence(0, 5120) : cs;
        }

        public Builder setContentText(CharSequence text) {
            mContentText = limitCharSequenceLength(text);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            mOngoing = ongoing;
            return this;
        }

        public Builder setProgress(int max, int progress, boolean indeterminate) {
            mProgressMax = max;
            mProgress = progress;
            mProgressIndeterminate = indeterminate;
            return this;
        }

        /**
         * Only the title, text, ongoing flag, priority, small icon and progress reach the platform
         * builder. AndroidX also copies the other mNotification fields, such as when and sound;
         * this stub drops them.
         */
        public Notification build() {
            Notification.Builder builder = new Notification.Builder(mContext, mChannelId)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setOngoing(mOngoing)
                    .setPriority(mPriority);
            if (mNotification.icon != 0) {
                builder.setSmallIcon(mNotification.icon);
            }
            if (mProgressMax > 0 || mProgressIndeterminate) {
                builder.setProgress(mProgressMax, mProgress, mProgressIndeterminate);
            }
            return builder.build();
        }
    }
}
