/*
 * Checks that TracingComponentRegistrar, used as the processor of a Firebase ComponentRuntime,
 * wraps each named component's factory in a trace section named after the component. Robolectric's
 * ShadowTrace records which sections are open and which have closed. The section must close even
 * when the factory throws. Unnamed components must come back as the very same objects, in their
 * original order.
 */
package app.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TracingComponentRegistrarTest {

    /**
     * Builds a runtime around the one component, with Runnable::run as its executor so any work it
     * hands off runs at once on the calling thread. The registrar under test is set as the
     * processor.
     */
    private static ComponentRuntime runtime(Component<?> component) {
        ComponentRegistrar registrar = () -> List.of(component);
        return ComponentRuntime.builder(Runnable::run)
                .addComponentRegistrar(registrar)
                .setProcessor(new TracingComponentRegistrar())
                .build();
    }

    @Test
    public void namedComponentIsCreatedInsideItsSection() {
        List<String> seen = new ArrayList<>();
        ComponentRuntime runtime = runtime(Component.builder(StringBuilder.class).name("clock")
                .factory(container -> {
                    seen.addAll(ShadowTrace.getCurrentSections());
                    return new StringBuilder();
                }).build());

        // The first get runs the factory, which records the sections open at that moment.
        runtime.get(StringBuilder.class);

        assertEquals(List.of("clock"), seen);
        // Once creation is done, no section is left open.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void sectionClosesWhenFactoryThrows() {
        ComponentRuntime runtime = runtime(Component.builder(StringBuilder.class).name("broken")
                .factory(container -> {
                    throw new IllegalStateException("no clock");
                }).build());

        assertThrows(IllegalStateException.class, () -> runtime.get(StringBuilder.class));

        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        // The section that was open when the factory threw is recorded as finished.
        assertTrue(ShadowTrace.getPreviousSections().contains("broken"));
    }

    @Test
    public void unnamedComponentPassesThroughUnchangedInOrder() {
        Component<StringBuilder> named = Component.builder(StringBuilder.class).name("clock")
                .factory(container -> new StringBuilder()).build();
        // Component.of gives a component for a fixed value with no name set.
        Component<String> unnamed = Component.of("plain", String.class);

        List<Component<?>> result =
                new TracingComponentRegistrar().processRegistrar(() -> List.of(named, unnamed));

        assertEquals("clock", result.get(0).getName());
        // assertSame shows the unnamed component is passed on as the same object, in second place.
        assertSame(unnamed, result.get(1));
    }

}
