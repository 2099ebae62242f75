package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the main screen's drawer layout: the app bar with its status panel, and
 * the drawer's scroll view with the navigation items.
 */
public abstract class MainBinding extends ViewDataBinding {

    @NonNull
    public final AppBarMainBinding appBar;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    @NonNull
    public final NavigationBinding navigationLayout;
    @NonNull
    public final android.widget.ScrollView scrollView;

    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarMainBinding appBar
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , NavigationBinding navigationLayout
        , android.widget.ScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.navigationLayout = navigationLayout;
        this.scrollView = scrollView;
    }
}
