package com.welsafen.esignature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pspdfkit.ui.PdfFragment;
import com.welsafen.esignature.add.AddSignatureActivity;
import com.welsafen.esignature.fragments.SignatureAgreementFragment;
import com.welsafen.esignature.fragments.SignatureConfirmationFragment;
import com.welsafen.esignature.fragments.pdf.SignatureSignPdfFragment;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.standin.EsignArea;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

/** A signature request's link opens the signing screen: consent, the PDF, a typed signature, submit; the server's request is signed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class SignRequestJobTest {

    @Test
    public void consentSignAndSubmit() throws Exception {
        Intent main = Launcher.logInAsAlice().setData(Uri.parse("https://acme.welsafen.com/es/req1"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // started waits for the main screen to queue a start of SignatureActivity and reuses that
        // intent, so the request link reaches the signing screen.
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class, started(home, SignatureActivity.class)).setup().get();
        Launcher.waitFor(() -> shown(activity) instanceof SignatureAgreementFragment);
        // Must run before continue is clicked, so that the PDF the app then enqueues gets id 1,
        // the id completed next.
        SystemDownloads.start(activity);
        activity.findViewById(ViewIds.continueButton).performClick();
        SystemDownloads.complete(activity, 1);
        Launcher.waitFor(() -> shown(activity) instanceof SignatureSignPdfFragment);
        // the PDF's showing logs the consent and sign screens (the request is not yet signed)
        Launcher.waitFor(() -> logged("ESignature: Consent: Show") && logged("ESignature: Sign: Show"));

        // the form field bar's next selects the empty signature field; a tap on it opens the add screen (no signature is stored yet)
        Launcher.waitFor(() -> activity.findViewById(ViewIds.nextButton) != null && activity.findViewById(ViewIds.nextButton).isShown());
        activity.findViewById(ViewIds.nextButton).performClick();
        // pdfFragment is read straight off the shown fragment to check which form element the next
        // button selected.
        PdfFragment pdf = ((SignatureSignPdfFragment) shown(activity)).pdfFragment;
        assertEquals("sig1", pdf.getSelectedFormElement().getFullyQualifiedName());
        pdf.getView().performClick();
        Intent add = started(activity, AddSignatureActivity.class);
        AddSignatureActivity adding = Robolectric.buildActivity(AddSignatureActivity.class, add).setup().get();
        ((TabLayout) adding.findViewById(ViewIds.tab_layout)).getTabAt(1).select();
        Launcher.idle();
        ((EditText) adding.findViewById(ViewIds.edit_text_signature)).setText("Alice Archer");
        adding.findViewById(ViewIds.text_save_signature).performClick();
        click(adding, 0);
        Launcher.waitFor(adding::isFinishing);
        // The two activities are built apart, so the add screen's code and intent are handed to
        // the signing activity by hand; passing the intent it was started with lets Robolectric
        // match the result to the pending request.
        shadowOf(activity).receiveResult(add, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());

        // Pauses 1000 ms before send, giving the returned signature time to be applied to the
        // field.
        Launcher.pause(1000);
        // SEND's menu id goes through the toolbar the same way click fires any item.
        click(activity, SignatureAction.SEND.getId());
        Launcher.waitFor(() -> shown(activity) instanceof SignatureConfirmationFragment);
        Launcher.waitFor(() -> logged("ESignature: Sign: Submit") && logged("ESignature: Submit: Result"));
        // Index 0 is taken as the request this test just signed in the acme domain's store.
        Map<String, Object> request = EsignArea.requests(StandInServer.start().store().domain("acme")).get(0);
        assertEquals("COMPLETED", request.get("status"));
        // signed is a list of field entries; the first one must carry a value.
        assertNotNull(((Map<?, ?>) ((List<?>) request.get("signed")).get(0)).get("value"));
    }

    /**
     * Matches by prefix, so log messages with more text after the event name still count; any
     * message logged so far in the test is searched.
     */
    static boolean logged(String event) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.startsWith(event));
    }

    /**
     * Returns the first queued start whose component is the given screen; starts taken off the
     * queue while waiting, including ones with no component, are dropped. The one-element array
     * lets the lambda keep the intent it pulled.
     */
    static Intent started(Activity from, Class<?> screen) {
        Intent[] started = new Intent[1];
        Launcher.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null
                && started[0].getComponent().getClassName().equals(screen.getName()));
        return started[0];
    }

    /**
     * Runs the toolbar menu action with the given id as if the user had picked it; flag 0 asks for
     * no special handling.
     */
    static void click(Activity activity, int itemId) {
        ((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu().performIdentifierAction(itemId, 0);
    }

    /**
     * Idles first so pending fragment transactions are committed before the fragment in
     * fragmentView is read; the result is null if nothing is shown yet.
     */
    static Fragment shown(SignatureActivity activity) {
        Launcher.idle();
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.fragmentView);
    }
}
