/*
 * Holds the six drawer items that the navigation binding exposes and the activity their clicks
 * reach. A subclass maps the views and implements setActivity. Each view field is final and set
 * once, in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalratra.whoisconnected.views.activities.MainActivity;

/**
 * View references for the drawer's navigation items.
 */
public abstract class NavigationBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView settingsText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView feedbackText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView shareText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rateText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView privacyText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView moreAppsText;
    /**
     * Read by the click handlers at click time; clicks do nothing while it is null.
     */
    protected MainActivity mActivity;

    /**
     * The order of the view arguments (settings, feedback, share, rate, privacy, more apps) is the
     * order the subclass passes slots 1 to 6; swapping them would send taps to the wrong item.
     */
    protected NavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView settingsText
        , androidx.appcompat.widget.AppCompatTextView feedbackText
        , androidx.appcompat.widget.AppCompatTextView shareText
        , androidx.appcompat.widget.AppCompatTextView rateText
        , androidx.appcompat.widget.AppCompatTextView privacyText
        , androidx.appcompat.widget.AppCompatTextView moreAppsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsText = settingsText;
        this.feedbackText = feedbackText;
        this.shareText = shareText;
        this.rateText = rateText;
        this.privacyText = privacyText;
        this.moreAppsText = moreAppsText;
    }

    /**
     * Implementations store the activity and mark a pass pending; null is allowed and turns clicks
     * off.
     */
    public abstract void setActivity(MainActivity Activity);
}
