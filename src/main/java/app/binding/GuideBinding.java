package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the guide screen, plus the activity that receives the paging clicks.
 */
public abstract class GuideBinding extends ViewDataBinding {

    /**
     * Turns back a page. It is hidden on the first page.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton previousButton;
    /**
     * Turns forward a page, and closes the guide on the last one.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton nextButton;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Stays null until setActivity is called. Clicks are ignored until then.
     */
    protected com.dalratra.whoisconnected.views.activities.GuideActivity mActivity;
    protected GuideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton previousButton
        , androidx.appcompat.widget.AppCompatImageButton nextButton
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }


    /**
     * Implementations store the activity and schedule a rebind. Null is allowed.
     */
    public abstract void setActivity(@Nullable com.dalratra.whoisconnected.views.activities.GuideActivity Activity);
}
