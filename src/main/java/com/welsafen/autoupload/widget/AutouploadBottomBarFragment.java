/*
 * Bottom bar of the auto-upload list screen, with cloud, camera and settings buttons and a counter
 * of files uploaded. The camera button opens AutouploadCameraActivity with the current list size.
 * On resume, the counter is derived from that size and the photo-taken difference the camera
 * stored in the repository, and the difference is then reset. Each onFileSynced callback adds one
 * to the counter. Cloud taps go through an Rx subject that is throttled and network-checked before
 * navigate runs.
 */
package com.welsafen.autoupload.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.autoupload.AutoUploadRepository;
import app.databinding.AutouploadBottomBarBinding;

import com.welsafen.autoupload.widget.settings.AutouploadWidgetSettingsActivity;
import com.welsafen.autoupload.widget.sync.AutouploadInfoScreenHelper;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.ViewUtils;
import com.welsafen.mobile.main.activity.MainActivity;
import com.welsafen.mobile.routing.NavToFolderByPath;
import com.welsafen.mobile.utils.NetworkUtils;
import com.welsafen.scheduler.autoupload.FileSyncedListener;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.parceler.Parcels;

public class AutouploadBottomBarFragment extends Fragment implements FileSyncedListener {
    /**
     * This and the other package-private fields without initializers are filled by the auto-upload
     * component's inject call in onCreate.
     */
    AutoUploadRepository autouploadDataProvider;
    private AutouploadBottomBarBinding binding;
    Scheduler cachedScheduler;
    AutouploadInfoScreenHelper infoScreenHelper;
    Scheduler mainThreadScheduler;
    /**
     * Created once per fragment instance, so it outlives view recreation; only the subscription
     * made in onViewCreated is renewed.
     */
    private io.reactivex.subjects.Subject<Unit> onCloudClickedSubject = io.reactivex.subjects.PublishSubject.create();
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * A count of 0 hides the badge and clears its text and background. Any other count shows the
     * ellipsis-formatted value.
     */
    private void setUploadedCounter(int count) {
        if (count == 0) {
            binding.uploadedFilesCounter.setVisibility(View.GONE);
            binding.uploadedFilesCounter.setBackground(null);
            binding.uploadedFilesCounter.setText(null);
            return;
        }
        binding.uploadedFilesCounter.setVisibility(View.VISIBLE);
        binding.uploadedFilesCounter.setText(ViewUtils.formatIntWithEllipsis(count));
        binding.uploadedFilesCounter.setBackgroundResource(2131230911);
    }

    private boolean validateNetworkWithDefaultMessage() {
        FragmentActivity activity = getActivity();
        // Returns false when the fragment is detached. The snackbar lookup casts the activity, so
        // the host must be AutouploadListActivity.
        return activity != null && NetworkUtils.validateNetworkWithDefaultMessage(activity, AutouploadListActivity.getSnackbarContainer(activity));
    }

    public void navigate() {
        Intent intent = new Intent(getContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("NavigateToFolderByPath", Parcels.wrap(new NavToFolderByPath(autouploadDataProvider.getUploadPath())));
        // The helper receives the intent rather than this method starting it, so it decides
        // whether navigation happens after validating the upload path.
        infoScreenHelper.checkIfUploadPathIsValidAndNavigate(getActivity(), intent);
    }

    public void onCameraClicked() {
        int size = autouploadDataProvider.getAutouploadItemViewModelList().size();
        // The list size is passed as the uploading amount; the camera activity adds its photo
        // count to it when it stores the counter difference.
        Intent callingIntent = AutouploadCameraActivity.getCallingIntent(getActivity(), size);
        getActivity().startActivity(callingIntent);
    }

    public void onCloudClicked() {
        this.onCloudClickedSubject.onNext(Unit.INSTANCE);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WelsafenAppObj.appObject.getAutouploadComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = AutouploadBottomBarBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.disposable.clear();
    }

    @Override
    public void onFileSynced() {
        // The displayed text is the only running total: it is parsed back to an int and
        // incremented by one for each synced file.
        setUploadedCounter(ViewUtils.getIntFromFormattedEllipsis(this.binding.uploadedFilesCounter.getText().toString()) + 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Works out to diff minus list size. For example, a list of 5, then 3 photos, sets the
        // diff to 8; with the list now at 6, this gives 2. With the diff already reset to 0 the
        // result is negative and is clamped below.
        int uploadedCount = (autouploadDataProvider.getAutouploadItemViewModelList().size() - autouploadDataProvider.getCurrentPhotoTakenCounterDiff()) * -1;
        if (uploadedCount < 0) {
            uploadedCount = 0;
        }
        setUploadedCounter(uploadedCount);
        // Resetting the diff makes a later resume without a camera session show 0.
        autouploadDataProvider.setCurrentPhotoTakenCounterDiff(0);
    }

    public void onSettingsClicked() {
        startActivity(AutouploadWidgetSettingsActivity.getCallingIntent(getActivity()));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.autouploadBottomBarCloud.setOnClickListener(v -> onCloudClicked());
        this.binding.autouploadBottomBarCamera.setOnClickListener(v -> onCameraClicked());
        this.binding.autouploadBottomBarSettings.setOnClickListener(v -> onSettingsClicked());
        // Clearing first keeps a recreated view from stacking a second cloud subscription on the
        // same subject.
        this.disposable.clear();
        // Ignore repeated cloud taps within two seconds and navigate only when the network is available
        Disposable cloudClickSubscription = this.onCloudClickedSubject.throttleFirst(2L, TimeUnit.SECONDS).filter(unit -> validateNetworkWithDefaultMessage()).subscribeOn(this.cachedScheduler).observeOn(this.mainThreadScheduler).subscribe(unit -> navigate());
        this.disposable.add(cloudClickSubscription);
    }
}
