/*
 * A single Predicate serving many unrelated tests, chosen by an integer fixed at construction.
 * test casts its raw argument to the type the chosen case expects and returns that case's check.
 * Because the interface is raw, the caller must pair each filterType with matching elements, and a
 * mismatch shows only at test time as a ClassCastException. Cases 0 and 1 run the same shortcut
 * and URL checks that ActionButtonStrategy applies to selected rows.
 */
package com.welsafen.mobile.actionpanel.selection;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserBaseFragment;
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModel;
import com.welsafen.mobile.preview.RefreshRequestHandling;
import com.welsafen.mobile.search.SearchPresenterFragment;
import com.welsafen.mobile.upload.UploadViewController;
import com.welsafen.mobile.utils.SummaryMessageBuilder;

import accessibility.TypeAccessibility;

import app.files.FileTypes;

import dagger.internal.codegen.binding.a1_2;
import dagger.internal.codegen.binding.e2_2;
import dagger.internal.codegen.binding.i1_2;
import dagger.internal.codegen.binding.i2_2;
import dagger.internal.codegen.binding.t_2;
import dagger.internal.codegen.binding.v0_2;
import dagger.spi.shaded.androidx.room.compiler.processing.a0_2;
import dagger.spi.shaded.androidx.room.compiler.processing.h0_2;
import dagger.spi.shaded.androidx.room.compiler.processing.t0_2;

import java.util.Map;
import java.util.function.Predicate;

import org.openjdk.tools.javac.util.u_2;

public final class FileActionPredicate implements Predicate {
    /**
     * Picks the case in test. Values 0 to 28 select a listed check; anything else, negatives
     * included, falls to the default.
     */
    public final int filterType;

    public FileActionPredicate(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public final boolean test(Object arg1) {
        switch (this.filterType) {
            // Cases 0, 1, 8 and 10 expect a FileRow; 2 to 4 a Map.Entry; 5 a MenuItem; 6, 12, 13
            // and 14 a String; 7 an OpenWithChooserViewModel; and 9 and 11 a Fragment.
            case 0:
                return ((FileRow) arg1).isShortcut();
            case 1:
                return ((FileRow) arg1).isUrl();
            case 2:
                return FragmentDirectory.isCoarseLocationRequested((Map.Entry) arg1);
            case 3:
                return FragmentDirectory.isCoarseLocationGranted((Map.Entry) arg1);
            case 4:
                return FragmentDirectory.isCameraPermissionGranted((Map.Entry) arg1);
            case 5:
                return ((MenuItem) arg1).isVisible();
            case 6:
                return FileTypes.isShortcut((String) arg1);
            case 7:
                return OpenWithChooserBaseFragment.isSlackApp((OpenWithChooserViewModel) arg1);
            case 8:
                return ((FileRow) arg1).isViewerOnlyPermission();
            case 9:
                return RefreshRequestHandling.FetchingFragment.isDownloadingPreview((Fragment) arg1);
            case 10:
                return SearchPresenterFragment.keepNonImageRow((FileRow) arg1);
            case 11:
                return UploadViewController.isBrowserFragment((Fragment) arg1);
            case 12:
                return SummaryMessageBuilder.isBlank((String) arg1);
            // Same check as case 6, so both values give the same result for a given String.
            case 13:
                return FileTypes.isShortcut((String) arg1);
            case 14:
                return com.google.googlejavaformat.java.e_2.a((String) arg1);
            case 15:
                return com.google.googlejavaformat.java.h_2.a((u_2) arg1);
            case 16:
                return dagger.internal.codegen.base.l_2.a((dagger.internal.codegen.base.l_2) arg1);
            case 17:
                return dagger.internal.codegen.base.l_2.b((dagger.internal.codegen.base.l_2) arg1);
            case 18:
                return dagger.internal.codegen.base.l_2.d((dagger.internal.codegen.base.l_2) arg1);
            case 19:
                return TypeAccessibility.isTypePubliclyAccessible((t0_2) arg1);
            case 20:
                return t_2.c((dagger.spi.shaded.androidx.room.compiler.processing.r_2) arg1);
            case 21:
                return t_2.isAssistedParameter((a0_2) arg1);
            case 22:
                return t_2.b((dagger.spi.shaded.androidx.room.compiler.processing.r_2) arg1);
            case 23:
                return ((h0_2) arg1).isAbstract();
            case 24:
                return t_2.a((h0_2) arg1);
            case 25:
                return a1_2.a((v0_2) arg1);
            case 26:
                return i1_2.f((dagger.internal.codegen.model.p_2.d_2) arg1);
            case 27:
                return i1_2.b_2.l((dagger.internal.codegen.model.p_2.b_2) arg1);
            case 28:
                return e2_2.isComponentContributionMethod((h0_2) arg1);
            // Reached for any filterType outside 0 to 28, and it needs an i2_2 argument.
            default:
                return ((i2_2) arg1).isBoundInstance();
        }
    }
}
