/*
 * Arms exact wake-up alarms that deliver the delay-met intent for a work spec, and each alarm is
 * keyed by an integer system id stored for that work spec. scheduleAlarm reuses a stored id or
 * allocates one from a stored counter. cancelExistingAlarm and setAlarm build their pending
 * intents from the same id and work spec, which is how a cancel matches the earlier alarm.
 */
package app.work.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandlerAccess;

import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;

import androidx.work.impl.utils.IdGenerator;

import androidx.work.Logger;

import androidx.work.impl.WorkManagerImpl;

/**
 * Schedules and cancels alarms for work specs.
 */
public class AlarmScheduler {

  public static final String TAG = Logger.tagWithPrefix("Alarms");

  public static void scheduleAlarm(
    Context context, WorkManagerImpl runtime,
    String workSpecId, long triggerAt) {

    WorkDatabase database = runtime.getWorkDatabase();
    SystemIdInfoDao dao = database.systemIdInfoDao();
    SystemIdInfo systemIdInfo = dao.getSystemIdInfo(workSpecId);

    // Reusing the id keeps one alarm per work spec: the cancel removes the earlier alarm, and
    // setAlarm arms it again at the new time.
    if (systemIdInfo != null) {
      cancelExistingAlarm(context, workSpecId, systemIdInfo.systemId);
      setAlarm(context, workSpecId, systemIdInfo.systemId, triggerAt);
    } else {
      int alarmId;
      // Takes the stored next id and stores its successor, wrapping to 0 after Integer.MAX_VALUE.
      synchronized (IdGenerator.class) {
        // The class lock and the transaction together keep two callers in this process from
        // reading the same counter value.
        database.beginTransaction();
        try {
          Long storedId = database.preferenceDao().getLongValue(IdGenerator.NEXT_ALARM_MANAGER_ID_KEY);
          if (storedId != null) {
            alarmId = storedId.intValue();
          } else {
            alarmId = 0;
          }
          // Example: a stored 41 yields alarmId 41 and stores 42, while no stored value yields 0
          // and stores 1.
          int nextId = alarmId != Integer.MAX_VALUE ? alarmId + 1 : 0;
          PreferenceDao preferenceDao = database.preferenceDao();
          Preference preference = new Preference(IdGenerator.NEXT_ALARM_MANAGER_ID_KEY, nextId);
          preferenceDao.insertPreference(preference);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
      }
      dao.insertSystemIdInfo(new SystemIdInfo(workSpecId, alarmId));
      setAlarm(context, workSpecId, alarmId, triggerAt);
    }
  }

  public static void cancelExistingAlarm(
    Context context, String workSpecId, int systemId) {

    AlarmManager alarmManager =
      (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    // FLAG_NO_CREATE returns null instead of creating an intent when none matches this id and
    // intent, so nothing is cancelled for a work spec that has no pending alarm.
    PendingIntent pendingIntent = PendingIntent.getService(
      context,
      systemId,
      CommandHandlerAccess.createDelayMetIntent(context, workSpecId),
      PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

    if (pendingIntent != null && alarmManager != null) {
      Logger.get().debug(
        TAG,
        String.format("Cancelling existing alarm with " + "(workSpecId, systemId) (%s, %s)", workSpecId, systemId));
      alarmManager.cancel(pendingIntent);
    }
  }

  public static void setAlarm(
    Context context, String workSpecId, int systemId, long triggerAt) {

    AlarmManager alarmManager =
      (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    // FLAG_UPDATE_CURRENT reuses a matching pending intent and replaces its extras, so this id and
    // work spec keep a single intent.
    PendingIntent pendingIntent = PendingIntent.getService(
      context,
      systemId,
      CommandHandlerAccess.createDelayMetIntent(context, workSpecId),
      PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

    if (alarmManager != null) {
      // RTC_WAKEUP reads triggerAt as wall-clock milliseconds since the epoch and wakes the device
      // when the alarm fires.
      alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
    }
  }
}
