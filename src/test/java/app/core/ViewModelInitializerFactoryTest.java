/*
 * Checks ViewModelInitializerFactory, which runs every initializer registered for exactly the
 * requested class and keeps the last result. It rejects a missing result or a result that is not a
 * ViewModel. It also checks MutableCreationExtras, which takes a copy of another extras' map when
 * it is built.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class ViewModelInitializerFactoryTest {
    static class Model extends ViewModel {}

    private final List<String> calls = new ArrayList<>();

    /**
     * Wraps a fixed result in an initializer that records its name in calls, so the order and
     * number of runs can be asserted.
     */
    private ViewModelInitializer init(Class cls, String name, Object result) {
        return new ViewModelInitializer(cls, (Function1<Object, Object>) extras -> { calls.add(name); return result; });
    }

    @Test public void lastMatchWinsAfterEveryMatchRuns() {
        Model last = new Model();
        MutableCreationExtras extras = new MutableCreationExtras(new CreationExtras() {});
        ViewModelInitializerFactory factory = new ViewModelInitializerFactory(
                init(Model.class, "a", new Model()), init(ViewModel.class, "other", new Model()), init(Model.class, "b", last));

        assertSame(last, factory.create(Model.class, extras));
        // Both Model initializers ran in order, but the ViewModel.class one did not, so matching
        // is by exact class and not by supertype.
        assertEquals(List.of("a", "b"), calls);
    }

    @Test public void refusesMissingOrNonModelResultAndClassOnlyCreate() {
        MutableCreationExtras extras = new MutableCreationExtras(new CreationExtras() {});
        ViewModelInitializerFactory factory = new ViewModelInitializerFactory(
                init(Model.class, "a", new Model()), init(Model.class, "b", "not a model"));

        // The last match returns a String, which is not a ViewModel, so creation fails even though
        // an earlier match produced a Model.
        assertThrows(IllegalArgumentException.class, () -> factory.create(Model.class, extras));
        // No initializer is registered for ViewModel itself.
        assertThrows(IllegalArgumentException.class, () -> factory.create(ViewModel.class, extras));
        // The one-argument create, which takes no extras, is refused.
        assertThrows(UnsupportedOperationException.class, () -> factory.create(Model.class));
    }

    @Test public void mutableExtrasCopyTheEntriesOnce() {
        CreationExtras initial = new CreationExtras() {};
        initial.map.put("key", "value");
        MutableCreationExtras copy = new MutableCreationExtras(initial);
        // This entry is added after the copy, so it must not appear in copy.map.
        initial.map.put("later", "value");

        assertEquals(java.util.Map.of("key", "value"), copy.map);
        // A null source is rejected.
        assertThrows(NullPointerException.class, () -> new MutableCreationExtras(null));
    }
}
