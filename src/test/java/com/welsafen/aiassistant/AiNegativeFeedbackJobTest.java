/*
 * Walks the negative-feedback path of the AI assistant over a one-page PDF made with PDFBox. After
 * the summary shows, thumbs-down opens a dialog, which the test takes as the top view. It checks
 * that Submit starts disabled, that the reason and hint colours have enough contrast, and that
 * Cancel sits below the message field. It then taps the row reading This is not helpful, waits for
 * Submit to enable, types a comment and submits. Last it reads the single record in the LlmArea to
 * check the comment and the notHelpful flag, and waits for the success text on the screen.
 */
package com.welsafen.aiassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welsafen.adminaccess.AdminUsersJobTest;
import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.LlmArea;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * A thumbs-down on the summary (of a PDF, made from its text) opens the reasons dialog; Submit waits for a ticked reason, then the server
 * holds the reason and the typed comment and the screen says the feedback was sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AiNegativeFeedbackJobTest {

    @Test
    @SuppressWarnings("unchecked")
    public void thumbsDownWithReason() throws IOException {
        Launcher.logInAsAlice();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        Store.Node welcome = acme.putFile("/Shared/Minutes.pdf", pdf("Minutes of the site meeting."), "alice", System.currentTimeMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiAssistantActivity.class)
                .putExtra("EXTRA_FILE_ID", welcome.id)
                .putExtra("EXTRA_FILE_ENTRY_ID", welcome.current().entryId)
                .putExtra("EXTRA_FILE_NAME", welcome.name);
        Activity screen = Robolectric.buildActivity(AiAssistantActivity.class, intent).setup().get();
        Launcher.pause(1000);
        View root = screen.getWindow().getDecorView();
        root.findViewById(id(root, "button_summarize_file")).performClick();
        Launcher.waitFor(() -> Launcher.visibleTexts(root).toString().contains("Minutes of the site meeting."));
        root.findViewById(id(root, "image_thumb_down")).performClick();
        // The dialog's texts are searched in AdminUsersJobTest.top() rather than in the activity's
        // root view.
        Launcher.waitFor(() -> Launcher.visibleTexts(AdminUsersJobTest.top()).contains("This is not helpful"));

        View dialog = AdminUsersJobTest.top();
        assertFalse(dialog.findViewById(id(dialog, "button_submit")).isEnabled());
        // the reasons and the message's hint read on the dialog's window
        int window = ((GradientDrawable) dialog.getBackground()).getColor().getDefaultColor();
        assertTrue(contrast(window, ((TextView) dialog.findViewById(id(dialog, "text_reason"))).getCurrentTextColor()) >= 4.5);
        assertTrue(contrast(window, ((TextView) dialog.findViewById(id(dialog, "text_negative_feedback_message"))).getCurrentHintTextColor()) >= 4.5);
        // Cancel and Submit come after the reasons and the message
        assertTrue(dialog.findViewById(id(dialog, "text_input_negative_feedback_message")).getBottom() <= dialog.findViewById(id(dialog, "button_cancel")).getTop());
        // the user touches the reason's row at its centre
        androidx.recyclerview.widget.RecyclerView reasons = Launcher.find(dialog, androidx.recyclerview.widget.RecyclerView.class);
        // Only rows currently laid out as children are seen. Every matching row is tapped, so two
        // rows with the same reason would both be tapped.
        for (int i = 0; i < reasons.getChildCount(); i++) {
            if (Launcher.visibleTexts(reasons.getChildAt(i)).contains("This is not helpful")) {
                Launcher.tap(reasons.getChildAt(i));
            }
        }
        Launcher.waitFor(() -> dialog.findViewById(id(dialog, "button_submit")).isEnabled());
        ((EditText) dialog.findViewById(id(dialog, "text_negative_feedback_message"))).setText("Leaves out the dates");
        Launcher.tap(dialog.findViewById(id(dialog, "button_submit")));

        Launcher.waitFor(() -> LlmArea.feedback(acme).size() == 1);
        // Index 0 is the only record, given the size check above. Its feedback value holds
        // comments and extended_attributes.
        Map<String, Object> sent = (Map<String, Object>) LlmArea.feedback(acme).get(0).get("feedback");
        assertEquals("Leaves out the dates", sent.get("comments"));
        assertEquals(Boolean.TRUE, ((Map<String, Object>) sent.get("extended_attributes")).get("notHelpful"));
        Launcher.waitFor(() -> Launcher.visibleTexts(root).contains("Feedback has beed submitted successfully"));
    }

    /** A one-page PDF showing the line. */
    private static byte[] pdf(String line) throws IOException {
        // Both resources close after toByteArray has produced the return value, so the returned
        // array is complete.
        try (PDDocument pdf = new PDDocument(); ByteArrayOutputStream bytes = new ByteArrayOutputStream()) {
            PDPage page = new PDPage();
            pdf.addPage(page);
            // The content stream is closed by its own try before save, so the page's text
            // operators are written out first.
            try (PDPageContentStream text = new PDPageContentStream(pdf, page)) {
                text.beginText();
                // Helvetica is one of the standard 14 PDF fonts, so no font is embedded; showText
                // accepts only characters that this font's encoding covers.
                text.setFont(PDType1Font.HELVETICA, 12);
                // Offsets are in PDF points from the bottom-left corner; a new PDPage is US
                // Letter, 792 points tall, so y 700 is near the top.
                text.newLineAtOffset(50, 700);
                text.showText(line);
                text.endText();
            }
            pdf.save(bytes);
            return bytes.toByteArray();
        }
    }

    /** WCAG contrast ratio of a text colour (its alpha laid over the background) and an opaque background. */
    public static double contrast(int background, int text) {
        // For example, a text alpha of 128 gives a ≈ 0.502, so each channel lands about halfway
        // between the text and the background.
        float a = Color.alpha(text) / 255f;
        int shown = Color.rgb(Math.round(Color.red(text) * a + Color.red(background) * (1 - a)),
                Math.round(Color.green(text) * a + Color.green(background) * (1 - a)),
                Math.round(Color.blue(text) * a + Color.blue(background) * (1 - a)));
        double lt = Color.luminance(shown) + 0.05, lb = Color.luminance(background) + 0.05;
        // Dividing the larger value by the smaller makes the order of the two colours irrelevant.
        return Math.max(lt, lb) / Math.min(lt, lb);
    }

    private static int id(View root, String name) {
        return root.getResources().getIdentifier(name, "id", "com.welsafen.mobile");
    }
}
