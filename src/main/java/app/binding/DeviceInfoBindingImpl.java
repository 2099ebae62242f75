/*
 * Binds the device info layout to DeviceInfoActivity. The constructor maps the inflated views into
 * an 11-slot array, hands them to the base class and sets bit 1 of a dirty mask. On the next
 * binding pass, executeBindings copies and clears the mask under the instance lock and, if bit 1
 * is set, attaches the back button's click listener. A click comes back through onClick, which
 * calls onBackPressed on whatever activity setActivity last stored.
 */
package app.binding;

import android.view.View;

import com.dalratra.whoisconnected.R;
import com.dalratra.whoisconnected.views.activities.DeviceInfoActivity;

public class DeviceInfoBindingImpl extends DeviceInfoBinding implements callback.ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 (root) and 1 (back button) are absent,
     * and those are the two views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.card_device_info, 3);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_vendor, 4);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_vendor_name, 5);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_host_ip, 6);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_ip, 7);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_host_mac, 8);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_mac, 9);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.rectangle_adView, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener backClickListener;

    public DeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 11 sizes the array for slots 0 through 10. It must stay one above the highest
        // slot used in the table or in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.google.android.gms.ads.AdView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Only the back button and the root get their tag cleared, matching the two slots missing
        // from sViewsWithIds.
        this.backButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        backClickListener = new callback.ClickCallback(this, 1);
        // Sets bit 1, so the first binding pass in executeBindings() attaches backClickListener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also returns true before invalidateAll() has run, because the field starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(DeviceInfoActivity Activity) {
        // onClick reads this field directly. A new activity therefore takes effect on the next
        // click even though executeBindings ignores bit 0.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen together under the lock. A flag set by another thread
            // after this point survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the mask is 0x2, so 0x2 & 0x2 is nonzero and the
        // listener is attached. After only setActivity the mask is 0x1, so 0x1 & 0x2 is 0 and
        // nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // the only callback is the back button, so the source id is not checked
        // The local copy keeps the null check and the call on the same reference.
        DeviceInfoActivity activity = mActivity;
        if (activity != null) {
            activity.onBackPressed();
        }
    }
    // dirty flag: bit 0 is set when the activity changes, bit 1 requests the listener to be bound
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
