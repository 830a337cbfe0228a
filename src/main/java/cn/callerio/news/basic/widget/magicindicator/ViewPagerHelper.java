/*
 * Registers a page change callback on a ViewPager2 that forwards scroll, selection and
 * scroll-state events to a MagicIndicator unchanged.
 */
package cn.callerio.news.basic.widget.magicindicator;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Ties a MagicIndicator to a ViewPager2 so the tabs follow the pages.
 */
public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        // If either argument is null, nothing is registered.
        if (magicIndicator == null || viewPager == null) {
            return;
        }
        // The callback is never unregistered here, and each call adds another one, so binding the
        // same pair twice delivers every event twice.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
