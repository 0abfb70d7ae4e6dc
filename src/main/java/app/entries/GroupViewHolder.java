/*
 * Holds the group name text and check icon of one group option row, looked up once when the holder
 * is created so that binding does not search the view tree again.
 */
package app.entries;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import authenticator.app.otp.mfa.authentication.R;


import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final ImageView checkIcon;
    public final TextView groupName;

    public GroupViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_group);
        // A layout without this id fails here at construction rather than later during bind.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_group)");
        this.groupName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.iv_checked);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.iv_checked)");
        this.checkIcon = (ImageView) findViewById2;
    }
}
