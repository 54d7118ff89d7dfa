/*
 * Drives GeocodeService directly, with no screen, and reads the state held by getResult after each
 * query. A two-letter query left for a second keeps the state Idle. Two queries in quick
 * succession end in a Success with one entry matching the second. A query with no match ends in a
 * Success with an empty list.
 */
package com.welsafen.project;

import static com.welsafen.project.ProjectSettingsJobTest.clock;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welsafen.mobile.login.ui.activity.StartTest;
import com.welsafen.project.projectlocation.geocode.GeocodeService;
import com.welsafen.project.projectlocation.geocode.GeocodeState;
import com.welsafen.standin.Launcher;
import com.welsafen.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The project location search's rules: under three characters nothing is asked; only the last of quick queries is answered; no match is an empty list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.App.class)
public class GeocodeSearchRulesTest {

    @Test
    public void debouncedSearch() {
        StandInServer.start();
        GeocodeService search = new GeocodeService(RuntimeEnvironment.getApplication());
        // Two characters is below the three the search needs. assertSame checks that the state is
        // still the very Idle instance.
        search.onNewQuery("ot");
        Launcher.pause(1000);
        clock();
        assertSame(GeocodeState.Idle.INSTANCE, search.getResult().getValue());

        // These are sent back to back with no wait, and only the later query's answer may end up
        // in the state.
        search.onNewQuery("halifax");
        search.onNewQuery("winnipeg");
        // clock() runs on every check; because of &&, the state is read only when it returns true.
        Launcher.waitFor(() -> clock() && search.getResult().getValue() instanceof GeocodeState.Success);
        GeocodeState.Success found = (GeocodeState.Success) search.getResult().getValue();
        // Exactly one entry, and it is a Winnipeg place, so the halifax query left no result
        // behind.
        assertEquals(1, found.getEntries().size());
        assertTrue(found.getEntries().get(0).getPlaceName().startsWith("The Forks, Winnipeg"));

        search.onNewQuery("atlantis");
        // No match shows as a Success with empty entries, not as another state.
        Launcher.waitFor(() -> clock() && search.getResult().getValue() instanceof GeocodeState.Success
                && ((GeocodeState.Success) search.getResult().getValue()).getEntries().isEmpty());
    }
}
