/*
 * Builds the launcher screen: a ViewPager whose pages come from an inline FragmentPagerAdapter,
 * one fragment class for each category page, with page count and titles taken from the page_titles
 * string array.
 */
package com.pelsanex.appMugguluRangavallulu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.pelsanex.appMugguluRangavallulu.Fragment.GdkFragment;
import com.pelsanex.appMugguluRangavallulu.Fragment.KnrFragment;
import com.pelsanex.appMugguluRangavallulu.Fragment.PdplFragment;
import com.pelsanex.appMugguluRangavallulu.Fragment.WrnglFragment;

/*
 The launcher: one page for each category, in the order of their database nodes.
*/
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        final String[] titles = getResources().getStringArray(R.array.page_titles);
        ViewPager pager = findViewById(R.id.pager);
        // FragmentPagerAdapter calls getItem only for a position that has no fragment yet; a page
        // moved away from is detached, which drops its view but keeps its fragment.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new KnrFragment();
                    case 1: return new PdplFragment();
                    case 2: return new GdkFragment();
                    // Every position from 3 up lands here.
                    default: return new WrnglFragment();
                }
            }

            @Override
            public int getCount() {
                // The count follows the resource array, not the four cases above.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
