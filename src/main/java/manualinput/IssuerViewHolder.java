/*
 * Holds one issuer row and defers its two child-view lookups through Kotlin lazy, so each lookup
 * runs at most once, on first use in IssuerAdapter.onBindViewHolder.
 */
package manualinput;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Lazy;
import kotlin.LazyKt;
import views.ViewLookup;

public final class IssuerViewHolder extends RecyclerView.ViewHolder {
    public final Lazy icon;
    public final Lazy issuerText;

    public IssuerViewHolder(View view) {
        super(view);
        ViewLookup iconLookup = new ViewLookup(view, 10);
        this.icon = LazyKt.lazy(iconLookup);
        ViewLookup issuerLookup = new ViewLookup(view, 11);
        this.issuerText = LazyKt.lazy(issuerLookup);
    }
}
