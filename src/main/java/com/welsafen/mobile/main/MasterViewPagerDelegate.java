package com.welsafen.mobile.main;

import android.content.Context;

import com.welsafen.commons.exeptions.ApiIoException;
import com.welsafen.commons.file.FileSizeFormatter;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.persistance.DirectoryDbHelper;
import com.welsafen.mobile.sidenav.FileStoreModel;
import com.welsafen.mobile.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.welsafen.mobile.sidenav.DomainModel;
import app.terms.model.UserPrefsFacade;

public final class MasterViewPagerDelegate {
    private final MasterViewPagerView masterViewPagerView;

    /**
     * An interface for views using MasterViewPagerDelegate
     */
    public interface MasterViewPagerView {
        void showCancelDialog(Object reason);
        void cancelSync();
    }

    public MasterViewPagerDelegate(MasterViewPagerView masterViewPagerView) {
        this.masterViewPagerView = masterViewPagerView;
    }


    /**
     * Get all currently available domains
     */
    public ArrayList<DomainModel> getDomainModels(DirectoryDbHelper db) {
        // Each row is read by position: index 1 is the name, and indexes 0 and 2 become the third
        // and fourth Domain constructor arguments. A row with fewer than three entries throws.
        ArrayList<ArrayList<Object>> eccDomainsList = db.getEccDomains();
        ArrayList<DomainModel> resultDomains = new ArrayList<>();
        for (List<Object> eccDomainDetails : eccDomainsList) {
            String name = (String) eccDomainDetails.get(1);
            // The host is built from the name, so a name of "demo" gives "demo.welsafen.com".
            DomainModel domain = new DomainModel(name, name + ".welsafen.com", (String) eccDomainDetails.get(0), (String) eccDomainDetails.get(2));
            resultDomains.add(domain);
        }
        // Sorting uses Domain's natural order, so Domain has to be Comparable.
        Collections.sort(resultDomains);
        return resultDomains;
    }



    /**
     * Get currently used file stores
     */
    public List<FileStoreModel> getFileStoreModels(UserPrefsFacade prefs, DirectoryDbHelper db) {
        String domain = prefs.getDomain(null);
        List<FileStoreModel> eccFileStores = db.getEccFileStoresFromDomain(domain);
        Collections.sort(eccFileStores);
        // One store or none yields an empty list, so callers only get a list when there is more
        // than one store to choose from.
        if (eccFileStores.size() <= 1) {
            return Collections.emptyList();
        }
        return eccFileStores;
    }

    /**
     * Returns the first public store in list order, or null when no store is public.
     */
    public FileStoreModel getCurrentFileStoreModel(List<FileStoreModel> eccFileStores) {
        for (FileStoreModel fileStore : eccFileStores) {
            if (fileStore.isPublicFileStore()) {
                return fileStore;
            }
        }
        return null;
    }

    public FileStoreModel getCurrentFileStoreModel(DomainModel domain, DirectoryDbHelper dbHelper) {
        List<FileStoreModel> eccFileStores = dbHelper.getEccFileStoresFromDomain(domain.getName());
        Collections.sort(eccFileStores);

        // The domain's stores are sorted first, so the first one in natural order is returned.
        // Null means the domain has no stores.
        if (!eccFileStores.isEmpty()) {
            return eccFileStores.get(0);
        }
        return null;
    }

    /**
     * Get the current local storage
     */
    public String getStorageInfo(UserSettings userSettings, UserPrefsFacade userPrefs, Context context) {
        String storageInfo = null;
        if (userSettings.getServerAllowLocalStorage() && userSettings.getAllowLocalStorage()) {
            // -1 means unknown for both the occupied and the available size. If either is -1, no
            // text is built and null is returned.
            long storage = userPrefs.getStorageOccupied(-1L);
            long avaStorage = AppUtils.getAvailableMemory(context);
            if (avaStorage != -1L && storage != -1L) {
                storageInfo = context.getString(R.string.used_on_device, FileSizeFormatter.Companion.humanFriendlySize(storage));
            }
        } else {
            // The disabled text is shown when either the server setting or the user setting turns
            // local storage off.
            storageInfo = context.getString(R.string.local_storage_disabled);
        }
        return storageInfo;
    }

    public String resolveErrorMessage(Context context, Throwable throwable){
        // The generic deeplink message is kept unless an ApiIoException has both a matching status
        // code and the matching message substring.
        String errorMessage = context.getString(R.string.couldnt_resolve_deeplink);
        if(throwable instanceof ApiIoException){
            String message = throwable.getMessage();
            if(((ApiIoException) throwable).getCode() == 404 && message.contains("Item not found")){
                errorMessage = context.getString(R.string.folder_details_deeplink_file_not_exist_message);
            }else if(((ApiIoException) throwable).getCode() == 403 && message.contains("You do not have permissions to this folder")){
                errorMessage = context.getString(R.string.folder_details_deeplink_no_permission_message);
            }
        }

        return errorMessage;
    }

    public boolean shouldCancelSync(UserSettings userSettings, ArrayList<JaldaNex> mSyncList, Object reason) {
        // A null or empty sync list means there is nothing to cancel, and the view is never
        // called.
        boolean shouldCancel = mSyncList != null && !mSyncList.isEmpty();
        if (shouldCancel) {
            // Both branches return true. The setting only decides whether the user is asked first
            // or sync is cancelled right away.
            if (userSettings.shouldAskForCancellingSyncOnStorageChange()) {
                masterViewPagerView.showCancelDialog(reason);
                return true;
            } else {
                masterViewPagerView.cancelSync();
                return true;
            }
        }
        return false;
    }
}
