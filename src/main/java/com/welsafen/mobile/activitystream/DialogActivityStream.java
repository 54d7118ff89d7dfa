/*
 * Dialog that lists a folder's activity stream. getInstance puts the path, the folder id and the
 * viewer-only flag in the arguments. onCreate builds the ActivityStreamModel and starts loading 20
 * items. The content view holds a list sized to 75% of the screen height. onViewCreated joins the
 * list, the empty view and the model in an ActivityStreamController. Teardown runs in reverse: the
 * controller is unbound with the view, and the model is cancelled with the fragment. The tag "818"
 * links show and find.
 */
package com.welsafen.mobile.activitystream;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.welsafen.mobile.R;
import com.welsafen.mobile.activitystream.model.ActivityStreamModel;
import com.welsafen.mobile.activitystream.view.ActivityStreamController;
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider;
import com.welsafen.mobile.ViewUtils;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;

import app.databinding.DialogAdditionalContentActivityStreamBinding;

import ui.dimension.DimensionsKt;

public class DialogActivityStream extends IndependentWelsafenDialog {
    /**
     * Argument keys; they are read back in onCreate and onViewCreated, which use the arguments
     * because the fragment keeps no other state across recreation.
     */
    private static final String EXTRA_PATH = "com.welsafen.mobile.activitystream.EXTRA_PATH";
    private static final String EXTRA_FOLDER_ID = "com.welsafen.mobile.activitystream.EXTRA_FOLDER_ID";
    private static final String EXTRA_VIEWER_ONLY_PERMISSION = "com.welsafen.mobile.activitystream.EXTRA_VIEWER_ONLY_PERMISSION";
    /**
     * Fraction of the screen height given to the dialog, before the title height is subtracted.
     */
    private static final double DIALOG_HEIGHT_SCREEN_SIZE_MULTIPLIER = 0.75;

    private DialogAdditionalContentActivityStreamBinding binding;
    private ActivityStreamModel repository;
    private ActivityStreamController presenter;

    View emptyView;
    ListView listView;

    // Returns the already shown instance of this dialog, if any.
    public static DialogActivityStream find(FragmentActivity activity) {
        // The cast assumes any fragment tagged "818" is this dialog.
        return (DialogActivityStream) activity.getSupportFragmentManager().findFragmentByTag("818");
    }

    public static void show(FragmentActivity activity, String folderId, String path, boolean viewerOnly) {
        DialogActivityStream dialog = getInstance(activity.getResources(), folderId, path, viewerOnly);
        activity.getSupportFragmentManager().beginTransaction()
                .add(dialog, "818")
                .commit();
    }

    public static DialogActivityStream getInstance(Resources resources, String folderId, String path, boolean viewerOnly) {
        Builder builder = new Builder();
        Bundle bundle = builder.setTitle(resources.getString(R.string.activity_stream_title))
                .setId(818)
                .setCancelable(true)
                .build();
        bundle.putString(EXTRA_PATH, path);
        bundle.putString(EXTRA_FOLDER_ID, folderId);
        bundle.putBoolean(EXTRA_VIEWER_ONLY_PERMISSION, viewerOnly);

        DialogActivityStream fragment = new DialogActivityStream();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The fragment framework recreates fragments through a public no-argument constructor, so
     * every input travels in the arguments bundle.
     */
    public DialogActivityStream() {
    }

    @Override
    public View getAdditionalContent(LayoutInflater inflater, ViewGroup parent) {
        binding = DialogAdditionalContentActivityStreamBinding.inflate(inflater, parent, false);

        int deviceHeight = ViewUtils.getScreenHeight(getActivity());
        // Height = screen height × 0.75 − title height. For a 2000 px screen and a 100 px title,
        // that gives 1500 − 100 = 1400 px.
        binding.getRoot().getLayoutParams().height =
                (int) (deviceHeight * DIALOG_HEIGHT_SCREEN_SIZE_MULTIPLIER - (int) getResources().getDimension(R.dimen.dialog_title_height));

        // Stored in fields because onViewCreated passes them to the controller; they must be set
        // before that runs.
        listView = binding.dialogAdditionalContentAcivityStreamList;
        emptyView = binding.dialogAdditionalContentAcivityStreamEmptyView;
        return binding.getRoot();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Recomputes the sizes from the new configuration's dp values converted to px, using the
        // same height formula as at inflation.
        getView().setMinimumWidth(DimensionsKt.dp(newConfig.screenWidthDp).toPx(requireContext()));
        View innerViewLayout = getView().findViewById(R.id.dialog_additional_content_activity_stream);
        innerViewLayout.getLayoutParams().height = (int) (DimensionsKt.dp(newConfig.screenHeightDp).toPx(requireContext()) * DIALOG_HEIGHT_SCREEN_SIZE_MULTIPLIER - (int) getResources().getDimension(R.dimen.dialog_title_height));
        innerViewLayout.requestLayout();
    }

    @Override
    public void setAdditionalContentPadding(ViewGroup additionalContent) {
        // Removes all padding around the additional content.
        additionalContent.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // repository is already set because onCreate runs before onViewCreated in the fragment
        // lifecycle.
        this.presenter = new ActivityStreamController(getArguments().getString(EXTRA_PATH), listView, emptyView,
                repository, getActivity(), this, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loading starts in onCreate, before any view exists; the first request asks for 20 items.
        repository = new ActivityStreamModel(FileSystemServiceProvider.getInstance());
        repository.setup(getArguments().getString(EXTRA_FOLDER_ID), getArguments().getBoolean(EXTRA_VIEWER_ONLY_PERMISSION, false));
        repository.loadMore(20);
    }

    @Override
    public void onLeftClicked(View v) {
    }

    @Override
    public void onRightClicked(View v) {
    }

    @Override
    public void onCancelClicked() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the model's work when the fragment itself goes away. onDestroyView has already
        // unbound the presenter by then.
        repository.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds when the view is torn down, because the list and the empty view held by the
        // presenter no longer exist.
        presenter.unbind();
    }
}
