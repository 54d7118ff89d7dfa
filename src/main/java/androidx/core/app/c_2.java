/*
 * Bundles many small callbacks into one object: each instance stores a target and an integer kind,
 * and each listener method casts the target to the type it expects and forwards it with the
 * callback argument to a static helper. Methods with several cases switch on kind to pick the
 * helper, while single-case methods ignore kind entirely. Kind numbers only mean something within
 * one method, so the same number selects unrelated handlers in accept, test, onSuccess and the
 * others. Correct behaviour depends on the creator pairing kind and target with the interface the
 * instance is registered under; a mismatch surfaces as a ClassCastException when the callback
 * fires.
 */
package androidx.core.app;

import android.animation.Animator;
import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import events.SizeErrorEvent;

import com.welsafen.adminaccess.ui.group.AddToGroupFragment;
import com.welsafen.adminaccess.ui.user.AddNewUserFragment;
import com.welsafen.autocad.AutocadActivity;
import com.welsafen.autocad.state.AutocadLogInFragment;
import com.welsafen.autoupload.widget.AutouploadBottomBarFragment;
import com.welsafen.bookmarks.BookmarksFragment;
import com.welsafen.esignature.add.AddSignatureActivity;
import com.welsafen.esignature.add.upload.SignatureUploadFragment;
import com.welsafen.geofences.ui.permissions.LocationPermissionsDialog;
import com.welsafen.legacy.LegacySupportCoroutine;
import com.welsafen.listing.ListingContent;
import com.welsafen.listing.ListingView;
import com.welsafen.mobile.AppSessionCallbacks;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.FileRowFetcher;
import com.welsafen.mobile.FragmentOffline;
import com.welsafen.mobile.actionpanel.fileactions.OfflineActionsStarter;
import com.welsafen.mobile.actionpanel.view.OnActionSelectedListenerProvider;
import com.welsafen.mobile.actionpanel.view.PanelCloser;
import com.welsafen.mobile.activitystream.view.FragmentTabletActivityEventsList;
import com.welsafen.mobile.activitystream.view.OnBackListener;
import com.welsafen.mobile.api.services.FileUploadService2;
import com.welsafen.mobile.seldatec.services.SeldaTecJobService;
import com.welsafen.mobile.common.StickyAutoUpdateListener;
import com.welsafen.mobile.main.MasterViewPager;
import com.welsafen.mobile.model.FileRow;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.location.LiveTrackingClient;
import com.mapbox.common.location.LocationClientStartStopCallback;
import com.mapbox.common.location.LocationError;
import com.mapbox.common.location.compat.LocationEngineCallback;
import com.mapbox.common.location.compat.LocationEngineImpl;
import com.mapbox.common.location.compat.LocationEngineImpl$liveTrackingObserver$1;
import com.mapbox.common.movement.GoogleActivityRecognition;

import configpush.ConfigPushSettingsRequest;

import j.a_2;

import java.util.List;
import java.util.function.Predicate;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.actions.VisualAnimationManager;
import sdk.pendo.io.actions.VisualGuideBase;
import sdk.pendo.io.activities.PendoGateActivity;
import sdk.pendo.io.views.custom.PendoFloatingVisualGuideView;

import app.logging.SelectionManager;

/**
 * Implements every listener interface at once so one class can serve any of them; which role an
 * instance plays is decided only by where it is registered, and no method checks that its kind
 * belongs to it.
 */
public final class c_2 implements androidx.core.app.SharedElementCallback.OnSharedElementsReadyListener, a0.j_2, InputConnectionCompat.OnCommitContentListener, a_2, SwipeRefreshLayout.OnRefreshListener, FragmentResultListener, Toolbar.OnMenuItemClickListener, OnSuccessListener, ActivityResultCallback, aq.q_2, Action1, TabLayoutMediator.TabConfigurationStrategy, StickyAutoUpdateListener.Callback2, LegacySupportCoroutine.SuspendableCall, OnActionSelectedListenerProvider, rx.functions.o_2, PanelCloser, OnBackListener, OnCompleteListener, Expected.Action, LocationClientStartStopCallback, OnFailureListener, sdk.pendo.io.p7.c_2.c_3, sdk.pendo.io.r5.e_2, sdk.pendo.io.y2.r_2.c_2 {
    /**
     * Selector read by the switching methods; any value a switch does not match falls to that
     * method's default branch, so no kind is rejected, it just reaches a different handler (kind 0
     * in accept, for example, lands in the PendoFloatingVisualGuideView branch).
     */
    public final int kind;
    /**
     * Object each callback forwards to; it is never null-checked, and every method casts it to a
     * fixed type, so its runtime class must match the kind chosen.
     */
    public final Object target;

    /**
     * Stores the pair without validation; both fields are final, so an instance's behaviour cannot
     * change after construction.
     */
    public /* synthetic */ c_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Ignores kind; casts the target and hands it with the call to a static helper, returning that
     * helper's result as-is.
     */
    @Override // sdk.pendo.io.y2.r_2.c_2
    public sdk.pendo.io.y2.r_2 a(sdk.pendo.io.y2.e_2 call) {
        return sdk.pendo.io.z2.b_2.c((sdk.pendo.io.y2.r_2) this.target, call);
    }

    /**
     * Dispatches kinds 1 through 6, with kind 0 and any value above 6 going to the default; the
     * declared JSONException passes straight through to whoever invoked accept.
     */
    @Override
    public void accept(Object obj) throws JSONException {
        switch (this.kind) {
            case 1:
                VisualGuideBase.g((PendoCommand) this.target, (Boolean) obj);
                return;
            case 2:
                PendoGateActivity.a((PendoGateActivity) this.target, (String) obj);
                return;
            case 3:
                sdk.pendo.io.e9.a_2.i((JSONObject) this.target, (Boolean) obj);
                return;
            case 4:
                sdk.pendo.io.f9.d_2.I((Activity) this.target, obj);
                return;
            // Roles are reversed here: the stored object is the Intent and the incoming value is
            // the Activity, so the helper receives the argument first and the target second.
            case 5: {
                Intent intent = (Intent) this.target;
                sdk.pendo.io.g9.c_2.b((Activity) obj, intent);
                return;
            }
            case 6:
                sdk.pendo.io.o8.c_2.a((sdk.pendo.io.o8.c_2) this.target, (sdk.pendo.io.t6.a_2) obj);
                return;
            // Catches kind 0 and any kind above 6, so the target must be a
            // PendoFloatingVisualGuideView and obj a PendoCommand.
            default:
                PendoFloatingVisualGuideView.c((PendoFloatingVisualGuideView) this.target, (PendoCommand) obj);
                return;
        }
    }

    /**
     * Example: an instance built with kind 12 passes obj uncast to the refresh helper, whereas
     * kind 13 falls to the default and casts both target and obj, throwing ClassCastException if
     * either does not fit.
     */
    @Override // rx.functions.Action1
    public void call(Object obj) {
        // Kinds 12 and 14 are matched. Every other kind treats obj as a Throwable for
        // SeldaTecJobService.
        switch (this.kind) {
            case 12:
                com.welsafen.autoupload.widget.CyclicAutouploadRefresh.handleTick((com.welsafen.autoupload.widget.CyclicAutouploadRefresh) this.target, obj);
                return;
            case 14:
                com.welsafen.details.ui.DetailsPresenter.lambda$handleMetadataError$6((com.welsafen.details.ui.DetailsPresenter) this.target, (Throwable) obj);
                return;
            default:
                SeldaTecJobService.lambda$reportDbPostError$2((SeldaTecJobService) this.target, (Throwable) obj);
                return;
        }
    }

    /**
     * Kind 0 expects an Integer result and a MasterViewPager target, kind 1 a Boolean and a
     * RemoteConfigManager; every other kind takes the default branch.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                MasterViewPager.lambda$showWaitForWifiMessage$8((MasterViewPager) this.target, (Integer) obj);
                return;
            case 1:
                RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
                return;
            default:
                // The default swaps the usual order: the task result goes first and the stored
                // target, which here must be a String, second.
                GoogleActivityRecognition.Companion.b(obj, (String) this.target);
                return;
        }
    }

    /**
     * Numbering differs from onSuccess: the RemoteConfigManager handler is kind 0 here but kind 1
     * there, while the String-target handler is the default in both.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                RemoteConfigManager.b((RemoteConfigManager) this.target, exc);
                return;
            default:
                GoogleActivityRecognition.Companion.a((String) this.target, exc);
                return;
        }
    }

    /**
     * Returns the chosen helper's answer; kinds 1 and 2 pass the target to a0.j_2 helpers, kind 3
     * delegates to a standard Predicate, and kind 0 or anything above 3 goes to
     * AutouploadBottomBarFragment with a Unit value.
     */
    @Override // a0.j_2
    public boolean test(Object obj) {
        switch (this.kind) {
            case 1:
                return a0.j_2.g(this.target, obj);
            case 2:
                return a0.j_2.c((a0.j_2) this.target, obj);
            case 3:
                // Narrows obj to ClipData.Item before testing, so this kind only works where the
                // tested values are clip items; any other value throws ClassCastException.
                return ((Predicate) this.target).test((ClipData.Item) obj);
            default:
                return AutouploadBottomBarFragment.shouldHandleUpdate((AutouploadBottomBarFragment) this.target, (Unit) obj);
        }
    }

    /**
     * Ignores kind and forwards the animator together with the target, which must be a
     * VisualAnimationManager.
     */
    @Override
    public void a(Animator animator) {
        VisualAnimationManager.f((VisualAnimationManager) this.target, animator);
    }

    /**
     * Maps one value to another for kinds 22, 23, 26 and 27; every other kind, 24 and 25 included,
     * passes a String to ConfigPushSettingsRequest.process.
     */
    @Override // rx.functions.o_2
    public Object call_2(Object obj) {
        switch (this.kind) {
            case 22:
                return FileRowFetcher.lambda$rowToModel$0((FileRowFetcher) this.target, (FileRow) obj);
            case 23:
                return OfflineActionsStarter.processEntryChanges((OfflineActionsStarter) this.target, (com.welsafen.mobile.api.model.EntryChanges) obj);
            case 26:
                return com.welsafen.mobile.api.services.RemoteWipeService.lambda$create$0((com.welsafen.mobile.api.services.RemoteWipeService) this.target, (JSONArray) obj);
            case 27:
                return FileUploadService2.handleResponse((FileUploadService2) this.target, (retrofit2.v_2) obj);
            default:
                return ConfigPushSettingsRequest.process((ConfigPushSettingsRequest) this.target, (String) obj);
        }
    }

    /**
     * Ignores kind; the completed task, whether it succeeded or failed, is handed to the asset
     * service helper, which must inspect its outcome itself.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        com.welsafen.autocad.service.AutocadAssetService.lambda$checkSupportedPlatform$0((com.welsafen.autocad.service.AutocadAssetService) this.target, task);
    }

    /**
     * The result type varies by kind: 10 and the default expect an ActivityResult, while 16
     * expects a Uri, so the launcher this is registered with must produce the matching type.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            case 10:
                AutocadLogInFragment.handleLogInResult((AutocadLogInFragment) this.target, (ActivityResult) obj);
                return;
            case 16:
                SignatureUploadFragment.handlePickedFile((SignatureUploadFragment) this.target, (Uri) obj);
                return;
            default:
                LocationPermissionsDialog.handlePermissionResult((LocationPermissionsDialog) this.target, (ActivityResult) obj);
                return;
        }
    }

    /**
     * Ignores kind; the target must be the View receiving committed content, and the returned
     * boolean tells the input connection whether the content was handled.
     */
    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(androidx.core.view.inputmethod.InputContentInfoCompat inputContentInfo, int i, Bundle bundle) {
        return InputConnectionCompat.lambda$createOnCommitContentListenerUsingPerformReceiveContent$0((View) this.target, inputContentInfo, i, bundle);
    }

    /**
     * Called by the mediator for each tab with its position i; all the configuration work happens
     * in the activity helper, and kind is ignored.
     */
    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        AddSignatureActivity.onViewCreated$lambda$2((AddSignatureActivity) this.target, tab, i);
    }

    /**
     * Kinds 6 and 13 refresh their fragments; the default casts the target to ListingContent, not
     * to a fragment, before the refresh call.
     */
    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        switch (this.kind) {
            case 6:
                AddToGroupFragment.refreshGroups((AddToGroupFragment) this.target);
                return;
            case 13:
                BookmarksFragment.refreshBookmarks((BookmarksFragment) this.target);
                return;
            default:
                ListingView.refreshListing((ListingContent) this.target);
                return;
        }
    }

    /**
     * Closing the panel only clears checked states on the target selection manager; kind is not
     * consulted.
     */
    @Override // com.welsafen.mobile.actionpanel.view.PanelCloser
    public void close() {
        ((SelectionManager) this.target).resetCheckedStates();
    }

    /**
     * Ignores kind and returns the helper's result directly, which for a continuation-taking call
     * may be a suspension marker rather than a final value.
     */
    @Override // com.welsafen.legacy.LegacySupportCoroutine.SuspendableCall
    public Object call(kotlin.coroutines.Continuation continuation) {
        return WelsafenAppObj.resolveRemoteWipe((com.welsafen.user.User2) this.target, continuation);
    }

    /**
     * Receives the request key and result bundle and forwards both unchanged to the fragment
     * helper.
     */
    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String str, Bundle bundle) {
        AddNewUserFragment.onViewCreated$lambda$1((AddNewUserFragment) this.target, str, bundle);
    }

    /**
     * Returns the helper's boolean, which tells the toolbar whether the item click was consumed.
     */
    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        return AutocadActivity.onSetupToolbarMenu$lambda$4((AutocadActivity) this.target, menuItem);
    }

    /**
     * Ignores kind; casts the target to the same interface a_2 this class implements and forwards
     * it with the incoming List.
     */
    @Override // j.a_2
    public Object apply(Object obj) {
        return androidx.paging.y_2.d((a_2) this.target, (List) obj);
    }

    @Override // com.mapbox.bindgen.Expected.Action
    public void run(Object obj) {
        // Casting happens once before the switch, so every kind requires a LocationEngineImpl
        // target, and a wrong target fails before any branch runs.
        LocationEngineImpl locationEngineImpl = (LocationEngineImpl) this.target;
        switch (this.kind) {
            case 0:
                LocationEngineImpl.a(locationEngineImpl, (LiveTrackingClient) obj);
                return;
            case 1:
                LocationEngineImpl$liveTrackingObserver$1.a(locationEngineImpl, (List) obj);
                return;
            default:
                LocationEngineImpl$liveTrackingObserver$1.b(locationEngineImpl, (LocationError) obj);
                return;
        }
    }

    /**
     * Overload of run chosen by parameter type; here the target is a LocationEngineCallback rather
     * than the engine itself, and kind is ignored.
     */
    @Override // com.mapbox.common.location.LocationClientStartStopCallback
    public void run(LocationError locationError) {
        LocationEngineImpl.b((LocationEngineCallback) this.target, locationError);
    }

    /**
     * Looks up the selection listener through the fragment each time it is asked for; nothing is
     * cached on this object.
     */
    @Override // com.welsafen.mobile.actionpanel.view.OnActionSelectedListenerProvider
    public com.welsafen.mobile.actionpanel.selection.SelectionListener find() {
        return FragmentOffline.findSelectionListener((FragmentOffline) this.target);
    }

    /**
     * Forwards the size warning event to the session callbacks object; kind is not read.
     */
    @Override // com.welsafen.mobile.common.StickyAutoUpdateListener.Callback2
    public void onAutoUpdateSizeWarning(SizeErrorEvent sizeErrorEvent) {
        AppSessionCallbacks.dispatchAutoUpdateSizeWarning((AppSessionCallbacks) this.target, sizeErrorEvent);
    }

    /**
     * Lets a compat readiness callback notify the wrapped platform listener held as target.
     */
    @Override // androidx.core.app.SharedElementCallback.OnSharedElementsReadyListener
    public void onSharedElementsReady() {
        ActivityCompat.SharedElementCallback21Impl.lambda$onSharedElementsArrived$0((SharedElementCallback.OnSharedElementsReadyListener) this.target);
    }

    /**
     * Going back closes the activity stream on the target fragment, with no check on kind.
     */
    @Override // com.welsafen.mobile.activitystream.view.OnBackListener
    public void onBack() {
        ((FragmentTabletActivityEventsList) this.target).closeActivityStream();
    }
}
