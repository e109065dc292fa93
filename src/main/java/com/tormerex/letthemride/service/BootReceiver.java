/*
 * Handles its broadcast by checking the "pref" flag isnotificationeneabled, which defaults to
 * true. When the flag is set, it registers the notification channel and schedules a daily
 * repeating alarm that wakes MyAlarmReciver at 20:50 local time. onReceive stores the Context and
 * preferences in fields that createNotificationChannel, startAlarmService and setAlarmManager then
 * read, so those methods must run after onReceive.
 */
package com.tormerex.letthemride.service;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Calendar;
import java.util.Date;

public class BootReceiver extends BroadcastReceiver {
    private static final int RC_NOTIFICATION_PERM = 1456;
    private Context mContext;
    public SharedPreferences.Editor prefEditor;
    private SharedPreferences apppref;
    AlarmManager mAlarmManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        apppref = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        // When disabled, nothing is scheduled; only the AlarmManager reference is fetched.
        if (apppref.getBoolean("isnotificationeneabled", true)) {
            createNotificationChannel();
        } else {
            mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        }

    }

    public void startAlarmService() {

        long nexttime = apppref.getLong("NOTIFICATIONINTERVAL", AlarmManager.INTERVAL_DAY);
        Date nextT = new Date();
        Calendar alarmStartTime = Calendar.getInstance();
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTime(nextT);
        alarmStartTime.setTime(nextT);
        currentTime.setTime(nextT);
        alarmStartTime.setTime(nextT);
        // Targets 20:50:00 today and moves one day on if that time has passed. At 21:10 the first
        // alarm is 20:50 tomorrow, and at 08:00 it is 20:50 today.
        alarmStartTime.set(Calendar.HOUR_OF_DAY, 20);
        alarmStartTime.set(Calendar.MINUTE, 50);
        alarmStartTime.set(Calendar.SECOND, 00);
        if (alarmStartTime.before(currentTime)){
            alarmStartTime.add(Calendar.DATE,1);
        }
        setAlarmManager(alarmStartTime);
    }

    private void setAlarmManager(Calendar calender) {
        Intent intent = new Intent(mContext, MyAlarmReciver.class);

        // Request code 0 with the same explicit intent yields an equal PendingIntent on every
        // call, so setRepeating replaces the earlier alarm rather than adding a second one.
        PendingIntent pendingIntentAlarm = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calender.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntentAlarm);
    }

    public void createNotificationChannel() {
        // Notification channels exist only from API 26. The id "10292" must match the one
        // MyAlarmReciver passes to its builder. The alarm is scheduled on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			CharSequence name = "letitridechannel";
			String description ="letitridedefaultchannel";
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channel = new NotificationChannel("10292", name, importance);
			channel.setDescription(description);
			NotificationManager notificationManager = mContext.getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
        startAlarmService();

    }
}
