/*
 * Declares typed references to the settings screen's views (backButton, labelText, languageRow,
 * notificationSwitch and titleText) plus a protected activity slot. SettingsActivityBindingImpl
 * fills the views through the constructor and sets the slot through setActivity.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsActivityBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backButton;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.LinearLayout languageRow;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat notificationSwitch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    /**
     * Holds the activity that clicks are forwarded to. It is null until setActivity runs, and
     * until then clicks are ignored.
     */
    protected com.dalratra.whoisconnected.views.activities.SettingsActivity mActivity;
    protected SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton backButton
        , android.widget.TextView labelText
        , android.widget.LinearLayout languageRow
        , androidx.appcompat.widget.SwitchCompat notificationSwitch
        , androidx.appcompat.widget.AppCompatTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.labelText = labelText;
        this.languageRow = languageRow;
        this.notificationSwitch = notificationSwitch;
        this.titleText = titleText;
    }


    /**
     * Passing null detaches the activity, so later clicks do nothing.
     */
    public abstract void setActivity(@Nullable com.dalratra.whoisconnected.views.activities.SettingsActivity Activity);
}
