/*
 * Maps an integer id to one AppComponent dependency. For most ids, get() reads the matching
 * provider field, rejects a null result and returns it. Ids 2 and 13 go through getStream and ids
 * 5 and 12 through getExecutor, which switch on the same id again to choose between two providers.
 * Id 3 builds a LimitRule from constants and id 7 creates a DefaultService, so neither reads the
 * component. Provider fields are read when get() is called, so the component must be fully
 * constructed by then.
 */
package app.inject;

import android.app.Application;

import core.CacheStore;
import core.Client;
import core.EventFlow;
import core.RequestHandler;
import core.Session;
import core.Settings;
import core.Throttle;
import core.WorkQueue;

import defaults.DefaultService;

import core.ModuleContext;
import io.reactivex.flowables.ConnectableFlowable;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import java.util.Objects;

import limit.LimitRule;

import pipeline.Pipeline;

import provide.ValueProvider;


import token.Token;

/** Hands out one of the component's dependencies, chosen by the provider id. */
public final class ProviderSwitch implements ValueProvider {
    
    /**
     * Fixed at construction; any value outside 0 to 16 falls to the Settings branch of get().
     */
    public final int providerId;
    public final AppComponent component;
    
    public ProviderSwitch(AppComponent component, int providerId) {
        this.providerId = providerId;
        this.component = component;
    }
    
    /**
     * Only id 2 takes the first branch, returning the rx pipeline stream; any other id, in
     * practice 13 from get(), returns the limiter provider's value. Each cast throws
     * ClassCastException if the provider yields another type.
     */
    public final ConnectableFlowable getStream() {
        switch (providerId) {
            case 2:
                {
                    ConnectableFlowable stream = (ConnectableFlowable) component.rxPipelineProvider.get();
                    Objects.requireNonNull(stream);
                    return stream;
                }
            default:
                {
                    ConnectableFlowable stream = (ConnectableFlowable) component.limiterProvider.get();
                    Objects.requireNonNull(stream);
                    return stream;
                }
        }
    }
    
    /**
     * Id 5 yields the background executor; any other id, in practice 12 from get(), yields
     * executorProvider's value.
     */
    public final Executor getExecutor() {
        switch (providerId) {
            case 5:
                {
                    Executor executor = (Executor) component.backgroundExecutorProvider.get();
                    Objects.requireNonNull(executor);
                    return executor;
                }
            default:
                {
                    Executor executor = (Executor) component.executorProvider.get();
                    Objects.requireNonNull(executor);
                    return executor;
                }
        }
    }
    
    /**
     * Objects.requireNonNull throws NullPointerException when a provider yields null, so a missing
     * dependency fails here rather than later where the value is used.
     */
    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                {
                    Pipeline pipeline = (Pipeline) component.pipelineProvider.get();
                    Objects.requireNonNull(pipeline);
                    return pipeline;
                }
            case 1:
                {
                    CacheStore cacheStore = (CacheStore) component.cacheProvider.get();
                    Objects.requireNonNull(cacheStore);
                    return cacheStore;
                }
            case 2:
                return getStream();
            case 3:
                {
                    // The rule gets limit 1 under a fixed key and a time-to-live of
                    // TimeUnit.DAYS.toMillis(1) = 24 × 60 × 60 × 1000 = 86,400,000 ms.
                    Long limit = 1L;
                    Long timeToLiveMillis = TimeUnit.DAYS.toMillis(1L);
                    // Collects the names of required values that are missing
                    String missing = "";
                    if (limit == null) {
                        missing = "".concat(" limit");
                    }
                    if (timeToLiveMillis == null) {
                        missing = missing.concat(" timeToLiveMillis");
                    }
                    if (!missing.isEmpty()) {
                        throw new IllegalStateException("Missing required properties:".concat(missing));
                    }
                    return new LimitRule("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", limit, timeToLiveMillis);
                }
            case 4:
                {
                    // Reads schedulerProvider but casts its value to Application, so this branch
                    // works only while that provider yields an Application.
                    Application application = (Application) component.schedulerProvider.get();
                    Objects.requireNonNull(application);
                    return application;
                }
            case 5:
                return getExecutor();
            case 6:
                {
                    RequestHandler requestHandler = (RequestHandler) component.requestProvider.get();
                    Objects.requireNonNull(requestHandler);
                    return requestHandler;
                }
            case 7:
                // Unlike the other branches, this returns a new DefaultService on every call
                // instead of a value held by the component.
                return new DefaultService();
            case 8:
                {
                    Client client = (Client) component.clientProvider.get();
                    Objects.requireNonNull(client);
                    return client;
                }
            case 9:
                {
                    Token token = (Token) component.tokenProvider.get();
                    Objects.requireNonNull(token);
                    return token;
                }
            case 10:
                {
                    ModuleContext context = (ModuleContext) component.contextProvider.get();
                    Objects.requireNonNull(context);
                    return context;
                }
            case 11:
                {
                    WorkQueue queue = (WorkQueue) component.queueProvider.get();
                    Objects.requireNonNull(queue);
                    return queue;
                }
            case 12:
                // With id 12, getExecutor falls to its default branch and returns
                // executorProvider's value, not the background executor given for id 5.
                return getExecutor();
            case 13:
                // With id 13, getStream falls to its default branch, so this returns the limiter
                // provider's value, not the rx pipeline stream of id 2.
                return getStream();
            case 14:
                {
                    Throttle throttle = (Throttle) component.throttleProvider.get();
                    Objects.requireNonNull(throttle);
                    return throttle;
                }
            case 15:
                {
                    EventFlow flow = (EventFlow) component.flowableProvider.get();
                    Objects.requireNonNull(flow);
                    return flow;
                }
            case 16:
                {
                    Session session = (Session) component.sessionProvider.get();
                    Objects.requireNonNull(session);
                    return session;
                }
            default:
                {
                    // Reached for id 17 and any other unlisted id, negatives included, returning
                    // the settings built from the three gRPC providers.
                    Settings settings = (Settings) component.settingsProvider.get();
                    Objects.requireNonNull(settings);
                    return settings;
                }
        }
    }
}
