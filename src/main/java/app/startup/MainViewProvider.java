/*
 * Maps an int kind, fixed at construction, to one findViewById lookup on MainActivity. invoke, the
 * Function0 entry point, looks up kinds 3 and 4 itself. It routes every other kind to one of four
 * finders typed View, ImageView, TextView or Group, each a switch on the same kind. Every finder's
 * default branch carries a concrete id, so a kind routed there without its own case still gets a
 * lookup. Each call runs the lookup again, and nothing is cached here.
 */
package app.startup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.main.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Resolves one of MainActivity's views, selected by kind.
public final class MainViewProvider extends Lambda implements Function0 {
    /**
     * kind 0 to 23 selects the view. invoke() is the entry point and routes each kind to the finder
     * whose cases list it.
     */
    public final int kind;
    public final MainActivity activity;

    public MainViewProvider(MainActivity mainActivity, int kind) {
        // super(0) gives the Kotlin Lambda base an arity of zero, matching Function0's no-argument
        // invoke.
        super(0);
        this.kind = kind;
        this.activity = mainActivity;
    }

    /**
     * Serves the View-typed kinds. invoke also sends kind 23 here; it has no case of its own and
     * takes the iv_setting default.
     */
    public final View findView() {
        MainActivity appActivity = this.activity;
        switch (this.kind) {
            case 0:
                return appActivity.findViewById(R.id.iv_add);
            case 1:
                return appActivity.findViewById(R.id.add_click_background);
            case 5:
                return appActivity.findViewById(R.id.fake_backup);
            case 6:
                return appActivity.findViewById(R.id.fragment_container);
            case 7:
                return appActivity.findViewById(R.id.iv_gift);
            case 8:
                return appActivity.findViewById(R.id.iv_gift_close);
            case 11:
                return appActivity.findViewById(R.id.v_backup_guide_background);
            case 12:
                return appActivity.findViewById(R.id.v_backup_guide_background_2);
            case 13:
                return appActivity.findViewById(R.id.v_backup_guide_background_3);
            case 16:
                return appActivity.findViewById(R.id.iv_help);
            case 19:
                return appActivity.findViewById(R.id.iv_premium);
            case 22:
                return appActivity.findViewById(R.id.iv_search);
            default:
                return appActivity.findViewById(R.id.iv_setting);
        }
    }

    /**
     * invoke sends only kinds 17 and 20 here. Kind 17 gets iv_manually and kind 20 falls to the
     * iv_scan default. The cast throws ClassCastException if the view found is not an ImageView.
     */
    public final ImageView findImageView() {
        MainActivity appActivity = this.activity;
        switch (this.kind) {
            case 17:
                return (ImageView) appActivity.findViewById(R.id.iv_manually);
            default:
                return (ImageView) appActivity.findViewById(R.id.iv_scan);
        }
    }

    /**
     * Serves kinds 10, 18 and 21 by case. Every kind caught by invoke's own default, such as 24 or
     * -1, lands here and gets toolbar_title.
     */
    public final TextView findTextView() {
        MainActivity appActivity = this.activity;
        switch (this.kind) {
            case 10:
                return (TextView) appActivity.findViewById(R.id.tv_gift_time);
            case 18:
                return (TextView) appActivity.findViewById(R.id.tv_manually);
            case 21:
                return (TextView) appActivity.findViewById(R.id.tv_scan);
            default:
                return (TextView) appActivity.findViewById(R.id.toolbar_title);
        }
    }

    /**
     * invoke sends kinds 2, 9, 14 and 15 here. Kind 15 is the one that reaches the
     * group_guide_backup_2 default.
     */
    public final Group findGroup() {
        MainActivity appActivity = this.activity;
        switch (this.kind) {
            case 2:
                return (Group) appActivity.findViewById(R.id.group_add);
            case 9:
                return (Group) appActivity.findViewById(R.id.group_gift);
            case 14:
                return (Group) appActivity.findViewById(R.id.group_guide_backup);
            default:
                return (Group) appActivity.findViewById(R.id.group_guide_backup_2);
        }
    }

    @Override
    public final Object invoke() {
        MainActivity appActivity = this.activity;
        switch (this.kind) {
            case 0:
                return findView();
            case 1:
                return findView();
            case 2:
                return findGroup();
            case 3:
                // Kinds 3 and 4 skip the finders and cast the looked-up view to RadioButton or
                // RadioGroup directly.
                return (RadioButton) appActivity.findViewById(R.id.rb_backup);
            case 4:
                return (RadioGroup) appActivity.findViewById(R.id.rg_bottom);
            case 5:
                return findView();
            case 6:
                return findView();
            case 7:
                return findView();
            case 8:
                return findView();
            case 9:
                return findGroup();
            case 10:
                return findTextView();
            case 11:
                return findView();
            case 12:
                return findView();
            case 13:
                return findView();
            case 14:
                return findGroup();
            case 15:
                return findGroup();
            case 16:
                return findView();
            case 17:
                return findImageView();
            case 18:
                return findTextView();
            case 19:
                return findView();
            case 20:
                return findImageView();
            case 21:
                return findTextView();
            case 22:
                return findView();
            case 23:
                return findView();
            // Any kind outside 0 to 23 goes to findTextView, whose own default then returns
            // toolbar_title.
            default:
                return findTextView();
        }
    }
}
