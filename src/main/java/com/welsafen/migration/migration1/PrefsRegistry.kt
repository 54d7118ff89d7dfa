/*
 * Holds fixed text names and seven read-only lists, each of which ties preference objects of one
 * type (DevicePrefs, UserPrefs, ApplicationPrefs, AutocadPref, GarveRioPref, SeltaRiaPref or
 * MigrationPrefs) to a string name. In each pair, the first item is the preference object and the
 * second is the string it is paired with. Nothing here reads or writes storage. All the lists sit
 * in one object initializer, so reading any one of them builds all seven at once. The const names
 * are copied into callers at compile time and never start that initializer.
 */
package com.welsafen.migration.migration1

import com.welsafen.autocad.AutocadPref
import com.welsafen.garverio.GarveRioPref
import com.welsafen.migration.MigrationPrefs
import com.welsafen.mobile.prefs.ApplicationPrefs
import com.welsafen.prefs.DevicePrefs
import com.welsafen.prefs.UserPrefs
import com.welsafen.seltaria.SeltaRiaPref

// Pairs each preference with the legacy name it is migrated from.
object PrefsRegistry {

    /**
     * Each const val here is a compile-time constant, so the compiler copies its text into every
     * place that reads it. If the text changes, code in other modules keeps the old value until it
     * is recompiled.
     */
    const val MIGRATION_PREF_NAME = "com.welsafen.migration.MigrationPrefs"
    /**
     * This and the two names below equal the packages of the imported AutocadPref,
     * SeltaRiaPref and GarveRioPref. Like the name above, they are plain text and do not
     * follow a package rename.
     */
    const val AUTOCAD_NAME = "com.welsafen.autocad"
    const val SMART_FOLDERS_NAME = "com.welsafen.seltaria"
    const val DRAG_DROP_MENU_NAME = "com.welsafen.garverio"

    /**
     * The star projection in DevicePrefs<*> lets one list hold preferences whose value types
     * differ. Each \$ escape puts a literal dollar sign into the name. Without it, Kotlin would
     * read the letters after the dollar sign as a string template and look for a variable of that
     * name. This list has 11 pairs.
     */
    val devicePrefsList: List<Pair<DevicePrefs<*>, String>> = listOf(
        DevicePrefs.UserList to "jh.a\$l",
        DevicePrefs.AutocadDialogCounter to "jh.a\$a",
        DevicePrefs.HidePreviousLogin to "jh.a\$d",
        DevicePrefs.InitLocationFromApplication to "jh.a\$e",
        DevicePrefs.LastUser to "jh.a\$f",
        DevicePrefs.LegacyCipherKey to "jh.a\$g",
        DevicePrefs.LegacyMacKey to "jh.a\$h",
        DevicePrefs.ShouldSendDarkModeSettingEvent to "jh.a\$i",
        DevicePrefs.ShowPropaganda to "jh.a\$j",
        DevicePrefs.UUID to "jh.a\$k",
        DevicePrefs.UsersData to "jh.a\$m"
    )

    /**
     * This list has 41 pairs. Here, as in every list in this object, each preference and each name
     * occurs only once. listOf keeps the written order, so iterating the list visits the pairs
     * from top to bottom.
     */
    val userPrefsList: List<Pair<UserPrefs<*>, String>> = listOf(
        UserPrefs.AccessToken to "jh.b\$a",
        UserPrefs.AllPrivateFoldersEnabled to "jh.b\$b",
        UserPrefs.AppsDefinition to "jh.b\$c",
        UserPrefs.AvatarUrl to "jh.b\$d",
        UserPrefs.BookmarkDeleteConfirmationNeeded to "jh.b\$e",
        UserPrefs.BrandingColor to "jh.b\$f",
        UserPrefs.CanCreateLinks to "jh.b\$g",
        UserPrefs.Cert to "jh.b\$h",
        UserPrefs.CertPassword to "jh.b\$i",
        UserPrefs.CloudPushSettings to "jh.b\$j",
        UserPrefs.CloudPushToken to "jh.b\$k",
        UserPrefs.DaysLeft to "jh.b\$m",
        UserPrefs.Domain to "jh.b\$n",
        UserPrefs.DomainDisplayName to "jh.b\$o",
        UserPrefs.DomainEnabled to "jh.b\$p",
        UserPrefs.Email to "jh.b\$q",
        UserPrefs.EmailAsLogin to "jh.b\$r",
        UserPrefs.FullName to "jh.b\$s",
        UserPrefs.HelpAndFaqUrl to "jh.b\$t",
        UserPrefs.IV to "jh.b\$u",
        UserPrefs.LatestLoginType to "jh.b\$v",
        UserPrefs.LoginEventId to "jh.b\$w",
        UserPrefs.MetadataDictionary to "jh.b\$x",
        UserPrefs.OfflineDeleteConfirmationNeeded to "jh.b\$y",
        UserPrefs.PaidAccount to "jh.b\$z",
        UserPrefs.PrivateFolderEnabled to "jh.b\$a0",
        UserPrefs.RecentsEnabled to "jh.b\$b0",
        UserPrefs.ShowMarkOffline to "jh.b\$d0",
        UserPrefs.StorageOccupied to "jh.b\$e0",
        UserPrefs.Subdomain to "jh.b\$f0",
        UserPrefs.TermsOfServiceContent to "jh.b\$g0",
        UserPrefs.TermsOfServiceEnabled to "jh.b\$h0",
        UserPrefs.TermsOfServiceHash to "jh.b\$i0",
        UserPrefs.UID to "jh.b\$j0",
        UserPrefs.UploadsPaused to "jh.b\$k0",
        UserPrefs.UserName to "jh.b\$l0",
        UserPrefs.UserType to "jh.b\$m0",
        UserPrefs.WorkgroupAccessUrl to "jh.b\$n0",
        UserPrefs.WorkgroupEnabled to "jh.b\$o0",
        UserPrefs.WorkgroupId to "jh.b\$p0",
        UserPrefs.WorkgroupName to "jh.b\$q0"
    )

    /**
     * This list has 59 pairs. Each name is a separate literal, so renaming an ApplicationPrefs
     * member does not change the string it is paired with. Only editing the literal itself does
     * that.
     */
    val applicationPrefsList: List<Pair<ApplicationPrefs<*>, String>> = listOf(
        ApplicationPrefs.AddLocationInformation to "ze.a\$a",
        ApplicationPrefs.AdminCiEnabled to "ze.a\$b",
        ApplicationPrefs.AllowLocalStorage to "ze.a\$c",
        ApplicationPrefs.AllowThirdPartyAppAccess to "ze.a\$d",
        ApplicationPrefs.AnimatePlusNewEntry to "ze.a\$e",
        ApplicationPrefs.AskForCancellingSyncOnStorageChange to "ze.a\$f",
        ApplicationPrefs.AutoPurgePeriod to "ze.a\$g",
        ApplicationPrefs.AutoPurgePeriodIndex to "ze.a\$h",
        ApplicationPrefs.AutoSync to "ze.a\$i",
        ApplicationPrefs.AutoUpdateCellSize to "ze.a\$j",
        ApplicationPrefs.AutoUpdateNetworkType to "ze.a\$k",
        ApplicationPrefs.AutoUpdateWifiSize to "ze.a\$l",
        ApplicationPrefs.CanManagePowerUsers to "ze.a\$m",
        ApplicationPrefs.CanManageStdUsers to "ze.a\$n",
        ApplicationPrefs.CanRememberMe to "ze.a\$o",
        ApplicationPrefs.CellWarnDefault to "ze.a\$p",
        ApplicationPrefs.CipherKey to "ze.a\$q",
        ApplicationPrefs.EraseDataAfter10Tries to "ze.a\$s",
        ApplicationPrefs.FileLinkAccessDefaultValue to "ze.a\$t",
        ApplicationPrefs.FingerprintEnabled to "ze.a\$u",
        ApplicationPrefs.FolderDownloadEnabled to "ze.a\$v",
        ApplicationPrefs.FolderLinkAccessDefaultValue to "ze.a\$w",
        ApplicationPrefs.FolderNameSuggestion to "ze.a\$x",
        ApplicationPrefs.HasReadWorkgroupForThirdPartAppAccess to "ze.a\$y",
        ApplicationPrefs.LastOnStopTimestampPasscode to "ze.a\$z",
        ApplicationPrefs.LastPauseTimestamp to "ze.a\$a0",
        ApplicationPrefs.LinkMaxExpiryClicks to "ze.a\$b0",
        ApplicationPrefs.LinkMaxExpiryType to "ze.a\$c0",
        ApplicationPrefs.LinkMaxExpiryValue to "ze.a\$d0",
        ApplicationPrefs.LocalFilesEncrypt to "ze.a\$e0",
        ApplicationPrefs.MacKey to "ze.a\$f0",
        ApplicationPrefs.Passcode to "ze.a\$g0",
        ApplicationPrefs.PasscodeTryCount to "ze.a\$h0",
        ApplicationPrefs.PowerUsersCanInviteStdUsers to "ze.a\$i0",
        ApplicationPrefs.RememberMe to "ze.a\$j0",
        ApplicationPrefs.RequirePasscodeOffline to "ze.a\$k0",
        ApplicationPrefs.RequirePasscodeTimeIndex to "ze.a\$l0",
        ApplicationPrefs.ServerAllowLocalStorage to "ze.a\$m0",
        ApplicationPrefs.ServerAllowPrivateAllUserLinks to "ze.a\$n0",
        ApplicationPrefs.ServerAllowPrivateRecipientOnly to "ze.a\$o0",
        ApplicationPrefs.ServerAllowPublicNoPwdLinks to "ze.a\$p0",
        ApplicationPrefs.ServerAllowPublicPwdProtectedLinks to "ze.a\$q0",
        ApplicationPrefs.ServerRequireAutoPurgePeriod to "ze.a\$r0",
        ApplicationPrefs.ServerRequireEncryption to "ze.a\$s0",
        ApplicationPrefs.ServerRequirePasscode to "ze.a\$t0",
        ApplicationPrefs.ServerRequirePasscodeOffline to "ze.a\$u0",
        ApplicationPrefs.ServerRequirePasscodeTimeIndex to "ze.a\$v0",
        ApplicationPrefs.ServerRequirePurgeAfterMaxTries to "ze.a\$w0",
        ApplicationPrefs.ServerRequireSessionTimeout to "ze.a\$x0",
        ApplicationPrefs.SettingsEventTimestamp to "ze.a\$y0",
        ApplicationPrefs.ShowAutoFolderUpdateInfoDialog to "ze.a\$z0",
        ApplicationPrefs.SortDefault to "ze.a\$a1",
        ApplicationPrefs.StorageCap to "ze.a\$b1",
        ApplicationPrefs.StructureNavigator to "ze.a\$c1",
        ApplicationPrefs.UserCiEnabled to "ze.a\$d1",
        ApplicationPrefs.UserSearchRestricted to "ze.a\$e1",
        ApplicationPrefs.ViewType to "ze.a\$f1",
        ApplicationPrefs.ViewTypeUP to "ze.a\$g1",
        ApplicationPrefs.WifiWarnDefault to "ze.a\$h1"
    )

    /**
     * With a single argument, listOf still returns a List. Code that iterates the longer lists
     * therefore handles this one-pair list the same way.
     */
    val autocadPrefsList: List<Pair<AutocadPref<*>, String>> = listOf(
        AutocadPref.AnalyticExtensionDownloadSuccessfulSent to "k5.h\$a"
    )

    /**
     * The list is typed GarveRioPref<*>, so it accepts only that preference class. A pair whose
     * first item is another preference type would not compile here.
     */
    val garveRioPrefsList: List<Pair<GarveRioPref<*>, String>> = listOf(
        GarveRioPref.NavTabItems to "y7.c\$b"
    )

    /**
     * Three pairs, kept in the written order IntroSeen, OnboardingDialogSeen,
     * OnboardingViewCounter. Each SeltaRiaPref member appears once.
     */
    val seltaRiaPrefsList: List<Pair<SeltaRiaPref<*>, String>> = listOf(
        SeltaRiaPref.IntroSeen to "li.m\$b",
        SeltaRiaPref.OnboardingDialogSeen to "li.m\$c",
        SeltaRiaPref.OnboardingViewCounter to "li.m\$d"
    )

    /**
     * Unlike the other lists, this one is internal: any code in the same module can read it, but
     * code in other modules cannot. Its only preference, MigrationPrefs.LastMigration, belongs to
     * the class whose fully qualified name matches the text of MIGRATION_PREF_NAME.
     */
    internal val migrationPrefsList: List<Pair<MigrationPrefs<*>, String>> = listOf(
        MigrationPrefs.LastMigration to "w8.e\$b"
    )
}
