// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.configuration;

import android.os.Parcel;
import android.os.Parcelable;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollDirection;

// The viewer's settings, held and handed back; this stand-in reads only annotation editing.
public class PdfConfiguration implements Parcelable {
    private final PageScrollDirection scrollDirection;
    private final PageLayoutMode layoutMode;
    private final boolean restoreLastViewedPage;
    private final boolean annotationEditingEnabled;
    private final boolean formEditingEnabled;
    private final boolean signHereOverlay;

    private PdfConfiguration(Builder b) {
        scrollDirection = b.scrollDirection;
        layoutMode = b.layoutMode;
        restoreLastViewedPage = b.restoreLastViewedPage;
        annotationEditingEnabled = b.annotationEditingEnabled;
        formEditingEnabled = b.formEditingEnabled;
        signHereOverlay = b.signHereOverlay;
    }

    public PageScrollDirection getScrollDirection() {
        return scrollDirection;
    }

    public PageLayoutMode getLayoutMode() {
        return layoutMode;
    }

    public boolean isRestoreLastViewedPage() {
        return restoreLastViewedPage;
    }

    public boolean isAnnotationEditingEnabled() {
        return annotationEditingEnabled;
    }

    public boolean isFormEditingEnabled() {
        return formEditingEnabled;
    }

    public boolean isSignHereOverlayEnabled() {
        return signHereOverlay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scrollDirection.ordinal());
        dest.writeInt(layoutMode.ordinal());
        dest.writeBooleanArray(new boolean[]{restoreLastViewedPage, annotationEditingEnabled, formEditingEnabled, signHereOverlay});
    }

    public static final Creator<PdfConfiguration> CREATOR = new Creator<PdfConfiguration>() {
        @Override
        public PdfConfiguration createFromParcel(Parcel in) {
            Builder b = new Builder().scrollDirection(PageScrollDirection.values()[in.readInt()]).layoutMode(PageLayoutMode.values()[in.readInt()]);
            boolean[] flags = in.createBooleanArray();
            b.restoreLastViewedPage(flags[0]);
            b.annotationEditingEnabled = flags[1];
            b.formEditingEnabled = flags[2];
            return b.showSignHereOverlay(flags[3]).build();
        }

        @Override
        public PdfConfiguration[] newArray(int size) {
            return new PdfConfiguration[size];
        }
    };

    public static class Builder {
        private PageScrollDirection scrollDirection = PageScrollDirection.HORIZONTAL;
        private PageLayoutMode layoutMode = PageLayoutMode.AUTO;
        private boolean restoreLastViewedPage = true;
        private boolean annotationEditingEnabled = true;
        private boolean formEditingEnabled = true;
        private boolean signHereOverlay = true;

        public Builder scrollDirection(PageScrollDirection direction) {
            scrollDirection = direction;
            return this;
        }

        public Builder layoutMode(PageLayoutMode mode) {
            layoutMode = mode;
            return this;
        }

        public Builder restoreLastViewedPage(boolean restore) {
            restoreLastViewedPage = restore;
            return this;
        }

        /**
         * This builder has no call that turns form editing off and none that turns annotation
         * editing back on, unlike the library's builder, which has enable and disable calls for
         * both. Here form editing can only become false by being read from a parcel.
         */
        public Builder disableAnnotationEditing() {
            annotationEditingEnabled = false;
            return this;
        }

        public Builder showSignHereOverlay(boolean show) {
            signHereOverlay = show;
            return this;
        }

        public PdfConfiguration build() {
            return new PdfConfiguration(this);
        }
    }
}
