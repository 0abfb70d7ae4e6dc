/*
 * Shows a list of issuer name strings in a RecyclerView, giving each row's name to both an issuer
 * icon view and a text view. The owner replaces the list and the click callback through public
 * fields, and must call notifyDataSetChanged after swapping issuers, as filterIssuers in
 * IssuerDialogFragment does.
 */
package manualinput;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.view.IssuerView;

import java.util.List;

import app.defaults.DefaultCallbacks;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import android.view.ViewGroup;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class IssuerAdapter extends RecyclerView.Adapter {
    public List issuers;
    public Function1 onIssuerClick;

    /**
     * Starts with an empty list, so getItemCount is 0 until issuers is set.
     */
    public IssuerAdapter() {
        this.issuers = CollectionsKt.emptyList();
        this.onIssuerClick = DefaultCallbacks.NO_OP;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IssuerViewHolder viewHolder = (IssuerViewHolder) holder;
        final String issuer = (String) this.issuers.get(position);
        // Both row views come from the holder's Lazy lookups, so findViewById runs only on a row's
        // first bind, and recycled rows reuse the result.
        Lazy lazyView = viewHolder.icon;
        Object object = lazyView.getValue();
        Intrinsics.checkNotNullExpressionValue(object, "<get-icon>(...)");
        ((IssuerView) object).setIssuer(issuer);
        lazyView = viewHolder.issuerText;
        object = lazyView.getValue();
        Intrinsics.checkNotNullExpressionValue(object, "<get-issuer>(...)");
        ((TextView) object).setText(issuer);
        // A new listener is made on each bind, so a recycled row carries the issuer of its current
        // position.
        viewHolder.itemView.setOnClickListener(new app.detail.actions.ClickHandler(this, 8, issuer));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Object itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_issuer, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context)\n   …em_issuer, parent, false)");
        return new IssuerViewHolder((View) itemView);
    }

    @Override
    public final int getItemCount() {
        return this.issuers.size();
    }
}
