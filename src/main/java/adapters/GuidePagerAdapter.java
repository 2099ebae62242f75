/*
 * Feeds a ViewPager one guide page per title string, counting the titles once at construction so
 * getCount stays fixed for the adapter's life.
 */
package adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalratra.whoisconnected.Application;
import com.dalratra.whoisconnected.R;

import app.guide.GuideFragment;

/**
 * Pages the guide: one GuideFragment per entry of the titles array.
 */
public class GuidePagerAdapter extends FragmentPagerAdapter {

    private final int pageCount;

    public GuidePagerAdapter(FragmentManager fragmentManager) {
        // With this behavior only the shown page reaches the resumed state; the others stop at
        // started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pageCount = Application.getInstance().getResources().getStringArray(R.array.titles).length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called only when the FragmentManager holds no fragment for this position yet.
        return GuideFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
