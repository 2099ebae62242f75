/*
 * Binds the routers screen and forwards clicks on the back button and the search view to the
 * RoutersActivity held in mActivity. The constructor maps ten view slots, builds two click
 * listeners keyed by source ids 1 and 2, and calls invalidateAll, whose dirty bit 0x2 makes
 * executeBindings attach both listeners. setActivity sets only bit 0x1, which executeBindings does
 * not test. Swapping the activity therefore takes effect through the listeners reading mActivity
 * at click time, not through a rebind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalratra.whoisconnected.R;

public class RoutersActivityBindingImpl extends RoutersActivityBinding implements callback.ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 belong to the back button and search view, which mapBindings finds by tag,
        // so the id-mapped views run from slot 3 to 9.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.name, 4);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.ip, 5);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.username, 6);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.password, 7);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.routers, 8);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.progress, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;
    @Nullable
    private final android.view.View.OnClickListener searchClickListener;

    public RoutersActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are ten slots: the root at 0, the two tagged views at 1 and 2, and seven id-mapped
        // views at 3 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RoutersActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass fields, not the slot numbers; for example
        // ipText comes from slot 5 and nameText from slot 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags that identified these views to mapBindings now that they have been
        // mapped.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new callback.ClickCallback(this, 1);
        searchClickListener = new callback.ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable com.dalratra.whoisconnected.views.activities.RoutersActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown source id matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dalratra.whoisconnected.views.activities.RoutersActivity activity = mActivity;
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dalratra.whoisconnected.views.activities.RoutersActivity activity = mActivity;
                if (activity != null) {
                    activity.expandSearch();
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
        // The activity bit 0x1 is read into dirtyFlags but not tested, so a pass triggered only by
        // setActivity changes no views.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
            this.searchView.setOnClickListener(searchClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first binding pass, and again after each
            // setActivity or invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
