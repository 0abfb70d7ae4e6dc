/*
 * Bottom sheet for viewing and editing an entry's backup codes: it reads the entry from the
 * KEY_ENTRY argument, fills the text field and wires the save button to ClickHandler action 0,
 * which hands the text to the host activity. It also loads a banner or small native ad, chosen by
 * remote config.
 */
package app.detail.actions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.backup2.EventLog;
import app.config.RemoteConfigReader;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.ad.view.AuthBannerView;
import com.app.authentictor.ad.view.AuthSmallNativeView;
import com.app.authentictor.database.EntryData;

import kotlin.jvm.internal.Intrinsics;


public final class BackCodesDialog extends BottomSheetDialogFragment {

    public BackCodesDialog() {
        super(R.layout.dialog_back_codes);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = getArguments();
        // Missing arguments or a missing entry give null here, so the log and the text field both
        // fall back to an empty string.
        EntryData entryData = arguments != null ? (EntryData) arguments.getParcelable("KEY_ENTRY") : null;
        String entryText = entryData != null ? entryData.toString() : null;
        EventLog.log("BackCodesDialog", entryText == null ? "" : entryText);
        EditText editText = (EditText) view.findViewById(R.id.et_back_code);
        String backCodes = entryData != null ? entryData.getBackCodes() : null;
        editText.setText(backCodes != null ? backCodes : "");
        View saveButton = view.findViewById(R.id.save);
        // Action 0 receives this dialog and the EditText, so the click reads the current text
        // rather than the initial value.
        saveButton.setOnClickListener(new ClickHandler(this, 0, editText));
        // Value 1 loads the banner, 2 loads the small native ad with a style read from remote
        // config and cast to int, and any other value loads no ad.
        long adType = RemoteConfigReader.getLong("detail_ad_type");
        if (adType == 1) {
            ((AuthBannerView) view.findViewById(R.id.banner)).loadAd();
        } else if (adType == 2) {
            AuthSmallNativeView authSmallNativeView = (AuthSmallNativeView) view.findViewById(R.id.small_native);
            authSmallNativeView.setStyle((int) RemoteConfigReader.getLong("detail_ad_style"));
            authSmallNativeView.loadAd();
        }
    }
}
