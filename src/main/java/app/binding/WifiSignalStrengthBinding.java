/*
 * Declares the signal strength screen's views, including a SpeedView gauge and three label text
 * views, as public final fields, plus a protected activity field that the subclass's click handler
 * reads. WifiSignalStrengthBindingImpl supplies every view through the constructor, so the
 * parameter order here must match the order of its casts.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.github.anastr.speedviewlib.SpeedView;
import com.google.android.gms.ads.AdView;
import com.dalratra.whoisconnected.views.activities.WifiSignalStrengthActivity;

public abstract class WifiSignalStrengthBinding extends ViewDataBinding {
    public final AdView adView;
    public final AppCompatImageButton backButton;
    public final AppCompatTextView frequency;
    public final AppCompatImageView info;
    public final AppCompatTextView linkSpeed;
    public final SpeedView speedView;
    public final AppCompatTextView status;
    public final AppCompatTextView tip;
    public final AppCompatTextView title;
    /**
     * The label views come last in the constructor, after title, and the implementation reads them
     * from the tv_frequency, tv_link_speed and tv_status slots (8, 10 and 6).
     */
    public final AppCompatTextView frequencyLabel;
    public final AppCompatTextView linkSpeedLabel;
    public final AppCompatTextView statusLabel;


    protected WifiSignalStrengthActivity activity;

    protected WifiSignalStrengthBinding(Object bindingComponent, View root, int localFieldCount, AdView adView, AppCompatImageButton backButton, AppCompatTextView frequency, AppCompatImageView info, AppCompatTextView linkSpeed, SpeedView speedView, AppCompatTextView status, AppCompatTextView tip, AppCompatTextView title,AppCompatTextView frequencyLabel, AppCompatTextView linkSpeedLabel, AppCompatTextView statusLabel) {
        super(bindingComponent, root, localFieldCount);
        this.adView = adView;
        this.backButton = backButton;
        this.frequency = frequency;
        this.info = info;
        this.linkSpeed = linkSpeed;
        this.speedView = speedView;
        this.status = status;
        this.tip = tip;
        this.title = title;
        this.frequencyLabel = frequencyLabel;
        this.linkSpeedLabel = linkSpeedLabel;
        this.statusLabel = statusLabel;
    }

    /**
     * The implementation stores the activity, marks it changed and schedules a rebind.
     */
    public abstract void setActivity(WifiSignalStrengthActivity activity);
}
