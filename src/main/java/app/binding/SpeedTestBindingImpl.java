/*
 * Connects the speed test screen's views to a SpeedTestActivity. The constructor maps 31 view
 * slots into the base class fields, creates five click listeners numbered 1 to 5, and calls
 * invalidateAll, which sets the full-rebind flag; executeBindings then attaches the listeners to
 * their buttons. setActivity stores the activity and marks bit 0, but the listeners are not
 * reattached then: onClick reads the current activity field when a click happens, so a newly set
 * activity takes effect on the next click.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.dalratra.whoisconnected.views.activities.SpeedTestActivity;

import callback.ClickCallback;

public class SpeedTestBindingImpl extends SpeedTestActivityBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 have no id entry here, so mapBindings fills them from the views' binding
        // tags, as it does the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.title, 6);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.speed_test_layout, 7);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.speedometer, 8);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.meter, 9);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.needle, 10);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.layout_rate, 11);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.rate, 12);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_download, 13);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.iv_download, 14);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.download_progress, 15);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.download_rate, 16);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.tv_upload, 17);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.iv_upload, 18);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.upload_progress, 19);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.upload_rate, 20);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.test_results_layout, 21);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.title1, 22);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.type, 23);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.time, 24);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.download, 25);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.upload, 26);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.no_results, 27);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.test_results, 28);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.progress, 29);
        sViewsWithIds.put(com.dalratra.whoisconnected.R.id.adView, 30);
    }

    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener resultsBackClickListener;
    private final View.OnClickListener resultsClickListener;
    private final View.OnClickListener deleteAllClickListener;
    private final View.OnClickListener testClickListener;
    private final View.OnClickListener backClickListener;
    // bit 0: activity changed, bit 1: full rebind pending
    private long mDirtyFlags;

    public SpeedTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 31 is the array size, one more than the highest slot, 30, used for the adView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private SpeedTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout at that slot; a mismatch throws
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (AdView) bindings[30], (AppCompatImageButton) bindings[1], (AppCompatImageButton) bindings[4], (AppCompatImageButton) bindings[5], (AppCompatTextView) bindings[25], (ProgressBar) bindings[15], (AppCompatTextView) bindings[16], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[18], (LinearLayout) bindings[11], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[27], (ProgressBar) bindings[29], (AppCompatTextView) bindings[12], (AppCompatImageButton) bindings[2], (ScrollView) bindings[7], (RelativeLayout) bindings[8], (AppCompatButton) bindings[3], (RecyclerView) bindings[28], (ConstraintLayout) bindings[21], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[26], (ProgressBar) bindings[19], (AppCompatTextView) bindings[20]);
        // invalidateAll at the end of the constructor overwrites this with 2, the full-rebind
        // flag.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find these views; the root's tag is
        // then set by setRootTag.
        this.backButton.setTag(null);
        this.resultsBackButton.setTag(null);
        this.deleteAllButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.resultsButton.setTag(null);
        this.testButton.setTag(null);
        setRootTag(root);
        // Listeners are built once and kept in final fields, so each full rebind in
        // executeBindings reattaches the same objects without allocating new ones.
        this.resultsBackClickListener = new ClickCallback(this, 4);
        this.resultsClickListener = new ClickCallback(this, 2);
        this.deleteAllClickListener = new ClickCallback(this, 5);
        this.testClickListener = new ClickCallback(this, 3);
        this.backClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void setActivity(SpeedTestActivity activity) {
         // The field is written outside the synchronized block, and onClick reads it without
         // locking.
         this.activity = activity;
         synchronized(this) {
             // ORs in bit 0 rather than assigning, so a pending full rebind (value 2) is kept: 2 |
             // 1 = 3.
             this.mDirtyFlags |= 1;
         }
         // Tells property observers that field id 1 changed, then schedules executeBindings.
         notifyPropertyChanged(1);
         super.requestRebind();
    }

    /**
     * Routes clicks by callback id. Ids 1 (backButton) and 4 (resultsBackButton) call
     * onBackPressed, 2 (resultsButton) calls showResults, 3 (testButton) calls toggleTest and 5
     * (deleteAllButton) calls confirmDeleteAll. Clicks while no activity is set do nothing, and
     * unknown ids are ignored.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SpeedTestActivity speedTestActivity;
        // Each case reads this.activity once into a local, so the null check and the call use the
        // same reference even if setActivity runs meanwhile.
        switch (sourceId) {
            case 1:
                speedTestActivity = this.activity;
                if (speedTestActivity != null) {
                    speedTestActivity.onBackPressed();
                    return;
                }
                return;
            case 2:
                speedTestActivity = this.activity;
                if (speedTestActivity != null) {
                    speedTestActivity.showResults();
                    return;
                }
                return;
            case 3:
                speedTestActivity = this.activity;
                if (speedTestActivity != null) {
                    speedTestActivity.toggleTest();
                    return;
                }
                return;
            case 4:
                speedTestActivity = this.activity;
                if (speedTestActivity != null) {
                    speedTestActivity.onBackPressed();
                    return;
                }
                return;
            case 5:
                speedTestActivity = this.activity;
                if (speedTestActivity != null) {
                    speedTestActivity.confirmDeleteAll();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setActivity that runs after this
        // point marks a new pass rather than being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 2) != 0) {
            // Worked example: after construction the flags are 2 and after a setActivity they are
            // 3; 3 & 2 = 2, so all five listeners are set. A later setActivity alone gives 1, 1 &
            // 2 = 0, and nothing is reattached.
            this.backButton.setOnClickListener(this.backClickListener);
            this.resultsBackButton.setOnClickListener(this.resultsBackClickListener);
            this.deleteAllButton.setOnClickListener(this.deleteAllClickListener);
            this.resultsButton.setOnClickListener(this.resultsClickListener);
            this.testButton.setOnClickListener(this.testClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setActivity or invalidateAll until the next pass.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 0 is dropped; the full pass covers it
            // because executeBindings does nothing separately for bit 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
