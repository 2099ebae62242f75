/*
 * Maps a layout resource id to a newly built binding over that layout's inflated view, which is
 * how DataBindingUtil ends up with the right binding class. Each id has one branch; an id with
 * none yields null.
 */
package androidx.databinding;

import android.view.View;

import com.dalratra.whoisconnected.R;

import app.binding.DeviceInfoBindingImpl;
import app.binding.DiscoverDevicesBindingImpl;
import app.binding.FeedbackBindingImpl;
import app.binding.GuideBindingImpl;
import app.binding.IconTitleBindingImpl;
import app.binding.LogoBindingImpl;
import app.binding.MainActivityBindingImpl;
import app.binding.AppBarMainBindingImpl;
import app.binding.MainBindingImpl;
import app.binding.NavigationBindingImpl;
import app.binding.RouterFormBindingImpl;
import app.binding.RouterSettingsBindingImpl;
import app.binding.RoutersActivityBindingImpl;
import app.binding.SettingsActivityBindingImpl;
import app.binding.SpeedTestBindingImpl;
import app.binding.SpeedTestItemBindingImpl;
import app.binding.WifiInfoBindingImpl;
import app.binding.WifiSignalStrengthBindingImpl;

/**
 * The app's layouts and the bindings that bind them, as the data binding compiler would list
 * them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The ids are tested in turn and the first match builds the binding; the order carries no
     * meaning because each id appears once.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Class names do not follow layout names here: activity_splash gets LogoBindingImpl, so
        // look the pair up rather than guess it.
        if (layoutId == R.layout.activity_splash) {
            return new LogoBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_main) {
            return new MainBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.app_bar_main) {
            // AppBarMainBindingImpl includes content_main at its slot 1, and activity_main's
            // binding holds this layout's binding as appBar.
            return new AppBarMainBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.content_main) {
            // content_main is bound by MainActivityBindingImpl, matching the MainActivityBinding
            // type of AppBarMainBinding's statusPanel.
            return new MainActivityBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.nav_main) {
            return new NavigationBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_settings) {
            return new SettingsActivityBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_discover_devices) {
            return new DiscoverDevicesBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_device_info) {
            return new DeviceInfoBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_guide) {
            return new GuideBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.fragment_guide) {
            // The guide's page layout, fragment_guide, binds as IconTitleBindingImpl.
            return new IconTitleBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_feedback) {
            return new FeedbackBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_routers) {
            return new RoutersActivityBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.item_router) {
            // RouterAdapter and ResultAdapter inflate item_router and item_speed_test through
            // DataBindingUtil and cast the result, so these two branches must keep yielding those
            // binding types.
            return new RouterFormBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_router_settings) {
            return new RouterSettingsBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_speed_test) {
            return new SpeedTestBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.item_speed_test) {
            return new SpeedTestItemBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_wifi_info) {
            return new WifiInfoBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_wifi_signal_strength) {
            return new WifiSignalStrengthBindingImpl(bindingComponent, view);
        }
        // An unknown id returns null instead of throwing, so a caller casting the result gets null
        // back.
        return null;
    }
}
