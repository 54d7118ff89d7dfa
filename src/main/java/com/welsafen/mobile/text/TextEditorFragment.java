/*
 * Shows a text file page by page in a MemoryFriendlyEditText, records edits, and saves through a
 * temp file. onCreateView loads page 0, and the scroll listener asks for the next page when the
 * scroll view reaches the bottom. Load results are appended with the text watcher detached, so
 * only user edits set mTextChanged. Back, home and open-with go through a confirmation dialog
 * whose id, 197 or 198, tells the button handlers whether to close or open in another app
 * afterwards. saveFile runs SaveTextFileTask. EventBus registration is made in onCreate and
 * removed in onDestroy.
 */
package com.welsafen.mobile.text;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.welsafen.analytics.UiElement;
import com.welsafen.analytics.events.FileOpenEvents;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.openfile.DownloadResultHolder;
import com.welsafen.mobile.openfile.EventRequestRefresh;
import com.welsafen.mobile.openfile.FileOpener;
import com.welsafen.mobile.openfile.FilePathHolder;
import com.welsafen.mobile.openfile.OpenFileCommand;
import com.welsafen.mobile.openfile.OpenFileListener;
import com.welsafen.mobile.openfile.ToastEvent;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserBaseFragment;
import com.welsafen.mobile.openfile.openwithchooser.OpenWithChooserFragment;
import com.welsafen.mobile.text.loadfile.LoadFileJob;
import com.welsafen.mobile.text.loadfile.LoadFileRequest;
import com.welsafen.mobile.text.savefile.SaveFileRequest;
import com.welsafen.mobile.text.savefile.SaveTextFileTask;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.uicomponents.SnackbarUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class TextEditorFragment extends Fragment implements WelsafenDialog.WelsafenDialogHost, OpenFileListener {
    /**
     * These keys are shared with TextEditorActivity for intent extras, arguments and saved state.
     */
    public static final String PATH = "com.welsafen.mobile.path";
    public static final String NEW = "com.welsafen.mobile.isnew";
    public static final String EDITABLE = "com.welsafen.mobile.editable";
    public static final String CLOUD_PATH = "com.welsafen.moile.cloudpath";
    /**
     * Keys for the paging and edit state kept across recreation.
     */
    private static final String CURRENT_PAGE = "currentPage";
    private static final String TEXT_CHANGED = "textChanged";
    private static final String HAS_REACHED_END = "hasReachedEnd";
    /**
     * Set from each accepted load result; once true, scrolling to the bottom no longer requests
     * pages.
     */
    protected boolean mHasReachedEnd;
    private MemoryFriendlyEditText mEditText;
    private String mPathToFile;
    private boolean mEditable;
    private boolean mNew;
    /**
     * Set when a load starts and cleared in onFinished; it keeps loads from overlapping.
     */
    private boolean mLoading;
    private boolean mTextChanged;
    /**
     * Index of the last page appended; saveFile also uses it to size its request.
     */
    private int mCurrentPage = 0;
    private String mCloudPath;
    /**
     * Any change marks the text as edited. loadTextFile detaches this watcher while appending, so
     * loaded pages do not count as edits.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTextChanged = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Values go into the arguments bundle, so they survive recreation and onCreate reads them
     * back.
     */
    public static TextEditorFragment getInstance(String path, String cloudPath, boolean editable, boolean isNew) {
        Bundle bundle = new Bundle();
        bundle.putString(PATH, path);
        bundle.putString(CLOUD_PATH, cloudPath);
        bundle.putBoolean(EDITABLE, editable);
        bundle.putBoolean(NEW, isNew);
        TextEditorFragment fragment = new TextEditorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when there are no arguments, so the later getArguments calls can
        // assume a bundle.
        mPathToFile = requireArguments().getString(PATH);
        mCloudPath = getArguments().getString(CLOUD_PATH);
        mEditable = getArguments().getBoolean(EDITABLE);
        mNew = getArguments().getBoolean(NEW);
        // After recreation onCreateView does not load page 0 again. These fields let paging carry
        // on from mCurrentPage.
        if (savedInstanceState != null) {
            mTextChanged = savedInstanceState.getBoolean(TEXT_CHANGED);
            mHasReachedEnd = savedInstanceState.getBoolean(HAS_REACHED_END);
            mCurrentPage = savedInstanceState.getInt(CURRENT_PAGE);
        }
        setHasOptionsMenu(true);
        // Paired with unregister in onDestroy; the @Subscribe methods below receive events only
        // while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_editor, container, false);
        mEditText = view.findViewById(R.id.text_editor_edit_text);
        // A non-editable file is shown disabled but stays selectable, so its text can still be
        // copied.
        mEditText.setEnabled(mEditable);
        mEditText.setTextIsSelectable(true);
        MemoryFriendlyScrollView scrollView = view.findViewById(R.id.text_editor_scrollview);
        // The bottom is detected when the fragment root's height plus the scroll offset equals the
        // content height. For example, a root of 1000 px, content of 3000 px and y of 2000 gives
        // 3000, which loads the next page. The test is exact equality.
        scrollView.setOnScrollListener((y, viewHeight) -> {
            if (!mHasReachedEnd && getView().getMeasuredHeight() + y == viewHeight) {
                loadTextFile(mCurrentPage + 1);
            }
        });
        // Only on first creation; a recreated fragment keeps its paging state instead.
        if (savedInstanceState == null) {
            loadTextFile(0);
        }
        return view;
    }

    private void loadTextFile(int pageNum) {
        // Requests made while a load is pending are dropped, not queued; the next scroll event can
        // ask again.
        if (mLoading) {
            return;
        }
        mLoading = true;
        // The lambdas can only capture effectively final locals, so the dialog created in
        // onStarted is passed to onFinished through this holder.
        AtomicReference<ProgressDialog> pd = new AtomicReference<>();
        LoadFileJob.withScope(LifecycleOwnerKt.getLifecycleScope(this))
                .onStarted(() -> {
                    pd.set(ProgressDialog.show(getActivity(), null, getString(R.string.loading), true, false));
                    return Unit.INSTANCE;
                })
                .onFinished(() -> {
                    // Clearing the flag here lets the next scroll trigger another load.
                    mLoading = false;
                    ProgressDialog progressDialog = pd.get();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    return Unit.INSTANCE;
                })
                .onFailure((throwable) -> {
                    // mCurrentPage is unchanged on failure, so the next scroll to the bottom
                    // requests the same page again.
                    SnackbarUtils.showMessage(getView(), getString(R.string.file_not_found));
                    return Unit.INSTANCE;
                })
                .onSuccess((s, hasReachedEnd) -> {
                    // Results for a page below the current one, or a repeat of a later page, are dropped.
                    if (pageNum < mCurrentPage || (pageNum > 0 && pageNum == mCurrentPage)) {
                        return Unit.INSTANCE;
                    }
                    // With mCurrentPage at 2, results for pages 1 and 2 are dropped and page 3 is
                    // accepted. Page 0 passes on the first load, when mCurrentPage is also 0.
                    mCurrentPage = pageNum;
                    // Detached so the append is not recorded as a user edit; it is reattached
                    // after the selection is restored.
                    mEditText.removeTextChangedListener(mTextWatcher);
                    // With no selected range, the cursor goes to the old end, which is where the
                    // new page begins. For example, with 8192 characters the cursor lands at 8192.
                    // A selected range is restored instead.
                    int selectionStart = mEditText.getEditableText().length();
                    int selectionEnd = -1;
                    if (mEditText.getSelectionEnd() != mEditText.getSelectionStart()) {
                        selectionStart = mEditText.getSelectionStart();
                        selectionEnd = mEditText.getSelectionEnd();
                    }
                    mEditText.append(s);
                    mEditText.setSelection(selectionStart);
                    if (selectionEnd != -1) {
                        mEditText.setSelection(selectionStart, selectionEnd);
                    }
                    mHasReachedEnd = hasReachedEnd;
                    mEditText.addTextChangedListener(mTextWatcher);
                    return Unit.INSTANCE;
                })
                .load(new LoadFileRequest(pageNum, mPathToFile, mNew), getString(R.string.text_file_default_content));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(TEXT_CHANGED, mTextChanged);
        outState.putBoolean(HAS_REACHED_END, mHasReachedEnd);
        outState.putInt(CURRENT_PAGE, mCurrentPage);
    }

    /**
     * Returns true when back is consumed. A new file is always saved and closed. A changed file
     * prompts with dialog 197. An unchanged file returns false, so the caller closes normally.
     */
    public boolean onBackPressed() {
        if (mNew) {
            saveFile(true, false);
            return true;
        }
        if (!mTextChanged) {
            return false;
        } else {
            showSaveConfirmation(197);
            return true;
        }
    }

    private void saveFile(boolean closeAfter, boolean openWithAfter) {
        // The target is a file with the same name inside a .temp folder beside the original. For
        // example, /a/b/note.txt gives /a/b/.temp/note.txt. The result of mkdirs is not checked.
        File file = new File(FileNameUtilsKt.getParentPath(mPathToFile) + "/.temp/" + FileNameUtilsKt.getFilenameFromPath(mPathToFile));
        file.getParentFile().mkdirs();
        final String text = mEditText.getEditableText().toString();
        AtomicReference<ProgressDialog> pd = new AtomicReference<>();
        // The second argument is the number of loaded pages times 8192. For example, mCurrentPage
        // 2 gives 24576.
        SaveFileRequest request = new SaveFileRequest(text, (mCurrentPage + 1) * 8192, mPathToFile, file.getAbsolutePath());
        SaveTextFileTask.withScope(LifecycleOwnerKt.getLifecycleScope(this))
                .onStarted(() -> {
                    pd.set(ProgressDialog.show(getActivity(), null, getString(R.string.loading), true, false));
                    return Unit.INSTANCE;
                })
                .onFinished(() -> {
                    mLoading = false;
                    ProgressDialog progressDialog = pd.get();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    return Unit.INSTANCE;
                })
                .onSuccess(() -> {
                    // The save is reported as RESULT_OK and the edit flag is cleared before the
                    // activity closes or the file opens in another app, as the flags request.
                    getActivity().setResult(Activity.RESULT_OK);
                    mTextChanged = false;
                    if (closeAfter) {
                        getActivity().finish();
                    }
                    if (openWithAfter) {
                        openInThirdParty();
                    }
                    return Unit.INSTANCE;
                })
                .save(request);
    }

    /**
     * The id set here is what onLeftBtnClicked and onRightBtnClicked read back with getDialogId.
     * 197 comes from the back flow and 198 from open-with.
     */
    private void showSaveConfirmation(int resultCode) {
        WelsafenBottomButtonsDialog.Builder dialogBuilder = new WelsafenBottomButtonsDialog.Builder();
        dialogBuilder.setLeftBtnTxt(getString(R.string.don_t_save));
        dialogBuilder.setRightBtnTxt(getString(R.string.continue_text));
        dialogBuilder.setId(resultCode);
        dialogBuilder.setTitle(getContext().getString(R.string.file_modified));
        dialogBuilder.setCancelable(true);
        dialogBuilder.setMessage(getString(R.string.text_edited_message));

        WelsafenBottomButtonsDialog dialogFragment = WelsafenBottomButtonsDialog.getInstance(dialogBuilder.build());
        androidx.fragment.app.FragmentTransaction manager = getChildFragmentManager().beginTransaction();
        manager.add(dialogFragment, "197");
        manager.commit();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The open-with menu appears only when third-party access is allowed and the directory
        // database has a row for mCloudPath.
        boolean thirdPartyAppAccessAllowed = AppUtils.isThirdPartyAppAccessAllowed(getContext());
        final boolean isOnline = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(mCloudPath) != null;
        if (thirdPartyAppAccessAllowed && isOnline) {
            inflater.inflate(R.menu.text_editor, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no edits the file opens in another app at once; otherwise dialog 198 asks whether
        // to save first.
        if (item.getItemId() == R.id.action_open_with) {
            if (!mTextChanged) {
                openInThirdParty();
            } else {
                showSaveConfirmation(198);
            }
            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // Home acts like back; when the fragment does not consume it, the activity is finished
            // here.
            if (!onBackPressed()) {
                requireActivity().finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialogFragment) {
        dialogFragment.dismiss();
        // The left button leaves without saving: 197 closes the activity with RESULT_CANCELED, and
        // 198 opens the file in another app without the edits.
        if (dialogFragment.getDialogId() == 197) {
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        } else if (dialogFragment.getDialogId() == 198) {
            openInThirdParty();
        }
    }

    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialogFragment) {
        // FileOpener sees the click first. Then 197 saves and closes, and 198 saves and afterwards
        // opens the file in another app.
        FileOpener.onRightButtonClick(dialogFragment, this);
        if (dialogFragment.getDialogId() == 197) {
            dialogFragment.dismiss();
            saveFile(true, false);
        } else if (dialogFragment.getDialogId() == 198) {
            dialogFragment.dismiss();
            saveFile(false, true);
        }
    }

    @Override
    public void onCancelled(WelsafenDialog dialogFragment) {

    }

    @Override
    public void openFile(OpenFileCommand fileCommand) {
        FileOpener.openFile(fileCommand, getActivity(), null, getChildFragmentManager(), getClass().getSimpleName());
    }

    /**
     * Logs the open-with event, builds an OpenFileCommand from the directory row at mCloudPath,
     * and shows the chooser on the activity's fragment manager.
     */
    public void openInThirdParty() {
        String extension = FileNameUtilsKt.getFileExtension(mPathToFile);
        FileOpenEvents.openFileWith(UiElement.IMAGE_PREVIEW.getValue(), extension, true).log();
        FileRow fileRow = WelsafenAppObj.getDirDbHelper().getRowAtAbsolutePath(mCloudPath);
        OpenFileCommand fileCommand = new OpenFileCommand(fileRow, null, true, OpenFileCommand.OpenSource.PREVIEW, "textPreview");
        OpenWithChooserFragment.newInstance(fileCommand.getRow(),
                new OpenWithChooserBaseFragment.Config(false),
                fileCommand.getGetFileCommand(),
                fileCommand.getVia(),
                getArguments().getBoolean(EDITABLE)
        )
                .show(requireActivity().getSupportFragmentManager(), "824");
    }

    @Override
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(ToastEvent toastEvent) {
        // Only toasts tagged with this class's simple name are shown. That is the tag openFile
        // passes to FileOpener.openFile.
        if (toastEvent.getTag().equals(this.getClass().getSimpleName()))
            SnackbarUtils.showMessage(getView(), toastEvent.getMessage());
    }

    @Override
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(EventRequestRefresh event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(DownloadResultHolder resultHolder) {
    }

    @Override
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(FilePathHolder mFilePathHolder) {
    }

    /**
     * Returns the host activity, so getContext gives null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
