/*
 * Robolectric tests that send broadcasts to pmw_notification and read back the notification posted
 * under id 1. They check the small icon's resource name, the large icon, the title and the body
 * text.
 */
package ccc71.pmw.icons.gpu.ifmhz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class pmw_notificationTest {
    Context context = RuntimeEnvironment.getApplication();

    /**
     * Sends an explicit broadcast with title, current and maximum frequency extras. Idling the
     * main looper runs the receiver before the notification is read.
     */
    Notification send(int freq, int max) {
        context.sendBroadcast(new Intent().setClassName(context, pmw_notification.class.getName())
                .putExtra("text", "GPU").putExtra("gpu_freq", freq).putExtra("gpu_max_freq", max));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(1);
    }

    /**
     * Compares icons by resource entry name instead of numeric id.
     */
    String smallIcon(Notification n) {
        return context.getResources().getResourceEntryName(n.getSmallIcon().getResId());
    }

    @Test
    public void postsFrequencyInMhz() {
        // 454000 is expected to appear as 450 in both the icon name and the text.
        Notification n = send(454000, 600000);
        assertEquals("rlevel450", smallIcon(n));
        assertNotNull(n.getLargeIcon());
        assertEquals("GPU", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("450MHz", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void capsFallsBackAndShowsPercent() {
        // A value above the top level is expected to cap at rlevel2000.
        assertEquals("rlevel2000", smallIcon(send(2500000, 3000000)));
        assertEquals("rlevel0", smallIcon(send(-37000, 600000)));
        // A maximum below the current value is expected to switch the text to a percentage.
        assertEquals("300%", send(300000, 500).extras.getString(Notification.EXTRA_TEXT));
    }
}
