/*
 * Turns a GPU frequency broadcast into notification data: prepareData reads the current and
 * maximum frequency extras, sets the level and picks a level drawable, and formatData turns a
 * level back into a label. formatData reads the static max_freq that prepareData last stored, so
 * prepareData must run first.
 */
package ccc71.pmw.icons.gpu.ifmhz;

import android.content.Context;
import android.content.Intent;

import ccc71.at.icons.notification;
import ccc71.utils.ccc71_strings;

public class pmw_notification extends notification {
    static int max_freq;

    @Override
    protected void prepareData(Context context, Intent intent, boolean resource_or_drawable) {
        text = intent.getStringExtra("text");

        int freq = intent.getIntExtra("gpu_freq", 0) / 1000;
        int new_max_freq = intent.getIntExtra("gpu_max_freq", 1000) / 1000;
        // A zero maximum makes level the scaled frequency itself and switches formatData to
        // percentages; 800 with a maximum of 1000 gives level 80.
        if (new_max_freq != 0) {
            level = freq * 100 / new_max_freq;
            max_freq = new_max_freq;
        } else {
            level = freq;
            max_freq = 0;
        }
        // The cap only bounds the icon lookup below, since level is already set.
        if (freq > 2000)
            freq = 2000;

        // Exact-level icon first, then the nearest multiple of 10, then the zero icon
        if (resource_or_drawable) {
            icon = context.getResources().getIdentifier("rlevel" + freq, "drawable", context.getPackageName());
            if (icon == 0) {
                // For 734 with no exact icon, round(73.4) * 10 tries 730.
                icon = context.getResources().getIdentifier("rlevel" + Math.round(freq / 10f) * 10, "drawable", context.getPackageName());
                if (icon == 0) {
                    icon = R.drawable.rlevel0;
                }
            }
        } else {
            icon = context.getResources().getIdentifier("level" + freq, "drawable", context.getPackageName());
            if (icon == 0) {
                icon = context.getResources().getIdentifier("level" + Math.round(freq / 10f) * 10, "drawable", context.getPackageName());
                if (icon == 0) {
                    icon = R.drawable.level0;
                }
            }
        }
    }

    @Override
    protected String formatData(Context context, int value) {
        if (max_freq != 0) {
            // Reverses the percentage: a maximum of 600 at level 50 gives 300.
            return ccc71_strings.getMhz(max_freq * value / 100);
        } else {
            return value + "%";
        }
    }
}
