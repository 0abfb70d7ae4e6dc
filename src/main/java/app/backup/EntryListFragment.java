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

/**
 * Fragment listing OTP entries, with an empty state, a per-entry popup menu and a looping hint
 * animation.
 */
public final class EntryListFragment extends Fragment {
    public static final int NO_RESULT = 0;
    public Group emptyGroup;
    public RecyclerView entryList;
    public PopupWindow morePopup;
    public final OtpEntryAdapter entryAdapter = new OtpEntryAdapter();
    public final AnimatorSet enterAnimator = new AnimatorSet();

    /**
     * The interstitial is shown only if getActivity() gives an activity; the detail screen is started either
     * way.
     */
    public final void openDetail(EntryData entryData) {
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
        // The loading dialog is dismissed only when the host is a BaseActivity; other hosts just
        // get the animation cancelled.
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = null;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.dismissLoadingDialog();
        }
        this.enterAnimator.cancel();
    }

    @Override // Fragment
    public final void onResume() {
        super.onResume();
        // Each call replaces the listener on the shared AnimatorSet before starting it.
        AnimatorCallback animatorCallback = new AnimatorCallback(0, this);
        AnimatorSet animatorSet = this.enterAnimator;
        animatorSet.removeAllListeners();
        animatorSet.addListener(animatorCallback);
        animatorSet.start();
    }

    @Override // Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.emptyGroup = (Group) view.findViewById(R.id.group_empty);
        this.entryList = (RecyclerView) view.findViewById(R.id.rv_entries);
        view.findViewById(R.id.cv_scan).setOnClickListener(new BackupMenuClickListener(this, 0));
        view.findViewById(R.id.cl_manually).setOnClickListener(new BackupMenuClickListener(this, 1));
        // Kind 0 routes the adapter's two-argument callback to this fragment's popup menu.
        this.entryAdapter.onMoreClick = new PopupActionHandler(0, this);
        OtpEntryAdapter otpEntryAdapter = this.entryAdapter;
        otpEntryAdapter.onEntryClick = new ActionHandler(3, this);
        RecyclerView recyclerView = this.entryList;
        if (recyclerView != null) {
            recyclerView.setAdapter(otpEntryAdapter);
        }
        // Two coroutines are started in the fragment's lifecycle scope: one with
        // groupEntriesCoroutine and one with flowObserverCoroutine.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GroupEntriesCoroutineKt.groupEntriesCoroutine(this, continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FlowObserverCoroutineKt.flowObserverCoroutine(this, continuation));
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_hand);
        // The hand moves down 8 dp and then back up; both animators use the same dpToPx value, so
        // it ends where it started.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(imageView, "translationY", 0.0f, DimensionUtils.dpToPx(8.0f));
        ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(imageView, "translationY", DimensionUtils.dpToPx(8.0f), 0.0f);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_ripple_back);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(imageView2, "scaleX", 0.0f, 1.0f), ObjectAnimator.ofFloat(imageView2, "scaleY", 0.0f, 1.0f), ObjectAnimator.ofFloat(imageView2, "alpha", 0.4f, 0.0f));
        animatorSet.setDuration(1000L);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_ripple_front);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.playTogether(ObjectAnimator.ofFloat(imageView3, "scaleX", 0.0f, 1.0f), ObjectAnimator.ofFloat(imageView3, "scaleY", 0.0f, 1.0f), ObjectAnimator.ofFloat(imageView3, "alpha", 0.4f, 0.0f));
        animatorSet2.setDuration(1000L);
        // The front ripple starts 200 ms after the back one. The pair ends at 1200 ms: 200 ms
        // delay plus 1000 ms.
        animatorSet2.setStartDelay(200L);
        AnimatorSet animatorSet3 = new AnimatorSet();
        animatorSet3.playTogether(animatorSet, animatorSet2, objectAnimatorOfFloat2);
        AnimatorSet animatorSet4 = this.enterAnimator;
        animatorSet4.setStartDelay(200L);
        // Sequence: wait 200 ms, move the hand down, then run the hand return together with both
        // ripples. Each ripple scales from 0 to 1 while its alpha fades from 0.4 to 0.
        animatorSet4.playSequentially(objectAnimatorOfFloat, animatorSet3);
    }

    @Override // Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false; the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment__2fa, viewGroup, false);
    }
}
