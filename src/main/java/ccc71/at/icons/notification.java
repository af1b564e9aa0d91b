/*
 * Base broadcast receiver that turns each received intent into one posted notification. Subclasses
 * fill the shared text, level and icon fields in prepareData, and formatData turns level into the
 * body text.
 */
package ccc71.at.icons;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

public abstract class notification extends BroadcastReceiver {
    protected String text;
    protected int level;
    protected int icon;

    /**
     * Implementations must set icon, text and level. It is called twice per broadcast: with false
     * to choose the large icon's resource, then with true for the small icon.
     */
    protected abstract void prepareData(Context context, Intent intent, boolean resource_or_drawable);

    protected abstract String formatData(Context context, int value);

    @Override
    public void onReceive(Context context, Intent intent) {
        prepareData(context, intent, false);
        Notification.Builder builder = new Notification.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
        // The large bitmap is decoded from icon before this call, because this call may overwrite
        // icon with the small icon's resource.
        prepareData(context, intent, true);
        // Posting under the fixed id 1 replaces the earlier notification on every broadcast.
        builder.setSmallIcon(icon).setContentTitle(text).setContentText(formatData(context, level));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, builder.build());
    }
}
