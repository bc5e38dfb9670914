/*
 * Runs noise reduction as a foreground Android service. onCreate takes a coroutine scope, the
 * reducer task and a persisted state store from the app's dependency graph. It then enters the
 * foreground with a progress notification and starts a TrackProcessJob on a separate IO scope. The
 * static helpers take the service as an argument. launchProcessing starts a SolteRiaStateCoroutine
 * in the background scope, updateState publishes the title and status to LiveData observers, and
 * stopService leaves the foreground and shuts the service down. launchProcessing depends on
 * onCreate having already assigned backgroundScope.
 */
package videoeditor.compressor.video.service.noisereducer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.lifecycle.MutableLiveData;

import app.core.inject.ServiceHelperJvmKt;
import kotlin.jvm.functions.Function0;
import app.solteria.SolteRiaStateCoroutine;
import app.solteria.TrackProcessJob;
import kotlin.coroutines.EmptyCoroutineContext;
import app.notify.ProgressNotifier;
import app.tracker.AsyncValue;
import converter.ProcessingInfo;
import app.util2.Lazy;
import app.util2.SynchronizedLazy;
import processing.ProcessState;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import di.AppGraphImpl;

import videoeditor.compressor.video.MainActivity;
import videoeditor.compressor.video.service.SolteRiaTask;

public final class SolteRiaService extends Service {

    public final MutableLiveData<String> titleLiveData = new MutableLiveData<String>();

    /**
     * Starts as IN_QUEUE, so observers see a state before the first updateState call.
     */
    public final MutableLiveData<ProcessState> statusLiveData = new MutableLiveData<ProcessState>(ProcessState.IN_QUEUE);

    /**
     * The notifier is created on first access; both the constructor's code and onCreate use it
     * through getNotification.
     */
    public final Lazy notificationLazy;

    public final Lazy binderLazy;

    /**
     * Assigned in onCreate from the dependency graph, and null before that.
     */
    public SolteRiaTask noiseReducer;

    public CoroutineScope backgroundScope;

    /**
     * Stores ProcessingInfo under the key "noise_reduction" in the "process_tracker" preferences;
     * assigned in onCreate.
     */
    public AsyncValue<ProcessingInfo> stateStore;

    public SolteRiaService() {
        super();
        this.notificationLazy = new SynchronizedLazy(new Function0() {
            @Override
            public Object invoke() {
                Intent intent = new Intent(SolteRiaService.this, MainActivity.class);
                // With these flags, tapping the notification returns to an existing MainActivity
                // at the top of the stack instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Uses notification id 1, the same id passed to startForeground, so the progress
                // notification and the foreground notification are the same one.
                return new ProgressNotifier(SolteRiaService.this, 1, intent);
            }
        }, null, 2);
        this.binderLazy = new SynchronizedLazy(new Function0() {
            @Override
            public Object invoke() {
                return new LocalBinder();
            }
        }, null, 2);
    }

    public final ProgressNotifier getNotification() {
        return (ProgressNotifier)this.notificationLazy.getValue();
    }

    public static final void stopService(SolteRiaService service) {
        // Passing true removes the foreground notification before the service stops itself; cancel
        // then clears notification id 1 as well.
        service.stopForeground(true);
        service.stopSelf();
        service.getNotification().cancel();
    }

    public static final void updateState(SolteRiaService service, ProcessingInfo data) {
        // postValue lets this run off the main thread; observers get the latest posted value on
        // the main thread.
        service.titleLiveData.postValue(data.processStatus.title);
        service.statusLiveData.postValue(data.processStatus);
    }

    public static final Job launchProcessing(SolteRiaService service, ProcessingInfo data) {
        CoroutineScope backgroundScope = service.backgroundScope;
        // Called before onCreate, this throws instead of launching.
        if (backgroundScope == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundScope");
            throw null;
        }

        // Returns the Job, so the caller can cancel or await the processing coroutine.
        return BuildersKt.launch(backgroundScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SolteRiaStateCoroutine(service, data, null));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppGraphImpl component = (AppGraphImpl)ServiceHelperJvmKt.getComponent(this);
        // The scope comes from the dependency graph, so its lifetime is governed by that provider
        // rather than by this service.
        this.backgroundScope = component.getLifeCycleProvider().get();
        this.stateStore = new AsyncValue<>(component.getAppModule().getApplication().getSharedPreferences("process_tracker", Context.MODE_PRIVATE), "noise_reduction", ProcessingInfo.class);
        this.noiseReducer = component.getReduceTaskProvider().get();
        // Enters the foreground at once, giving the service a visible notification for as long as
        // it runs.
        this.startForeground(1, this.getNotification().getBuilder().build());
        // This scope is created on the spot and is separate from backgroundScope, so cancelling
        // backgroundScope does not stop the tracking job.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TrackProcessJob(this).invoke(continuation));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Calls startForeground on every start command with the same id, so repeated starts update
        // a single notification.
        this.startForeground(1, this.getNotification().getBuilder().build());
        // START_STICKY: after the system kills the service it is recreated, and
        // onStartCommand may then get a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The binder is created once and the same instance is returned for every bind.
        return (LocalBinder)this.binderLazy.getValue();
    }

    public final class LocalBinder extends Binder {
    }

}
