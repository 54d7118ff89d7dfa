package com.welsafen.mobile.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welsafen.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shared two-button dialog: it shows the message and button texts and tells its host which button was tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelsafenBottomButtonsDialogTest {

    public static class Host extends FragmentActivity implements WelsafenDialog.WelsafenDialogHost {
        WelsafenBottomButtonsDialog leftClicked;
        WelsafenBottomButtonsDialog rightClicked;

        @Override
        public Context getContext() {
            return this;
        }

        @Override
        public void onCancelled(WelsafenDialog dialog) {
        }

        @Override
        public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
            leftClicked = dialog;
        }

        @Override
        public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog) {
            rightClicked = dialog;
        }
    }

    @Test
    public void showsMessageAndButtonsAndTellsTheHost() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder()
                .setLeftBtnTxt("Cancel")
                .setRightBtnTxt("Delete");
        builder.setTitle("Delete file").setMessage("Delete report.pdf?");
        WelsafenBottomButtonsDialog dialog = WelsafenBottomButtonsDialog.getInstance(builder.build());

        dialog.show(host.getSupportFragmentManager(), "delete");
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.requireView();
        assertEquals("Delete report.pdf?", ((TextView) view.findViewById(R.id.dialog_msg)).getText().toString());
        Button right = view.findViewById(R.id.dialog_btn_right);
        assertEquals("Delete", right.getText().toString());
        assertEquals("Cancel", ((Button) view.findViewById(R.id.dialog_btn_left)).getText().toString());
        right.performClick();
        assertSame(dialog, host.rightClicked);
    }
}
