/*
 * Builds the ordered list of chooser entries for a file. When the config enables integration, the
 * file is not locked, and its name maps to an OfficeApp type, one integration entry comes first.
 * That entry opens the file if the OFFICE_365 package or a new enough per-type app is installed,
 * and offers an install or update otherwise. Each external app that answers the file's open-with
 * intent, minus filtered package names, then follows as an ExternalAppViewModel.
 */
package com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;

import com.welsafen.mobile.common.StorageTargetResolver;
import com.welsafen.mobile.integration.office.OfficeApp;
import com.welsafen.mobile.integration.office.OfficeFileTypeResolver;
import com.welsafen.mobile.integration.office.OfficeIntentFactory;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserBaseFragment;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithIntentProvider;
import com.welsafen.mobile.utils.AppUtils;
import app.terms.model.UserPrefsFacade;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides {@link OpenWithChooserViewModel} that are supposed to be consumed by appropriate containers
 */
public final class OpenWithChooserViewModelProvider {
    /**
     * Default passed for the uid when the user preferences hold none.
     */
    public static final long NULL_VALUE = -1;

    /**
     * When true, packages whose name starts with com.welsafen.mobile are left out of the list.
     */
    private static boolean filterWelsafen = true;

    private final OfficeFileTypeResolver officeFileTypeQualifier;
    private final OpenWithIntentProvider externalAppIntentProvider;

    public OpenWithChooserViewModelProvider(OfficeFileTypeResolver officeFileTypeQualifier, OpenWithIntentProvider openWithIntentProvider) {
        this.officeFileTypeQualifier = officeFileTypeQualifier;
        this.externalAppIntentProvider = openWithIntentProvider;
    }

    /**
     * Compares the installed version name part by part against the target's four numeric parts,
     * and the first differing part decides. With "16.0.8000.0" the third part 8000 beats 7531, so
     * the result is true. "16.0" has no third part, safeParse gives 0, and the result is false.
     * Equal versions return true. A null package info or version name returns false.
     */
    private static boolean isVersionSuitable(PackageInfo installedInfo) {
        //if Office installed and version suits - we're good to go
        if (installedInfo == null) {
            return false;
        } else {
            String versionName = installedInfo.versionName;
            if (versionName == null) {
                return false;
            }
            String[] parsedVersion = versionName.split("\\.", 5);
            String[] targetVersion = "16.0.7531.1011".split("\\.", 5);
            for (int i1 = 0, targetVersionLength = targetVersion.length; i1 < targetVersionLength; i1++) {
                int installedPartInt = safeParse(parsedVersion, i1);
                int suitablePartInt = safeParse(targetVersion, i1);
                if (installedPartInt > suitablePartInt) {
                    return true;
                } else if (installedPartInt < suitablePartInt) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Returns null when the package is not installed, which provide treats as absent.
     */
    private PackageInfo providePackageInfo(PackageManager packageManager, String packageName) {
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(packageName, 0); //NOT a signature
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }

        return info;
    }

    /**
     * Filters the query result in place. Stepping i back after a removal re-checks the element
     * that shifted into slot i, so adjacent matches are not skipped.
     */
    private static List<ResolveInfo> queryForSuitableApps(Intent intent, PackageManager packageManager) {
        List<ResolveInfo> resolveInfos = (packageManager.queryIntentActivities(intent, 0));
        //Remove own, Dropbox and Box entries
        for (int i = 0; i < resolveInfos.size(); i++) {
            if (resolveInfos.get(i).activityInfo.packageName.contains("com.box.") || resolveInfos.get(i).activityInfo.packageName.contains("com.dropbox.") || resolveInfos.get(i).activityInfo.packageName.contains("boxdotnet") || (filterWelsafen && resolveInfos.get(i).activityInfo.packageName.startsWith("com.welsafen.mobile"))) {
                resolveInfos.remove(i);
                i--;
            }
        }
        return resolveInfos;
    }

    /**
     * Maps a missing part to 0 and a non-numeric part to Integer.MAX_VALUE, logging both. A
     * version such as "16.0.beta" therefore counts as newer at the third part and passes.
     */
    private static int safeParse(String[] string, int index) {
        try {
            return Integer.parseInt(string[index]);

        } catch (IndexOutOfBoundsException ex) {
            AppUtils.logCrashlyticsException(ex);
            return 0;
        } catch (NumberFormatException ex) {
            AppUtils.logCrashlyticsException(ex);
            return Integer.MAX_VALUE;
        }
    }

    public ArrayList<OpenWithChooserViewModel> provide(FileRow selectedFile, OpenWithChooserBaseFragment.Config config, Context context, boolean isEditable) {
        ArrayList<OpenWithChooserViewModel> targets = new ArrayList<>();
        String fileName = selectedFile.getName();
        PackageManager packageManager = context.getPackageManager();
        Resources resources = context.getResources();

        // Locked files never get an integration entry.
        if (config.isMsftIntegrationEnabled() && !selectedFile.isLock()) {
            OfficeApp appType = officeFileTypeQualifier.qualifyFilename(fileName);
            if (appType != null) {
                PackageInfo info365 = providePackageInfo(packageManager, OfficeApp.OFFICE_365.getAppPackage());
                PackageInfo packageInfo = providePackageInfo(packageManager, appType.getAppPackage());
                boolean msftVersionSuitable = isVersionSuitable(packageInfo);
                // The OFFICE_365 package alone is enough to open, even when the per-type app is
                // missing or old. In the install branch, isInstall is true only when the per-type
                // app is absent, so an installed but too-old app gets the update wording.
                if (info365 != null || (packageInfo != null && msftVersionSuitable)) {
                    // The subdomain and domain default to empty strings when unset.
                    UserPrefsFacade prefsFacade = new com.welsafen.mobile.common.model.LegacyUserProvider(context).get();
                    long uid = prefsFacade.getUid(OpenWithChooserViewModelProvider.NULL_VALUE);
                    targets.add(new MsftOpenViewModel(appType, resources, prefsFacade.getWelsafenSubdomain(""), prefsFacade.getDomain(""), uid, selectedFile));
                } else {
                    //App is either not installed or the version is not suitable!
                    targets.add(new MsftInstallViewModel(appType, resources, packageInfo == null));
                }
            }
        }

        // The query intent comes from the same provider that each ExternalAppViewModel later calls
        // to launch, with the local flag resolved through StorageTargetResolver.
        List<ResolveInfo> resolveInfos = queryForSuitableApps(externalAppIntentProvider.provide(context, selectedFile, StorageTargetResolver.getTargetIsLocal(false, selectedFile.getLocal()), isEditable), packageManager);

        for (ResolveInfo resolveInfo : resolveInfos) {
             // OfficeIntentFactory.isAvailable only affects each entry's title suffix.
             targets.add(new ExternalAppViewModel(resolveInfo, packageManager, resources, externalAppIntentProvider, OfficeIntentFactory.isAvailable(context)));
        }

        return targets;
    }
}
