/*
 * Checks ProviderSwitch, which resolves an integer id against a shared AppComponent and returns
 * the object for that id. Some ids build a new object on every call, while others return one
 * memoized instance or an object passed into a module. Ids without a case of their own fall
 * through to the same Settings instance.
 */
package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.play.core.assetpacks.a0_2;
import com.google.android.play.core.assetpacks.l0_2;
import com.google.android.play.core.assetpacks.t1_2;
import com.google.android.play.core.assetpacks.v1_2;

import core.Session;
import core.Settings;
import core.Throttle;

import defaults.DefaultService;

import io.grpc.internal.t5_2;
import io.reactivex.Flowable;
import io.reactivex.flowables.ConnectableFlowable;

import java.util.concurrent.Executor;

import limit.LimitRule;

import modules.AppModule;

import org.junit.Test;

import pipeline.Pipeline;

import token.Token;

import wiring.ExecutorModule;
import wiring.PipelineModule;
import wiring.ThrottleModule;

public class ProviderSwitchTest {
    /**
     * A published flowable that never emits; its only role here is to be compared by identity
     * after passing through ThrottleModule.
     */
    private final ConnectableFlowable limiter = Flowable.never().publish();
    private final Executor background = Runnable::run;
    /**
     * The component is built once per test instance. ThrottleModule receives limiter, and
     * ExecutorModule receives background as its second executor, which ties ids 13 and 5 to these
     * fields.
     */
    private final AppComponent component = new AppComponent(new a0_2(), new v1_2(), new AppModule(null), new v1_2(),
            new ThrottleModule(limiter, new Throttle()), new t5_2(), new l0_2(), new a0_2(), new t1_2(),
            new PipelineModule(new Pipeline(), new Token()), new ExecutorModule(Runnable::run, background, Runnable::run));

    private Object get(int id) {
        // A new ProviderSwitch is made for each lookup, so any sharing seen below must come from
        // the component and not from the switch.
        return new ProviderSwitch(component, id).get();
    }

    @Test public void limitRuleAndDefaultServiceAreNewOnEveryCall() {
        LimitRule rule = (LimitRule) get(3);
        assertNotSame(rule, get(3));
        assertEquals("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", rule.limiterKey);
        assertEquals(1L, rule.limit);
        // 86400000 ms is 24 hours, so the rule allows one event per day.
        assertEquals(86400000L, rule.timeToLiveMillis);

        assertTrue(get(7) instanceof DefaultService);
        assertNotSame(get(7), get(7));
    }

    @Test public void providersAreMemoizedAndUnknownIdsGiveTheSettings() {
        assertTrue(get(99) instanceof Settings);
        // 99 and -1 have no case of their own, and both give the same Settings object.
        assertSame(get(99), get(-1));
        assertTrue(get(16) instanceof Session);
        assertSame(get(16), get(16));
        // Id 13 returns the very flowable that was passed into ThrottleModule.
        assertSame(limiter, get(13));
        assertSame(background, get(5));
    }
}
