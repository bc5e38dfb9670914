package app.work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.a_2;

import f3.d_2;
import f3.e_2;
import f3.g_2;
import f3.i;

import g3.f_2;

import w2.h_2;

import x2.k_2;

/**
 * Schedules and cancels alarms for work specs.
 */
public class AlarmScheduler {

  public static final String TAG = h_2.e("Alarms");

  /**
   * Reuses the system id already stored for this work spec; otherwise takes a new id from the
   * shared counter, records it, then sets the alarm.
   */
  public static void scheduleAlarm(
    Context context, k_2 runtime,
    String workSpecId, long triggerAt) {

    WorkDatabase database = runtime.c;
    i dao = (i) database.n();
    g_2 systemIdInfo = dao.a(workSpecId);

    if (systemIdInfo != null) {
      // The old alarm is cancelled first, so rescheduling replaces it under the same id rather
      // than adding a second one.
      cancelExistingAlarm(context, workSpecId, systemIdInfo.b);
      setAlarm(context, workSpecId, systemIdInfo.b, triggerAt);
    } else {
      int alarmId;
      // Takes the stored next id and stores its successor, wrapping to 0 after Integer.MAX_VALUE.
      synchronized (f_2.class) {
        database.c();
        try {
          Long storedId = ((f3.f_2) database.m()).a("next_alarm_manager_id");
          if (storedId != null) {
            alarmId = storedId.intValue();
          } else {
            alarmId = 0;
          }
          int nextId = alarmId != Integer.MAX_VALUE ? alarmId + 1 : 0;
          e_2 preferenceDao = database.m();
          d_2 preference = new d_2("next_alarm_manager_id", nextId);
          ((f3.f_2) preferenceDao).b(preference);
          database.k();
        } finally {
          database.g();
        }
      }
      // The id is recorded before the alarm is set, so a later call for this work spec cancels and
      // reuses it instead of taking another.
      dao.b(new g_2(workSpecId, alarmId));
      setAlarm(context, workSpecId, alarmId, triggerAt);
    }
  }

  public static void cancelExistingAlarm(
    Context context, String workSpecId, int systemId) {

    AlarmManager alarmManager =
      (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    // FLAG_NO_CREATE yields null when no matching pending intent exists for this id and intent,
    // and then nothing is cancelled.
    PendingIntent pendingIntent = PendingIntent.getService(
      context,
      systemId,
      a_2.c(context, workSpecId),
      PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

    if (pendingIntent != null && alarmManager != null) {
      h_2.c().a(
        TAG,
        String.format("Cancelling existing alarm with " + "(workSpecId, systemId) (%s, %s)", workSpecId, systemId));
      alarmManager.cancel(pendingIntent);
    }
  }

  public static void setAlarm(
    Context context, String workSpecId, int systemId, long triggerAt) {

    AlarmManager alarmManager =
      (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    PendingIntent pendingIntent = PendingIntent.getService(
      context,
      systemId,
      a_2.c(context, workSpecId),
      PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    // Without the alarm service, no alarm is set and nothing reports it.
    if (alarmManager != null) {
      // triggerAt is wall-clock time in milliseconds, and the alarm wakes the device.
      alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
    }
  }
}
