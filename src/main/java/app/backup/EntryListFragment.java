/*
 * Shows the list of one-time-password entries. The view is inflated, its empty-state group and
 * RecyclerView are found, and the shared adapter gets its click callbacks. Two lifecycle-scoped
 * coroutines are then launched to feed the list. A hand-and-ripple hint animation is built once in
 * onViewCreated, started in onResume and cancelled in onPause, so it runs only while the fragment
 * is resumed. PopupActionHandler builds the per-entry "more" popup and keeps it in morePopup.
 */
package app.backup;

import android.os.Bundle;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialAdManager;

import app.activity.BaseActivity;
import app.billing.update.ActionHandler;
import app.ui.entries.OtpEntryAdapter;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.database.EntryData;
import com.app.authentictor.detail.DetailActivity;

import notifications.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class EntryListFragment extends Fragment {
    /**
     * Both view references are null until onViewCreated assigns them, and they stay null if the
     * layout lacks the matching id.
     */
    public Group emptyGroup;
    public RecyclerView entryList;
    /**
     * Written by PopupActionHandler kind 0, which dismisses the previous window before storing a
     * new one; it is null until the first menu is opened.
     */
    public PopupWindow morePopup;
    /**
     * Created with the fragment, so it outlives any one view; onViewCreated rebinds its two
     * callbacks and attaches it to the new RecyclerView.
     */
    public final OtpEntryAdapter entryAdapter = new OtpEntryAdapter();
    /**
     * Configured in onViewCreated, which runs before the first onResume, so the set already has
     * its children when start() is called.
     */
    public final AnimatorSet enterAnimator = new AnimatorSet();

    /**
     * The interstitial is shown only if getActivity() gives an activity; the detail screen is started either
     * way.
     */
    public final void openDetail(EntryData entryData) {
        // The entry is sent as the "EXTRA_ENTRY" extra, so the detail screen must read it back
        // under the same key.
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("EXTRA_ENTRY", entryData);
        startActivity(intent);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        InterstitialAdManager.showInterstitial(activity, true);
    }

    @Override // Fragment
    public final void onPause() {
        super.onPause();
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
        // Cancelling stops the hint while the fragment is not resumed; onResume starts it again
        // from the beginning.
        this.enterAnimator.cancel();
    }

    @Override // Fragment
    public final void onResume() {
        super.onResume();
        // Each call replaces the listener on the shared AnimatorSet before starting it.
        this.enterAnimator.removeAllListeners();
        this.enterAnimator.addListener(new AnimatorCallback(0, this));
        this.enterAnimator.start();
    }

    @Override // Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.emptyGroup = view.findViewById(R.id.group_empty);
        this.entryList = view.findViewById(R.id.rv_entries);
        // Indexes 0 and 1 pick the scan and manual-entry actions of the shared listener; the
        // popup's delete button uses index 2.
        view.findViewById(R.id.cv_scan).setOnClickListener(new BackupMenuClickListener(this, 0));
        view.findViewById(R.id.cl_manually).setOnClickListener(new BackupMenuClickListener(this, 1));
        this.entryAdapter.onMoreClick = new PopupActionHandler(0, this);
        this.entryAdapter.onEntryClick = new ActionHandler(3, this);
        RecyclerView recyclerView = this.entryList;
        if (recyclerView != null) {
            recyclerView.setAdapter(this.entryAdapter);
        }
        // Two coroutines are started in the fragment's lifecycle scope: one with
        // groupEntriesCoroutine and one with flowObserverCoroutine.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GroupEntriesCoroutineKt.groupEntriesCoroutine(this, continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FlowObserverCoroutineKt.flowObserverCoroutine(this, continuation));
        ImageView hand = view.findViewById(R.id.iv_hand);
        // The hand moves down 8 dp and back up; dpToPx turns that into pixels for the device.
        ObjectAnimator handDown = ObjectAnimator.ofFloat(hand, "translationY", 0.0f, DimensionUtils.dpToPx(8.0f));
        ObjectAnimator handUp = ObjectAnimator.ofFloat(hand, "translationY", DimensionUtils.dpToPx(8.0f), 0.0f);
        ImageView rippleBack = view.findViewById(R.id.iv_ripple_back);
        AnimatorSet backRipple = new AnimatorSet();
        // Each ripple grows from nothing to full size while fading from 40% opacity to invisible.
        backRipple.playTogether(ObjectAnimator.ofFloat(rippleBack, "scaleX", 0.0f, 1.0f), ObjectAnimator.ofFloat(rippleBack, "scaleY", 0.0f, 1.0f), ObjectAnimator.ofFloat(rippleBack, "alpha", 0.4f, 0.0f));
        backRipple.setDuration(1000L);
        ImageView rippleFront = view.findViewById(R.id.iv_ripple_front);
        AnimatorSet frontRipple = new AnimatorSet();
        frontRipple.playTogether(ObjectAnimator.ofFloat(rippleFront, "scaleX", 0.0f, 1.0f), ObjectAnimator.ofFloat(rippleFront, "scaleY", 0.0f, 1.0f), ObjectAnimator.ofFloat(rippleFront, "alpha", 0.4f, 0.0f));
        frontRipple.setDuration(1000L);
        frontRipple.setStartDelay(200L);
        AnimatorSet returnWithRipples = new AnimatorSet();
        returnWithRipples.playTogether(backRipple, frontRipple, handUp);
        this.enterAnimator.setStartDelay(200L);
        // Example timing: a 200 ms start delay, then handDown at the default 300 ms, then the
        // group whose longest child is the front ripple (200 + 1000 ms), about 1700 ms in all.
        this.enterAnimator.playSequentially(handDown, returnWithRipples);
    }

    @Override // Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment__2fa, container, false);
    }
}
