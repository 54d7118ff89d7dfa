/*
 * Shows a bottom sheet listing the apps and integrations that can open one file, and hands the
 * chosen row to the subclass's execute. onCreate reads the file row, Config, command, via, tag and
 * editable from the arguments written by getBundleWithArgs. It then subscribes a chain that builds
 * the rows off the main thread, passes them through OpenWithChooser when the
 * msftIntegrationEnabled preference is on, and delivers them on the main thread. A progress dialog
 * covers the load: no rows shows a toast and closes, one plain row runs at once, and more rows are
 * listed. Rows may arrive before or after the view exists, so both paths call initListView.
 */
package com.welsafen.mobile.openfile.openwithchooser;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welsafen.analytics.events.FileOpenEvents;
import com.welsafen.analytics.events.legacy.LegacyEventsLogger;
import com.welsafen.featureflag.GeneralFlag;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.GetFileCommand;
import com.welsafen.mobile.seldatec.repository.SeldaTecEvent;
import com.welsafen.mobile.common.ui.BottomSheets;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.ToastEvent;
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.IntegrationOption;
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModel;
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModelProvider;
import com.welsafen.mobile.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.OpenWithChooserBinding;
import app.openwith.ui.OpenWithAdapter;
import org.parceler.Parcels;
import subscribers.SafeSubscriber;
import app.scheduler.AsyncTaskSchedulers;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcel;

public abstract class OpenWithChooserBaseFragment extends BottomSheetDialogFragment implements OpenWithChosenListener{

    /**
     * Argument keys shared by getBundleWithArgs and onCreate; changing a key on one side only
     * loses that value.
     */
    private static final String KEY_FILE_ROW = "FILE_ROW";
    private static final String KEY_CONFIG = "CONFIG";
    private static final String KEY_GET_FILE_COMMAND = "GET_FILE_COMMAND";
    private static final String KEY_VIA = "VIA";
    private static final String KEY_TAG = "KEY_TAG";
    private static final String KEY_EDITABLE = "KEY_EDITABLE";
    /**
     * The injected fields are filled by the subclass's inject(), which onCreate calls before
     * anything reads them.
     */
    @Inject
    Scheduler mainScheduler;
    @Inject
    Scheduler ioScheduler;
    @Inject
    OpenWithChooserViewModelProvider openWithChooserViewModelsProvider;
    @Inject
    LegacyEventsLogger eventsLogger;

    private OpenWithChooserBinding binding;
    /**
     * Set in onActivityCreated and null before that, which initListView checks.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Created only once the rows are known, so onActivityCreated checks it before setting the peek
     * height.
     */
    private OpenWithAdapter openWithAdapter;
    protected FileRow fileRow;
    /**
     * Non-null while loading and cleared on the first result, so onDestroy only acts on an
     * unfinished load.
     */
    private Subscription subscription;
    /**
     * Null until loaded. After that it holds the rows shown, with Slack integration rows removed
     * when not editable.
     */
    private List<OpenWithChooserViewModel> openWithRows;
    private Config config;
    private GetFileCommand getFileCommand;
    private String via;
    private ProgressDialog progressDialog;
    private String tag;
    private boolean editable;

    // Static entry points used by the callback classes of this package and others.
    public static Observable<List<OpenWithChooserViewModel>> provideOpenWithRows(OpenWithChooserBaseFragment fragment, boolean msftIntegrationEnabled, OpenWithChooser openWithChooser, ArrayList<OpenWithChooserViewModel> rows) {
        // Lets callback objects such as DelegatingCallback reach the private row logic without
        // holding the fragment's private members.
        return fragment.openWithObservable(msftIntegrationEnabled, openWithChooser, rows);
    }

    public static void finishProgress(OpenWithChooserBaseFragment fragment, List<OpenWithChooserViewModel> rows) {
        fragment.onProgressFinished(rows);
    }

    public static boolean isSlackRow(OpenWithChooserViewModel model) {
        return matchesSlackApp(model);
    }

    public static void startProgress(OpenWithChooserBaseFragment fragment) {
        fragment.showProgressDialog();
    }

    public static void emitRowsTo(OpenWithChooserBaseFragment fragment, Subscriber<? super ArrayList<OpenWithChooserViewModel>> subscriber) {
        fragment.emitRows(subscriber);
    }

    /**
     * These keys are the ones onCreate reads back. fileRow, config and getFileCommand go through
     * Parcels, so they must be unwrapped the same way.
     */
    public static Bundle getBundleWithArgs(FileRow fileRow, Config config, GetFileCommand getFileCommand, String via, String tag, boolean editable) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_FILE_ROW, Parcels.wrap(fileRow));
        bundle.putParcelable(KEY_CONFIG, Parcels.wrap(config));
        bundle.putParcelable(KEY_GET_FILE_COMMAND, Parcels.wrap(getFileCommand));
        bundle.putString(KEY_VIA, via);
        bundle.putString(KEY_TAG, tag);
        bundle.putBoolean(KEY_EDITABLE, editable);
        return bundle;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read here because the dialog's sheet exists by now. If rows have already loaded, the
        // peek height is applied now; otherwise initListView applies it later.
        bottomSheetBehavior = BottomSheets.getBehaviour(this);
        if (openWithAdapter != null) {
            bottomSheetBehavior.setPeekHeight((int) openWithAdapter.getPeekHeight(getResources()));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
        final Bundle arguments = getArguments();
        // A fragment created without arguments fails here with NullPointerException.
        Objects.requireNonNull(arguments);
        fileRow = Parcels.unwrap(arguments.getParcelable(KEY_FILE_ROW));
        config = Parcels.unwrap(arguments.getParcelable(KEY_CONFIG));
        via = arguments.getString(KEY_VIA);
        getFileCommand = Parcels.unwrap(arguments.getParcelable(KEY_GET_FILE_COMMAND));
        tag = arguments.getString(KEY_TAG);
        // getBoolean returns false when the key is absent.
        editable = arguments.getBoolean(KEY_EDITABLE);
        final FragmentActivity activity = (getActivity());
        final OpenWithChooser openWithChooser = new OpenWithChooser(activity, mainScheduler, ioScheduler);
        // The integration flag comes from user preferences, not from the Config read above; Config
        // only goes to the row provider.
        final boolean msftIntegrationEnabled = ServiceLocator.getLegacyCurrentUserPrefsManager().get(GeneralFlag.PintIntegrationEnabled.INSTANCE);
        // subscribeOn makes emitRows run on the AsyncTaskSchedulers thread. switchMap drops an
        // earlier integration lookup if a newer list arrives. observeOn moves doOnNext, doOnError
        // and the subscriber to the main thread. doOnSubscribe sits below subscribeOn, so the
        // dialog is shown on the thread that calls onCreate.
        subscription = Observable.<ArrayList<OpenWithChooserViewModel>>create(this::emitRows)
                .switchMap(rows -> openWithObservable(msftIntegrationEnabled, openWithChooser, rows))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AsyncTaskSchedulers.getInstance())
                .doOnSubscribe(this::showProgressDialog)
                .doOnNext(this::onProgressFinished)
                .doOnError(error -> {
                    // On failure the dialog is closed, the cannot-open toast is posted and the
                    // sheet is dismissed.
                    cancelProgressDialog();
                    showNoSuitableAppFoundMessage();
                    dismiss();
                })
                .subscribe(new SafeSubscriber<List<OpenWithChooserViewModel>>() {
                    @Override
                    public void safeOnNext(List<OpenWithChooserViewModel> rows) {
                        // Loading is finished, so onDestroy no longer unsubscribes.
                        OpenWithChooserBaseFragment.this.subscription = null;
                        // Filtering runs before the size checks, so a list holding only a Slack
                        // row counts as empty when not editable.
                        OpenWithChooserBaseFragment.this.openWithRows = filterOutSlackWhenNotEditable(rows);

                        if (OpenWithChooserBaseFragment.this.openWithRows.size() == 0) {
                            FileOpenEvents.errorCannotFindAnyApp(fileRow.getName()).log();
                            showNoSuitableAppFoundMessage();
                            dismiss();
                        } else if (OpenWithChooserBaseFragment.this.openWithRows.size() == 1 && !OpenWithChooserBaseFragment.this.openWithRows.get(0).isFromMsftIntegration()) {
                            // A single row runs without the list being shown, unless
                            // isFromMsftIntegration is true. For example, one app row runs at
                            // once, while one integration row is listed.
                            execute(OpenWithChooserBaseFragment.this.openWithRows.get(0), editable);
                        } else {
                            // Shows rows that arrive after onViewCreated; rows that arrive earlier
                            // are shown by onViewCreated's own call.
                            initListView(requireContext());
                        }
                    }
                });
    }

    private List<OpenWithChooserViewModel> filterOutSlackWhenNotEditable(List<OpenWithChooserViewModel> rows) {
        // Works on a copy, so the provider's list stays unchanged; when editable, the same list is
        // returned.
        if (!editable) {
            List<OpenWithChooserViewModel> filtered = new ArrayList<>(rows);
            filtered.removeIf(OpenWithChooserBaseFragment::matchesSlackApp);
            return filtered;
        }
        return rows;
    }

    private static boolean matchesSlackApp(OpenWithChooserViewModel model) {
        // Matches only IntegrationOption rows whose app id equals slack exactly; a null app id
        // throws here.
        return (model instanceof IntegrationOption) && ((IntegrationOption) model).getAppId().equals("slack");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment's container adds the returned root itself.
        binding = OpenWithChooserBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Does nothing while openWithRows is null; the load result calls it again.
        initListView(view.getContext());
    }

    private void initListView(Context context) {
        // Copied into a local once, so the null check and the adapter use the same list.
        final List<OpenWithChooserViewModel> openWithRows = this.openWithRows;
        if (openWithRows != null) {
            // The fragment is passed as the OpenWithChosenListener, so a tap comes back through
            // onOpenWithChosen.
            openWithAdapter = new OpenWithAdapter(openWithRows, this, WelsafenAppObj.get(context).picasso());
            // Null until onActivityCreated, which then sets the peek height itself.
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setPeekHeight((int) openWithAdapter.getPeekHeight(getResources()));
            }
            binding.openWithChooserList.setHasFixedSize(true);
            binding.openWithChooserList.setLayoutManager(new LinearLayoutManager(context));
            binding.openWithChooserList.setAdapter(openWithAdapter);
        }
    }

    @Override
    public void onOpenWithChosen(OpenWithChooserViewModel openWithRow) {
        // Uses the editable value from the arguments, the same one that decided the Slack
        // filtering.
        execute(openWithRow, editable);
    }

    /**
     * Subclasses decide how a row is run and when the sheet closes.
     */
    public abstract void execute(OpenWithChooserViewModel openWithRow, boolean editable);

    public void insertSeldaTecEvent(String appName) {
        // Records the file's path and size with the chosen app's name; fileRow is set only from
        // onCreate on.
        WelsafenAppObj.insert(SeldaTecEvent.newInstance(fileRow.getPath(), fileRow.getSize(), appName));
    }

    public abstract void inject();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set only while loading, and in that case the unfinished chain is stopped and its dialog
        // removed.
        if (subscription != null) {
            subscription.unsubscribe();
            cancelProgressDialog();
        }
    }

    private void emitRows(Subscriber<? super ArrayList<OpenWithChooserViewModel>> subscriber) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the background work runs.
        final Context context = requireContext();
        // Emits one list built from the file row, Config and editable flag.
        subscriber.onNext(openWithChooserViewModelsProvider.provide(fileRow, config, context, editable));
    }

    private Observable<List<OpenWithChooserViewModel>> openWithObservable(boolean msftIntegrationEnabled, OpenWithChooser openWithChooser, ArrayList<OpenWithChooserViewModel> rows) {
        if (msftIntegrationEnabled) {
            // Converted with toObservable so switchMap can use it.
            return openWithChooser.provideOpenWith(fileRow, rows).toObservable();
        } else {
            // With the preference off, the provider's rows pass through unchanged.
            return Observable.just(rows);
        }
    }

    private void onProgressFinished(List<OpenWithChooserViewModel> rows) {
        // Called for each emitted list only to close the dialog; the subscriber handles the list
        // itself.
        cancelProgressDialog();
    }

    private void showNoSuitableAppFoundMessage() {
        // The toast event carries the tag from the arguments along with the cannot-open message.
        EventBus.getDefault().post(new ToastEvent(getString(R.string.cannot_open_file_msg), tag));
    }

    private void cancelProgressDialog() {
        // Does nothing when no dialog exists, so every exit path can call it.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    private void showProgressDialog() {
        // Closes any earlier dialog first, so at most one is on screen.
        cancelProgressDialog();
        // Indeterminate and cancelable by the user, with a null title.
        progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.progressing), true, true);
    }

    public Config getConfig() {
        return config;
    }

    public GetFileCommand getGetFileCommand() {
        return getFileCommand;
    }

    public String getVia() {
        return via;
    }

    public LegacyEventsLogger getEventsLogger() {
        return eventsLogger;
    }

    public FileRow getFileRow() {
        return fileRow;
    }

    @Parcel
    public static class Config {
        boolean msftIntegrationEnabled;

        public Config(boolean msftIntegrationEnabled) {
            this.msftIntegrationEnabled = msftIntegrationEnabled;
        }

        public boolean isMsftIntegrationEnabled() {
            return msftIntegrationEnabled;
        }
    }

}
