package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalratra.whoisconnected.R;

public class AppBarMainBindingImpl extends AppBarMainBinding {

    /**
     * Sized 3 to match the bindings array. Only the root, slot 0, declares an include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    static {
        // content_main is included into the root at binding index 1
        sIncludes.setIncludes(0, new String[]{"content_main"}, new int[]{1}, new int[]{R.layout.content_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public AppBarMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppBarMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // statusPanel at slot 1 is the included binding, not a plain view.
        super(bindingComponent, root, 1, (MainActivityBinding) bindings[1], (Toolbar) bindings[2]);
        this.mDirtyFlags = -1;
        // Links statusPanel to this binding as its container.
        setContainedBinding(this.statusPanel);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Clears its own flags, then runs the included binding's pending work in the same pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.statusPanel);
    }

    /**
     * Pending if either this binding or statusPanel is. The child is queried after this lock is
     * released, so two binding locks are never held at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.statusPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Also invalidates statusPanel, so a full rebind reaches the included layout.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.statusPanel.invalidateAll();
        requestRebind();
    }
}
