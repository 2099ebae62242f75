/*
 * Declares the Wi-Fi info screen's views as public final fields and a protected activity field,
 * and leaves setActivity to a subclass. WifiInfoBindingImpl passes each view in from its mapped
 * slot through the constructor, in the parameter order given here, so reordering these parameters
 * means reordering the casts there.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.dalratra.whoisconnected.views.activities.WifiInfoActivity;

public abstract class WifiInfoBinding extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final AdView adView;
    public final AppCompatImageButton backButton;
    public final AppCompatTextView deviceIpAddress;
    public final AppCompatTextView deviceMacAddress;
    public final AppCompatTextView deviceVendor;
    public final AppCompatTextView dns1;
    public final AppCompatTextView dns2;
    public final AppCompatTextView frequency;
    public final AppCompatTextView linkSpeed;
    public final AppCompatImageView logo;
    public final AppCompatTextView networkIp;
    public final AppCompatTextView networkMac;
    public final AppCompatTextView status;
    public final AppCompatTextView title;

    /**
     * Set through setActivity; the subclass's click handler reads it at click time and does
     * nothing while it is null.
     */
    protected WifiInfoActivity activity;

    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass passes 0, since it binds no
     * observable fields.
     */
    protected WifiInfoBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adContainer, AdView adView, AppCompatImageButton backButton, AppCompatTextView deviceIpAddress, AppCompatTextView deviceMacAddress, AppCompatTextView deviceVendor, AppCompatTextView dns1, AppCompatTextView dns2, AppCompatTextView frequency, AppCompatTextView linkSpeed, AppCompatImageView logo, AppCompatTextView networkIp, AppCompatTextView networkMac, AppCompatTextView status, AppCompatTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.adView = adView;
        this.backButton = backButton;
        this.deviceIpAddress = deviceIpAddress;
        this.deviceMacAddress = deviceMacAddress;
        this.deviceVendor = deviceVendor;
        this.dns1 = dns1;
        this.dns2 = dns2;
        this.frequency = frequency;
        this.linkSpeed = linkSpeed;
        this.logo = logo;
        this.networkIp = networkIp;
        this.networkMac = networkMac;
        this.status = status;
        this.title = title;
    }

    /**
     * WifiInfoBindingImpl stores the activity, marks it changed and schedules a rebind.
     */
    public abstract void setActivity(WifiInfoActivity activity);
}
