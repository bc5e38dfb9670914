/*
 * Builds the provider graph for one request's signal collection from a root component and a
 * request module, and exposes the final signals bundle plus two signal sources built directly. The
 * constructor feeds shared clock, context, scheduler and background executor providers into
 * factories, and later factories take earlier fields such as sequenceProvider, idProvider and
 * flagProvider as inputs. Four stage providers go into a map; the map feeds a report factory, the
 * report set feeds the bundle factory, and the bundle factory feeds the signals factory that
 * getSignals reads.
 */
package app.core2;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import tasks.TimeoutFactory;
import timing.TimeSources;

public final class ModuleComponent {
   public final RootComponent module;
   public final RequestModule appComponent;
   public final ValueProvider<Integer> sequenceProvider;
   public final ValueProvider<Envelope> envelopeProvider;
   public final ValueProvider<String> idProvider;
   public final ValueProvider<SessionSignal> sessionProvider;
   public final ValueProvider<SignalData> signalProvider;
   public final ValueProvider<BufferSignal> bufferProvider;
   public final ValueProvider<ContextSignal> contextProvider;
   public final ValueProvider<TimeoutSignal> timeoutProvider;
   public final ValueProvider<ConfigSignal> configProvider;
   public final ValueProvider<Boolean> flagProvider;
   public final ValueProvider<InfoSignal> infoProvider;
   public final ValueProvider<String> nameProvider;
   public final ValueProvider<SignalStage> schedulerProvider;
   public final ValueProvider<SignalStage> urlProvider;
   public final ValueProvider<SignalStage> httpProvider;
   public final ValueProvider<SignalStage> preProcessProvider;
   public final ValueProvider<Map<StageKey, SignalStage>> signalMapProvider;
   public final ValueProvider<Set<ListenerEntry<StageListener>>> reportProvider;
   public final ValueProvider<Set<ListenerEntry<StageListener>>> reportsProvider;
   public final ValueProvider bundleProvider;
   public final ValueProvider<SignalsBundle> signalsProvider;

   /**
    * Field order matters: each factory receives the current values of the fields it takes, so
    * creating one before its inputs are assigned would hand it null.
    */
   public ModuleComponent(RootComponent module, RequestModule appComponent) {
      this.module = module;
      this.appComponent = appComponent;
      // One sequence provider instance is shared by the envelope and signal factories.
      this.sequenceProvider = new SequenceFactory(appComponent);
      ClockProvider clockProvider = ClockProviders.CLOCK;
      ValueProvider<Context> contextProvider = module.contextProvider;
      ValueProvider<ScheduledExecutorService> schedulersProvider = module.scheduledExecutorProvider;
      BackgroundExecutorProvider backgroundExecutorProvider = BackgroundExecutors.PROVIDER;
      this.envelopeProvider = new EnvelopeFactory(
         clockProvider,
         contextProvider,
         schedulersProvider,
         (ValueProvider) backgroundExecutorProvider,
         this.sequenceProvider
      );
      // idProvider feeds the session, signal, context and info factories, so all of them receive
      // the same provider instance.
      this.idProvider = new IdFactory(appComponent);
      PackageNameProvider packageNameProvider = ClockProviders.PACKAGE_NAME;
      this.sessionProvider = new SessionFactory(
         packageNameProvider, contextProvider, this.idProvider, backgroundExecutorProvider, 1
      );
      ValueProvider<AdVersionInfo> infoProvider = module.versionInfoProvider;
      this.signalProvider = new SignalFactory(
         clockProvider,
         this.sequenceProvider,
         contextProvider,
         infoProvider,
         schedulersProvider,
         (ValueProvider) backgroundExecutorProvider,
         this.idProvider
      );
      ConfigValueProvider configProvider = ConfigProviders.PROVIDER;
      this.bufferProvider = new BufferFactory(
         configProvider, backgroundExecutorProvider, contextProvider, 0
      );
      TimeSourceProvider timeSourceProvider = TimeSources.PROVIDER;
      this.contextProvider = new ContextFactory(
         timeSourceProvider, backgroundExecutorProvider, this.idProvider, 1
      );
      LogIdProvider logIdProvider = LogIdProviders.PROVIDER;
      this.timeoutProvider = new TimeoutFactory(
         logIdProvider, schedulersProvider, contextProvider, 1
      );
      this.configProvider = new ConfigFactory(backgroundExecutorProvider, 3);
      this.flagProvider = new FlagFactory(appComponent);
      NameValueProvider nameProvider = NameProviders.PROVIDER;
      this.infoProvider = new InfoFactory(
         infoProvider,
         this.flagProvider,
         nameProvider,
         backgroundExecutorProvider,
         this.idProvider,
         schedulersProvider
      );
      this.nameProvider = new NameFactory(appComponent);
      ValueProvider gmsSignalsProvider = GmsSignalProviders.PROVIDER;
      // Each stage provider is wrapped in CachedProvider unless it already is one, so no provider
      // is ever wrapped twice. The report and signals factories get the same check.
      this.schedulerProvider = !(gmsSignalsProvider instanceof CachedProvider) ? new CachedProvider(gmsSignalsProvider) : gmsSignalsProvider;
      ValueProvider buildUrlProvider = ErrorMapper.BUILD_URL_PROVIDER;
      this.urlProvider = !(buildUrlProvider instanceof CachedProvider) ? new CachedProvider(buildUrlProvider) : buildUrlProvider;
      ValueProvider httpProvider = HttpStageProviders.PROVIDER;
      this.httpProvider = !(httpProvider instanceof CachedProvider) ? new CachedProvider(httpProvider) : httpProvider;
      ValueProvider preProcessProvider = PreProcessProviders.PROVIDER;
      this.preProcessProvider = !(preProcessProvider instanceof CachedProvider) ? new CachedProvider(preProcessProvider) : preProcessProvider;
      // LinkedHashMap keeps insertion order, so the stages are listed as GMS_SIGNALS, BUILD_URL,
      // HTTP, PRE_PROCESS. The initial capacity is sized by MapSizes for four entries.
      LinkedHashMap stageProviders = new LinkedHashMap(MapSizes.capacityFor(4));
      stageProviders.put(StageKey.GMS_SIGNALS, this.schedulerProvider);
      stageProviders.put(StageKey.BUILD_URL, this.urlProvider);
      stageProviders.put(StageKey.HTTP, this.httpProvider);
      stageProviders.put(StageKey.PRE_PROCESS, this.preProcessProvider);
      this.signalMapProvider = new MapProvider(stageProviders);
      ValueProvider reportFactory = new ReportFactory(
         this.nameProvider, module.contextProvider, (ValueProvider) backgroundExecutorProvider, this.signalMapProvider
      );
      this.reportProvider = !(reportFactory instanceof CachedProvider) ? new CachedProvider(reportFactory) : reportFactory;
      List individualProviders = Collections.emptyList();
      // The report set has no single-element providers and one collection provider, so its
      // contents are whatever reportProvider yields.
      ArrayList collectionProviders = new ArrayList(1);
      collectionProviders.add(this.reportProvider);
      this.reportsProvider = new SetProvider(individualProviders, collectionProviders);
      this.bundleProvider = new BundleFactory(this.reportsProvider);
      ValueProvider<ScheduledExecutorService> executorProvider = module.scheduledExecutorProvider;
      // A second BufferFactory, built from the background executor, the root's scheduled executor
      // and the bundle provider, produces the SignalsBundle that getSignals returns.
      ValueProvider signalsFactory = new BufferFactory(backgroundExecutorProvider, executorProvider, this.bundleProvider, 1);
      this.signalsProvider = !(signalsFactory instanceof CachedProvider) ? new CachedProvider(signalsFactory) : signalsFactory;
   }

   /**
    * Builds the app info signal directly instead of through the graph. A null background executor
    * or a null "ms" extra on the request throws a NullPointerException with the provides message.
    * The package info is passed on without a null check.
    */
   public final AppInfoSignal createAppInfo() {
      ConfigSnapshot configSnapshot = new ConfigSnapshot();
      TaskExecutor executor = AdExecutors.BACKGROUND;
      Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
      String ms = this.appComponent.request.extras.getString("ms");
      Objects.requireNonNull(ms, "Cannot return null from a non-@Nullable @Provides method");
      RequestModule component = this.appComponent;
      PackageInfo packageInfo = component.request.packageInfo;
      Objects.requireNonNull(component);
      return new AppInfoSignal(configSnapshot, executor, ms, packageInfo);
   }

   /**
    * Builds the experiment signal source from the request's experiment ids; a null id list or a
    * null executor throws a NullPointerException.
    */
   public final ExperimentSignalSource createConfig() {
      ExperimentConfig config = new ExperimentConfig();
      TaskExecutor executor = AdExecutors.BACKGROUND;
      Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
      List<String> experimentIds = this.appComponent.request.experimentIds;
      Objects.requireNonNull(experimentIds, "Cannot return null from a non-@Nullable @Provides method");
      return new ExperimentSignalSource(config, executor, experimentIds);
   }

   /**
    * Each call asks the signals provider for its value; whether the value is reused depends on the
    * CachedProvider wrapper.
    */
   public final SignalsBundle getSignals() {
      return this.signalsProvider.get();
   }
}
