/*
 * Defers binding an ItemAdapter holder until the view's next pre-draw pass, after layout has run.
 * It then binds with the saved position and payload.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

class ViewPreDrawAction implements ViewTreeObserver.OnPreDrawListener {
    final ItemAdapter owner;
    final View view;
    final ItemAdapter.ViewHolder holder;
    final int position;
    final Object payload;

    ViewPreDrawAction(ItemAdapter owner, View view, ItemAdapter.ViewHolder holder, int position, Object payload) {
        this.owner = owner;
        this.view = view;
        this.holder = holder;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public boolean onPreDraw() {
        // Removed first so the bind runs only once; returning true lets this frame draw.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ItemAdapter.bindHolder(owner, holder, position, payload);
        return true;
    }
}
