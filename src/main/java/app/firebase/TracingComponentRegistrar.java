package app.firebase;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import y5.e_2;
import y5.j_2;

/**
 * Envolve a fábrica de cada componente nomeado para que a sua criação fique registrada num trace.
 */
public class TracingComponentRegistrar implements j_2 {

    private static Object runTraced(
            String componentName,
            y5.c_2<?> component,
            e_2 container) {
        // end() sits in finally, so every begin() is closed even when the factory throws.
        try {
            ComponentTrace.begin(componentName);
            return component.h().a(container);
        } finally {
            ComponentTrace.end();
        }
    }

    @Override
    public List<y5.c_2<?>> a(ComponentRegistrar registrar) {
        List<y5.c_2<?>> replacements = new ArrayList<>();
        for (final y5.c_2<?> component : registrar.getComponents()) {
            final String name = component.i();
            // Components with no name pass through unchanged; the result keeps the input's order
            // and size.
            replacements.add(
                    name == null
                            ? component
                            : component.t(container -> runTraced(name, component, container)));
        }

        return replacements;
    }

}
