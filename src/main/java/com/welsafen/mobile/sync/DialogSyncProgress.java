/*
 * Shows the file sync list and overall progress in a bottom-buttons dialog that updates while it
 * is on screen. onAttach fills a SyncCommandListAdapter from the hosting activity, which must
 * implement SyncItemsSource. onCreateView lays out the message, buttons and list from the
 * arguments. onViewCreated creates a FileSyncListPresenter whose list updates feed
 * processUiUpdate. onResume and onPause register and unregister that presenter and report to the
 * app's dismiss helper, so onViewCreated has to run before either. Button clicks go through
 * DialogSyncProgressClickListener, which reaches the private handlers via the static methods.
 */
package com.welsafen.mobile.sync;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.commons.models.jaldanex.FileSyncProgress;
import com.welsafen.commons.models.jaldanex.JaldaNex;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.filesync.FileSyncListPresenter;
import com.welsafen.mobile.filesync.database.JaldaNexRepository;
import com.welsafen.mobile.filesync.ui.SyncCommandListAdapter;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.user.User2;
import com.welsafen.uicomponents.dialog.DialogCancelAllSyncFiles;
import com.welsafen.uicomponents.dialog.IndependentWelsafenDialog;
import com.welsafen.uicomponents.views.progress.FileSyncProgressView;
import com.squareup.picasso.Picasso;

import app.network.NetworkStatusMonitor;
import app.sync.state.FileSyncEvent;

import java.util.ArrayList;

/**
 * Dialog listing the file sync items together with the overall sync progress
 */
@SuppressLint("ValidFragment")
public class DialogSyncProgress extends WelsafenBottomButtonsDialog {
    /**
     * Holds the queued, processed and errored lists; it is created in onAttach and given fresh
     * data on each list update.
     */
    private SyncCommandListAdapter mAdapter;
    private User2 currentUser;

    /**
     * Created in onViewCreated and null before that; onResume registers it and onPause unregisters
     * it.
     */
    private FileSyncListPresenter filesToSyncListener;

    /**
     * Wired to the cancel-all button in onCreateView; it asks for confirmation instead of
     * cancelling directly.
     */
    private View.OnClickListener mnOnCancelAllProgress = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openCancelAllDialog(view);
        }
    };

    /**
     * These static entry points let DialogSyncProgressClickListener, a separate class, call this
     * dialog's private handlers.
     */
    public static void showCancelAllDialog(DialogSyncProgress dialog, View view) {
        dialog.openCancelAllDialog(view);
    }

    public static void notifyRightBtnClicked(DialogSyncProgress dialog, View view) {
        dialog.onRightButtonClick(view);
    }

    public static void notifyCancelConfirmed(DialogSyncProgress dialog) {
        dialog.onCancelConfirmed();
    }

    public static void notifyLeftBtnClicked(DialogSyncProgress dialog, View view) {
        dialog.onLeftButtonClick(view);
    }

    public static DialogSyncProgress getInstance(final Bundle args) {
        DialogSyncProgress dialog = new DialogSyncProgress();
        dialog.setArguments(args);
        return dialog;
    }

    private boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private void onRightButtonClick(View view) {
        getWelsafenDialogHost().onRightBtnClicked(this);

    }

    /**
     * The confirmation dialog, with id and tag 601, goes on the activity's fragment manager when
     * attached, otherwise on the parent fragment's child manager; with neither, it is not shown.
     */
    private void openCancelAllDialog(View view) {
        DialogCancelAllSyncFiles dialogCancelAllSyncFiles = DialogCancelAllSyncFiles.getInstance(new IndependentWelsafenDialog.Builder()
                .setTitle(getString(R.string.cancel_all_files_confirmation))
                .setMessage(getString(R.string.are_you_sure_you_would_like_to_cancel_all_files_in_progress_))
                .setLeftBtnTxt(getString(R.string.cancel))
                .setRightBtnTxt(getString(R.string.yes))
                .setId(601)
                .setCancelable(true)
                .build());
        FragmentManager supportFragmentManager = null;
        if (getActivity() != null) {
            supportFragmentManager = getActivity().getSupportFragmentManager();
        } else if (getParentFragment() != null) {
            supportFragmentManager = getParentFragment().getChildFragmentManager();
        }
        if (supportFragmentManager != null) {
            supportFragmentManager.beginTransaction().add(dialogCancelAllSyncFiles, "601").commit();
        }

    }

    private void onLeftButtonClick(View view) {
        getWelsafenDialogHost().onLeftBtnClicked(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sync;
    }

    @Override
    public View.OnClickListener getOnRightBtnClickedListener() {
        // Action 1 routes the click to onRightButtonClick, which hands this dialog to the host.
        return new DialogSyncProgressClickListener(this,1);
    }

    /**
     * Runs the cancel handling and cancels the dialog.
     */
    private void onCancelConfirmed() {
        onCancelClicked();
        getDialog().cancel();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        Picasso img_loader = WelsafenAppObj.getWelsafenAppObj(activity.getApplication()).picasso();
        // The current user is captured once here and reused for every later list update and
        // progress calculation.
        currentUser = ServiceLocator.getLegacyUserManager().current();
        mAdapter = new SyncCommandListAdapter(activity, img_loader);
        // The cast throws ClassCastException if the hosting activity does not implement
        // SyncItemsSource; null lists from it are replaced with empty ones below.
        SyncItemsSource queued = (SyncItemsSource) activity;
        ArrayList<JaldaNex> listQueued = queued.getQueued();
        ArrayList<JaldaNex> listProcessed = queued.getProcessed();
        ArrayList<JaldaNex> listErrored = queued.getErrored();

        mAdapter.setData(listQueued == null ? new ArrayList<>() : listQueued,
                listProcessed == null ? new ArrayList<>() : listProcessed,
                listErrored == null ? new ArrayList<>() : listErrored,
                currentUser
        );
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Inflated without a parent, which is why the InflateParams lint warning is suppressed.
        ViewGroup rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
        TextView messageTextView = rootView.findViewById(R.id.dialog_msg);
        Button leftBtn = rootView.findViewById(R.id.dialog_btn_left);
        Button rightBtn = rootView.findViewById(R.id.dialog_btn_right);
        View dialogHolder = rootView.findViewById(R.id.dialog_btn_holder);
        FileSyncProgressView fileSyncProgressView = rootView.findViewById(R.id.file_sync_progress_view);

        Bundle args = getArguments();
        messageTextView.setText(args.getString("MESSAGE"));
        leftBtn.setText(args.getString("LEFT"));
        rightBtn.setText(args.getString("RIGHT"));
        // Action 2 falls to the default branch of the click listener, which handles the left
        // button.
        leftBtn.setOnClickListener(new DialogSyncProgressClickListener(this,2));
        rightBtn.setOnClickListener(getOnRightBtnClickedListener());


        View additionalView = getAdditionalContent(inflater, rootView);
        if (additionalView != null) {
            final ViewGroup customContentContainer = rootView.findViewById(R.id.dialog_extra_content);
            customContentContainer.addView(additionalView);
        }

        // The same cancellable flag decides the progress view's toggle: it cancels the dialog when
        // cancellable and is hidden otherwise.
        setCancelable(args.getBoolean("cancellable"));
        if (args.getBoolean("cancellable")) {
            fileSyncProgressView.setOnToggleClickListener(() -> getDialog().cancel());
        } else {
            fileSyncProgressView.setToggleIconVisibility(false);
        }
        // TextUtils.isEmpty treats a missing (null) argument like an empty string, so the message
        // and each button are hidden unless a text was given.
        if (TextUtils.isEmpty(getArguments().getString("MESSAGE"))) {
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(getArguments().getString("LEFT"))) {
            leftBtn.setVisibility(View.GONE);
        } else {
            leftBtn.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(getArguments().getString("RIGHT"))) {
            rightBtn.setVisibility(View.GONE);
        } else {
            rightBtn.setVisibility(View.VISIBLE);
        }

        //Hide the button holder when both buttons are hidden
        if (isVisible(rightBtn) || isVisible(leftBtn)) {
            dialogHolder.setVisibility(View.VISIBLE);
        } else {
            dialogHolder.setVisibility(View.GONE);
        }

        setStyling(rootView);
        rootView.setBackgroundColor(getBackgroundColor());

        RecyclerView listView1 = rootView.findViewById(R.id.sync_list);
        listView1.setLayoutManager(new LinearLayoutManager(getContext()));
        listView1.setAdapter(mAdapter);
        // With no item animator, rows change in place without animation whenever the adapter
        // receives new data.
        listView1.setItemAnimator(null);

        View cancelAllBtn = rootView.findViewById(R.id.dialog_progress_cancel_all);
        cancelAllBtn.setOnClickListener(mnOnCancelAllProgress);

        return rootView;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs only while an activity with an application context is attached;
        // otherwise it is skipped.
        if (getActivity() != null && getActivity().getApplicationContext() != null)
            super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        filesToSyncListener.unregisterListener();

        final Context context = getContext();
        if(context != null) {
            // Passes false to the dismiss helper's dialogStateChange, mirroring the true sent from
            // onResume.
            WelsafenAppObj.get(context).getFileSyncDismissHelper().dialogStateChange(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        filesToSyncListener.registerListener();

        final Context context = getContext();
        if(context != null) {
            WelsafenAppObj.get(context).getFileSyncDismissHelper().dialogStateChange(true);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        /*
        This is used for attaching the ConnectionChangeListener in this dialog, once user get disconnected
        we should show he is disconnected in the file transfer UI
         */
        JaldaNexRepository jaldaNexRepository = WelsafenAppObj.get(getContext()).getFileSyncComponent().jaldaNexRepository();
        NetworkStatusMonitor networkStatusMonitor = WelsafenAppObj.get(WelsafenAppObj.get(getContext())).getFileSyncComponent().networkChangeListener();
        // Anonymous presenter whose callbacks act on this dialog: connection changes redraw the
        // rows, list updates go to processUiUpdate, and file sync events are ignored.
        filesToSyncListener = new FileSyncListPresenter(jaldaNexRepository, networkStatusMonitor) {
            @Override
            public void onFileSynced(FileSyncEvent fileSyncEvent) {
            }

            @Override
            public void onConnectionChange(boolean isConnected) {
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onListUpdated(ArrayList<JaldaNex> queued, ArrayList<JaldaNex> processed, ArrayList<JaldaNex> errored, ArrayList<JaldaNex> retrying) {
                // Updates are dropped when the host or its context is gone; the retrying list is
                // never passed on.
                if (getWelsafenDialogHost() == null) {
                    return;
                }
                if (getWelsafenDialogHost().getContext() == null) {
                    return;
                }

                processUiUpdate(queued, processed, errored, currentUser);
            }
        };
    }

    private void processUiUpdate(ArrayList<JaldaNex> queued, ArrayList<JaldaNex> processed, ArrayList<JaldaNex> errored, User2 user) {
        if (mAdapter != null) {
            // The lists are shallow-copied, so later changes to the presenter's list objects do
            // not alter the adapter's lists, while the items themselves stay shared.
            mAdapter.setData((ArrayList<JaldaNex>) queued.clone(), (ArrayList<JaldaNex>) processed.clone(), (ArrayList<JaldaNex>) errored.clone(), user);
        }
        if (getView() != null) {
            // Cancel-all is enabled only while something is queued; for example, zero queued items
            // with two processed leaves it disabled.
            if (mAdapter.getQueued() == null || mAdapter.getQueued().isEmpty()) {
                getView().findViewById(R.id.dialog_progress_cancel_all).setEnabled(false);
            } else {
                getView().findViewById(R.id.dialog_progress_cancel_all).setEnabled(true);
            }
        }
        // Once the adapter reports no items, the dialog dismisses itself.
        if (mAdapter.getItemCount() == 0) {
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        }
        if (getView() != null) {
            // The adapter computes the overall progress for the current user, and it is pushed
            // into the progress view.
            FileSyncProgress currentProgress = mAdapter.getCurrentProgress(user);
            FileSyncProgressView fileSyncProgressView = getView().findViewById(R.id.file_sync_progress_view);
            fileSyncProgressView.bindProgress(currentProgress);
        }
    }
}
