package app.click;

import android.view.View;

import recycler.RecyclerAdapter;

import function.ValueCallback;

import app.entries.GroupAdapter;

/**
 * Forwards a row click to the owning adapter's onItemClick with the item at the position captured
 * when the listener was created. Type 0 expects a FileListAdapter and any other type a
 * GroupAdapter.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerAdapter owner;
    public final int position;

    @Override
    public void onClick(View p0) {
        switch (this.type) {
            case 0:
                {
                    FileListAdapter adapter = (FileListAdapter) this.owner;
                    ValueCallback callback = adapter.onItemClick;
                    // With no callback set, the click is ignored.
                    if (callback != null) {
                        callback.accept(adapter.items.get(position));
                    }
                    return;
                }
            default:
                {
                    GroupAdapter adapter = (GroupAdapter) this.owner;
                    ValueCallback callback = adapter.onItemClick;
                    if (callback != null) {
                        callback.accept(adapter.items.get(position));
                    }
                    return;
                }
        }
    }

    public ItemClickListener(RecyclerAdapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }
}
