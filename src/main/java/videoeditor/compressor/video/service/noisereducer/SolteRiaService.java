package videoeditor.compressor.video.service.noisereducer;

import scopes.ListFactory;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.lifecycle.v_2;

import di.Components;
import functions.Function0;
import app.solteria.SolteRiaStateCoroutine;
import app.solteria.TrackProcessJob;
import launcher.Coroutines;
import modules.CodecModule;
import app.notify.ProgressNotifier;
import prefs.StateStore;
import converter.ProcessingInfo;
import app.util2.Lazy;
import state.ProcessState;

import intrinsics.Checks;

import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import coroutines.Job;

import store.Coordinator;
import store.Repository;

import injection.AppContextModule;
import injection.ServiceComponent;

import videoeditor.compressor.video.MainActivity;
import videoeditor.compressor.video.service.SolteRiaTask;

public final class SolteRiaService extends Service {

    public static final int DEFAULT_VALUE;

    public final v_2<String> titleLiveData = new v_2<String>();

    /**
     * Stays IN_QUEUE until updateState delivers the first ProcessingInfo.
     */
    public final v_2<ProcessState> statusLiveData = new v_2<ProcessState>(ProcessState.IN_QUEUE);

    public final Lazy notificationLazy$delegate;

    public final Lazy binderLazy$delegate;

    public SolteRiaTask noiseReducer;

    public CoroutineScope backgroundScope;

    public Repository repository;

    public Coordinator coordinator;

    public StateStore<ProcessingInfo> stateStore;

    public SolteRiaService() {
        super();
        // Built on first getNotification(); onCreate forces it through startForeground. Tapping it
        // opens MainActivity.
        this.notificationLazy$delegate = androidx.emoji2.text.m_2.e(new Function0() {
            @Override
            public Object invoke() {
                Intent intent = new Intent(SolteRiaService.this, MainActivity.class);
                intent.setFlags(603979776);
                return new ProgressNotifier(SolteRiaService.this, 1, intent);
            }
        });
        this.binderLazy$delegate = androidx.emoji2.text.m_2.e(new Function0() {
            @Override
            public Object invoke() {
                return new LocalBinder();
            }
        });
    }

    public final ProgressNotifier getNotification() {
        return (ProgressNotifier)this.notificationLazy$delegate.getValue();
    }

    public static final void stopService(SolteRiaService this$0) {
        // stopForeground(true) also removes the foreground notification before the service stops
        // itself.
        this$0.stopForeground(true);
        this$0.stopSelf();
        this$0.getNotification().cancel();
    }

    public static final void updateState(SolteRiaService this$0, ProcessingInfo data) {
        // The title and the status both come from the same processStatus.
        this$0.titleLiveData.k(data.processStatus.title);
        this$0.statusLiveData.k(data.processStatus);
    }

    public static final Job launchProcessing(SolteRiaService this$0, ProcessingInfo data) {
        CoroutineScope backgroundScope = this$0.backgroundScope;
        // backgroundScope is assigned in onCreate; calling this earlier throws.
        if (backgroundScope == null) {
            Checks.throwUninitialized("backgroundScope");
            throw null;
        }

        return Coroutines.launch(backgroundScope, null, null, new SolteRiaStateCoroutine(this$0, data, null), 3, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceComponent component = (ServiceComponent)Components.get(this);
        this.backgroundScope = (CoroutineScope)component.scopeProvider.get();
        this.stateStore = new StateStore<>(AppContextModule.provide(component.module).application, CodecModule.provideCodec(component.module), ProcessingInfo.class);
        this.noiseReducer = (SolteRiaTask)component.solteRiaTaskProvider.get();
        this.repository = (Repository)component.repositoryProvider.get();
        this.coordinator = (Coordinator)component.coordinatorProvider.get();
        // Entered right away so the service runs in the foreground from creation. onStartCommand
        // repeats this with the same id 1, which replaces the notification instead of adding a
        // second one.
        this.startForeground(1, this.getNotification().getBuilder().build());
        // Uses its own scope built from Dispatchers.background, not backgroundScope.
        Coroutines.launch(ListFactory.create(Dispatchers.background), null, null, new TrackProcessJob(this, null), 3, null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startForeground(1, this.getNotification().getBuilder().build());
        // 1 is START_STICKY: after the system kills the service it is recreated, and
        // onStartCommand may then get a null intent.
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same lazily created LocalBinder.
        return (LocalBinder)this.binderLazy$delegate.getValue();
    }

    static {
        DEFAULT_VALUE = 0;
    }

    public final class LocalBinder extends Binder {
    }

}
