package unnamed;

import android.support.v4.view.ViewPager;

import app.theme.clean.black.car.sunshineandreeds.MainActivity;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Value 1 stops the tracker and 2 starts it; all other values do nothing.
     */
    @Override
    public void onPageSelected(int value) {
        if (value == 1) {
            PageTracker.get(activity.getApplicationContext()).stop();
        } else if (value == 2) {
            PageTracker.get(activity.getApplicationContext()).start();
        }
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
