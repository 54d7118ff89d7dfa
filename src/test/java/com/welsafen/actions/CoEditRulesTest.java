/*
 * Reads the minified script from the app's assets and the test domain's apps.json from the stubs
 * directory, a path resolved from the working directory. Each check runs the script's
 * UIntegrateByJSON in a JsEvaluator with the definition, the domain, a platform and a one-item
 * JSON, then compares the JSON string it returns. An entry is expected only for a matching file
 * type, a permission the definition names and the android platform.
 */
package com.welsafen.actions;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.evgenii.jsevaluator.JsEvaluator;
import com.evgenii.jsevaluator.interfaces.JsCallback;
import com.welsafen.standin.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** The apps script (uintegrate-core.min.js) offers an entry only for its file types, the permission levels it names, and the platform. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoEditRulesTest {

    @Test
    public void theScriptPicksTheEntriesForTheItemAndPlatform() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        String code;
        try (InputStream in = context.getAssets().open("uintegrate-core.min.js")) {
            code = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String definition = Files.readString(Path.of("stubs/server/data/acme/apps.json"));
        String none = "{\"contextMenu\":[],\"preview\":[]}";

        // "Budget.XLSX" still matches with Full permission, so the extension is matched without
        // regard to case and one contextMenu entry comes back.
        assertEquals("{\"contextMenu\":[{\"entryActionId\":\"MS_EXCEL_EDIT\",\"appId\":\"MSWOPI\",\"text\":\"Excel\",\"iconUrl\":\"\",\"icon\":\"\"}],\"preview\":[]}",
                apps(context, code, definition, "android", "Budget.XLSX", "Full"));
        // Same file type, but Viewer permission yields the empty result.
        assertEquals(none, apps(context, code, definition, "android", "Budget.xlsx", "Viewer"));
        // Owner permission alone does not help a .txt file, whose type the definition does not
        // cover.
        assertEquals(none, apps(context, code, definition, "android", "notes.txt", "Owner"));
        // A covered file with Owner permission yields nothing for a platform other than android.
        assertEquals(none, apps(context, code, definition, "windows", "Plan.docx", "Owner"));
        // An empty definition gives the empty result, not an error string.
        assertEquals(none, apps(context, code, "", "android", "Plan.docx", "Owner"));
    }

    private static String apps(Context context, String code, String definition, String platform, String name, String permission) {
        String[] result = new String[1];
        // The item is built by string concatenation with no escaping, so names and permissions
        // passed here must not contain quotes.
        String item = "{\"name\":\"" + name + "\",\"type\":\"file\",\"permission\":\"" + permission + "\"}";
        // callFunction reports asynchronously through the callback, which writes into the
        // one-element array.
        new JsEvaluator(context).callFunction(code, new JsCallback() {
            @Override
            public void onResult(String value) {
                result[0] = value;
            }

            @Override
            public void onError(String errorMessage) {
                // Errors are turned into a string starting with "error ", so a script failure ends
                // the wait and shows up in the assertion.
                result[0] = "error " + errorMessage;
            }
        }, "UIntegrateByJSON", definition, "acme", platform, item);
        // Polls until either callback has fired.
        Launcher.waitFor(() -> result[0] != null);
        return result[0];
    }
}
