/*
 * Binds the main screen layout to MainActivity. The constructor maps the inflated views into a
 * 17-slot array, hands slots 1 to 16 to the base class and creates eight click callbacks with ids
 * 1 to 8. The first binding pass attaches the eight listeners once; setActivity only replaces the
 * activity they call. onClick uses the callback id to choose which activity method runs, and skips
 * the call while no activity is set.
 */
package app.binding;

import android.view.View;

import com.dalratra.whoisconnected.views.activities.MainActivity;

public class MainActivityBindingImpl extends MainActivityBinding implements callback.ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This table fills slots 9 to 16. Slots 0 to 8 are the root and the eight clickable views,
     * which are the ones whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.barrier_banners, 9);
        // R.id.wifi_signals fills slot 10, which becomes wifiIcon.
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.wifi_signals, 10);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.status, 11);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.wifi_stats, 12);
        // Slots 13 and 14 become ipText and macText.
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.network_ip_address, 13);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.network_mac_address, 14);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.guideline, 15);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.discover_again_bg, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener speedTestListener;
    private final android.view.View.OnClickListener signalStrengthListener;
    private final android.view.View.OnClickListener infoListener;
    private final android.view.View.OnClickListener gpsWarningListener;
    private final android.view.View.OnClickListener routerPageListener;
    private final android.view.View.OnClickListener routersListener;
    private final android.view.View.OnClickListener actionListener;
    private final android.view.View.OnClickListener permissionBannerListener;

    public MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 covers slots 0 through 16, so this count, the table and the cast list must change
        // together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 8 go to the clickable views, for example slot 1 to permissionBanner and slot
        // 2 to gpsWarning.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.actionButton.setTag(null);
        this.infoImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.routersText.setTag(null);
        this.routerPageText.setTag(null);
        this.signalStrengthText.setTag(null);
        this.speedTestText.setTag(null);
        this.gpsWarning.setTag(null);
        this.permissionBanner.setTag(null);
        setRootTag(root);
        // listeners
        speedTestListener = new callback.ClickCallback(this, 8);
        signalStrengthListener = new callback.ClickCallback(this, 6);
        infoListener = new callback.ClickCallback(this, 4);
        gpsWarningListener = new callback.ClickCallback(this, 2);
        routerPageListener = new callback.ClickCallback(this, 7);
        routersListener = new callback.ClickCallback(this, 5);
        actionListener = new callback.ClickCallback(this, 3);
        permissionBannerListener = new callback.ClickCallback(this, 1);
        // Sets bit 1, so the first binding pass in executeBindings() attaches all eight listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts as all ones, so this reports pending work even before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. It drops a pending bit 0, which executeBindings() never reads.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(MainActivity Activity) {
        // Stored before the flag is set, so the next click already reaches the new activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Field id 1 is reported to property listeners; no binding in this class depends on it.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset share the lock, so a bit set concurrently is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the mask is 0x2, and all eight listeners are attached. After
        // setActivity alone the mask is 0x1, 0x1 & 0x2 is 0, and nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(this.actionListener);
            this.infoImage.setOnClickListener(this.infoListener);
            this.routersText.setOnClickListener(this.routersListener);
            this.routerPageText.setOnClickListener(this.routerPageListener);
            this.signalStrengthText.setOnClickListener(this.signalStrengthListener);
            this.speedTestText.setOnClickListener(this.speedTestListener);
            this.gpsWarning.setOnClickListener(this.gpsWarningListener);
            this.permissionBanner.setOnClickListener(this.permissionBannerListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 8 matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                // mActivity is read once into a local, so the null check and the call use the same
                // reference.
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.openAppSettings();
                }
                break;
            }
            case 2: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.openLocationSettings();
                }
                break;
            }
            // Id 3 comes from actionButton, which opens Wi-Fi info.
            case 3: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.openWifiInfo();
                }
                break;
            }
            // Id 4 comes from infoImage; this is the path that starts discovery.
            case 4: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.startDiscoveryIfReady();
                }
                break;
            }
            case 5: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.openRouters();
                }
                break;
            }
            case 6: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.openSignalStrength();
                }
                break;
            }
            case 7: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.openRouterSettings();
                }
                break;
            }
            case 8: {
                MainActivity activity = mActivity;
                if (activity != null) {
                    activity.openSpeedTest();
                }
                break;
            }
        }
    }
    // dirty flag: bit 0 is set when the activity changes, bit 1 requests the listeners to be bound
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
