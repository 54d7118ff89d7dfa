/*
 * The test works on the model alone. It builds a SearchViewModel with two rows and passes a
 * deleted path to SearchRepository.updateRowInViewModel. It then compares the row lists of the
 * returned model and the original one.
 */
package com.welsafen.mobile.search;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.welsafen.mobile.model.FileRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A row gone from the db leaves the new model's list, while the model shown before keeps its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchRowUpdateTest {

    @Test
    public void aGoneRowLeavesOnlyTheNewList() {
        FileRow notes = new FileRow();
        notes.setPath("/Private/alice/notes.txt");
        FileRow plan = new FileRow();
        plan.setPath("/Private/alice/plan.txt");
        // The rows sit in a mutable ArrayList, so removing in place would be possible; the last
        // assertion shows it does not happen.
        SearchViewModel shown = new SearchViewModelBuilder().setFileRows(new ArrayList<>(List.of(notes, plan))).build();

        SearchViewModel updated = SearchRepository.updateRowInViewModel("/Private/alice/notes.txt", shown, null);
        // Only notes.txt is gone, and plan.txt keeps its place.
        assertEquals(List.of(plan), updated.fileRows);
        assertEquals(List.of(notes, plan), shown.fileRows);
    }
}
