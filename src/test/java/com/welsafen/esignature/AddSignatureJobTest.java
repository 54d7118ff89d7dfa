/*
 * Drives the add-signature screen as a logged-in user: a name is typed on the second tab, save
 * signature is ticked and the toolbar action finishes the screen with RESULT_OK. A separately
 * built recent-signatures screen must then list exactly that one signature, and tapping it hands
 * it back. The two screens share nothing but what the first one stored, so the add screen must
 * have finished before the recent screen is opened.
 */
package com.welsafen.esignature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.welsafen.esignature.add.AddSignatureActivity;
import com.welsafen.esignature.add.drawing.AddSignatureActivityProvider;
import com.welsafen.esignature.recent.RecentSignatureActivity;
import com.welsafen.esignature.recent.RecentSignatureActivityProvider;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A typed signature, kept with "save signature", comes back in the recent signatures and can be picked there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AddSignatureJobTest {

    @Test
    public void typedSignatureIsOfferedAmongTheRecentOnes() {
        Launcher.logInAsAlice();
        // A plain activity only serves as the context both providers build their intents from.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        AddSignatureActivity adding = Robolectric.buildActivity(AddSignatureActivity.class,
                new AddSignatureActivityProvider().createIntent(context, SignatureMode.NORMAL)).setup().get();
        // Idles before and after selecting tab index 1, so the tabs exist before one is picked and
        // the typing page is in place before its text field is looked up.
        Launcher.idle();
        ((TabLayout) adding.findViewById(ViewIds.tab_layout)).getTabAt(1).select();
        Launcher.idle();
        ((EditText) adding.findViewById(ViewIds.edit_text_signature)).setText("A. Archer");
        // Ticking save signature is what makes the typed name come back later among the recent
        // signatures.
        adding.findViewById(ViewIds.text_save_signature).performClick();
        // Fires toolbar menu item 0; the assertion below expects it to finish the screen with
        // RESULT_OK.
        SignRequestJobTest.click(adding, 0);
        Launcher.waitFor(adding::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(adding).getResultCode());

        RecentSignatureActivity recent = Robolectric.buildActivity(RecentSignatureActivity.class,
                new RecentSignatureActivityProvider().createIntent(context, SignatureMode.NORMAL)).setup().get();
        RecyclerView list = recent.findViewById(ViewIds.signaturesRecyclerView);
        // Waits for the adapter to be attached and to hold exactly one row, the signature just
        // saved.
        Launcher.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list in a 1000 by 1000 box makes it create a view for its
        // row, so getChildAt(0) has something to tap.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        Launcher.waitFor(recent::isFinishing);
        // Tapping the row must hand the picked signature back under RESULT_EXTRA_SIGNATURE.
        assertNotNull(shadowOf(recent).getResultIntent().getParcelableExtra("RESULT_EXTRA_SIGNATURE"));
    }
}
