/*
 * Connects the signal strength layout to a WifiSignalStrengthActivity: 13 slots are mapped into
 * the base fields, a single back-button listener is built, and invalidateAll marks the full rebind
 * that attaches it. Later setActivity calls only set bit 0 and need no reattachment, because
 * onClick reads the activity when the click happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalratra.whoisconnected.R;
import com.github.anastr.speedviewlib.SpeedView;
import com.google.android.gms.ads.AdView;
import com.dalratra.whoisconnected.views.activities.WifiSignalStrengthActivity;

import callback.ClickCallback;

public class WifiSignalStrengthBindingImpl extends WifiSignalStrengthBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 (root) and 1 (backButton) are filled from binding tags; every other slot is
        // found through one of these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.info, 3);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tip, 4);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.speedView, 5);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_status, 6);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.status, 7);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_frequency, 8);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.frequency, 9);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_link_speed, 10);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.link_speed, 11);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.adView, 12);
    }

    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener backClickListener;
    // bit 0: activity changed, bit 1: full rebind pending
    private long mDirtyFlags;

    public WifiSignalStrengthBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private WifiSignalStrengthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // statusLabel, frequencyLabel and linkSpeedLabel come from slots 6, 8 and 10, and status,
        // frequency and linkSpeed from 7, 9 and 11; the argument order follows the base
        // constructor, not the slots.
        super(bindingComponent, root, 0, (AdView) bindings[12], (AppCompatImageButton) bindings[1], (AppCompatTextView) bindings[9], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[11], (SpeedView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.backButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // onClick ignores the source id, so this listener's id does not affect which method runs.
        this.backClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setActivity(WifiSignalStrengthActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // OR keeps a pending full rebind, so the listener is still attached if setActivity
            // runs before the first pass (2 | 1 = 3).
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        WifiSignalStrengthActivity signalStrengthActivity;
        boolean viewModelNotNull;
        // Read once into a local, so the null check and the call see the same reference.
        signalStrengthActivity = this.activity;
        viewModelNotNull = signalStrengthActivity != null;
        if (viewModelNotNull) {
            signalStrengthActivity.onBackPressed();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Clearing under the lock lets a setActivity arriving after this copy schedule a new
            // pass rather than be lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 2) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 drops bit 0, which the binding pass does not act on separately.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
