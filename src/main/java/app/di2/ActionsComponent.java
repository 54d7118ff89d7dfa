/*
 * Declares one member-injection entry point, for ActionsStarter.ActionsUi targets.
 */
package app.di2;

import com.welsafen.mobile.actionpanel.fileactions.ActionsStarter;

public interface ActionsComponent {
    void inject(ActionsStarter.ActionsUi target);
}
