/*
 * Runs under Robolectric with a plain Application, so no app start-up code runs. It compares the
 * id tables LayoutIds, ViewIds and StringResources with R, checks one id against the compiled
 * resources by name, and inflates a generated view binding.
 */
package app.resources4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.widget.LinearLayout;

import app.databinding.BottomSheetBinding;
import app.ids3.LayoutIds;

import com.welsafen.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The numbers the code holds for its resources are the ids that R and the compiled resources give them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

    @Test
    public void numericTablesMatchRAndTheCompiledResources() {
        // Each table constant must hold the same int as its R field; a table left behind after the
        // resources change fails here.
        assertEquals(R.layout.notification_action, LayoutIds.notification_action);
        assertEquals(R.id.recycler, ViewIds.recycler);
        assertEquals(R.string.cancel, StringResources.cancel);
        Context context = RuntimeEnvironment.getApplication();
        // A reverse lookup: the id must name the entry "cancel" in the compiled resources, not
        // just equal R's number.
        assertEquals("cancel", context.getResources().getResourceEntryName(StringResources.cancel));
    }

    @Test
    public void bindingInflatesItsLayoutThroughTheAppResources() {
        Context context = RuntimeEnvironment.getApplication();
        // The binding must inflate its layout with an inflater built on the app context, with a
        // LinearLayout root whose bottomSheet field carries R.id.bottom_sheet.
        BottomSheetBinding binding = BottomSheetBinding.inflate(LayoutInflater.from(context));
        assertTrue(binding.getRoot() instanceof LinearLayout);
        assertEquals(R.id.bottom_sheet, binding.bottomSheet.getId());
    }
}
