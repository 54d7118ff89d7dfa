/*
 * Handles menu item clicks for toolbars on many screens, not only signature ones: send, add
 * signature, create link file, search, new folder, project settings, edit location, save and
 * upload links. Each instance pairs a screen object with a kind. A click is passed with that
 * object to the screen's static handler, whose boolean result tells the menu whether the click was
 * consumed.
 */
package com.welsafen.esignature;

import android.view.MenuItem;

import com.welsafen.esignature.add.AddSignatureActivity;
import com.welsafen.esignature.recent.RecentSignatureActivity;
import com.welsafen.linkfiles.ui.create.CreateLinkFileActivity;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.movecopy.MoveCopyFragment;
import com.welsafen.project.countryselect.select.CountrySelectFragment;
import com.welsafen.project.dashboard.ProjectDashboardActivity;
import com.welsafen.project.projectlocation.ProjectLocationActivity;
import com.welsafen.project.settings.edit.ProjectEditActivity;
import com.welsafen.selector.simple.SelectDirectoryActivity;
import com.welsafen.uploadlinks.ui.UploadLinksActivity;

public final class SignatureMenuItemListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Must match the class of target, because each case casts target before calling; a mismatch
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SignatureMenuItemListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        Object obj = this.target;
        // Kinds 0 to 10 map to one handler each; 11 and any unlisted value reach the upload-links
        // send handler in the default case.
        switch (kind) {
            case 0:
                // Kinds 0 and 11 both handle a send item, but on different screens: the signature
                // activity here and the upload-links activity in the default case.
                return SignatureActivity.onSendMenuItemClick((SignatureActivity) obj, menuItem);
            case 1:
                return AddSignatureActivity.onDoneMenuItemSelected((AddSignatureActivity) obj, menuItem);
            case 2:
                return RecentSignatureActivity.onAddNewSelected((RecentSignatureActivity) obj, menuItem);
            case 3:
                return CreateLinkFileActivity.handleMenuItemClick((CreateLinkFileActivity) obj, menuItem);
            case 4:
                return MasterViewPager.onSearchMenuItemClicked((MasterViewPager) obj, menuItem);
            case 5:
                return MoveCopyFragment.onNewFolderMenuClick((MoveCopyFragment) obj, menuItem);
            case 6:
                return CountrySelectFragment.onSearchMenuItemClick((CountrySelectFragment) obj, menuItem);
            case 7:
                return ProjectDashboardActivity.onProjectSettingsMenuClick((ProjectDashboardActivity) obj, menuItem);
            case 8:
                return ProjectLocationActivity.onEditMenuItemClick((ProjectLocationActivity) obj, menuItem);
            case 9:
                return ProjectEditActivity.onSaveMenuClicked((ProjectEditActivity) obj, menuItem);
            case 10:
                return SelectDirectoryActivity.onNewFolderMenuClicked((SelectDirectoryActivity) obj, menuItem);
            default:
                return UploadLinksActivity.onSendMenuItemClick((UploadLinksActivity) obj, menuItem);
        }
    }
}
