// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.configuration.activity;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import java.util.ArrayList;
import java.util.List;

import activity.config.TabBarHidingMode;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollDirection;
import com.pspdfkit.configuration.page.PageScrollMode;
import com.pspdfkit.configuration.sharing.ShareFeatures;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import java.util.EnumSet;
import java.util.List;

// The viewer activity's settings, kept in a Bundle by the names of the builder's calls.
public class PdfActivityConfiguration implements Parcelable {
    private final Bundle values;

    private PdfActivityConfiguration(Bundle values) {
        this.values = values;
    }

    public int getLayout() {
        return values.getInt("layout", 0);
    }

    public String getActivityTitle() {
        return values.getString("title");
    }

    public int getPage() {
        return values.getInt("page", 0);
    }

    public boolean isDocumentEditorEnabled() {
        return values.getBoolean("documentEditor", true);
    }

    public boolean isThumbnailGridEnabled() {
        return values.getBoolean("thumbnailGrid", false);
    }

    public PdfConfiguration getConfiguration() {
        // Only four settings reach the PdfConfiguration here: restoring the last viewed page,
        // scroll direction, layout mode and annotation editing. Every other value, form editing
        // among them, stays at the PdfConfiguration builder's defaults. The library's activity
        // builder passes all of its viewer settings into the configuration it returns.
        PdfConfiguration.Builder builder = new PdfConfiguration.Builder()
                .restoreLastViewedPage(values.getBoolean("restoreLastViewedPage", true));
        if (values.containsKey("scrollDirection")) builder.scrollDirection(PageScrollDirection.valueOf(values.getString("scrollDirection")));
        if (values.containsKey("layoutMode")) builder.layoutMode(PageLayoutMode.valueOf(values.getString("layoutMode")));
        if (!values.getBoolean("annotationEditing", true)) builder.disableAnnotationEditing();
        return builder.build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    public static final Creator<PdfActivityConfiguration> CREATOR = new Creator<PdfActivityConfiguration>() {
        @Override
        public PdfActivityConfiguration createFromParcel(Parcel in) {
            return new PdfActivityConfiguration(in.readBundle(PdfActivityConfiguration.class.getClassLoader()));
        }

        @Override
        public PdfActivityConfiguration[] newArray(int size) {
            return new PdfActivityConfiguration[size];
        }
    };

    public static class Builder {
        private final Bundle values = new Bundle();

        public Builder(Context context) {
        }

        /**
         * Most keys this builder writes, such as search, printing, autosave, share features or
         * annotation tools, have no getter in this stub, so they are stored but never read. In the
         * library's viewer, these settings change how it behaves.
         */
        private Builder put(String key, boolean value) {
            values.putBoolean(key, value);
            return this;
        }

        private Builder put(String key, String value) {
            values.putString(key, value);
            return this;
        }

        public Builder layout(int layoutRes) {
            values.putInt("layout", layoutRes);
            return this;
        }

        public Builder title(String title) {
            return put("title", title);
        }

        public Builder page(int page) {
            values.putInt("page", page);
            return this;
        }

        public Builder scrollDirection(PageScrollDirection direction) {
            return put("scrollDirection", direction.name());
        }

        public Builder scrollMode(PageScrollMode mode) {
            return put("scrollMode", mode.name());
        }

        public Builder layoutMode(PageLayoutMode mode) {
            return put("layoutMode", mode.name());
        }

        public Builder fitMode(PageFitMode mode) {
            return put("fitMode", mode.name());
        }

        public Builder setTabBarHidingMode(TabBarHidingMode mode) {
            return put("tabBarHidingMode", mode.name());
        }

        public Builder setEnabledShareFeatures(EnumSet<ShareFeatures> features) {
            return put("shareFeatures", features.toString());
        }

        public Builder restoreLastViewedPage(boolean restore) {
            return put("restoreLastViewedPage", restore);
        }

        public Builder autosaveEnabled(boolean enabled) {
            return put("autosave", enabled);
        }

        public Builder setMultithreadedRenderingEnabled(boolean enabled) {
            return put("multithreadedRendering", enabled);
        }

        public Builder showPageNumberOverlay() {
            return put("pageNumberOverlay", true);
        }

        public Builder showThumbnailGrid() {
            return put("thumbnailGrid", true);
        }

        public Builder hideDocumentTitleOverlay() {
            return put("documentTitleOverlay", false);
        }

        public Builder hideSettingsMenu() {
            return put("settingsMenu", false);
        }

        public Builder disableSearch() {
            return put("search", false);
        }

        public Builder disableDocumentInfoView() {
            return put("documentInfoView", false);
        }

        public Builder disablePrinting() {
            return put("printing", false);
        }

        public Builder enableContentEditing() {
            return put("contentEditing", true);
        }

        public Builder enableAnnotationEditing() {
            return put("annotationEditing", true);
        }

        public Builder disableAnnotationEditing() {
            return put("annotationEditing", false);
        }

        public Builder enableFormEditing() {
            return put("formEditing", true);
        }

        public Builder disableFormEditing() {
            return put("formEditing", false);
        }

        public Builder enableDocumentEditor() {
            return put("documentEditor", true);
        }

        public Builder enabledAnnotationTools(List<AnnotationTool> tools) {
            ArrayList<String> names = new ArrayList<>();
            for (AnnotationTool tool : tools) names.add(tool.name());
            values.putStringArrayList("enabledAnnotationTools", names);
            return this;
        }

        public Builder excludedAnnotationTypes(List<AnnotationType> types) {
            ArrayList<String> names = new ArrayList<>();
            for (AnnotationType type : types) names.add(type.name());
            values.putStringArrayList("excludedAnnotationTypes", names);
            return this;
        }

        public Builder disableAnnotationRotation() {
            return put("annotationRotation", false);
        }

        public Builder disableBookmarkEditing() {
            return put("bookmarkEditing", false);
        }

        public Builder disableDocumentEditor() {
            return put("documentEditor", false);
        }

        public PdfActivityConfiguration build() {
            return new PdfActivityConfiguration(new Bundle(values));
        }
    }
}
