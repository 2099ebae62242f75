/*
 * Routes taps on the six drawer items to MainActivity. Each item gets a ClickCallback with a
 * source id from 1 to 6. The callback calls onClick here, which reads mActivity at that moment and
 * picks the activity method by id. The listeners are built once in the constructor and attached in
 * executeBindings only when the full-invalidation bit 0x2 is set. So setActivity, which sets bit
 * 0x1, never needs the listeners attached again.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.dalratra.whoisconnected.views.activities.MainActivity;

import callback.ClickCallback;

/**
 * Binds nav_main: the six tagged items in slots 1 to 6 call MainActivity's closeDrawerAnd…
 * methods through onClick by source id.
 */
public class NavigationBindingImpl extends NavigationBinding implements ClickCallback.ClickHandler {

    /**
     * listeners[i] carries source id i + 1: index 0 is settings, index 5 is more apps.
     */
    private final View.OnClickListener[] listeners = new View.OnClickListener[6];
    /**
     * Starts with every bit set; invalidateAll at the end of the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public NavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 and the six items at 1 to 6. With no include or id tables, every
        // view is found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private NavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6]);
        // The bound is inclusive, so slot 0 (the root) has its tag cleared along with the six
        // items.
        for (int i = 0; i <= 6; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        for (int i = 0; i < listeners.length; i++) {
            // For example, i = 2 gives source id 3, which goes on shareText and calls
            // closeDrawerAndShareApp.
            listeners[i] = new ClickCallback(this, i + 1);
        }
        invalidateAll();
    }

    @Override
    public void setActivity(MainActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read once into a local, so a setActivity(null) between the null check and the call
        // cannot cause a NullPointerException.
        MainActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        // An id outside 1 to 6 matches no case and does nothing.
        switch (sourceId) {
            case 1:
                activity.closeDrawerAndOpenSettings();
                break;
            case 2:
                activity.closeDrawerAndOpenFeedback();
                break;
            case 3:
                activity.closeDrawerAndShareApp();
                break;
            case 4:
                activity.closeDrawerAndShowRating();
                break;
            case 5:
                activity.closeDrawerAndOpenPrivacyDocument();
                break;
            case 6:
                activity.closeDrawerAndOpenPlayStore();
                break;
        }
    }

    /**
     * Attaches the listeners once per full invalidation; they read the activity at click time.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When only bit 0x1 is set (after setActivity), the pass just clears the flags and touches
        // no view.
        if ((dirtyFlags & 0x2L) != 0) {
            settingsText.setOnClickListener(listeners[0]);
            feedbackText.setOnClickListener(listeners[1]);
            shareText.setOnClickListener(listeners[2]);
            rateText.setOnClickListener(listeners[3]);
            privacyText.setOnClickListener(listeners[4]);
            moreAppsText.setOnClickListener(listeners[5]);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from setActivity or invalidateAll until the next pass clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending 0x1 bit is dropped; clicks still find the
            // activity, since they read it at click time.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
