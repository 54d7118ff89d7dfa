/*
 * Drives the AI assistant over a .docx built in memory. The file is stored under /Shared, and the
 * activity opens with its id, entry id and name as extras. After a one-second pause the test
 * checks the contrast of the question hint, then asks for a summary. It checks where the answer,
 * the copy icon and the thumbs-up icon sit, and taps thumbs-up. The last wait reads the feedback
 * recorded in the LlmArea for acme and expects exactly one entry.
 */
package com.welsafen.aiassistant;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.LlmArea;
import com.welsafen.standin.StandInServer;
import com.welsafen.standin.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The AI assistant, opened with the file action's intent, summarises the stored .docx from its text, and the answer is rated. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class AiAssistantJobTest {

    @Test
    public void summarisesTheFile() {
        Launcher.logInAsAlice();
        Store.Node welcome = StandInServer.start().store().domain("acme").putFile("/Shared/Survey.docx",
                docx("Site survey of the north wing."), "alice", System.currentTimeMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AiAssistantActivity.class)
                .putExtra("EXTRA_FILE_ID", welcome.id)
                .putExtra("EXTRA_FILE_ENTRY_ID", welcome.current().entryId)
                .putExtra("EXTRA_FILE_NAME", welcome.name);
        Activity screen = Robolectric.buildActivity(AiAssistantActivity.class, intent).setup().get();
        Launcher.pause(1000);
        View root = screen.getWindow().getDecorView();
        // the question's hint reads on the screen
        int background = ((ColorDrawable) root.getBackground()).getColor();
        // 4.5 is the WCAG minimum contrast ratio for normal-size text.
        assertTrue(AiNegativeFeedbackJobTest.contrast(background, ((TextView) root.findViewById(id(root, "text_email"))).getCurrentHintTextColor()) >= 4.5);
        root.findViewById(id(root, "button_summarize_file")).performClick();
        Launcher.waitFor(() -> Launcher.visibleTexts(root).toString().contains("Site survey of the north wing."));
        View message = root.findViewById(id(root, "text_message")), copy = root.findViewById(id(root, "image_thumb_copy_text")), up = root.findViewById(id(root, "image_thumb_up"));
        // Each array receives x at index 0 and y at index 1, in window coordinates.
        int[] m = new int[2], c = new int[2], u = new int[2];
        message.getLocationInWindow(m);
        copy.getLocationInWindow(c);
        up.getLocationInWindow(u);
        // the answer first, then its icons side by side below it
        assertTrue(m[1] < c[1] && c[1] == u[1] && c[0] + copy.getWidth() <= u[0]);
        root.findViewById(id(root, "image_thumb_up")).performClick();
        Store.Domain acme = StandInServer.start().store().domain("acme");
        // The count reaches 1 only once the feedback from the tap is in the server's store.
        Launcher.waitFor(() -> LlmArea.feedback(acme).size() == 1);
    }

    /** A word-processing document (.docx) of one paragraph. */
    private static byte[] docx(String paragraph) {
        // The zip holds a single entry, word/document.xml, with the paragraph as one run in the
        // WordprocessingML namespace. The paragraph is inserted as is, so callers pass text with
        // no XML markup characters.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body><w:p><w:r><w:t>"
                    + paragraph + "</w:t></w:r></w:p></w:body></w:document>").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The checked IOException is rethrown as a test failure, so docx needs no throws
            // clause.
            throw new AssertionError(e);
        }
        // The bytes are read after try-with-resources closes the zip, which writes the archive's
        // central directory; before that the bytes are not a complete zip.
        return bytes.toByteArray();
    }

    private static int id(View root, String name) {
        return root.getResources().getIdentifier(name, "id", "com.welsafen.mobile");
    }
}
