package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalratra.whoisconnected.R;

/**
 * Binds the settings screen. The back button (source id 1) and the language row (source id 2)
 * forward clicks to the activity.
 */
public class SettingsActivityBindingImpl extends SettingsActivityBinding implements callback.ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 hold the tagged back button and language row, so the id-mapped views
        // start at 3.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.label, 4);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.notification, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener languageClickListener;
    @Nullable
    private final android.view.View.OnClickListener backClickListener;

    public SettingsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root at 0, the back button at 1, the language row at 2, and
        // the title, label and switch at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.backButton.setTag(null);
        this.languageRow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        languageClickListener = new callback.ClickCallback(this, 2);
        backClickListener = new callback.ClickCallback(this, 1);
        // Sets bit 1 so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void setActivity(@Nullable com.dalratra.whoisconnected.views.activities.SettingsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0 is never tested in executeBindings. Clicks read mActivity at click time
            // instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Back button. It is a no-op without an activity.
            case 1: {
                // localize variables for thread safety
                com.dalratra.whoisconnected.views.activities.SettingsActivity activity = this.mActivity;
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            // The language row opens the language dialog. It is skipped while mActivity is
            // null.
            case 2: {
                // localize variables for thread safety
                com.dalratra.whoisconnected.views.activities.SettingsActivity activity = this.mActivity;
                if (activity != null) {
                    activity.showLanguageDialog();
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
        // Bit 1 is set only by invalidateAll, so listeners are reattached only on full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(backClickListener);
            this.languageRow.setOnClickListener(languageClickListener);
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
                // Overwrites any pending activity bit. That bit has no effect on binding.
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
