package manualinput;

import android.view.View;

import recycler.ItemViewHolder;
import util.LazyValue;
import views.ViewLookup;

/**
 * Row views are found on first access, not in the constructor, and cached per holder.
 */
public final class IssuerViewHolder extends ItemViewHolder {
    public final LazyValue icon;
    public final LazyValue issuerText;

    public IssuerViewHolder(View view) {
        super(view);
        ViewLookup iconLookup = new ViewLookup(view, 10);
        this.icon = new LazyValue(iconLookup);
        ViewLookup issuerLookup = new ViewLookup(view, 11);
        this.issuerText = new LazyValue(issuerLookup);
    }
}
