package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with no state of its own. It only passes the row view to RecyclerView.ViewHolder.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
