/*
 * Writes the stored experiment ids into a JSON object under "eid" as one comma-joined string, so
 * ["a", "b"] becomes "a,b". A JSONException is logged and swallowed, which leaves the object
 * without the key.
 */
package app.core2;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AppLogger;

public final class ExperimentIdsAppender implements SignalConsumer {
   public final List<String> experimentIds;

   public ExperimentIdsAppender(List<String> experimentIds) {
      this.experimentIds = experimentIds;
   }

   @Override
   public final void populate(Object target) {
      JSONObject json = (JSONObject) target;

      try {
         json.put("eid", TextUtils.join(",", this.experimentIds));
      } catch (JSONException e) {
         AppLogger.logError("Failed putting experiment ids.");
      }
   }
}
