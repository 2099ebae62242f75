package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds statusPanel, the binding of the included content_main, filled from slot 1, and the toolbar.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {

    public final MainActivityBinding statusPanel;
    public final Toolbar toolbar;

    /**
     * The implementation passes a localFieldCount of 1.
     */
    protected AppBarMainBinding(Object bindingComponent, View root, int localFieldCount, MainActivityBinding statusPanel, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.statusPanel = statusPanel;
        this.toolbar = toolbar;
    }
}
