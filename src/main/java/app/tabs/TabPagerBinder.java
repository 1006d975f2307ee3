/*
 * Feeds a list of fragments into a ViewPager2 and links its pages to a TabLayout. Pages come from
 * one of two hosts: a fragment's child manager with its view lifecycle, or an activity's support
 * manager with the activity's lifecycle. addFragment appends pages and notifies the adapter, which
 * reads the shared fragments list directly. attach must run after pages are added, picking a tab
 * configuration by whether titles or views are present. reset empties the lists and unhooks
 * listeners before the binder is filled again.
 */
package app.tabs;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseActivity;
import app.base.CoreFragment;
import app.sync.TabConfigAction;
import app.sync.TabTitleConfigAction;

public final class TabPagerBinder {
    /**
     * All three callbacks are empty; reset unregisters it from the pager.
     */
    public final PageChangeListener pageListener;
    /**
     * Backing list for the adapter: count, pages and ids all read it, so any change must be
     * followed by notifyDataSetChanged.
     */
    public ArrayList<Fragment> fragments;
    /**
     * A fragment added without a title adds nothing here, so this list can be shorter than
     * fragments; attach uses titles whenever it is non-empty.
     */
    public ArrayList<String> titles;
    public ArrayList<View> views;
    public final FragmentManager fragmentManager;
    public final Lifecycle lifecycle;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabPagerBinder.PagerAdapter pagerAdapter;

    /**
     * Pages follow the fragment's view lifecycle, so this must run while the view exists;
     * getViewLifecycleOwner throws otherwise, and the cast needs a LifecycleRegistry.
     */
    public TabPagerBinder(CoreFragment<?> fragment, ViewPager2 viewPager, TabLayout tabLayout) {
        this.pageListener = new TabPagerBinder.PageChangeListener();
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
        this.views = new ArrayList<>();
        FragmentManager childManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childManager, "fragment.childFragmentManager");
        this.fragmentManager = childManager;
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        LifecycleRegistry registry = (LifecycleRegistry) viewLifecycleOwner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(registry, "fragment.viewLifecycleOwner.lifecycle");
        this.lifecycle = registry;
        // The adapter's constructor reads fragmentManager and lifecycle from this binder, so both
        // must be assigned first.
        this.pagerAdapter = new TabPagerBinder.PagerAdapter();
        this.viewPager = viewPager;
        viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout = tabLayout;
    }

    /**
     * Pages live in the activity's support fragment manager and follow the activity's own
     * lifecycle.
     */
    public TabPagerBinder(BaseActivity<?> activity, ViewPager2 viewPager, TabLayout tabLayout) {
        this.pageListener = new TabPagerBinder.PageChangeListener();
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
        this.views = new ArrayList<>();
        FragmentManager supportManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportManager, "activity.supportFragmentManager");
        this.fragmentManager = supportManager;
        LifecycleRegistry registry = (LifecycleRegistry) activity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(registry, "activity.lifecycle");
        this.lifecycle = registry;
        this.pagerAdapter = new TabPagerBinder.PagerAdapter();
        this.viewPager = viewPager;
        viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout = tabLayout;
    }

    /**
     * Appends the fragment and, unless null or masked out, its title; the view argument is not
     * stored. Example: mask 0 with "Home" adds one fragment and one title, while mask value 2 adds
     * only the fragment.
     */
    public static void addFragment$default(TabPagerBinder binder, Fragment fragment, String title, View view, int mask) {
        // Bit 2 of the mask marks the title as omitted
        if ((mask & 2) != 0) {
            title = null;
        }

        binder.fragments.add(fragment);
        if (title != null) {
            binder.titles.add(title);
        }
        // Notifying on each add lets the pager count the new page at once.
        binder.pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Also clears tab-selected listeners and the page callback, so the binder can be filled and
     * attached again from empty.
     */
    public final void reset() {
        this.fragments.clear();
        this.titles.clear();
        this.views.clear();
        this.tabLayout.clearOnTabSelectedListeners();
        this.pagerAdapter.notifyDataSetChanged();
        this.viewPager.unregisterOnPageChangeCallback(this.pageListener);
    }

    public final void attach() {
        TabLayout tabs;
        TabLayoutMediator mediator;
        if (!this.titles.isEmpty()) {
            tabs = this.tabLayout;
            mediator = new TabLayoutMediator(tabs, this.viewPager, new TabTitleConfigAction(this, 7));
        } else {
            // With neither titles nor views, no mediator is created and the tabs stay unlinked
            // from the pager.
            if (!(!this.views.isEmpty())) {
                return;
            }

            tabs = this.tabLayout;
            mediator = new TabLayoutMediator(tabs, this.viewPager, new TabConfigAction(this, 6));
        }

        // Each call creates and attaches a new mediator.
        mediator.attach();
    }

    /**
     * Serves pages straight from the binder's list, so createFragment returns the added instances
     * rather than building new ones.
     */
    public final class PagerAdapter extends FragmentStateAdapter {
        public PagerAdapter() {
            super(TabPagerBinder.this.fragmentManager, TabPagerBinder.this.lifecycle);
        }

        @Override
        public int getItemCount() {
            return TabPagerBinder.this.fragments.size();
        }

        @Override
        public Fragment createFragment(int position) {
            return TabPagerBinder.this.fragments.get(position);
        }

        // A page is known by its fragment, not its position, so the pages of a reset list are new
        @Override
        public long getItemId(int position) {
            return TabPagerBinder.this.fragments.get(position).hashCode();
        }

        /**
         * Pairs with getItemId: FragmentStateAdapter asks whether a saved id still exists, and the
         * scan widens each int hash code to compare it with itemId.
         */
        @Override
        public boolean containsItem(long itemId) {
            for (Fragment fragment : TabPagerBinder.this.fragments) {
                if (fragment.hashCode() == itemId) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Each callback is empty, so registering it has no effect on paging.
     */
    public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int position) {
        }
    }

    // The note tab's form: a page with its tab title
    public final void addFragment(Fragment fragment, String title) {
        // Mask 0 keeps the title unless it is null, and no view is passed.
        addFragment$default(this, fragment, title, null, 0);
    }
}
