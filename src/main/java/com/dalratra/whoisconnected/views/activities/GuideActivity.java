/*
 * Shows a paged guide whose previous and next buttons follow the current page; stepping past the
 * last page closes the screen.
 */
package com.dalratra.whoisconnected.views.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import adapters.GuidePagerAdapter;

import app.binding.GuideBinding;

import com.dalratra.whoisconnected.R;

import helpers.ThemeHelper;

public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private final String logTag = GuideActivity.class.getSimpleName();

    private GuideBinding binding;
    private GuidePagerAdapter pagerAdapter;

    /**
     * Moves forward with animation, or finishes when already on the last page. For example, with 3
     * pages, next on page 2 finishes.
     */
    public void showNextPage() {
        if (binding.viewPager.getCurrentItem() < (pagerAdapter.getCount() - 1))
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
        else finish();
    }

    /**
     * Does nothing on the first page.
     */
    public void showPreviousPage() {
        if (binding.viewPager.getCurrentItem() > 0)
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1, true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper.applyTheme(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        binding.setActivity(this);

        // The adapter gets the support fragment manager. The tab layout is tied to the pager so
        // its tabs follow page changes.
        pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // on page scrolled.
    }

    @Override
    public void onPageSelected(int position) {
        // called when page is selected.
        if (position == 0) binding.previousButton.setVisibility(View.INVISIBLE);
        if (position > 0) binding.previousButton.setVisibility(View.VISIBLE);
        // The next button shows the next icon before the last page and the check icon on the last
        // one, matching showNextPage finishing there.
        if (position < (pagerAdapter.getCount() - 1))
            binding.nextButton.setImageResource(R.drawable.ic_next);
        if (position == (pagerAdapter.getCount() - 1))
            binding.nextButton.setImageResource(R.drawable.ic_check);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // callback when page scroll state is changed.
    }
}
