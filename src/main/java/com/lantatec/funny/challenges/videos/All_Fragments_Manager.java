/*
 * Shows a tabbed pager with two pages, a category list and a favourites list, and ties the
 * SmartTabLayout strip to the ViewPager so that tapping a tab or swiping keeps both in step. The
 * inner adapter creates each page fragment on demand and supplies the tab titles.
 */
package com.lantatec.funny.challenges.videos;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class All_Fragments_Manager extends Fragment {
    private static final String TAG = "All_Fragments_Manager";
    private ViewPager viewPager;
    private SmartTabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager, container, false);
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.view_pager);
        // Uses the child fragment manager because the pages are nested inside this fragment, so
        // they live and die with it.
        viewPager.setAdapter(new Fragments_Page_Adapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager);
        return view;
    }

    /**
     * The two pages: the playlists, then the favourites. An inner class, so that the tab titles
     * come from this fragment's strings.
     */
    public class Fragments_Page_Adapter extends FragmentPagerAdapter {

        public Fragments_Page_Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the categories page; every other position, here only 1, gives
            // favourites.
            return position == 0 ? new Categories_Fragment() : new Fav_List_Fragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.categories : R.string.favourites);
        }
    }
}
