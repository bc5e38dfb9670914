/*
 * Wraps a native noise-reduction routine from the "rnn" library, called on the caller's thread,
 * which blocks until it returns a status code. The caller supplies an input path and callbacks.
 * reduceNoise writes to a fixed PCM file in the app's files directory and reports the outcome
 * through callbacks. reduceNoiseSynchronous writes to a path the caller gives and returns an
 * NrResult. Both store the progress callback in a shared field before the native call and clear it
 * afterwards, and onProgress forwards to whatever callback is stored at that moment.
 */
package videoeditor.compressor.video.service;

import kotlin.jvm.functions.Function1;

import android.util.Log;

import androidx.annotation.Keep;

import app.solteria.handlers.NrResult;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import videoeditor.compressor.video.MApplication;

@Keep
public final class SolteRiaTask {

    /**
     * The single shared instance; every run on it uses the same progressCallback field.
     */
    public static final SolteRiaTask instance = new SolteRiaTask();

    /**
     * Non-null only while a reduce call is running; outside a run, onProgress does nothing.
     */
    private Function1<? super Float, Unit> progressCallback;

    /**
     * Both callers treat a code of zero or more as success, and any negative code as failure.
     */
    public final native int nativeReducer(String path, String denoisedOutputPath);
    public final native void cancelIfRunning();


    /**
     * Built the same way on each call, so the path handed to onSuccess is the one the native call
     * wrote to.
     */
    public final String getDenoisedOutputPath() {
        return MApplication.currentApplication.getFilesDir() + "/noise_reduced.pcm";
    }

    // Forwards progress to the callback of the running reduction, if any.
    public final void onProgress(float progress) {
        Function1<? super Float, Unit> callback = progressCallback;
        if (callback != null) {
            callback.invoke(progress);
        }
    }


    public final boolean reduceNoise(String inputLocation,
                                     Function1<? super Float, Unit> onProgress,
                                     Function1<? super String, Unit> onSuccess,
                                     Function1<? super Boolean, Unit> onError) {
        Intrinsics.checkNotNullParameter(inputLocation, "inputLocation");
        Intrinsics.checkNotNullParameter(onProgress, "onProgress");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        boolean succeeded;
        int resultCode;
        try {
            // Set before the native call so that progress reported during the run reaches this
            // run's callback.
            progressCallback = onProgress;
            resultCode = nativeReducer(inputLocation, this.getDenoisedOutputPath());
            if (resultCode >= 0) {
                onSuccess.invoke(this.getDenoisedOutputPath());
            } else {
                // -2 marks a cancelled run
                onError.invoke(resultCode == -2);
            }

            // Non-negative codes, for example 0, give true; -2 and every other negative code give
            // false.
            succeeded = resultCode >= 0;
        } catch (Exception e) {
            Log.e("rnnoise", "reduceNoise: ", e);
            // an exception is reported as a failure, not a cancellation
            onError.invoke(false);
            succeeded = false;
        } finally {
            // Cleared even after an exception, so a later onProgress cannot reach a finished run's
            // callback.
            progressCallback = null;
        }

        return succeeded;
    }

    public final NrResult reduceNoiseSynchronous(String inputLocation,String outputLocation,Function1<? super Float, Unit> onProgress) {
        Intrinsics.checkNotNullParameter(inputLocation, "inputLocation");
        Intrinsics.checkNotNullParameter(outputLocation, "outputLocation");
        Intrinsics.checkNotNullParameter(onProgress, "onProgress");
        NrResult result;
        try {
            progressCallback = onProgress;
            int resultCode = nativeReducer(inputLocation, outputLocation);
            if (resultCode >= 0) {
                result = NrResult.Success.INSTANCE;
            } else {
                // Every negative code, -2 included, becomes the same Error with an empty message,
                // so cancellation is not told apart here.
                result = new NrResult.Error("", null);
            }
        } catch (Exception e) {
            Log.e("rnnoise", "reduceNoise: ", e);
            result = new NrResult.Error("", null);
        } finally {
            progressCallback = null;
        }
        return result;
    }

    static {
        // Loads the native library when the class is initialized; until it is loaded, the native
        // methods cannot be linked.
        System.loadLibrary("rnn");
    }

}
