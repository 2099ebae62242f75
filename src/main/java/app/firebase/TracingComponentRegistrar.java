/*
 * Rewraps each component a registrar supplies so that whenever its factory runs, the creation is
 * bracketed by ComponentTrace.begin and end calls carrying the component's name. Components with a
 * null name pass through unchanged, and the returned list keeps the registrar's order.
 */
package app.firebase;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Envolve a fábrica de cada componente nomeado para que a sua criação fique registrada num trace.
 */
public class TracingComponentRegistrar implements ComponentRegistrarProcessor {

    /**
     * The finally block closes the trace section even when the factory throws, so every begin is
     * paired with an end.
     */
    private static Object runTraced(
            String componentName,
            Component<?> component,
            ComponentContainer container) {
        try {
            ComponentTrace.begin(componentName);
            return component.getFactory().create(container);
        } finally {
            ComponentTrace.end();
        }
    }

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> replacements = new ArrayList<>();
        for (final Component<?> component : registrar.getComponents()) {
            final String name = component.getName();
            // The lambda passes the original component, so runTraced calls the unwrapped factory
            // rather than the replacement's.
            replacements.add(
                    name == null
                            ? component
                            : ((Component<Object>) component).withFactory(
                                    container -> runTraced(name, component, container)));
        }

        return replacements;
    }

}
