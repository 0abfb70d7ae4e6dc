/*
 * Shows group names as selectable rows and draws the row whose name equals selectedGroup with the
 * checked icon and outlined background. Each row's click is wrapped in an ItemClickListener along
 * with the adapter and the row position. The owner sets groups, selectedGroup and onSelect.
 */
package app.entries;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import authenticator.app.otp.mfa.authentication.R;

import app.click.ItemClickListener;

import kotlin.jvm.functions.Function1;


import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class GroupAdapter extends RecyclerView.Adapter {
    /**
     * Selection callback set by the owning dialog; it stays null until then.
     */
    public Function1 onSelect;
    /**
     * Holds String names, which are cast on bind and read by position, so the list must not change
     * without notifying the adapter.
     */
    public List groups = new ArrayList();
    public String selectedGroup = "";

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
        String name = (String) this.groups.get(position);
        String label = null;
        // An empty name is shown with the _default string label.
        if (!(name.length() > 0)) {
            name = null;
        }
        TextView textView = groupViewHolder.groupName;
        if (name == null) {
            label = groupViewHolder.itemView.getContext().getString(R.string._default);
        } else {
            label = name;
        }
        textView.setText(label);
        // Set on every bind, so a recycled row's listener always carries its current position.
        groupViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 1));
        // The icon and the background both compare against the raw stored name, so the default row
        // is matched by its stored value, not by its label.
        groupViewHolder.checkIcon.setImageResource(Intrinsics.areEqual(this.selectedGroup, this.groups.get(position)) ? R.drawable.ic_group_selected : R.drawable.shape_group_unselected);
        groupViewHolder.itemView.setBackgroundResource(Intrinsics.areEqual(this.selectedGroup, this.groups.get(position)) ? R.drawable.bg_1a027dd4_corner_12_stroke_1_primary : R.drawable.bg_1a027dd4_corner_12);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_option, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   \u2026up_option, parent, false)");
        return new GroupViewHolder(inflate);
    }
}
