/*
 * Dispatches clicks on settings rows by the action code fixed at construction. Codes 1 to 3 open
 * WebActivity with a URL string resource under KEY_URL. Code 0 closes the activity, 4 flips the
 * disable-screenshots checkbox, and 5 opens SubscribeActivity. Any other code composes a feedback
 * email.
 */
package app.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.setting.SettingActivity;
import com.app.authentictor.subscribe.SubscribeActivity;
import com.app.authentictor.web.WebActivity;

/**
 * A callback to handle click events on the Setting activity views
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // The default label comes before case 5 in the source, but Java still matches 5 exactly,
        // so only unlisted codes send feedback.
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("KEY_URL", activity.getString(R.string.fbhelp_url));
                activity.startActivity(intent);
                break;
            case 4:
                // Only the checkbox is flipped and no preference is written here. Any saving
                // depends on the checkbox's own checked-change listener.
                activity.getDisableScreenshotsCheckBox().setChecked(
                        !activity.getDisableScreenshotsCheckBox().isChecked()
                );
                break;
            case 2:
                Intent privacyIntent = new Intent(activity, WebActivity.class);
                privacyIntent.putExtra("KEY_URL", activity.getString(R.string.privacy_url));
                activity.startActivity(privacyIntent);
                break;
            case 3:
                Intent tosIntent = new Intent(activity, WebActivity.class);
                tosIntent.putExtra("KEY_URL", activity.getString(R.string.tos_url));
                activity.startActivity(tosIntent);
                break;
            default:
                // Used as the selector, the mailto intent limits the offered apps to those that
                // handle mailto. The ACTION_SEND intent still carries the recipient, subject and
                // body extras.
                Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
                selectorIntent.setData(Uri.parse("mailto:"));

                String subject = activity.getString(R.string.your_feedback_matters);
                // The arguments fill the feedback_content placeholders in order: app version text,
                // device brand, model, OS release and SDK level.
                String body = activity.getString(R.string.feedback_content,
                        "1.0.13", Build.BRAND, Build.MODEL, Build.VERSION.RELEASE,
                        Build.VERSION.SDK_INT);

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                emailIntent.setSelector(selectorIntent);

                // The chooser asks the user to pick an app on each send instead of reusing a
                // default.
                Intent chooserIntent = Intent.createChooser(emailIntent, "Send email...");
                activity.startActivity(chooserIntent);
                break;
            case 5:
                activity.startActivity(new Intent(activity, SubscribeActivity.class));
                break;
        }
    }
}
