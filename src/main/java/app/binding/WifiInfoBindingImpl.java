/*
 * Connects the Wi-Fi info layout to a WifiInfoActivity. The constructor maps 16 slots into the
 * base fields, builds one click listener for the back button, and calls invalidateAll; the first
 * executeBindings sees the full-rebind bit and attaches that listener. setActivity only stores the
 * activity and marks bit 0, since onClick reads the activity at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalratra.whoisconnected.R;
import com.google.android.gms.ads.AdView;
import com.dalratra.whoisconnected.views.activities.WifiInfoActivity;

import callback.ClickCallback;

public class WifiInfoBindingImpl extends WifiInfoBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (root) and slot 1 (backButton) have no id entry and are filled from their binding
        // tags; every other view is found by one of these ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.logo, 3);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.status, 4);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.frequency, 5);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.ad_unified_container, 6);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.link_speed, 7);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.network_ip, 8);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.network_mac, 9);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.dns_address1, 10);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.dns_address2, 11);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.device_vendor, 12);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.device_ip_address, 13);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.device_mac_address, 14);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.adView, 15);
    }

    private final View.OnClickListener backClickListener;
    private final ConstraintLayout mRootLayout;
    // bit 0: activity changed, bit 1: full rebind pending
    private long mDirtyFlags;

    public WifiInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots cover indices 0 to 15, the highest being the adView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private WifiInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow WifiInfoBinding's parameter order, not slot order: for example
        // adContainer comes from slot 6 (ad_unified_container) and title from slot 2.
        super(bindingComponent, root, 0, (FrameLayout) bindings[6], (AdView) bindings[15], (AppCompatImageButton) bindings[1], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.backButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // onClick does not read the id, so any click routed through this listener calls
        // onBackPressed.
        this.backClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setActivity(WifiInfoActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // OR keeps a pending full rebind: right after construction 2 | 1 = 3, and
            // executeBindings still attaches the listener.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        WifiInfoActivity wifiInfoActivity;
        boolean viewModelNotNull;
        // The activity is read once into a local so the null check and the call use the same
        // reference.
        wifiInfoActivity = this.activity;
        viewModelNotNull = wifiInfoActivity != null;
        if (viewModelNotNull) {
            wifiInfoActivity.onBackPressed();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setActivity after this point
        // schedules its own pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the full-rebind bit attaches the listener; a flag value of 1 from setActivity alone
        // leaves the views untouched.
        if ((dirtyFlags & 2) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until the first binding pass runs, and again after each
            // setActivity or invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
