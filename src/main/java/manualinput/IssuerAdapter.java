package manualinput;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.view.IssuerView;

import java.util.List;

import callbacks.DefaultCallbacks;
import collections.EmptyItems;
import functions.Callback1;
import recycler.ItemAdapter;
import recycler.ItemViewHolder;
import util.Checks;
import util.LazyValue;

/**
 * Lists issuer names as icon plus text. The dialog replaces the whole list and sets the click
 * callback.
 */
public final class IssuerAdapter extends ItemAdapter {
    public List issuers;
    public Callback1 onIssuerClick;

    public IssuerAdapter() {
        this.issuers = EmptyItems.EMPTY;
        // Starts with an empty list and a no-op callback, so nothing shows and clicks do nothing
        // before setup.
        this.onIssuerClick = DefaultCallbacks.NO_OP;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        IssuerViewHolder viewHolder = (IssuerViewHolder) holder;
        final String issuer = (String) this.issuers.get(position);
        // Each row view is looked up on first use and then cached in the holder.
        LazyValue lazyView = viewHolder.icon;
        Object object = lazyView.getValue();
        Checks.checkNotNullValue(object, "<get-icon>(...)");
        ((IssuerView) object).setIssuer(issuer);
        lazyView = viewHolder.issuerText;
        object = lazyView.getValue();
        Checks.checkNotNullValue(object, "<get-issuer>(...)");
        ((TextView) object).setText(issuer);
        // A new listener on every bind because holders are reused for other positions. It captures
        // this row's issuer.
        viewHolder.itemView.setOnClickListener(new app.detail.actions.ClickHandler(this, 8, issuer));
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(RecyclerView recycler_view, int viewType) {
        Checks.checkNotNullParameter(recycler_view, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        Object obj = LayoutInflater.from(recycler_view.getContext()).inflate(R.layout.item_issuer, recycler_view, false);
        Checks.checkNotNullValue(obj, "from(parent.context)\n   …em_issuer, parent, false)");
        return new IssuerViewHolder((View) obj);
    }

    @Override
    public final int getItemCount() {
        return this.issuers.size();
    }
}
