package app.click;

import android.view.View;

import recycler.RecyclerHolder;

/**
 * Holder with no state of its own. It only passes the row view to RecyclerHolder.
 */
public final class ItemViewHolder extends RecyclerHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
