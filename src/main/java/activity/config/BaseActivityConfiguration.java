/*
 * Holds one fixed snapshot of a set of viewer options, filled once through a single long
 * constructor and read back through getter overrides. The constructor rejects null for the PDF
 * configuration, the three mode enums and both EnumSets, while the title and search configuration
 * may stay null. equals and hashCode cover every field in the same order and read the other object
 * through its getters, so any ActivityConfiguration whose getters return matching values compares
 * equal. toString lists each field under its getter name. Subclasses only need to forward
 * arguments in the constructor's order.
 */
package activity.config;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;

import controller.ToStringHelper;
import search.SearchConfiguration;
import settings.SettingsMenuItem;

import java.util.EnumSet;

/**
 * Every field reference is final and set once in the constructor, and no setters exist, so a
 * changed option needs a new instance; the two EnumSets are kept as passed in, so their contents
 * stay fixed only as long as the caller leaves them alone.
 */
public abstract class BaseActivityConfiguration extends ActivityConfiguration {

    /**
     * Never null after construction; equals and hashCode call its methods without a null guard.
     */
    private final PdfConfiguration configuration;
    /**
     * May be null; equals treats two nulls as equal and hashCode counts null as 0.
     */
    private final String activityTitle;
    /**
     * layout, theme and darkTheme are opaque ints here: stored, compared, hashed and printed, but
     * never checked or interpreted.
     */
    private final int layout;
    private final int theme;
    private final int darkTheme;
    private final boolean immersiveMode;
    private final boolean showPageNumberOverlay;
    private final boolean signatureButtonPositionForcedInMainToolbar;
    private final boolean showPageLabels;
    private final boolean showDocumentTitleOverlayEnabled;
    private final boolean showNavigationButtonsEnabled;
    private final ThumbnailBarMode thumbnailBarMode;
    private final boolean thumbnailGridEnabled;
    private final boolean documentEditorEnabled;
    private final boolean searchEnabled;
    private final boolean settingsItemEnabled;
    /**
     * Same reference the caller passed, returned unchanged by its getter, so changing its contents
     * later also changes equals and hashCode results.
     */
    private final EnumSet<SettingsMenuItem> settingsMenuItemShown;
    private final int searchType;
    private final boolean printingEnabled;
    private final UserInterfaceViewMode userInterfaceViewMode;
    private final boolean hideUserInterfaceWhenCreatingAnnotations;
    private final boolean annotationListEnabled;
    private final boolean annotationListReorderingEnabled;
    /**
     * Also kept and returned by reference, with the same effect on equals and hashCode.
     */
    private final EnumSet<AnnotationType> listedAnnotationTypes;
    private final boolean outlineEnabled;
    private final boolean bookmarkListEnabled;
    private final boolean bookmarkEditingEnabled;
    private final boolean documentInfoViewEnabled;
    private final boolean documentInfoViewSeparated;
    /**
     * Stored without any range check, so zero or negative values pass through.
     */
    private final int page;
    /**
     * Nullable like the title; hashes to 0 when absent.
     */
    private final SearchConfiguration searchConfiguration;
    private final boolean annotationNoteHintingEnabled;
    private final TabBarHidingMode tabBarHidingMode;
    private final boolean volumeButtonsNavigationEnabled;
    private final boolean redactionUiEnabled;
    private final boolean readerViewEnabled;

    /**
     * Parameters are grouped as ints, then references, then booleans, not in field order, so
     * callers must match by position with care; for example page is the fifth argument but
     * assigned near the end. Six reference arguments are null-checked in turn, and a null in any
     * of them throws NullPointerException before the instance is complete.
     */
    public BaseActivityConfiguration(
        int layout,
        int theme,
        int darkTheme,
        int searchType,
        int page,
        PdfConfiguration configuration,
        TabBarHidingMode tabBarHidingMode,
        ThumbnailBarMode thumbnailBarMode,
        UserInterfaceViewMode userInterfaceViewMode,
        SearchConfiguration searchConfiguration,
        String activityTitle,
        EnumSet settingsMenuItemShown,
        EnumSet listedAnnotationTypes,
        boolean immersiveMode,
        boolean showPageNumberOverlay,
        boolean signatureButtonPositionForcedInMainToolbar,
        boolean showPageLabels,
        boolean showDocumentTitleOverlayEnabled,
        boolean showNavigationButtonsEnabled,
        boolean thumbnailGridEnabled,
        boolean documentEditorEnabled,
        boolean searchEnabled,
        boolean settingsItemEnabled,
        boolean printingEnabled,
        boolean hideUserInterfaceWhenCreatingAnnotations,
        boolean annotationListEnabled,
        boolean annotationListReorderingEnabled,
        boolean outlineEnabled,
        boolean bookmarkListEnabled,
        boolean bookmarkEditingEnabled,
        boolean documentInfoViewEnabled,
        boolean documentInfoViewSeparated,
        boolean annotationNoteHintingEnabled,
        boolean volumeButtonsNavigationEnabled,
        boolean redactionUiEnabled,
        boolean readerViewEnabled) {
        // Checked first; like the other checks, the message names the getter rather than the
        // parameter.
        if (configuration == null) {
            throw new NullPointerException("Null getConfiguration");
        }
        this.configuration = configuration;
        this.activityTitle = activityTitle;
        this.layout = layout;
        this.theme = theme;
        this.darkTheme = darkTheme;
        this.immersiveMode = immersiveMode;
        this.showPageNumberOverlay = showPageNumberOverlay;
        this.signatureButtonPositionForcedInMainToolbar = signatureButtonPositionForcedInMainToolbar;
        this.showPageLabels = showPageLabels;
        this.showDocumentTitleOverlayEnabled = showDocumentTitleOverlayEnabled;
        this.showNavigationButtonsEnabled = showNavigationButtonsEnabled;
        // Enum values are only null-checked; any constant is accepted.
        if (thumbnailBarMode == null) {
            throw new NullPointerException("Null getThumbnailBarMode");
        }
        this.thumbnailBarMode = thumbnailBarMode;
        this.thumbnailGridEnabled = thumbnailGridEnabled;
        this.documentEditorEnabled = documentEditorEnabled;
        this.searchEnabled = searchEnabled;
        this.settingsItemEnabled = settingsItemEnabled;
        if (settingsMenuItemShown == null) {
            throw new NullPointerException("Null getSettingsMenuItemShown");
        }
        this.settingsMenuItemShown = settingsMenuItemShown;
        this.searchType = searchType;
        this.printingEnabled = printingEnabled;
        if (userInterfaceViewMode == null) {
            throw new NullPointerException("Null getUserInterfaceViewMode");
        }
        this.userInterfaceViewMode = userInterfaceViewMode;
        this.hideUserInterfaceWhenCreatingAnnotations = hideUserInterfaceWhenCreatingAnnotations;
        this.annotationListEnabled = annotationListEnabled;
        this.annotationListReorderingEnabled = annotationListReorderingEnabled;
        if (listedAnnotationTypes == null) {
            throw new NullPointerException("Null getListedAnnotationTypes");
        }
        this.listedAnnotationTypes = listedAnnotationTypes;
        this.outlineEnabled = outlineEnabled;
        this.bookmarkListEnabled = bookmarkListEnabled;
        this.bookmarkEditingEnabled = bookmarkEditingEnabled;
        this.documentInfoViewEnabled = documentInfoViewEnabled;
        this.documentInfoViewSeparated = documentInfoViewSeparated;
        this.page = page;
        // Not null-checked, unlike its neighbours, so null is stored and later returned as is.
        this.searchConfiguration = searchConfiguration;
        this.annotationNoteHintingEnabled = annotationNoteHintingEnabled;
        if (tabBarHidingMode == null) {
            throw new NullPointerException("Null getTabBarHidingMode");
        }
        this.tabBarHidingMode = tabBarHidingMode;
        this.volumeButtonsNavigationEnabled = volumeButtonsNavigationEnabled;
        this.redactionUiEnabled = redactionUiEnabled;
        this.readerViewEnabled = readerViewEnabled;
    }

    /**
     * Returns true at once for the same instance; otherwise compares field by field and stops at
     * the first mismatch because of the short-circuit && chain.
     */
    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        else if(o instanceof ActivityConfiguration) {
            ActivityConfiguration other = (ActivityConfiguration)o;
            // Non-null fields use equals directly, the title and search configuration use a
            // null-aware form where two nulls match, and ints and booleans compare with ==.
            return this.configuration.equals(other.getConfiguration())
                && (this.activityTitle == null? other.getActivityTitle() == null: this.activityTitle.equals(other.getActivityTitle()))
                && this.layout == other.getLayout()
                && this.theme == other.getTheme()
                && this.darkTheme == other.getDarkTheme()
                && this.immersiveMode == other.isImmersiveMode()
                && this.showPageNumberOverlay == other.isShowPageNumberOverlay()
                && this.signatureButtonPositionForcedInMainToolbar == other.isSignatureButtonPositionForcedInMainToolbar()
                && this.showPageLabels == other.isShowPageLabels()
                && this.showDocumentTitleOverlayEnabled == other.isShowDocumentTitleOverlayEnabled()
                && this.showNavigationButtonsEnabled == other.isShowNavigationButtonsEnabled()
                && this.thumbnailBarMode.equals(other.getThumbnailBarMode())
                && this.thumbnailGridEnabled == other.isThumbnailGridEnabled()
                && this.documentEditorEnabled == other.isDocumentEditorEnabled()
                && this.searchEnabled == other.isSearchEnabled()
                && this.settingsItemEnabled == other.isSettingsItemEnabled()
                && this.settingsMenuItemShown.equals(other.getSettingsMenuItemShown())
                && this.searchType == other.getSearchType()
                && this.printingEnabled == other.isPrintingEnabled()
                && this.userInterfaceViewMode.equals(other.getUserInterfaceViewMode())
                && this.hideUserInterfaceWhenCreatingAnnotations == other.hideUserInterfaceWhenCreatingAnnotations()
                && this.annotationListEnabled == other.isAnnotationListEnabled()
                && this.annotationListReorderingEnabled == other.isAnnotationListReorderingEnabled()
                && this.listedAnnotationTypes.equals(other.getListedAnnotationTypes())
                && this.outlineEnabled == other.isOutlineEnabled()
                && this.bookmarkListEnabled == other.isBookmarkListEnabled()
                && this.bookmarkEditingEnabled == other.isBookmarkEditingEnabled()
                && this.documentInfoViewEnabled == other.isDocumentInfoViewEnabled()
                && this.documentInfoViewSeparated == other.isDocumentInfoViewSeparated()
                && this.page == other.page()
                && (this.searchConfiguration == null? other.getSearchConfiguration() == null: this.searchConfiguration.equals(other.getSearchConfiguration()))
                && this.annotationNoteHintingEnabled == other.isAnnotationNoteHintingEnabled()
                && this.tabBarHidingMode.equals(other.getTabBarHidingMode())
                && this.volumeButtonsNavigationEnabled == other.isVolumeButtonsNavigationEnabled()
                && this.redactionUiEnabled == other.isRedactionUiEnabled()
                && this.readerViewEnabled == other.isReaderViewEnabled();
        }
        else {
            // null and any object that is not an ActivityConfiguration land here, so equals(null)
            // is false.
            return false;
        }
    }

    @Override
    public String getActivityTitle() {
        return this.activityTitle;
    }

    @Override
    public PdfConfiguration getConfiguration() {
        return this.configuration;
    }

    @Override
    public int getDarkTheme() {
        return this.darkTheme;
    }

    @Override
    public int getLayout() {
        return this.layout;
    }

    /**
     * Returns the stored set itself, not a copy.
     */
    @Override
    public EnumSet<AnnotationType> getListedAnnotationTypes() {
        return this.listedAnnotationTypes;
    }

    @Override
    public SearchConfiguration getSearchConfiguration() {
        return this.searchConfiguration;
    }

    @Override
    public int getSearchType() {
        return this.searchType;
    }

    @Override
    public EnumSet<SettingsMenuItem> getSettingsMenuItemShown() {
        return this.settingsMenuItemShown;
    }

    @Override
    public TabBarHidingMode getTabBarHidingMode() {
        return this.tabBarHidingMode;
    }

    @Override
    public int getTheme() {
        return this.theme;
    }

    @Override
    public ThumbnailBarMode getThumbnailBarMode() {
        return this.thumbnailBarMode;
    }

    @Override
    public UserInterfaceViewMode getUserInterfaceViewMode() {
        return this.userInterfaceViewMode;
    }

    /**
     * Mixes every field in the same order as equals: multiply the running value by 1000003, then
     * XOR in the next field's hash. Ints go in as themselves, booleans as 1231 or 1237, nullable
     * fields as 0 when null, so equal instances of this class hash alike.
     */
    @Override
    public int hashCode() {
        int h = 1;
        // Worked start: h = 1 * 1000003 = 1000003, then XOR with the configuration's hash; if that
        // hash were 5, the result is 1000003 ^ 5 = 1000006.
        h *= 1000003;
        h ^= this.configuration.hashCode();
        h *= 1000003;
        h ^= (this.activityTitle == null? 0: this.activityTitle.hashCode());
        h *= 1000003;
        h ^= this.layout;
        h *= 1000003;
        h ^= this.theme;
        h *= 1000003;
        h ^= this.darkTheme;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so flipping a
        // flag always changes what is XORed in.
        h ^= (this.immersiveMode? 1231: 1237);
        h *= 1000003;
        h ^= (this.showPageNumberOverlay? 1231: 1237);
        h *= 1000003;
        h ^= (this.signatureButtonPositionForcedInMainToolbar? 1231: 1237);
        h *= 1000003;
        h ^= (this.showPageLabels? 1231: 1237);
        h *= 1000003;
        h ^= (this.showDocumentTitleOverlayEnabled? 1231: 1237);
        h *= 1000003;
        h ^= (this.showNavigationButtonsEnabled? 1231: 1237);
        h *= 1000003;
        h ^= this.thumbnailBarMode.hashCode();
        h *= 1000003;
        h ^= (this.thumbnailGridEnabled? 1231: 1237);
        h *= 1000003;
        h ^= (this.documentEditorEnabled? 1231: 1237);
        h *= 1000003;
        h ^= (this.searchEnabled? 1231: 1237);
        h *= 1000003;
        h ^= (this.settingsItemEnabled? 1231: 1237);
        h *= 1000003;
        h ^= this.settingsMenuItemShown.hashCode();
        h *= 1000003;
        h ^= this.searchType;
        h *= 1000003;
        h ^= (this.printingEnabled? 1231: 1237);
        h *= 1000003;
        h ^= this.userInterfaceViewMode.hashCode();
        h *= 1000003;
        h ^= (this.hideUserInterfaceWhenCreatingAnnotations? 1231: 1237);
        h *= 1000003;
        h ^= (this.annotationListEnabled? 1231: 1237);
        h *= 1000003;
        h ^= (this.annotationListReorderingEnabled? 1231: 1237);
        h *= 1000003;
        h ^= this.listedAnnotationTypes.hashCode();
        h *= 1000003;
        h ^= (this.outlineEnabled? 1231: 1237);
        h *= 1000003;
        h ^= (this.bookmarkListEnabled? 1231: 1237);
        h *= 1000003;
        h ^= (this.bookmarkEditingEnabled? 1231: 1237);
        h *= 1000003;
        h ^= (this.documentInfoViewEnabled? 1231: 1237);
        h *= 1000003;
        h ^= (this.documentInfoViewSeparated? 1231: 1237);
        h *= 1000003;
        // Negative page values are fine here; the int is XORed in as its bit pattern.
        h ^= this.page;
        h *= 1000003;
        h ^= (this.searchConfiguration == null? 0: this.searchConfiguration.hashCode());
        h *= 1000003;
        h ^= (this.annotationNoteHintingEnabled? 1231: 1237);
        h *= 1000003;
        h ^= this.tabBarHidingMode.hashCode();
        h *= 1000003;
        h ^= (this.volumeButtonsNavigationEnabled? 1231: 1237);
        h *= 1000003;
        h ^= (this.redactionUiEnabled? 1231: 1237);
        h *= 1000003;
        h ^= (this.readerViewEnabled? 1231: 1237);
        // The multiplications overflow and wrap silently, which is normal for a hash and never
        // throws.
        return h;
    }

    @Override
    public boolean hideUserInterfaceWhenCreatingAnnotations() {
        return this.hideUserInterfaceWhenCreatingAnnotations;
    }

    @Override
    public boolean isAnnotationListEnabled() {
        return this.annotationListEnabled;
    }

    @Override
    public boolean isAnnotationListReorderingEnabled() {
        return this.annotationListReorderingEnabled;
    }

    @Override
    public boolean isAnnotationNoteHintingEnabled() {
        return this.annotationNoteHintingEnabled;
    }

    @Override
    public boolean isBookmarkEditingEnabled() {
        return this.bookmarkEditingEnabled;
    }

    @Override
    public boolean isBookmarkListEnabled() {
        return this.bookmarkListEnabled;
    }

    @Override
    public boolean isDocumentEditorEnabled() {
        return this.documentEditorEnabled;
    }

    @Override
    public boolean isDocumentInfoViewEnabled() {
        return this.documentInfoViewEnabled;
    }

    @Override
    public boolean isDocumentInfoViewSeparated() {
        return this.documentInfoViewSeparated;
    }

    @Override
    public boolean isImmersiveMode() {
        return this.immersiveMode;
    }

    @Override
    public boolean isOutlineEnabled() { return this.outlineEnabled; }

    @Override
    public boolean isPrintingEnabled() {
        return this.printingEnabled;
    }

    @Override
    public boolean isReaderViewEnabled() {
        return this.readerViewEnabled;
    }

    @Override
    public boolean isRedactionUiEnabled() {
        return this.redactionUiEnabled;
    }

    @Override
    public boolean isSearchEnabled() {
        return this.searchEnabled;
    }

    @Override
    public boolean isSettingsItemEnabled() {
        return this.settingsItemEnabled;
    }

    @Override
    public boolean isShowDocumentTitleOverlayEnabled() {
        return this.showDocumentTitleOverlayEnabled;
    }

    @Override
    public boolean isShowNavigationButtonsEnabled() {
        return this.showNavigationButtonsEnabled;
    }

    @Override
    public boolean isShowPageLabels() {
        return this.showPageLabels;
    }

    @Override
    public boolean isShowPageNumberOverlay() {
        return this.showPageNumberOverlay;
    }

    @Override
    public boolean isSignatureButtonPositionForcedInMainToolbar() {
        return this.signatureButtonPositionForcedInMainToolbar;
    }

    @Override
    public boolean isThumbnailGridEnabled() {
        return this.thumbnailGridEnabled;
    }

    @Override
    public boolean isVolumeButtonsNavigationEnabled() {
        return this.volumeButtonsNavigationEnabled;
    }

    @Override
    public int page() {
        return this.page;
    }

    /**
     * Labels each value with its getter name under a fixed PdfActivityConfiguration prefix,
     * whatever the runtime subclass; the last flag and the closing brace go to
     * ToStringHelper.appendAndBuild as separate arguments instead of through append.
     */
    @Override
    public String toString() {
        return ToStringHelper.appendAndBuild(new StringBuilder("PdfActivityConfiguration{getConfiguration=").append(this.configuration)
                .append(", getActivityTitle=").append(this.activityTitle).append(", getLayout=").append(this.layout)
                .append(", getTheme=").append(this.theme).append(", getDarkTheme=").append(this.darkTheme)
                .append(", isImmersiveMode=").append(this.immersiveMode)
                .append(", isShowPageNumberOverlay=").append(this.showPageNumberOverlay)
                .append(", isSignatureButtonPositionForcedInMainToolbar=").append(this.signatureButtonPositionForcedInMainToolbar)
                .append(", isShowPageLabels=").append(this.showPageLabels)
                .append(", isShowDocumentTitleOverlayEnabled=").append(this.showDocumentTitleOverlayEnabled)
                .append(", isShowNavigationButtonsEnabled=").append(this.showNavigationButtonsEnabled)
                .append(", getThumbnailBarMode=").append(this.thumbnailBarMode)
                .append(", isThumbnailGridEnabled=").append(this.thumbnailGridEnabled)
                .append(", isDocumentEditorEnabled=").append(this.documentEditorEnabled)
                .append(", isSearchEnabled=").append(this.searchEnabled)
                .append(", isSettingsItemEnabled=").append(this.settingsItemEnabled)
                .append(", getSettingsMenuItemShown=").append(this.settingsMenuItemShown)
                .append(", getSearchType=").append(this.searchType)
                .append(", isPrintingEnabled=").append(this.printingEnabled)
                .append(", getUserInterfaceViewMode=").append(this.userInterfaceViewMode)
                .append(", hideUserInterfaceWhenCreatingAnnotations=").append(this.hideUserInterfaceWhenCreatingAnnotations)
                .append(", isAnnotationListEnabled=").append(this.annotationListEnabled)
                .append(", isAnnotationListReorderingEnabled=").append(this.annotationListReorderingEnabled)
                .append(", getListedAnnotationTypes=").append(this.listedAnnotationTypes)
                .append(", isOutlineEnabled=").append(this.outlineEnabled)
                .append(", isBookmarkListEnabled=").append(this.bookmarkListEnabled)
                .append(", isBookmarkEditingEnabled=").append(this.bookmarkEditingEnabled)
                .append(", isDocumentInfoViewEnabled=").append(this.documentInfoViewEnabled)
                .append(", isDocumentInfoViewSeparated=").append(this.documentInfoViewSeparated)
                .append(", page=").append(this.page)
                .append(", getSearchConfiguration=").append(this.searchConfiguration)
                .append(", isAnnotationNoteHintingEnabled=").append(this.annotationNoteHintingEnabled)
                .append(", getTabBarHidingMode=").append(this.tabBarHidingMode)
                .append(", isVolumeButtonsNavigationEnabled=").append(this.volumeButtonsNavigationEnabled)
                .append(", isRedactionUiEnabled=").append(this.redactionUiEnabled)
                .append(", isReaderViewEnabled="), this.readerViewEnabled, "}");
    }
}
