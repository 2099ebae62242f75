/*
 * Walks GuideActivity's four-page ViewPager through its buttons. The skip view acts as next,
 * moving one page per click and showing a check icon on the last page, where one more click
 * finishes the activity. The previous view moves back and restores the next icon. Each click idles
 * the main looper so posted page changes run before the asserts.
 */
package com.dalratra.whoisconnected.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalratra.whoisconnected.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private GuideActivity activity;

    @Test
    public void pagesToTheLastPageWhereNextFinishes() {
        activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The skip view doubles as the next button; its icon is checked by the resource it was
        // created from.
        ImageView next = activity.findViewById(R.id.skip);
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());

        click(R.id.skip);
        click(R.id.skip);
        click(R.id.skip);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.previous).getVisibility());
        assertEquals(R.drawable.ic_check, shadowOf(next.getDrawable()).getCreatedFromResId());
        // The showing page is taken to be the first resumed fragment. Its title must be the fourth
        // entry of the titles array.
        View page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isResumed).findFirst().get().getView();
        assertEquals(activity.getResources().getStringArray(R.array.titles)[3],
                ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.ic_done,
                shadowOf(((ImageView) page.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());

        click(R.id.previous);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(R.drawable.ic_next, shadowOf(next.getDrawable()).getCreatedFromResId());

        // From page 2, the first click reaches the last page and the second finishes the activity.
        click(R.id.skip);
        click(R.id.skip);
        assertTrue(activity.isFinishing());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
