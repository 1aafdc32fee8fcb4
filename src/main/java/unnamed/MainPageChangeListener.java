/*
 * Ties the main pager's page selection to PageTracker, which is fetched on each call through the
 * application context. Swiping between pages 1 and 2 therefore toggles it. The scroll callbacks
 * are required by the interface but do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import app.theme.clean.black.car.sunshineandreeds.MainActivity;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Page 1 stops the tracker and page 2 starts it; all other pages do nothing.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            PageTracker.get(activity.getApplicationContext()).stop();
        } else if (position == 2) {
            PageTracker.get(activity.getApplicationContext()).start();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
