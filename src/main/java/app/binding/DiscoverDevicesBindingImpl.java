/*
 * Binds the device discovery layout to DiscoverDevicesActivity. The constructor maps the inflated
 * views into a 31-slot array, passes slots 1 to 30 to the base class and creates five click
 * callbacks, each with its own id. The first binding pass attaches all five listeners; setActivity
 * only swaps the activity they call. onClick switches on the callback id to pick which activity
 * method runs, and does nothing while no activity is set.
 */
package app.binding;

import android.view.View;

import com.dalratra.whoisconnected.views.activities.DiscoverDevicesActivity;

public class DiscoverDevicesBindingImpl extends DiscoverDevicesBinding implements callback.ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids found through this table fill slots 6 to 30. Slots 0 to 5 (root, back, menu, discover,
     * radar image, rescan text) are the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.title, 6);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.radar_view, 7);
        // R.id.radar fills slot 8, which becomes radarAnimation, not radarImage.
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.radar, 8);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.progress, 9);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.message, 10);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.results, 11);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.scrollView, 12);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.logo, 13);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.online_devices_progress, 14);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.online, 15);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_online, 16);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.offline_devices_progress, 17);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.offline, 18);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_offline, 19);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.known_devices_progress, 20);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.known, 21);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_known, 22);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.strange_devices_progress, 23);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.strange, 24);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_strange, 25);
        // This slot becomes bannerAdView. R.id.adView in slot 30 becomes adView.
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.rectangle_adView, 26);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.guideline, 27);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.discover_again_bg, 28);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.devices, 29);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.adView, 30);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener radarClickListener;
    private final android.view.View.OnClickListener menuClickListener;
    private final android.view.View.OnClickListener rescanClickListener;
    private final android.view.View.OnClickListener discoverClickListener;
    private final android.view.View.OnClickListener backClickListener;

    public DiscoverDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 31 covers slots 0 through 30. Adding a view needs this count, the table and the cast
        // list kept in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private DiscoverDevicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.budiyev.android.circularprogressbar.CircularProgressBar) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.budiyev.android.circularprogressbar.CircularProgressBar) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (com.budiyev.android.circularprogressbar.CircularProgressBar) bindings[14]
            , (com.annimon.paperstyle.PaperProgressBar) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.gms.ads.AdView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (com.budiyev.android.circularprogressbar.CircularProgressBar) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            );
        // These five views and the root match the slots missing from sViewsWithIds.
        this.backButton.setTag(null);
        this.rescanText.setTag(null);
        this.discoverButton.setTag(null);
        this.radarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuButton.setTag(null);
        setRootTag(root);
        // listeners
        radarClickListener = new callback.ClickCallback(this, 4);
        menuClickListener = new callback.ClickCallback(this, 2);
        rescanClickListener = new callback.ClickCallback(this, 5);
        discoverClickListener = new callback.ClickCallback(this, 3);
        backClickListener = new callback.ClickCallback(this, 1);
        // Sets bit 1, so the first pass in executeBindings attaches all five listeners.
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
            // This is an assignment, so it drops a pending bit 0, which executeBindings() never reads.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setActivity(DiscoverDevicesActivity Activity) {
        // Stored before the flag is set, so a click handled after this line already reaches the
        // new activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Field id 1 is reported to property listeners; nothing in this binding depends on it.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen together under the lock, so a flag set concurrently is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 1 matters here. A mask of 0x1 from setActivity alone clears the flags and binds
        // nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(this.backClickListener);
            this.rescanText.setOnClickListener(this.rescanClickListener);
            this.discoverButton.setOnClickListener(this.discoverClickListener);
            this.radarImage.setOnClickListener(this.radarClickListener);
            this.menuButton.setOnClickListener(this.menuClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // An id outside 1 to 5 matches no case and the click is ignored.
        switch(sourceId) {
            case 1: {
                // mActivity is read once into a local, so a concurrent setActivity(null) between
                // the check and the call cannot cause a NullPointerException.
                DiscoverDevicesActivity activity = mActivity;
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                DiscoverDevicesActivity activity = mActivity;
                if (activity != null) {
                    activity.showOverflowMenu();
                }
                break;
            }
            // Id 3 comes from the discover button, which shows results here rather than starting
            // discovery.
            case 3: {
                DiscoverDevicesActivity activity = mActivity;
                if (activity != null) {
                    activity.showResults();
                }
                break;
            }
            // Id 4 comes from the radar image; this is the path that starts discovery.
            case 4: {
                DiscoverDevicesActivity activity = mActivity;
                if (activity != null) {
                    activity.startDiscovery();
                }
                break;
            }
            // Id 5 comes from the rescan text view, which opens the guide.
            case 5: {
                DiscoverDevicesActivity activity = mActivity;
                if (activity != null) {
                    activity.openGuide();
                }
                break;
            }
        }
    }
    // dirty flag: bit 0 is set when the activity changes, bit 1 requests the listeners to be bound
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
