/*
 * Binds the router settings screen and routes clicks on its back button and action button to the
 * bound activity. The constructor maps six view slots, creates one click listener per source id
 * and sets dirty bit 0x2, so the first binding pass attaches both listeners. Each click reads the
 * activity at that moment, so setActivity can run before or after the listeners are attached. A
 * click with no activity set does nothing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalratra.whoisconnected.R;

public class RouterSettingsBindingImpl extends RouterSettingsBinding  implements callback.ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 3 because slots 1 and 2 hold the back button and action button, which
        // mapBindings finds by their binding tags, and slot 0 holds the root.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.webView, 4);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.progress, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener routersClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    public RouterSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RouterSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each slot's view type: slot 1 is an image button, 2 a button, 3 a text
        // view, 4 a web view and 5 a progress bar.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        routersClickListener = new callback.ClickCallback(this, 2);
        backClickListener = new callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable com.dalratra.whoisconnected.views.activities.RouterSettingsActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Sets only the activity bit and notifies observers of property id 1 before scheduling
            // a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dalratra.whoisconnected.views.activities.RouterSettingsActivity activity = this.activity;
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dalratra.whoisconnected.views.activities.RouterSettingsActivity activity = this.activity;
                if (activity != null) {
                    activity.openRouters();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes from invalidateAll, which the constructor calls, so the listeners are
        // attached on the first pass and again after each later invalidateAll. A pass caused only
        // by setActivity skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
            this.actionButton.setOnClickListener(routersClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2 rather than OR-ing, so any pending activity bit is
                // dropped; executeBindings does not read that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
