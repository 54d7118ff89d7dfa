/*
 * Adapts one fixed string to several single-method callback interfaces. The constructor stores the
 * string and a kind number. Each callback forwards that string, together with its own argument, to
 * a static helper elsewhere and returns the helper's result. Only call(Object) and test(Object)
 * read kind to choose among helpers; every other method uses the same helper whatever kind holds.
 * Both fields are final, so an instance keeps one string and one branch for its whole life.
 */
package androidx.constraintlayout.core.state;

import android.database.sqlite.SQLiteDatabase;

import com.welsafen.autoupload.widget.sync.AutouploadInfoScreenHelper;
import com.welsafen.legacy.LegacySupportCoroutine;
import com.welsafen.mobile.api.model.Description;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.autofolderupdate.AutoFolderUpdateSnapshot;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.preview.PreviewRowsLoader;
import com.welsafen.mobile.search.SearchRepository;
import com.welsafen.mobile.search.SearchViewModel;
import com.welsafen.mobile.universalpreview.fetching.PreviewLinkLoader;
import com.google.android.datatransport.runtime.scheduling.persistence.m_2;
import com.pspdfkit.internal.u1_2;
import com.pspdfkit.internal.wa_2;

import filter.AnnotationFilter;

import kotlin.coroutines.Continuation;

import rx.functions.Func1;
import rx.functions.Func2;

import search.FolderSearchState;

public final class b_2 implements Interpolator, Func1, LegacySupportCoroutine.SuspendableCall, Func2, m_2.b_2, AnnotationFilter {
    /**
     * Selects the branch in call(Object) and test(Object); values not listed there reach that
     * method's default branch rather than failing.
     */
    public final int kind;

    public final String arg;

    public b_2(String arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object apply(Object obj) {
        return m_2.f(this.arg, (SQLiteDatabase) obj);
    }

    @Override
    public final Object call(Object obj) {
        int kind = this.kind;
        String arg = this.arg;
        // Kinds 1 to 5 each pick a named helper, and any other value, 0 included, goes to the
        // preview link loader; for example new b_2("/docs", 2).call("a") returns
        // FileService.fetchFileByPath("/docs", "a"). An argument of the wrong type for the chosen
        // branch fails its cast with ClassCastException.
        switch (kind) {
            case 1:
                return AutouploadInfoScreenHelper.validateRowPath(arg, (FileRow) obj);
            case 2:
                return FileService.fetchFileByPath(arg, (String) obj);
            case 3:
                return FileService.findPermission(obj, arg);
            case 4:
                return FileService.updateDirectoryDescription(arg, (Description) obj);
            case 5:
                return AutoFolderUpdateSnapshot.collectOutdatedFiles(obj, arg);
            default:
                return PreviewLinkLoader.fetchPasswordProtectedLinkInfo(arg, (PreviewLinkLoader) obj);
        }
    }

    @Override
    public final float getInterpolation(float value) {
        return Transition.f(this.arg, value);
    }

    @Override
    public final boolean test(Object obj) {
        int kind = this.kind;
        String arg = this.arg;
        // Kind 0 casts to an annotation type; kind 1 and every other value both take a
        // FolderSearchState but reach different helpers.
        switch (kind) {
            case 0:
                return u1_2.i(arg, (com.pspdfkit.annotations.c_2) obj);
            case 1:
                return wa_2.c(arg, (FolderSearchState) obj);
            default:
                return wa_2.d(arg, (FolderSearchState) obj);
        }
    }

    @Override
    public final Object call(Object obj, Object row) {
        return SearchRepository.updateRowInViewModel(this.arg, (SearchViewModel) obj, (FileRow) row);
    }

    @Override
    public final Object call(Continuation continuation) {
        return PreviewRowsLoader.suspendFetchFile(this.arg, continuation);
    }
}
