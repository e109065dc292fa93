/*
 * Tests the boot receiver and the alarm receiver together: boot schedules a repeating daily
 * reminder, and firing that alarm posts the reminder notification. The isnotificationeneabled
 * preference gates both steps, and a missing key counts as enabled. Each broadcast is followed by
 * idle() before the alarm and notification shadows are inspected.
 */
package com.tormerex.letthemride;

import static com.tormerex.letthemride.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tormerex.letthemride.service.MyAlarmReciver;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() {
        picasso();
    }

    /** Boot schedules the daily 20:50 reminder; when it fires, the reminder notification is posted. */
    @Test
    public void bootSchedulesTheDailyReminder() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        // The trigger must be no more than one day ahead. The 5 s slack allows for a trigger that
        // is already a moment in the past when it is read.
        assertTrue(wait + " ms", wait > -5000 && wait <= AlarmManager.INTERVAL_DAY);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(20, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(50, at.get(Calendar.MINUTE));
        // The notification channel must exist after boot alone, before any notification is posted.
        assertNotNull(notifications.getNotificationChannel("10292"));

        // Sending the alarm's PendingIntent delivers it to the alarm receiver the way the system
        // would.
        alarm.operation.send();
        idle();
        Notification n = shadowOf(notifications).getNotification(1);
        assertNotNull(n);
        assertEquals("Three Card Poker", shadowOf(n).getContentTitle().toString());
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        // The saved intent behind contentIntent shows that tapping the notification opens
        // HomeScreen.
        assertEquals(HomeScreen.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void disabledRemindersScheduleAndPostNothing() {
        prefs().edit().putBoolean("isnotificationeneabled", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // An explicit broadcast to MyAlarmReciver fires the reminder without waiting for an alarm.
        app.sendBroadcast(new Intent(app, MyAlarmReciver.class));
        idle();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(0, shadowOf(notifications).size());

        prefs().edit().remove("isnotificationeneabled").commit();
        app.sendBroadcast(new Intent(app, MyAlarmReciver.class));
        idle();
        assertEquals("unset means enabled", 1, shadowOf(notifications).size());
    }
}
