/*
 * Bundles many unrelated single-method callbacks from RxJava, the Android UI and listing code,
 * Firebase, Google Play tasks and Mapbox into one class. Each instance carries an int kind that is
 * fixed when it is built. Each interface method switches on kind and forwards its argument to one
 * static helper, first casting the argument to the type that helper expects. Kind is read
 * separately in each method, so one number can pick unrelated targets: 6 means
 * FileRowPermissions.canSelect in canSelect but wf.a_2.b in parse. Numbers a switch does not list
 * fall to that method's default target, and several methods ignore kind entirely.
 */
package com.welsafen.mobile.autofolderupdate;

import android.content.Context;
import android.util.JsonReader;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.api.model.DeviceSettings;
import com.welsafen.mobile.api.model.DomainInfo;
import com.welsafen.mobile.common.ui.listing.FileRowPermissions;
import com.welsafen.mobile.common.ui.listing.RecentsFragment;
import com.welsafen.mobile.domainswitching.LinkedDomainHelper;
import com.welsafen.mobile.listing.ListingSelection;
import com.welsafen.mobile.login.repo.LoginRepository;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.model.DirListing;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.offline.OfflineDirectoryAdapter;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooser;
import com.welsafen.mobile.persistance.DbHelperProvider;
import com.welsafen.mobile.persistance.DirectoryDbHelper;
import com.welsafen.mobile.preview.fragment.LoadListener;
import com.welsafen.mobile.search.SearchPresenterFragment;
import com.welsafen.mobile.search.SearchRepository;
import com.welsafen.mobile.search.SearchResult;
import com.welsafen.mobile.search.listingview.SearchListingViewFragment;
import com.welsafen.mobile.structurenavigator.FolderSwitcherActivity;
import com.welsafen.mobile.sync.LegacySyncItemAdapter;
import com.welsafen.mobile.terms.TermsChecker;
import com.welsafen.mobile.universalpreview.fetching.FetchedPreview;
import com.welsafen.mobile.universalpreview.previewing.UPPDFFragment;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewFoldersFragment;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.mobile.utils.RxUtils;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.collect.n0_2;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.u_2;
import com.google.firebase.crashlytics.internal.model.v_2;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.EventsServiceError;
import com.mapbox.common.EventsServiceResponseCallback;
import com.mapbox.common.FlushOperationResultCallback;
import com.mapbox.common.TelemetryUtilsResponseCallback;
import com.mapbox.common.location.AndroidLiveTrackingClient;
import com.mapbox.common.location.BaseLiveTrackingClient;
import com.mapbox.common.location.GoogleLiveTrackingClient;
import com.mapbox.common.location.LocationClientStartStopCallback;
import com.mapbox.common.location.LocationError;
import com.mapbox.common.location.LocationServiceImpl;
import com.mapbox.common.location.compat.LocationEngineImpl;
import com.mapbox.maps.MapProvider;
import com.mapbox.maps.module.telemetry.MapTelemetryImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Function;

import actions.UiAction;
import links.LinkItem;
import app.logout.LogoutRequester;
import rx.functions.Func1;
import rx.functions.Func2;

// Shared implementation of many callback interfaces; kind selects which action runs.
public final class ActionDispatcher implements Func1,
        rx.functions.Action1, rx.functions.Action2, ListingSelection.SelectionFilter, LegacySyncItemAdapter.RemoveCallback,
        DbHelperProvider.DirDbHelperFactory, Func2, TabLayoutMediator.TabConfigurationStrategy,
        TermsChecker.NetworkValidator, LoadListener,
        n0_2.d_2.a_2, xg.g_2.a_2, jg.a_2.a_3,
        wf.a_2.a_3, rc.e_2, SuccessContinuation, Expected.Transformer,
        LocationClientStartStopCallback, GoogleLiveTrackingClient.Companion.ResolveSkipInvalidVersion,
        Expected.Action, FlushOperationResultCallback, EventsServiceResponseCallback,
        TelemetryUtilsResponseCallback {

    /**
     * Selector read by the switching methods; final, so one instance keeps the same routing for
     * its whole life and a different routing needs a new instance.
     */
    public final int kind;

    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores kind and builds a new DirectoryDbHelper on each call, so callers that want one
     * shared helper must keep it themselves.
     */
    @Override
    public DirectoryDbHelper create(Context context) {
        return new DirectoryDbHelper(context);
    }

    /**
     * Maps one value to another for Rx chains. Kind 26 turns a LinkItem into its URL, and kind 0
     * sends a DirListing to AutoFolderUpdateSnapshot.emptyResult, which returns null. Any kind not
     * listed, such as 1 or 5, goes to FetchedPreview.transform, so an argument that is not a
     * FetchedPreview throws ClassCastException there.
     */
    @Override
    public Object call_2(Object o) {
        switch (kind) {
            case 0: {
                return AutoFolderUpdateSnapshot.emptyResult((DirListing) o);
            }
            case 2: {
                return com.welsafen.mobile.common.RxHelper.empty((Void) o);
            }
            case 3: {
                return LogoutRequester.onErrorReturnEmpty((Throwable) o);
            }
            case 10: {
                return LoginRepository.mapRemoteException((Throwable) o);
            }
            case 12: {
                return RxUtils.just((DomainInfo) o);
            }
            case 13: {
                return rx.Observable.just((UiAction) o);
            }
            case 14: {
                return MasterViewPager.clearAutoFolderUpdateIfNeeded((DeviceSettings) o);
            }
            case 26: {
                return ((LinkItem) o).getUrl();
            }
            default: {
                return FetchedPreview.transform((FetchedPreview) o);
            }
        }
    }

    /**
     * Picks one of four static FirebaseCommonRegistrar helpers for the given Context: kinds 1, 2
     * and 3 map to b, c and d, and every other kind, including 0, maps to a.
     */
    @Override
    public String extract(Object o) {
        switch (kind) {
            case 1:
                return FirebaseCommonRegistrar.b((Context) o);
            case 2:
                return FirebaseCommonRegistrar.c((Context) o);
            case 3:
                return FirebaseCommonRegistrar.d((Context) o);
            default:
                return FirebaseCommonRegistrar.a((Context) o);
        }
    }

    /**
     * Ignores kind and passes the exception straight to u_2.b.
     */
    @Override
    public void handle(jg.b_2 firebaseRemoteConfigClientException) {
        u_2.b(firebaseRemoteConfigClientException);
    }

    /**
     * Every case returns, so no break is needed, and control only reaches the fallback when kind
     * is not 5, 6 or 23. Any such kind uses UniversalPreviewFoldersFragment.isRowSelectable.
     */
    @Override
    public boolean canSelect(FileRow row) {
        switch(kind) {
            case 5:
                return RecentsFragment.isRowSelectable(row);

            case 6:
                return FileRowPermissions.canSelect(row);

            case 23:
                return SearchListingViewFragment.acceptAllRows(row);
        }

        // default
        return UniversalPreviewFoldersFragment.isRowSelectable(row);
    }

    /**
     * Single-argument Rx action. Most listed kinds treat the value as a Throwable. Kind 15 casts
     * to Void, and kind 20 hands the object over uncast. The default also casts to Throwable, so
     * kind 17 or 21, for example, reaches onSearchFailed and throws ClassCastException for
     * anything that is not a Throwable.
     */
    @Override
    public void call(Object o) {
        switch (kind) {
            case 1: {
                AutoFolderUpdateSnapshot.onSnapshotError((Throwable) o);
                return;
            }
            case 7: {
                LinkedDomainHelper.onLinkedTokenError((Throwable) o);
                return;
            }
            case 8: {
                com.welsafen.mobile.filesync.utils.FileSyncer.ignoreSyncWithLocalEnvError((Throwable) o);
                return;
            }
            case 9: {
                com.welsafen.mobile.integration.pint.PintHelper.onError((Throwable) o);
                return;
            }
            case 11: {
                LoginRepository.logOAuthError((Throwable) o);
                return;
            }
            case 15: {
                com.welsafen.mobile.notifications.routing.NotificationActionHandler.logMarkAsReadSuccess((Void) o);
                return;
            }
            case 16: {
                com.welsafen.mobile.notifications.routing.NotificationActionHandler.logMarkAsReadError((Throwable) o);
                return;
            }
            case 18: {
                OpenWithChooser.IntegrationLinkStarter.logLinkError((Throwable) o);
                return;
            }
            case 20: {
                SearchPresenterFragment.onSearchUpdated(o);
                return;
            }
            default: {
                SearchPresenterFragment.onSearchFailed((Throwable) o);
            }
        }
    }

    /**
     * Ignores kind; the load notification is passed to UPPDFFragment.doNothing.
     */
    @Override
    public void loaded() {
        UPPDFFragment.doNothing();
    }

    /**
     * Ignores kind and returns NetworkUtils' answer for the given fragment unchanged.
     */
    @Override
    public boolean validateNetworkWithDefaultMessage(Fragment fragment) {
        return NetworkUtils.validateNetworkWithDefaultMessage(fragment);
    }

    /**
     * Ignores kind; used as a two-argument Rx reducer that folds a SearchResult and a list through
     * SearchRepository.mergeResults.
     */
    @Override
    public Object call_3(Object o, Object o1) {
        return SearchRepository.mergeResults((SearchResult) o, (List) o1);
    }

    /**
     * Ignores kind and appends the row to the list it is given, changing that list in place. Only
     * an ArrayList is accepted, and any other List type fails the cast.
     */
    @Override
    public void call(Object list, Object row) {
        ((ArrayList) list).add((FileRow) row);
    }

    /**
     * Kind 27 sends the error to MapTelemetryImpl.a and kind 28 to b. Every other kind goes to c.
     */
    @Override
    public void run(EventsServiceError error) {
        switch (kind) {
            case 27:
                MapTelemetryImpl.a(error);
                return;
            case 28:
                MapTelemetryImpl.b(error);
                return;
            default:
                MapTelemetryImpl.c(error);
        }
    }

    /**
     * Only kind 19 uses BaseLiveTrackingClient.a; every other kind, including unset or unrelated
     * numbers, uses b.
     */
    @Override
    public void run(LocationError locationError) {
        if (kind == 19) {
            BaseLiveTrackingClient.a(locationError);
        } else {
            BaseLiveTrackingClient.b(locationError);
        }
    }

    /**
     * Kind 25 uses MapProvider.c; any other kind uses MapProvider.a.
     */
    @Override
    public void run(Expected point) {
        switch (kind) {
            case 25:
                MapProvider.c(point);
                return;
            default:
                MapProvider.a(point);
        }
    }

    /**
     * Ignores kind; the Object argument must be a LocationError or the cast throws.
     */
    @Override
    public void run(Object o) {
        LocationEngineImpl.d((LocationError) o);
    }

    /**
     * Ignores kind and forwards the item and view unchanged to
     * OfflineDirectoryAdapter.postSyncItemEvents.
     */
    @Override
    public void onRemoveRequested(JaldaNex syncItem, View view) {
        OfflineDirectoryAdapter.postSyncItemEvents(syncItem, view);
    }

    /**
     * Ignores kind; tab setup is left entirely to FolderSwitcherActivity.configureTab, with the
     * position passed through.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        FolderSwitcherActivity.configureTab(tab, position);
    }

    /**
     * Ignores kind and wraps all five arguments, unchanged, in a new n0_2.h_2.
     */
    @Override
    public Spliterator newFlatMapSpliterator(Spliterator rawToDo, Spliterator rawLeaves, Function rawUpdateJson, int extraForkThreshold, long size) {
        return new n0_2.h_2(rawToDo, rawLeaves, rawUpdateJson, extraForkThreshold, size);
    }

    /**
     * Chooses a reader function from wf.a_2. Kinds 6 and 11 both use b, 7 uses a, 8 uses c, 9 uses
     * e and 10 uses d. The empty default leaves the switch, so every other kind falls through to
     * f.
     */
    @Override
    public Object parse(JsonReader reader) {
        switch (kind) {
            case 6: {
                return wf.a_2.b(reader);
            }
            case 7: {
                return wf.a_2.a(reader);
            }
            case 8: {
                return wf.a_2.c(reader);
            }
            case 9: {
                return wf.a_2.e(reader);
            }
            case 10: {
                return wf.a_2.d(reader);
            }
            case 11: {
                return wf.a_2.b(reader);
            }
            default:
        }

        return wf.a_2.f(reader);
    }

    /**
     * Kind 15 expects a remoteconfig b_2 and forwards it to yg.c_2.e. Kind 16 forwards a c_2.a_2
     * to yg.c_2.a, and any other kind forwards the same type to yg.c_2.c.
     */
    @Override()
    public Task then(Object a) {
        switch (kind) {
            case 15:
                return yg.c_2.e((com.google.firebase.remoteconfig.internal.b_2) a);
            case 16:
                return yg.c_2.a((com.google.firebase.remoteconfig.internal.c_2.a_2) a);
            default: {
                return yg.c_2.c((com.google.firebase.remoteconfig.internal.c_2.a_2) a);
            }
        }
    }

    /**
     * Kind 13 passes a v_2 to zf.a_2.a. Every other kind returns the toByteArray result of a perf
     * p_2.
     */
    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 13:
                return zf.a_2.a((v_2) o);
            default:
                return ((com.google.firebase.perf.v1.p_2) o).toByteArray();
        }
    }

    /**
     * Ignores kind and returns GoogleLiveTrackingClient.g directly.
     */
    @Override
    public boolean invoke() {
        return GoogleLiveTrackingClient.g();
    }

    /**
     * Kind 18 uses AndroidLiveTrackingClient.e and kind 22 uses GoogleLiveTrackingClient.i. The
     * empty default drops out of the switch, so all other kinds reach LocationServiceImpl.b.
     */
    @Override
    public Object invoke(Object locationError) {
        switch (kind) {
            case 18: {
                return AndroidLiveTrackingClient.e((LocationError) locationError);
            }
            case 22: {
                return GoogleLiveTrackingClient.i((LocationError) locationError);
            }
            default:
        }

        return LocationServiceImpl.b((LocationError) locationError);
    }
}
