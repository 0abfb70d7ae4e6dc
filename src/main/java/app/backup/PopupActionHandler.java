/*
 * Builds and shows the per-entry "more" popup for either the entry-list fragment or the search
 * screen, and also acts as an offers callback for the subscribe screen. invoke casts its two
 * arguments according to kind. For kinds 0 and 1 it forwards to showMenu, and for kind 2 it hands
 * the offers list to the UI thread. showMenu dismisses the target's previous popup and builds a
 * new PopupWindow from the shared layout. It sets size, background, elevation and touch behaviour,
 * wires the delete, detail, copy and group buttons to the target's listeners, and posts a final
 * task to the anchor's root view. The window is stored on the target, so later calls can close it.
 */
package app.backup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.database.entries.EntryWrapper;
import app.detail.actions.ClickHandler;
import app.search.SearchClickListener;
import app.search.SearchEntryClickListener;
import app.tasks.TaskRunnable;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.search.SearchActivity;
import com.app.authentictor.subscribe.SubscribeActivity;

import java.util.List;

import notifications.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Single two-argument callback whose behaviour is picked by kind. The type of target depends on
 * kind: 0 is EntryListFragment, 2 is SubscribeActivity, and kind 1 reaches
 * the SearchActivity branch of showMenu.
 */
public final class PopupActionHandler extends Lambda implements Function2 {
    /**
     * Fixed at construction; invoke and showMenu both switch on it, and any value other than 0, 1
     * or 2 makes invoke do nothing.
     */
    public final int kind;
    /**
     * Cast to the class that kind expects only when the callback runs, so a mismatched pair fails
     * at that point with a ClassCastException rather than at construction.
     */
    public final Object target;

    /**
     * Always returns the unit value Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 expect an EntryWrapper and the tapped View; showMenu then tells
                // the fragment and search branches apart by checking kind again.
                showMenu((EntryWrapper) first, (View) second);
                return unit;
            case 1:
                showMenu((EntryWrapper) first, (View) second);
                return unit;
            case 2:
                // For kind 2 the arguments are an offer id string and the offers list, in that
                // order.
                String offerId = (String) first;
                List list = (List) second;
                // The offer id is only null-checked; only the list is passed on.
                Intrinsics.checkNotNullParameter(offerId, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(list, "offersList");
                SubscribeActivity subscribeActivity = (SubscribeActivity) this.target;
                // runOnUiThread runs the task at once when already on the UI thread and otherwise
                // queues it there, so this callback may arrive from any thread.
                subscribeActivity.runOnUiThread(new TaskRunnable(subscribeActivity, 14, list));
                return unit;
            default:
                return unit;
        }
    }

    /**
     * Kind 0 fills EntryListFragment.morePopup and kind 1 fills SearchActivity.popupWindow; both
     * branches build the same window and differ only in the listeners attached.
     */
    public final void showMenu(EntryWrapper entryWrapper, View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(entryWrapper, "entryWrapper");
                Intrinsics.checkNotNullParameter(view, "view");
                EntryListFragment entryListFragment = (EntryListFragment) this.target;
                PopupWindow popupWindow15 = entryListFragment.morePopup;
                if (popupWindow15 != null) {
                    // Closing the earlier window first keeps it from staying on screen once the
                    // field no longer points at it.
                    popupWindow15.dismiss();
                }
                Context context = entryListFragment.getContext();
                // With no context from getContext(), nothing is built, but the old popup has already been
                // dismissed.
                if (context == null) {
                    return;
                }
                entryListFragment.morePopup = new PopupWindow(context);
                // Each later step rereads the field and skips itself when the field is null,
                // instead of keeping the new window in a local.
                PopupWindow popupWindow16 = entryListFragment.morePopup;
                if (popupWindow16 != null) {
                    popupWindow16.setContentView(LayoutInflater.from(context).inflate(R.layout.layout_popup_more, null));
                }
                PopupWindow popupWindow17 = entryListFragment.morePopup;
                if (popupWindow17 != null) {
                    // WRAP_CONTENT in both directions sizes the window to the inflated layout.
                    popupWindow17.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                PopupWindow popupWindow18 = entryListFragment.morePopup;
                if (popupWindow18 != null) {
                    popupWindow18.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                PopupWindow popupWindow19 = entryListFragment.morePopup;
                if (popupWindow19 != null) {
                    popupWindow19.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_white_corner_4));
                }
                PopupWindow popupWindow20 = entryListFragment.morePopup;
                if (popupWindow20 != null) {
                    popupWindow20.setElevation(DimensionUtils.dpToPx(1.0f));
                }
                PopupWindow popupWindow21 = entryListFragment.morePopup;
                if (popupWindow21 != null) {
                    // Outside-touchable together with focusable lets a tap outside the popup, or
                    // the back key, close it.
                    popupWindow21.setOutsideTouchable(true);
                }
                PopupWindow popupWindow22 = entryListFragment.morePopup;
                if (popupWindow22 != null) {
                    popupWindow22.setFocusable(true);
                }
                PopupWindow popupWindow23 = entryListFragment.morePopup;
                if (popupWindow23 != null) {
                    View contentView = popupWindow23.getContentView();
                    if (contentView != null) {
                        View deleteView = contentView.findViewById(R.id.delete);
                        if (deleteView != null) {
                            // Index 2 of the fragment's listener handles delete; the detail button
                            // uses a ClickHandler with index 7 and the entry.
                            deleteView.setOnClickListener(new BackupMenuClickListener(entryListFragment, 2));
                        }
                    }
                }
                PopupWindow popupWindow24 = entryListFragment.morePopup;
                if (popupWindow24 != null) {
                    View contentView = popupWindow24.getContentView();
                    if (contentView != null) {
                        View detailView = contentView.findViewById(R.id.detail);
                        if (detailView != null) {
                            detailView.setOnClickListener(new ClickHandler(entryListFragment, 7, entryWrapper));
                        }
                    }
                }
                PopupWindow popupWindow25 = entryListFragment.morePopup;
                if (popupWindow25 != null) {
                    View contentView = popupWindow25.getContentView();
                    if (contentView != null) {
                        View copyView = contentView.findViewById(R.id.copy);
                        if (copyView != null) {
                            // The two EntryClickListener constructors are told apart by argument
                            // order: context first for copy, fragment first for group.
                            copyView.setOnClickListener(new EntryClickListener(context, entryWrapper, entryListFragment));
                        }
                    }
                }
                PopupWindow popupWindow26 = entryListFragment.morePopup;
                if (popupWindow26 != null) {
                    View contentView = popupWindow26.getContentView();
                    if (contentView != null) {
                        View groupView = contentView.findViewById(R.id.group);
                        if (groupView != null) {
                            groupView.setOnClickListener(new EntryClickListener(entryListFragment, context, entryWrapper));
                        }
                    }
                }
                // View.post queues the task on the UI thread, so it runs after the current click
                // has been handled; the task gets the anchor view and the fragment.
                view.getRootView().post(new TaskRunnable(view, 10, entryListFragment));
                return;
            default:
                // Reached for every kind other than 0; the target is then cast to SearchActivity.
                Intrinsics.checkNotNullParameter(entryWrapper, "entryWrapper");
                Intrinsics.checkNotNullParameter(view, "view");
                SearchActivity searchActivity = (SearchActivity) this.target;
                PopupWindow popupWindow2 = searchActivity.popupWindow;
                if (popupWindow2 != null) {
                    popupWindow2.dismiss();
                }
                // Here the activity is itself the context, so there is no null-context exit and a
                // popup is always built.
                searchActivity.popupWindow = new PopupWindow(searchActivity);
                PopupWindow popupWindow3 = searchActivity.popupWindow;
                if (popupWindow3 != null) {
                    popupWindow3.setContentView(LayoutInflater.from(searchActivity).inflate(R.layout.layout_popup_more, null));
                }
                PopupWindow popupWindow4 = searchActivity.popupWindow;
                if (popupWindow4 != null) {
                    popupWindow4.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                PopupWindow popupWindow5 = searchActivity.popupWindow;
                if (popupWindow5 != null) {
                    popupWindow5.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                PopupWindow popupWindow6 = searchActivity.popupWindow;
                if (popupWindow6 != null) {
                    popupWindow6.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(searchActivity, R.drawable.bg_white_corner_4));
                }
                PopupWindow popupWindow7 = searchActivity.popupWindow;
                if (popupWindow7 != null) {
                    popupWindow7.setElevation(DimensionUtils.dpToPx(1.0f));
                }
                PopupWindow popupWindow8 = searchActivity.popupWindow;
                if (popupWindow8 != null) {
                    popupWindow8.setOutsideTouchable(true);
                }
                PopupWindow popupWindow9 = searchActivity.popupWindow;
                if (popupWindow9 != null) {
                    popupWindow9.setFocusable(true);
                }
                PopupWindow popupWindow10 = searchActivity.popupWindow;
                if (popupWindow10 != null) {
                    View contentView = popupWindow10.getContentView();
                    if (contentView != null) {
                        View deleteView = contentView.findViewById(R.id.delete);
                        if (deleteView != null) {
                            // Delete goes to SearchClickListener index 3; detail, copy and group
                            // each get a SearchEntryClickListener with the entry and index 0, 1 or
                            // 2.
                            deleteView.setOnClickListener(new SearchClickListener(searchActivity, 3));
                        }
                    }
                }
                PopupWindow popupWindow11 = searchActivity.popupWindow;
                if (popupWindow11 != null) {
                    View contentView = popupWindow11.getContentView();
                    if (contentView != null) {
                        View detailView = contentView.findViewById(R.id.detail);
                        if (detailView != null) {
                            detailView.setOnClickListener(new SearchEntryClickListener(searchActivity, entryWrapper, 0));
                        }
                    }
                }
                PopupWindow popupWindow12 = searchActivity.popupWindow;
                if (popupWindow12 != null) {
                    View contentView = popupWindow12.getContentView();
                    if (contentView != null) {
                        View copyView = contentView.findViewById(R.id.copy);
                        if (copyView != null) {
                            copyView.setOnClickListener(new SearchEntryClickListener(searchActivity, entryWrapper, 1));
                        }
                    }
                }
                PopupWindow popupWindow13 = searchActivity.popupWindow;
                if (popupWindow13 != null) {
                    View contentView = popupWindow13.getContentView();
                    if (contentView != null) {
                        View groupView = contentView.findViewById(R.id.group);
                        if (groupView != null) {
                            groupView.setOnClickListener(new SearchEntryClickListener(searchActivity, entryWrapper, 2));
                        }
                    }
                }
                // Same deferred step as the fragment branch, with index 12 and the search
                // activity.
                view.getRootView().post(new TaskRunnable(view, 12, searchActivity));
                return;
        }
    }

    public PopupActionHandler(int kind, Object target) {
        // The 2 is the arity passed to Lambda, matching Function2.
        super(2);
        this.kind = kind;
        this.target = target;
    }
}
