// Stand-in for androidx.databinding's DataBindingComponent (the data binding runtime is not served).
package androidx.databinding;

/**
 * Marker for a component that supplies binding adapters. The project's bindings take one and
 * pass it on; none of them needs adapters.
 */
public interface DataBindingComponent {
}
