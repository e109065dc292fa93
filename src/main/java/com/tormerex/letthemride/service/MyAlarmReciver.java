/*
 * Posts one reminder notification each time its broadcast arrives, unless the "pref" flag
 * isnotificationeneabled is false (it defaults to true). Tapping the notification opens HomeScreen
 * in a fresh task, and the text is one of six string resources picked at random.
 */
package com.tormerex.letthemride.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.tormerex.letthemride.HomeScreen;
import com.tormerex.letthemride.R;

import java.util.Random;

public class MyAlarmReciver extends BroadcastReceiver {

    private static final String TAG = "MyAlarmReciver";
    private PendingIntent pendingIntent;
    private AlarmManager mAlarmManager;
    private SharedPreferences prefs;

    @Override
    public void onReceive(Context context, Intent intent) {
        prefs = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Reads the same flag BootReceiver checks, so turning it off silences alarms that were
        // already scheduled.
        if (prefs.getBoolean("isnotificationeneabled", true)) {
            startNotification(context);
        }
    }

    private void startNotification(Context context) {
        Intent intent = new Intent(context, HomeScreen.class);
        // NEW_TASK is required to start an activity from a receiver's Context, and CLEAR_TASK
        // drops any existing task so HomeScreen starts alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);

        // Channel id "10292" is the one BootReceiver creates; from API 26 a notification posted to
        // a channel that was never created is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "10292")
                .setSmallIcon(R.drawable.ltr_notification)
                .setColor(0x169AB9)
                .setContentTitle("Three Card Poker")
                .setContentText(getString(context)+"")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // The fixed id 1 makes each alarm replace the previous notification instead of stacking a
        // new one.
        notificationManagerCompat.notify(1, builder.build());
    }

    private String getString(Context context)
    {
        Random random = new Random();
        // nextInt(6) yields 0 to 5, each with chance 1/6. A 0 falls to the default and picks
        // notification_content1, while 1 to 5 pick notification_content2 to notification_content6.
        int value = random.nextInt(6);
        switch (value) {
            case 1:
                return context.getResources().getString(R.string.notification_content2)+"";
            case 2:
                return context.getResources().getString(R.string.notification_content3)+"";
            case 3:
                return context.getResources().getString(R.string.notification_content4)+"";
            case 4:
                return context.getResources().getString(R.string.notification_content5)+"";
            case 5:
                return context.getResources().getString(R.string.notification_content6)+"";
            default:
                return context.getResources().getString(R.string.notification_content1)+"";
        }
    }


}
