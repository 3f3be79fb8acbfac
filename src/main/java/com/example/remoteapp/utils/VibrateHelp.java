/*
 * Runs a single 60-millisecond vibration through the system vibrator service.
 */
package com.example.remoteapp.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrateHelp {
    public static void vSimple(Context context) {
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate( 60);
    }
}
