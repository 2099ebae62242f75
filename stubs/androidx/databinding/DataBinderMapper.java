// Stand-in for androidx.databinding's DataBinderMapper (the data binding runtime is not served).
package androidx.databinding;

import android.view.View;

/**
 * Maps a layout id to the binding class that binds it. The project supplies the implementation,
 * DataBinderMapperImpl, as the data binding compiler would.
 */
public abstract class DataBinderMapper {

    /**
     * Returns the binding for the view inflated from layoutId, or null when the layout has none.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
