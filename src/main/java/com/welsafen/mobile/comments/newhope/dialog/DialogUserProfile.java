/*
 * Displays a user's profile in a dialog built on the shared bottom-buttons dialog. show wraps the
 * User with Parceler into the argument bundle and adds the fragment, getAdditionalContent inflates
 * the profile layout and keeps its binding, and onViewCreated reads the user back to fill in the
 * name, picture and email. A non-null email becomes a tappable link that opens a mailto intent, or
 * shows a snackbar when no app can take it. The binding field is written in getAdditionalContent
 * and read in onViewCreated, so the content must be requested before the view is created.
 */
package com.welsafen.mobile.comments.newhope.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import androidx.core.content.ContextCompat;
import app.databinding.DialogAdditionalContentProfileBinding;

import com.welsafen.mobile.R;
import com.welsafen.mobile.comments.v2.User;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.profilepic.ProfilePicView;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.uicomponents.SnackbarUtils;

import org.parceler.Parcels;

import app.text.StringUtilsKt;

public class DialogUserProfile extends WelsafenBottomButtonsDialog {

    private static final String EXTRA_USER = "extra_user";

    private DialogAdditionalContentProfileBinding binding;

    /**
     * Puts the wrapped user into the bundle the caller built, so the cancelable flag set by the
     * builder and the user travel together as the fragment's arguments, and onViewCreated can
     * restore the same User with Parcels.unwrap under EXTRA_USER.
     */
    private static DialogUserProfile newInstance(User user, Bundle args) {
        DialogUserProfile dp = new DialogUserProfile();
        args.putParcelable(EXTRA_USER, Parcels.wrap(user));
        dp.setArguments(args);
        return dp;
    }

    public static void show(FragmentManager fm, User user) {
        Bundle bundle = new WelsafenDialog.WelsafenDialogBuilder().setCancelable(true).build();
        // The dialog is added through a plain transaction with commit, so it appears when the
        // fragment manager runs the transaction, not during this call.
        fm.beginTransaction().add(newInstance(user, bundle), "815" + StringUtilsKt.empty()).commit();
    }

    @Override
    public View getAdditionalContent(LayoutInflater inflater, ViewGroup container) {
        binding = DialogAdditionalContentProfileBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final TextView profileDialogEmail = binding.profileDialogEmail;
        final TextView profileDialogFullName = binding.profileDialogFullName;
        final AppCompatTextView profileDialogPicInitials = binding.profileViewContentInclude.profilePicInitialsInclude.profileDialogPicInitials;
        final ProfilePicView profileDialogPic = binding.profileDialogPic;

        profileDialogPicInitials.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 35);

        // Restores the User that newInstance stored under EXTRA_USER.
        final User user = (User) Parcels.unwrap(getArguments().getParcelable(EXTRA_USER));

        if (user.getEmail() != null) {
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(user.getEmail());
            // The span runs from 0 to the full length of the email, so a tap anywhere on the
            // address reaches onClick.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The address is appended to a mailto URI as is; isIntentCallable is checked
                    // first, so a device with no app for the intent gets a snackbar instead of a
                    // startActivity call.
                    Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + user.getEmail()));
                    if (AppUtils.isIntentCallable(emailIntent, getActivity())) {
                        startActivity(emailIntent);
                    } else {
                        SnackbarUtils.showMessageInContainer(DialogUserProfile.this, R.string.no_apps_to_process_action);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // super is not called, so the span only sets the blue_6 color and does not add
                    // the default link underline.
                    final Activity activity = getActivity();
                    ds.setColor(ContextCompat.getColor(activity, R.color.blue_6));
                }
            }, 0, spannable.length(), 0);
            profileDialogEmail.setText(spannable);
            // LinkMovementMethod is what routes taps to the ClickableSpan; without it the email
            // shows but onClick never runs.
            profileDialogEmail.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // A user without an email gets an empty email line.
            profileDialogEmail.setText(StringUtilsKt.empty());
        }
        profileDialogFullName.setText(user.getFullName());
        profileDialogPic.display(user);
    }
}
