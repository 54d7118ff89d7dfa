/*
 * Adds Android Parcel support to the base configuration so it can be passed between components.
 * writeToParcel writes the fields in one fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order before calling the constructor, which reruns the base class's null checks.
 * Booleans travel as ints, enums as constant names, EnumSets through Java serialization and the
 * two nested configurations as Parcelables. Any change to the order or encoding on one side must
 * be mirrored on the other, or restored values shift into the wrong fields.
 */
package activity.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.configuration.PdfConfiguration;

import search.SearchConfiguration;

import java.util.EnumSet;

public final class ParcelableActivityConfiguration extends BaseActivityConfiguration {

        /**
         * Android looks up this static CREATOR by name to rebuild instances from a Parcel.
         */
        public static final Parcelable.Creator<ParcelableActivityConfiguration> CREATOR = new Parcelable.Creator<ParcelableActivityConfiguration>() {

            @Override
            public ParcelableActivityConfiguration createFromParcel(Parcel in) {
                // Uses ActivityConfiguration's class loader so the nested Parcelable class can be
                // resolved; a null result reaches the constructor and throws NullPointerException.
                PdfConfiguration configuration = (PdfConfiguration)in.readParcelable(ActivityConfiguration.class.getClassLoader());
                // The flag is inverted: 0 means a title string follows, 1 means the title was
                // null, matching writeToParcel.
                String activityTitle = 0 == in.readInt()? in.readString(): null;
                int layout = in.readInt();
                int theme = in.readInt();
                int darkTheme = in.readInt();
                // Only exactly 1 reads as true; any other int becomes false.
                boolean immersiveMode = 1 == in.readInt();
                boolean showPageNumberOverlay = 1 == in.readInt();
                boolean signatureButtonPositionForcedInMainToolbar = 1 == in.readInt();
                boolean showPageLabels = 1 == in.readInt();
                boolean showDocumentTitleOverlayEnabled = 1 == in.readInt();
                boolean showNavigationButtonsEnabled = 1 == in.readInt();
                // valueOf throws IllegalArgumentException if the written name is not a current
                // constant, for example after a constant is renamed.
                ThumbnailBarMode thumbnailBarMode = ThumbnailBarMode.valueOf(in.readString());
                boolean thumbnailGridEnabled = 1 == in.readInt();
                boolean documentEditorEnabled = 1 == in.readInt();
                boolean searchEnabled = 1 == in.readInt();
                boolean settingsItemEnabled = 1 == in.readInt();
                // Raw EnumSet cast; its element type is not checked here.
                EnumSet settingsMenuItemShown = (EnumSet)in.readSerializable();
                int searchType = in.readInt();
                boolean printingEnabled = 1 == in.readInt();
                UserInterfaceViewMode userInterfaceViewMode = UserInterfaceViewMode.valueOf(in.readString());
                boolean hideUserInterfaceWhenCreatingAnnotations = 1 == in.readInt();
                boolean annotationListEnabled = 1 == in.readInt();
                boolean annotationListReorderingEnabled = 1 == in.readInt();
                EnumSet listedAnnotationTypes = (EnumSet)in.readSerializable();
                boolean outlineEnabled = 1 == in.readInt();
                boolean bookmarkListEnabled = 1 == in.readInt();
                boolean bookmarkEditingEnabled = 1 == in.readInt();
                boolean documentInfoViewEnabled = 1 == in.readInt();
                boolean documentInfoViewSeparated = 1 == in.readInt();
                int page = in.readInt();
                // May come back null, since writeToParcel writes whatever getSearchConfiguration
                // returns.
                SearchConfiguration searchConfiguration = (SearchConfiguration)in.readParcelable(ActivityConfiguration.class.getClassLoader());
                boolean annotationNoteHintingEnabled = 1 == in.readInt();
                TabBarHidingMode tabBarHidingMode = TabBarHidingMode.valueOf(in.readString());
                boolean volumeButtonsNavigationEnabled = 1 == in.readInt();
                boolean redactionUiEnabled = 1 == in.readInt();
                boolean readerViewEnabled = 1 == in.readInt();
                // Arguments follow the constructor's order (ints, references, booleans), not the
                // read order above, so each local must be matched by name.
                return new ParcelableActivityConfiguration(layout, theme, darkTheme, searchType, page, configuration, tabBarHidingMode, thumbnailBarMode, userInterfaceViewMode, searchConfiguration, activityTitle, settingsMenuItemShown, listedAnnotationTypes, immersiveMode, showPageNumberOverlay, signatureButtonPositionForcedInMainToolbar, showPageLabels, showDocumentTitleOverlayEnabled, showNavigationButtonsEnabled, thumbnailGridEnabled, documentEditorEnabled, searchEnabled, settingsItemEnabled, printingEnabled, hideUserInterfaceWhenCreatingAnnotations, annotationListEnabled, annotationListReorderingEnabled, outlineEnabled, bookmarkListEnabled, bookmarkEditingEnabled, documentInfoViewEnabled, documentInfoViewSeparated, annotationNoteHintingEnabled, volumeButtonsNavigationEnabled, redactionUiEnabled, readerViewEnabled);
            }

            @Override
            public ParcelableActivityConfiguration[] newArray(int size) {
                return new ParcelableActivityConfiguration[size];
            }
        };

    /**
     * Forwards every argument unchanged; the base constructor does all validation.
     */
    public ParcelableActivityConfiguration(int layout, int theme, int darkTheme, int searchType, int page, PdfConfiguration configuration, TabBarHidingMode tabBarHidingMode, ThumbnailBarMode thumbnailBarMode, UserInterfaceViewMode userInterfaceViewMode, SearchConfiguration searchConfiguration, String activityTitle, EnumSet settingsMenuItemShown, EnumSet listedAnnotationTypes, boolean immersiveMode, boolean showPageNumberOverlay, boolean signatureButtonPositionForcedInMainToolbar, boolean showPageLabels, boolean showDocumentTitleOverlayEnabled, boolean showNavigationButtonsEnabled, boolean thumbnailGridEnabled, boolean documentEditorEnabled, boolean searchEnabled, boolean settingsItemEnabled, boolean printingEnabled, boolean hideUserInterfaceWhenCreatingAnnotations, boolean annotationListEnabled, boolean annotationListReorderingEnabled, boolean outlineEnabled, boolean bookmarkListEnabled, boolean bookmarkEditingEnabled, boolean documentInfoViewEnabled, boolean documentInfoViewSeparated, boolean annotationNoteHintingEnabled, boolean volumeButtonsNavigationEnabled, boolean redactionUiEnabled, boolean readerViewEnabled) {
        super(layout, theme, darkTheme, searchType, page, configuration, tabBarHidingMode, thumbnailBarMode, userInterfaceViewMode, searchConfiguration, activityTitle, settingsMenuItemShown, listedAnnotationTypes, immersiveMode, showPageNumberOverlay, signatureButtonPositionForcedInMainToolbar, showPageLabels, showDocumentTitleOverlayEnabled, showNavigationButtonsEnabled, thumbnailGridEnabled, documentEditorEnabled, searchEnabled, settingsItemEnabled, printingEnabled, hideUserInterfaceWhenCreatingAnnotations, annotationListEnabled, annotationListReorderingEnabled, outlineEnabled, bookmarkListEnabled, bookmarkEditingEnabled, documentInfoViewEnabled, documentInfoViewSeparated, annotationNoteHintingEnabled, volumeButtonsNavigationEnabled, redactionUiEnabled, readerViewEnabled);
    }

    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are passed on only to the two nested writeParcelable calls; the other writes ignore
     * them.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.getConfiguration(), flags);
        // A null title is marked with 1 and no string follows; otherwise 0 is written, then the
        // string.
        if(this.getActivityTitle() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(this.getActivityTitle());
        }

        parcel.writeInt(this.getLayout());
        parcel.writeInt(this.getTheme());
        parcel.writeInt(this.getDarkTheme());
        // Each boolean becomes 1 or 0 so that the reader's 1 == check restores it.
        parcel.writeInt(this.isImmersiveMode()?1:0);
        parcel.writeInt(this.isShowPageNumberOverlay()?1:0);
        parcel.writeInt(this.isSignatureButtonPositionForcedInMainToolbar()?1:0);
        parcel.writeInt(this.isShowPageLabels()?1:0);
        parcel.writeInt(this.isShowDocumentTitleOverlayEnabled()?1:0);
        parcel.writeInt(this.isShowNavigationButtonsEnabled()?1:0);
        // Written by name() rather than ordinal, so reordering constants still reads back
        // correctly, but renaming one breaks reading parcels written before the rename.
        parcel.writeString(this.getThumbnailBarMode().name());
        parcel.writeInt(this.isThumbnailGridEnabled()?1:0);
        parcel.writeInt(this.isDocumentEditorEnabled()?1:0);
        parcel.writeInt(this.isSearchEnabled()?1:0);
        parcel.writeInt(this.isSettingsItemEnabled() ? 1 : 0);
        // The set goes through Java serialization, and the reader casts it back without a type
        // check.
        parcel.writeSerializable(this.getSettingsMenuItemShown());
        parcel.writeInt(this.getSearchType());
        parcel.writeInt(this.isPrintingEnabled()?1:0);
        parcel.writeString(this.getUserInterfaceViewMode().name());
        parcel.writeInt(this.hideUserInterfaceWhenCreatingAnnotations()?1:0);
        parcel.writeInt(this.isAnnotationListEnabled()?1:0);
        parcel.writeInt(this.isAnnotationListReorderingEnabled()?1:0);
        parcel.writeSerializable(this.getListedAnnotationTypes());
        parcel.writeInt(this.isOutlineEnabled()?1:0);
        parcel.writeInt(this.isBookmarkListEnabled()?1:0);
        parcel.writeInt(this.isBookmarkEditingEnabled()?1:0);
        parcel.writeInt(this.isDocumentInfoViewEnabled()?1:0);
        parcel.writeInt(this.isDocumentInfoViewSeparated()?1:0);
        parcel.writeInt(this.page());
        // writeParcelable accepts null and writes a marker that readParcelable turns back into
        // null.
        parcel.writeParcelable(this.getSearchConfiguration(), flags);
        parcel.writeInt(this.isAnnotationNoteHintingEnabled()?1:0);
        parcel.writeString(this.getTabBarHidingMode().name());
        parcel.writeInt(this.isVolumeButtonsNavigationEnabled()?1:0);
        parcel.writeInt(this.isRedactionUiEnabled()?1:0);
        parcel.writeInt(this.isReaderViewEnabled()?1:0);
    }
}
