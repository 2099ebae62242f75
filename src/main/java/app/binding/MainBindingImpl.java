/*
 * Ties the main screen's drawer layout to its two included bindings, the app bar and the
 * navigation items. mapBindings fills four slots from the include table and the id table, and the
 * constructor casts each slot to its type. Every pass, pending check and invalidation is then
 * passed on to both included bindings. The dirty flag here tracks no variables; it only marks that
 * a pass is due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalratra.whoisconnected.R;

/**
 * Binds activity_main: the drawer layout at slot 0 includes the app bar (slot 1), and the
 * drawer's scroll view (slot 2) includes the navigation items (slot 3).
 */
public class MainBindingImpl extends MainBinding {

    /**
     * The size 4 must match the slot count given to mapBindings below; the two lists must change
     * together.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes.setIncludes(0, new String[]{"app_bar_main"}, new int[]{1}, new int[]{R.layout.app_bar_main});
        // The parent index 2 is the slot that nav_scroll gets just below, so the navigation items
        // are found inside the scroll view.
        sIncludes.setIncludes(2, new String[]{"nav_main"}, new int[]{3}, new int[]{R.layout.nav_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_scroll, 2);
    }

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 hold binding objects, not views.
        super(bindingComponent, root, 0, (AppBarMainBinding) bindings[1], (DrawerLayout) bindings[0],
                (NavigationBinding) bindings[3], (android.widget.ScrollView) bindings[2]);
        // Registers both includes as children of this binding so their state is managed from here.
        setContainedBinding(this.appBar);
        setContainedBinding(this.navigationLayout);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Nothing is bound here; a pass runs the included bindings' work.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs both included bindings even when this binding's own flag was already 0.
        ViewDataBinding.executeBindingsOn(this.appBar);
        ViewDataBinding.executeBindingsOn(this.navigationLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // For example, after navigationLayout.setActivity sets its bit, this returns true even
        // though the flag here is 0.
        return this.appBar.hasPendingBindings() || this.navigationLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Cascades so the navigation binding gets its 0x2 bit and attaches its click listeners on
        // the first pass.
        this.appBar.invalidateAll();
        this.navigationLayout.invalidateAll();
        requestRebind();
    }
}
