package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.entries.GroupAdapter;

/**
 * Forwards a row click to the owning adapter's listener with the item at the position captured
 * when the listener was created. Type 0 expects a FileListAdapter and any other type a
 * GroupAdapter.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter owner;
    public final int position;

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    FileListAdapter adapter = (FileListAdapter) this.owner;
                    Function1 callback = adapter.listener;
                    // With no callback set, the click is ignored.
                    if (callback != null) {
                        callback.invoke(adapter.files.get(position));
                    }
                    return;
                }
            default:
                {
                    GroupAdapter adapter = (GroupAdapter) this.owner;
                    Function1 callback = adapter.onSelect;
                    if (callback != null) {
                        callback.invoke(adapter.groups.get(position));
                    }
                    return;
                }
        }
    }

    public ItemClickListener(RecyclerView.Adapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }
}
