/*
 * Serves several separate callback roles, chosen by what the constructor stores in target and
 * mode. These roles are probing a media file into stream descriptions, passing binder results to a
 * ClientCallback, dispatching ad events, relaying ad load info or state to listeners, updating
 * display info, binding a task listener, and coordinating an array of continuous loaders. Each
 * method casts target to the type its role needs, so calling a method meant for another role fails
 * with a ClassCastException. The mode field selects the branch in invoke and onInitialize, and
 * during probing it holds the rotation in degrees.
 */
package app.core2;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.devs.media_processor.models.AudioStream;
import com.devs.media_processor.models.MediaInfo;
import com.devs.media_processor.models.SubtitleStream;
import com.devs.media_processor.models.VideoStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import ads.AppLogger;
import ads.ErrorParcel;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import files.FilePathResolver;
import probe.MediaInformation;
import probe.MediaSessionInfo;
import probe.ProbeSessionFactory;
import probe.StreamInfo;
import kotlin.text.StringsKt;
import text.search.StringUtils;

public final class MediaInfoParser implements ContinuousLoader, AdInitListener, TaskRunnerBinder, com.google.common.util.concurrent.FutureCallback<Object>, ListenerAction, DisplayCallback {
   /**
    * Holds an object whose real type depends on the role: a Context, ClientCallback, AdLoadInfo,
    * AdState, WindowManager, ContinuousLoader array, event target or TaskListener.
    */
   public Object target;
   public int mode;

   public MediaInfoParser(Object target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   /**
    * Probing role: parseMediaInfo casts target back to Context to resolve content and file URIs.
    */
   public MediaInfoParser(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.target = context;
   }

   /**
    * Reports a failed future to the remote client. The throwable's own message is preferred, and
    * the mapped ErrorInfo message is used only when that message is null or empty; the mapped code
    * is sent either way. A RemoteException from the client is logged and dropped.
    */
   @Override
   public void onFailure(Throwable error) {
      try {
         ClientCallback client = (ClientCallback) this.target;
         ErrorInfo info = ErrorMapper.toErrorInfo(error);
         String message = error.getMessage();
         String text = message == null || message.isEmpty() ? info.message : error.getMessage();
         client.onError(new ErrorParcel(text, info.code));
      } catch (RemoteException e) {
         AppLogger.logException("Service can't call client", e);
      }
   }

   /**
    * Mode 1 passes the stored AdLoadInfo to a LoadInfoListener, and mode 2 passes the stored
    * AdState to an AdStateListener.
    */
   @Override
   public void invoke(Object listener) {
      switch (this.mode) {
         case 1: {
            AdLoadInfo loadInfo = (AdLoadInfo) this.target;
            ((LoadInfoListener) listener).onLoadInfo(loadInfo);
            return;
         }
         case 2: {
            AdState state = (AdState) this.target;
            ((AdStateListener) listener).onStateChanged(state);
            return;
         }
         default: {
            // Only checks the listener type.
            MediaEventListener eventListener = (MediaEventListener) listener;
            return;
         }
      }
   }

   /**
    * Returns a MediaInfo, or null when probing fails, when no video or audio stream is found, or
    * when the summary fields cannot be read. Content and file URIs are first turned into a file
    * path through the resolver; other paths go to the probe as is. The result stores the path as
    * passed in, not the resolved one.
    */
   public Object parseMediaInfo(String path) {
      MediaSessionInfo info;
      ArrayList<VideoStream> vid;
      ArrayList<AudioStream> aud;
      try {
         String resolvedPath;
         if (this.isContentUri(path)) {
            FilePathResolver resolver = FilePathResolver.INSTANCE;
            Context context = (Context) this.target;
            Uri uri = Uri.parse(path);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
            resolvedPath = resolver.getPath(context, uri);
         } else {
            resolvedPath = path;
         }

         info = ProbeSessionFactory.getMediaInformation(resolvedPath);
         vid = new ArrayList<>();
         aud = new ArrayList<>();
         ArrayList<SubtitleStream> sub = new ArrayList<>();
         String logs = info.getAllLogsAsString();
         Intrinsics.checkNotNullExpressionValue(logs, "info.allLogsAsString");
         // Must run before the stream loop, because buildVideoStream reads the rotation back from
         // mode.
         this.mode = this.getRotationFromMessage(logs);
         MediaInformation mediaInformation = info.mediaInformation;
         Intrinsics.checkNotNullExpressionValue(mediaInformation, "info.mediaInformation");
         Iterable streams = mediaInformation.streams;
         Intrinsics.checkNotNullExpressionValue(streams, "info.mediaInformation.streams");

         // Each stream has its own try, so one malformed stream, for example one with a
         // non-numeric sample rate, is skipped without losing the others. Streams without a
         // codec_type are skipped as well.
         for (StreamInfo stream : (Iterable<StreamInfo>) streams) {
            try {
               Intrinsics.checkNotNullExpressionValue(stream, "it");
               String type = stream.getStringProperty("codec_type");
               if (type == null) {
                  continue;
               }

               // The hash check only narrows the candidates: every branch still confirms the type
               // with equals, and types other than the three handled here are ignored.
               int hash = type.hashCode();
               if (hash != -2060497896) {
                  if (hash != 93166550) {
                     if (hash == 112202875 && type.equals("video")) {
                        vid.add(this.buildVideoStream(stream));
                     }
                  } else if (type.equals("audio")) {
                     aud.add(this.buildAudioStream(stream));
                  }
               } else if (type.equals("subtitle")) {
                  sub.add(this.buildSubtitleStream(stream));
               }
            } catch (Exception ignored) {
            }
         }

         // A file with only subtitle streams, or with no streams, counts as unreadable and yields
         // null.
         if (vid.isEmpty() && aud.isEmpty()) {
            return null;
         }
      } catch (Exception e) {
         Log.e("VideoProcessor", "parseMediaInformation: ", e);
         return null;
      }

      long duration = 0L;
      try {
         try {
            MediaInformation mediaInformation = info.mediaInformation;
            Intrinsics.checkNotNullExpressionValue(mediaInformation, "info.mediaInformation");
            String durationText = mediaInformation.getStringProperty("duration");
            Intrinsics.checkNotNullExpressionValue(durationText, "info.mediaInformation.duration");
            // The duration arrives as seconds in text and is stored in milliseconds, so "12.5"
            // becomes 12500. A missing or bad value leaves 0 instead of failing the parse.
            duration = (long) (Float.parseFloat(durationText) * 1000);
         } catch (Exception ignored) {
         }

         MediaInformation mediaInformation = info.mediaInformation;
         Intrinsics.checkNotNullExpressionValue(mediaInformation, "info.mediaInformation");
         String fileName = mediaInformation.getStringProperty("filename");
         Intrinsics.checkNotNullExpressionValue(fileName, "info.mediaInformation.filename");
         MediaInformation nameInformation = info.mediaInformation;
         Intrinsics.checkNotNullExpressionValue(nameInformation, "info.mediaInformation");
         String fullName = nameInformation.getStringProperty("filename");
         Intrinsics.checkNotNullExpressionValue(fullName, "info.mediaInformation.filename");
         // The display name is the text before the first dot, so "clip.final.mp4" gives "clip".
         String name = CollectionsKt.first(StringsKt.split(fullName, new String[]{"."}, false, 0));
         String mimeType = this.pickMimeType(aud, vid);
         MediaInformation rateInformation = info.mediaInformation;
         Intrinsics.checkNotNullExpressionValue(rateInformation, "info.mediaInformation");
         String bitRateText = rateInformation.getStringProperty("bit_rate");
         int bitRate;
         // A missing bit rate gives 0, but a non-numeric one throws, and the outer catch then
         // turns the whole result into null.
         if (bitRateText != null) {
            bitRate = Integer.parseInt(bitRateText);
         } else {
            bitRate = 0;
         }

         return new MediaInfo(path, fileName, name, mimeType, duration, bitRate, vid, aud);
      } catch (Exception e) {
         Log.e("VideoProcessor", "parseMediaInformation: ", e);
         return null;
      }
   }

   /**
    * Index, codec and sample rate are required: a missing codec or sample rate throws, so the
    * caller skips the stream. Bit rate defaults to 0, channels stay as text with "0" when absent,
    * and language falls back to "und" when there are no tags.
    */
   public AudioStream buildAudioStream(StreamInfo stream) {
      int index = (int) stream.getIndex().longValue();
      String bitrateText = stream.getBitrate();
      int bitrate = bitrateText != null ? Integer.parseInt(bitrateText) : 0;
      String codec = stream.getCodec();
      Intrinsics.checkNotNullExpressionValue(codec, "it.codec");
      String sampleRateText = stream.getStringProperty("sample_rate");
      Intrinsics.checkNotNullExpressionValue(sampleRateText, "it.sampleRate");
      int sampleRate = Integer.parseInt(sampleRateText);
      String channelsText = stream.getStringProperty("channels");
      String channels = channelsText == null ? "0" : channelsText;
      JSONObject tags = stream.getTags();
      String lang;
      if (tags == null || (lang = tags.optString("language", "und")) == null) {
         lang = "und";
      }

      return new AudioStream(index, codec, "audio", lang, bitrate, sampleRate, channels);
   }

   /**
    * The result carries only index, codec and language, with "und" as the default language. A bit
    * rate or sample rate that is present must still parse as an integer, or the caller drops the
    * stream.
    */
   public SubtitleStream buildSubtitleStream(StreamInfo stream) {
      int index = (int) stream.getIndex().longValue();
      String bitrateText = stream.getBitrate();
      if (bitrateText != null) {
         Integer.parseInt(bitrateText);
      }

      String codec = stream.getCodec();
      Intrinsics.checkNotNullExpressionValue(codec, "it.codec");
      String sampleRateText = stream.getStringProperty("sample_rate");
      if (sampleRateText != null) {
         Integer.parseInt(sampleRateText);
      }
      stream.getStringProperty("channels");
      JSONObject tags = stream.getTags();
      String lang = "und";
      if (tags != null) {
         String language = tags.optString("language", "und");
         if (language != null) {
            lang = language;
         }
      }

      return new SubtitleStream(index, codec, "subtitle", lang);
   }

   /**
    * Width, height and codec are required. Bit rate and frame rate become null when absent, and
    * the rotation comes from mode as set by parseMediaInfo.
    */
   public VideoStream buildVideoStream(StreamInfo stream) {
      int index = (int) stream.getIndex().longValue();
      int width = (int) stream.getNumberProperty("width").longValue();
      int height = (int) stream.getNumberProperty("height").longValue();
      String bitrateText = stream.getBitrate();
      Integer bitrate = bitrateText != null ? Integer.valueOf(Integer.parseInt(bitrateText)) : null;
      String codec = stream.getCodec();
      Intrinsics.checkNotNullExpressionValue(codec, "it.codec");
      String frameRateText = stream.getStringProperty("avg_frame_rate");
      List parts;
      if (frameRateText != null) {
         parts = StringsKt.split(frameRateText, new String[]{"/"}, false, 0);
      } else {
         parts = null;
      }

      Float frameRate;
      if (parts == null) {
         frameRate = null;
      } else {
         // avg_frame_rate is a fraction, so "30000/1001" gives about 29.97. A zero denominator is
         // raised to 1, so "25/0" gives 25. Text without a slash throws here, and the caller drops
         // the stream.
         frameRate = Float.parseFloat((String) parts.get(0)) / RangesKt.coerceAtLeast(Float.parseFloat((String) parts.get(1)), 1.0F);
      }

      JSONObject tags = stream.getTags();
      String lang = "und";
      if (tags != null) {
         String language = tags.optString("language", "und");
         if (language != null) {
            lang = language;
         }
      }

      Float roundedFrameRate;
      if (frameRate != null) {
         // Formatting with Locale.US keeps a dot as the decimal separator, so parseFloat can read
         // the text back on any device locale; 29.97003 rounds to 29.97.
         String formatted = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Float.valueOf(frameRate.floatValue())}, 1));
         Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(this, *args)");
         roundedFrameRate = Float.parseFloat(formatted);
      } else {
         roundedFrameRate = null;
      }

      int rotation = this.mode;
      return new VideoStream(index, codec, "video", lang, bitrate, width, height, roundedFrameRate, rotation);
   }

   /**
    * Video takes precedence when both kinds are present; with neither, the wildcard type is
    * returned.
    */
   public String pickMimeType(List aud, List vid) {
      if (!vid.isEmpty()) {
         return "video/*";
      }

      if (!aud.isEmpty()) {
         return "audio/*";
      }

      return "*/*";
   }

   /**
    * Reads the rotation from the probe's log text. The first pattern matches lines like "rotate :
    * 90". Otherwise the second pattern matches "rotation of -90.00 degrees" and takes the leading
    * digits, giving 90. A sign is never captured, so negative rotations come back positive, and no
    * match or a parse error gives 0.
    */
   public int getRotationFromMessage(String message) {
      try {
         Matcher matcher = Pattern.compile("rotate\\s*:\\s*-*\\s*(\\d+)").matcher(message);
         String rotation;
         String expression;
         if (matcher.find()) {
            rotation = matcher.group(1);
            expression = "m.group(1)";
         } else {
            Matcher fallback = Pattern.compile(".*rotation of -?((\\d+).*) degrees").matcher(message);
            if (!fallback.find()) {
               return 0;
            }

            rotation = fallback.group(2);
            expression = "m.group(2)";
         }

         Intrinsics.checkNotNullExpressionValue(rotation, expression);
         return Integer.parseInt(rotation);
      } catch (Exception e) {
         Log.d("RotateExcept", "getRotationFromMessage: " + e);
      }

      return 0;
   }

   /**
    * Each report method builds an AdEvent with a category and an event name, adds the ad id and,
    * for load and show failures, the error code, then hands it to dispatchEvent.
    */
   public void reportInterstitialLoadFailure(long adId, int errorCode) {
      AdEvent event = new AdEvent("interstitial");
      event.adId = adId;
      event.eventName = "onAdFailedToLoad";
      event.errorCode = errorCode;
      this.dispatchEvent(event);
   }

   public void reportNativeObjectNotCreated(long adId) {
      AdEvent event = new AdEvent("creation");
      event.adId = adId;
      event.eventName = "nativeObjectNotCreated";
      this.dispatchEvent(event);
   }

   public void reportRewardedLoadFailure(long adId, int errorCode) {
      AdEvent event = new AdEvent("rewarded");
      event.adId = adId;
      event.eventName = "onRewardedAdFailedToLoad";
      event.errorCode = errorCode;
      this.dispatchEvent(event);
   }

   public void reportRewardedShowFailure(long adId, int errorCode) {
      AdEvent event = new AdEvent("rewarded");
      event.adId = adId;
      event.eventName = "onRewardedAdFailedToShow";
      event.errorCode = errorCode;
      this.dispatchEvent(event);
   }

   /**
    * Only mode 4 sends an initialize event.
    */
   @Override
   public void onInitialize() {
      switch (this.mode) {
         case 4:
            this.dispatchEvent(new AdEvent("initialize"));
            return;
         default:
            return;
      }
   }

   /**
    * Reads the default display from the WindowManager held in target and pushes it into the
    * holder's tracker.
    */
   @Override
   public void onDisplay(DisplayHolder holder) {
      Display defaultDisplay = ((WindowManager) this.target).getDefaultDisplay();
      DisplayTracker.updateDisplay((DisplayTracker) holder.tracker, defaultDisplay);
   }

   /**
    * Hands the opened file descriptor to the remote client; a RemoteException is logged and
    * dropped.
    */
   @Override
   public void onSuccess(Object result) {
      ParcelFileDescriptor descriptor = (ParcelFileDescriptor) result;
      try {
         ((ClientCallback) this.target).onFileReady(descriptor);
      } catch (RemoteException e) {
         AppLogger.logException("Service can't call client", e);
      }
   }

   public boolean isContentUri(String path) {
      return StringUtils.startsWith(path, "content://", false, 2) || StringUtils.startsWith(path, "file://", false, 2);
   }

   @Override
   public void attach(TaskRunner runner) {
      runner.setListener((TaskListener) this.target);
   }

   // Keeps loading the loaders at the earliest position until none of them makes progress.
   @Override
   public boolean continueLoading(long position) {
      boolean madeProgress = false;
      boolean progressThisPass;
      do {
         // Long.MIN_VALUE means every loader has finished, so no further pass is made.
         long nextPosition = this.getNextLoadPosition();
         if (nextPosition == Long.MIN_VALUE) {
            return madeProgress;
         }

         ContinuousLoader[] loaders = (ContinuousLoader[]) this.target;
         progressThisPass = false;
         // Only loaders at the earliest position are advanced, so loaders further ahead wait for
         // the lagging ones. For example, with positions 100, 100 and 300, only the first two
         // advance on this pass.
         for (ContinuousLoader loader : loaders) {
            if (loader.getNextLoadPosition() == nextPosition) {
               progressThisPass |= loader.continueLoading(position);
            }
         }

         // Another pass runs only if this one advanced some loader; a pass in which every loader
         // returns false ends the loop.
         madeProgress |= progressThisPass;
      } while (progressThisPass);

      return madeProgress;
   }

   /**
    * Serializes the event to a query string, logs it and sends it to the event target held in
    * target.
    */
   public void dispatchEvent(AdEvent event) {
      String query = AdEvent.toQueryString(event);
      AppLogger.logVerbose(query.length() != 0 ? "Dispatching AFMA event on publisher webview: ".concat(query)
            : new String("Dispatching AFMA event on publisher webview: "));
      ((AfmaEventTarget) this.target).sendEvent(query);
   }

   /**
    * Returns the smallest position among unfinished loaders and skips any that report
    * Long.MIN_VALUE. For example, MIN_VALUE, 500 and 200 give 200. If every loader reports
    * MIN_VALUE, or the array is empty, the MAX_VALUE sentinel is turned back into MIN_VALUE.
    */
   @Override
   public long getNextLoadPosition() {
      ContinuousLoader[] loaders = (ContinuousLoader[]) this.target;
      long earliest = Long.MAX_VALUE;
      for (ContinuousLoader loader : loaders) {
         long position = loader.getNextLoadPosition();
         if (position != Long.MIN_VALUE) {
            earliest = Math.min(earliest, position);
         }
      }

      if (earliest == Long.MAX_VALUE) {
         return Long.MIN_VALUE;
      }

      return earliest;
   }
}
