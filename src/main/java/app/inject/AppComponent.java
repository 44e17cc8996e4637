/*
 * Builds the dependency graph once, in the constructor, by wrapping module factories in
 * Memoized.of and storing the resulting providers in public fields. Later providers take earlier
 * ones as inputs, so the order of assignments is the wiring. The scheduler provider feeds the
 * flowable, rx pipeline and request providers and the service-module sources. The pipeline
 * provider feeds the cache provider, and the three gRPC providers feed the settings provider. The
 * two asset-pack objects are kept as fields, while the other module arguments are only passed to
 * factories.
 */
package app.inject;

import com.google.android.play.core.assetpacks.a0_2;
import com.google.android.play.core.assetpacks.l0_2;
import com.google.android.play.core.assetpacks.o0_2;
import com.google.android.play.core.assetpacks.t1_2;
import com.google.android.play.core.assetpacks.v1_2;

import core.PairProviderFactory;
import core.SingleProviderFactory;
import core.TripleProviderFactory;

import io.grpc.internal.t5_2;

import modules.AppModule;

import provide.ValueProvider;

import scope.Memoized;

import wiring.CacheModuleFactory;
import wiring.ExecutorModule;
import wiring.ExecutorModuleFactory;
import wiring.GrpcModuleFactory;
import wiring.ModuleFactory;
import wiring.PipelineModule;
import wiring.PipelineModuleFactory;
import wiring.ServiceModuleFactory;
import wiring.ThrottleModule;
import wiring.ThrottleModuleFactory;

public final class AppComponent {

  public final a0_2 assetPackManager;
  public final t1_2 assetPackStateService;
  public ValueProvider schedulerProvider;
  public ValueProvider flowableProvider;
  public ValueProvider contextProvider;
  public ValueProvider grpcChannelProvider;
  public ValueProvider grpcOptionsProvider;
  public ValueProvider settingsProvider;
  public ValueProvider rxPipelineProvider;
  public ValueProvider limiterProvider;
  public ValueProvider throttleProvider;
  public ValueProvider pipelineProvider;
  public ValueProvider cacheProvider;
  public ValueProvider tokenProvider;
  public ModuleFactory notifierFactory;
  public ValueProvider requestProvider;
  public ValueProvider queueProvider;
  public ValueProvider sessionProvider;
  public ValueProvider clientProvider;
  public ValueProvider executorProvider;
  public ValueProvider backgroundExecutorProvider;

  /**
   * Several parameters share a type, such as grpcModule and rxModule (v1_2) or assetModule and
   * assetPackManager (a0_2), so only their position tells them apart; swapping two of them would
   * still compile but wire the wrong module.
   */
  public AppComponent(
      a0_2 assetModule,
      v1_2 grpcModule,
      AppModule appModule,
      v1_2 rxModule,
      ThrottleModule throttleModule,
      t5_2 cacheModule,
      l0_2 serviceModule,
      a0_2 assetPackManager,
      t1_2 assetPackStateService,
      PipelineModule pipelineModule,
      ExecutorModule executorModule) {
    this.assetPackManager = assetPackManager;
    this.assetPackStateService = assetPackStateService;
    // Must be assigned first because later providers read this field; a factory built before it
    // would receive null.
    this.schedulerProvider = Memoized.of(new ModuleFactory(appModule, 0));
    this.flowableProvider =
        Memoized.of(new SingleProviderFactory(this.schedulerProvider, 2));

    // Kept local because its only use is as the second input of the context provider below.
    ValueProvider assetProvider = Memoized.of(new ModuleFactory(assetModule, 1));
    this.contextProvider =
        Memoized.of(new PairProviderFactory(assetModule, assetProvider, 4));

    this.grpcChannelProvider =
        Memoized.of(new GrpcModuleFactory(grpcModule, 1));

    this.grpcOptionsProvider =
        Memoized.of(new GrpcModuleFactory(grpcModule, 0));

    ValueProvider grpcExtraProvider =
        Memoized.of(new GrpcModuleFactory(grpcModule, 2));

    // Needs all three gRPC providers, so it comes after them. The trailing integer is passed to
    // every factory with its inputs, and one factory class is reused with different integers, e.g.
    // GrpcModuleFactory with 1, 0 and 2 above.
    this.settingsProvider =
        Memoized.of(
            new TripleProviderFactory(this.grpcChannelProvider, this.grpcOptionsProvider, grpcExtraProvider, 1));

    this.rxPipelineProvider =
        Memoized.of(new PairProviderFactory(rxModule, this.schedulerProvider, 3));

    this.limiterProvider =
        Memoized.of(new ThrottleModuleFactory(throttleModule, 0));

    this.throttleProvider =
        Memoized.of(new ThrottleModuleFactory(throttleModule, 1));

    this.pipelineProvider =
        Memoized.of(new PipelineModuleFactory(pipelineModule, 0));

    // Reads pipelineProvider, which is therefore assigned just above.
    this.cacheProvider =
        Memoized.of(new CacheModuleFactory(cacheModule, this.pipelineProvider, 1));

    Memoized.of(new CacheModuleFactory(cacheModule, this.cacheProvider, 0));

    this.tokenProvider =
        Memoized.of(new PipelineModuleFactory(pipelineModule, 1));

    ValueProvider requestSource =
        Memoized.of(new ServiceModuleFactory(serviceModule, this.schedulerProvider, 0));

    // Not wrapped in Memoized.of, unlike the other providers, and this one factory instance is
    // shared by the request and session providers.
    this.notifierFactory =
        new ModuleFactory(assetPackManager, 3);

    this.requestProvider =
        Memoized.of(new TripleProviderFactory(requestSource, this.schedulerProvider, this.notifierFactory, 0));

    ValueProvider queueSource = Memoized.of(new ServiceModuleFactory(serviceModule, this.schedulerProvider, 1));

    this.queueProvider =
        Memoized.of(new SingleProviderFactory(queueSource, 1));

    Memoized.of(o0_2.n);

    ValueProvider sessionSource = Memoized.of(new ServiceModuleFactory(serviceModule, this.schedulerProvider, 2));

    this.sessionProvider =
        Memoized.of(new PairProviderFactory(sessionSource, this.notifierFactory));

    ValueProvider clientSource = Memoized.of(new ExecutorModuleFactory(executorModule, 0));
    // The client pair combines appModule itself, not a provider built from it, with clientSource.
    this.clientProvider = Memoized.of(new PairProviderFactory(appModule, clientSource, 2));

    // Both executors come from ExecutorModuleFactory, 2 for executorProvider and 1 for
    // backgroundExecutorProvider.
    this.executorProvider = Memoized.of(new ExecutorModuleFactory(executorModule, 2));
    this.backgroundExecutorProvider = Memoized.of(new ExecutorModuleFactory(executorModule, 1));
  }
}
