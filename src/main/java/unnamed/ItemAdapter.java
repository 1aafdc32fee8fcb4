/*
 * Pages through three preview images. Each page is a plain ImageView added to the pager, and a
 * ViewPreDrawAction sets its image through bindHolder just before it is first drawn. The view
 * itself is the page key.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.theme.R;

public class ItemAdapter extends PagerAdapter {
    /**
     * Array order is page order; getCount is its length.
     */
    static final int[] IMAGES = {R.drawable.preview1, R.drawable.preview2, R.drawable.preview3};

    public static class ViewHolder {
        final ImageView image;

        ViewHolder(ImageView image) {
            this.image = image;
        }
    }

    public static void bindHolder(ItemAdapter owner, ViewHolder holder, int position, Object payload) {
        // The payload is the boxed drawable resource id; owner and position are not used.
        holder.image.setImageResource((Integer) payload);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        container.addView(view);
        view.getViewTreeObserver().addOnPreDrawListener(
                new ViewPreDrawAction(this, view, new ViewHolder(view), position, IMAGES[position]));
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
