/*
 * Lists the items handed over by the host activity, lets the user rename them, and passes them
 * back to the activity for upload once every name passes validation. onAttach stores the activity
 * as the upload controller. onCreateView builds the adapter from the controller's items once,
 * wires the upload button and sets a single-item layout as the list's empty view. When that layout
 * reports a visible range starting at 0, the code sizes the thumbnail, binds the name field to
 * item 0, and shows either a bitmap thumbnail loaded in the fragment's lifecycle scope or a
 * file-type icon. Renames go through a child-fragment dialog whose confirm button checks for
 * duplicates and writes the name into the adapter, and the shared fileRename formatter turns
 * edited text back into a stored name.
 */
package com.welsafen.mobile.upload;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import androidx.core.content.ContextCompat;

import com.welsafen.analytics.events.GeolocationEvents;
import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.file.NameFormatterFactory;
import com.welsafen.commons.ui.ExtensionsKt;
import com.welsafen.legacy.CoroutinesLauncher;
import com.welsafen.mobile.DialogNewItem;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.mobile.view.MaxHeightImageView;
import com.welsafen.uicomponents.SnackbarUtils;
import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

/**
 * The host activity must be both UploadCallbacks and UploadViewController, because this class
 * casts it to each.
 */
public class UploadFragment extends Fragment implements WelsafenDialog.WelsafenDialogHost {

    /**
     * Serves as the dialog id that onRightBtnClicked dispatches on, and, as the string "1", as the
     * child fragment tag.
     */
    protected static final int DIALOG_ID_RENAME = 1;

    /**
     * Given to the adapter so that a row's edit action opens the rename dialog with that row's
     * position and current name.
     */
    private UploadFilesAdapter.EditNameCallback mEditNameCallback = (position, inputText) -> showRenameDialogInternal(position, inputText);

    /**
     * Checks names in adapter order and stops at the first invalid one, so at most one snackbar
     * appears. Nothing is uploaded unless every name passes.
     */
    private View.OnClickListener mOnUploadClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            boolean allNamesValid = true;
            for (UploadItem item : mAdapter.getData()) {
                if (!isNameValid(item.getName())) {
                    allNamesValid = false;
                    break;
                }
            }
            if (allNamesValid) {
                mUploadController.onUploadClicked(mAdapter.getData(), false, false);
            }
            // The event is logged whenever the setting is on, including clicks where validation
            // failed and no upload started.
            if(UserSettings.get().getAddLocationInformation()) {
                GeolocationEvents.createUpload(getLocalizationId(), "upload_view_controller").log();
            }
        }
    };

    /**
     * The visibility listener is set before the empty view is attached, so a visibility change
     * made while attaching can already reach it.
     */
    private void hookAdapter(View containerView)
    {

        ListView lv = (ListView) containerView.findViewById(R.id.upload_list);
        MonitoredLinearLayout singleLayout = (MonitoredLinearLayout) containerView.findViewById(R.id.upload_single);
        EditText nameEdit = (EditText) singleLayout.findViewById(R.id.file_to_upload_single_name);
        Button uploadBtn = (Button) containerView.findViewById(R.id.upload_button);

        // Gives the name field a Done action and a plain text input class.
        nameEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        nameEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);

        singleLayout.setOnVisibilityChangedListener((firstVisible, visibleItemCount) ->
                handleSingleItemChange(containerView, singleLayout, nameEdit, uploadBtn, firstVisible, visibleItemCount));
        lv.setAdapter(mAdapter);
        lv.setEmptyView(singleLayout);
    }

    /**
     * Called only while mAdapter is null, so the adapter and the names edited in it survive view
     * recreation.
     */
    private void initAdapter()
    {
        ArrayList<UploadItem> data = mUploadController.getFilesToUpload();
        mAdapter = new UploadFilesAdapter(getActivity(), data, mEditNameCallback);
    }

    private void initButtons(View containerView)
    {
        View uploadBtn = containerView.findViewById(R.id.upload_button);

        uploadBtn.setOnClickListener(mOnUploadClickListener);
    }

    /**
     * Both the list and the single-item layout read and edit the same item objects through this
     * adapter.
     */
    private UploadFilesAdapter mAdapter;
    private UploadCallbacks mUploadController;
    /**
     * Set before the first thumbnail request and never cleared here, so only the first bind with a
     * non-zero width loads a thumbnail. A call made while the width is 0 leaves it false, so a
     * later call can try again.
     */
    private boolean mBigThumbnailLoadingStarted;
    /**
     * Shared by the single-item name field and the rename dialog. Whichever assigned it last
     * decides how edited text is turned back into a stored name.
     */
    private NameFormatterFactory.NameFormatter fileRename;


    /**
     * x & -x keeps only the lowest set bit, which equals x only for a single-bit value: 8 & -8 is
     * 8, but 12 & -12 is 4. Zero and negative values throw.
     */
    private static boolean isPowerOfTwo(int x) {
        if (x <= 0) throw new IllegalArgumentException("number: " + x);
        return (x & -x) == x;
    }

    /**
     * Starts from Integer.MAX_VALUE, which is all ones, and shifts right through 2^k-1 values
     * until one is not above x, then adds 1. For 1080 it passes 2047 and stops at 1023, giving
     * 1024.
     */
    public static int prevPowerOf2(int x) {
        int pow = Integer.MAX_VALUE;
        for (; pow > x; pow >>= 1) {
        }
        pow++;
        return pow;
    }

    /**
     * Limits the large thumbnail to two-thirds of the window height left after the content top
     * offset, the name field with its vertical margins, the upload button and the action bar. With
     * a 1920 decor height, 60 offset, 120 field, 40 margins, 140 button and 160 action bar, 1400 /
     * 1.5 truncates to 933.
     */
    private void computeThumbHeight(MonitoredLinearLayout singleLayout, EditText nameEdit, Button uploadBtn) {
        MaxHeightImageView imageView = (MaxHeightImageView) singleLayout.findViewById(R.id.file_to_upload_single_thumb);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nameEdit.getLayoutParams();
        int topBottomMargins = layoutParams.topMargin + layoutParams.bottomMargin;
        // Skips the limit when the fragment is detached or the window has no decor view.
        if ((getActivity() != null) && (getActivity().getWindow() != null) && (getActivity().getWindow().getDecorView() != null)) {
            int statusBarHeight = getActivity().getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
            int actionBarHeight = ((UploadViewController) getActivity()).getActionBarImpl().getHeight();
            int maxSize = (int) ((getActivity().getWindow().getDecorView().getHeight()
                    - statusBarHeight - nameEdit.getMeasuredHeight() - topBottomMargins - uploadBtn.getMeasuredHeight()
                    - actionBarHeight
            ) / 1.5);
            imageView.setMaxViewHeight(maxSize);
        }
    }

    /**
     * Uses the fragment view's measured width, rounded by prevPowerOf2 when it is not already a
     * power of two, as the requested thumbnail size. A width of 0 means nothing is done.
     */
    private void bindThumbnailInternal(final UploadItem item, final ImageView thumb, final String fileName) {
        if (getView() == null) return;
        int size = getView().getMeasuredWidth();
        if (size > 0) {
            if (!isPowerOfTwo(size)) {
                size = prevPowerOf2(size);
            }
			if (!mBigThumbnailLoadingStarted) {
                mBigThumbnailLoadingStarted = true;

                // Items with their own thumbnail load a bitmap asynchronously. Others get a
                // file-type icon at half the size, for example 256 for a width of 512.
                if (item.hasUniqueThumb()) {
                    loadBigThumb(item.getName(), item.getUri(), getActivity().getContentResolver(), size, thumb);
                } else {
                    FragmentActivity context = getActivity();
                    String ext = FileNameUtilsKt.getFileExtension(fileName);
                    int actualHalfSize = size / 2;
                    Drawable resIconUrl = FileIconDrawableFactory.get(context, ext, actualHalfSize, actualHalfSize);
                    thumb.setImageDrawable(resIconUrl);
                }
			}
        }
    }

    /**
     * Acts only when the monitored layout reports a visible range starting at 0 with at least one
     * item. The thumbnail height is computed in a post so that it runs after this callback and
     * reads measured sizes.
     */
    private void handleSingleItemChange(View containerView, final MonitoredLinearLayout singleLayout, final EditText nameEdit, final Button uploadBtn, int firstVisible, int visibleItemCount) {
        if ((firstVisible == 0) && (visibleItemCount != 0)) {
            // show single
            // calc best thumb height
            containerView.post(() -> computeThumbHeight(singleLayout, nameEdit, uploadBtn));
            final ImageView thumb = (ImageView) singleLayout.findViewById(R.id.file_to_upload_single_thumb);
            // The watcher is added before the setText below, so that setText also runs it.
            // fileRename is assigned in between, so by then the watcher sees the formatter for
            // this item.
            nameEdit.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count)
                {
                    // Flags a name change only when the formatted text differs from the stored
                    // name. The initial setText with before() therefore flags nothing if after()
                    // maps that text back to the same name.
                    if (!mAdapter.getItem(0).getName().equals(fileRename.after(text.toString().trim()))) {
                        ((UploadViewController) getActivity()).setNameChanged();
                    }
                    String name = text.toString().trim();
                    // Item 0 holds the trimmed text after the formatter's after() step, not the
                    // text shown in the field.
                    name = fileRename.after(name);
                    mAdapter.getItem(0).setName(name);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void afterTextChanged(Editable s) {}
            });


            final UploadItem itemToBind = mAdapter.getItem(0);
            final String fileName = itemToBind.getName();


            fileRename = NameFormatterFactory.INSTANCE.create(fileName);
            nameEdit.setText(fileRename.before());

            // Deferred with post so that the fragment view's width is read after this callback.
            singleLayout.post(() -> bindThumbnailInternal(itemToBind, thumb, fileName));
        }
    }

    /**
     * Returns the activity, so it is null whenever the fragment is detached. ThumbnailLoader uses
     * it to look up the border color.
     */
    @Override
    public Context getContext()
    {
        return getActivity();
    }

    private String getLocalizationId()
    {
        return ((UploadViewController) getActivity()).getLocalizationId();
    }

    /**
     * Checks run in order, and the first failure shows its message and returns false. A null or
     * empty name fails first. Then come a trailing '.', as in "photo.", a leading space, and a
     * trailing space; the trailing space is checked only above length 1, because a lone space
     * already fails the leading check. Last is the invalid-character test, which has its own
     * message.
     */
    public boolean isNameValid(String name) {
        //field is empty
        if (TextUtils.isEmpty(name)) {
            SnackbarUtils.showMessageInContainer(this,R.string.enter_valid_name);
            return false;

        }

        // name ends with '.'
        if (name.charAt(name.length() - 1) == '.' ) {
            SnackbarUtils.showMessageInContainer(this,R.string.enter_valid_name);
            return false;
        }
        // name contains space at start
        if (name.charAt(0) == ' ' ) {
            SnackbarUtils.showMessageInContainer(this,R.string.enter_valid_name);
            return false;
        }

        // name contains space at end
        if (name.length() > 1 && name.charAt(name.length() - 1) == ' ' ) {
            SnackbarUtils.showMessageInContainer(this,R.string.enter_valid_name);
            return false;
        }

        //name contains invalid special character
        if (FileNameUtilsKt.isFilenameInvalid(name)) {
            SnackbarUtils.showMessageInContainer(this,R.string.name_cannot_contain_characters);
            return false;
        }
        return true;
    }

    /**
     * Runs loadThumbnailBitmap through a launcher bound to the fragment's lifecycle scope and
     * applies the result on the main dispatcher, where view changes must happen.
     */
    private void loadBigThumb(final String fileName, final Uri uri, final ContentResolver resolver, final int size, final ImageView thumb) {
        final CoroutinesLauncher<Bitmap> launcher = new CoroutinesLauncher<>(LifecycleOwnerKt.getLifecycleScope(this));


        launcher.async(() -> loadThumbnailBitmap(fileName, uri, resolver, size))
                .then(Dispatchers.getMain(), (bitmap) -> applyBigThumbnail(thumb, bitmap));
    }

    private Bitmap loadThumbnailBitmap(String fileName, Uri uri, ContentResolver resolver, int size) {
        ThumbnailLoader loader = new ThumbnailLoader(fileName, uri, resolver, size);
        return loader.load();
    }

    /**
     * Returns Unit because it is the Kotlin callback passed to then. A null bitmap leaves the view
     * as it was. On tablets, the view with the single-thumb id is hidden before thumb is made
     * visible.
     */
    private Unit applyBigThumbnail(ImageView thumb, Bitmap bitmap) {
        if (bitmap==null) {
            return Unit.INSTANCE;
        }

        thumb.setImageBitmap(bitmap);

        if ((ExtensionsKt.isTablet(requireContext()) && (getView() != null))) {
            View smallThumb = getView().findViewById(R.id.file_to_upload_single_thumb);
            smallThumb.setVisibility(View.GONE);
            thumb.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Replaces the shared formatter with one built for this item's name. The dialog then shows the
     * before() text, and onRightBtnClicked converts the answer back with the same formatter. The
     * row position travels in the arguments under "pos".
     */
    private void showRenameDialogInternal(int position, String inputText) {
        fileRename = NameFormatterFactory.INSTANCE.create(inputText);
        inputText = fileRename.before();
        WelsafenBottomButtonsDialog.Builder builder = new WelsafenBottomButtonsDialog.Builder();
        builder.setTitle(getString(R.string.rename));
        builder.setCancelable(true);
        builder.setRightBtnTxt(getString(R.string.rename));
        builder.setId(DIALOG_ID_RENAME);
        Bundle arguments = builder.build();
        arguments.putInt("pos", position);
        WelsafenDialog renameDialog = DialogNewItem.newInstance(arguments, getString(R.string.enter_new_file_name), inputText, true);
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        t.add(renameDialog, Integer.toString(DIALOG_ID_RENAME));
        t.commit();
    }

    /**
     * The activity must implement UploadCallbacks, or the cast throws. It is stored before
     * onCreateView, which reads the items from it.
     */
    @Override
    public void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        mUploadController = (UploadCallbacks) activity;
    }

    /**
     * Cancelling the rename dialog changes nothing.
     */
    @Override
    public void onCancelled(WelsafenDialog dialog) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View containerView = inflater.inflate(R.layout.upload_fragment, container, false);
        if (mAdapter == null) {
            initAdapter();
        }
        initButtons(containerView);
        hookAdapter(containerView);
        return containerView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onLeftBtnClicked(WelsafenBottomButtonsDialog dialog) {
    }

    /**
     * Confirms a rename. The input is trimmed, converted with the formatter set when the dialog
     * opened, and rejected if another row already has exactly that name. Otherwise the adapter
     * stores it and the host is told that a name changed.
     */
    @Override
    public void onRightBtnClicked(WelsafenBottomButtonsDialog dialog)
    {
        int dialogId = dialog.getDialogId();
        if (dialogId == DIALOG_ID_RENAME){
            DialogNewItem dlg = (DialogNewItem) dialog;
            String inputText = dlg.getInputText().trim();
            inputText = fileRename.after(inputText);
            final int position = dialog.getArguments().getInt("pos");
            int itemPosition = 0;

            // The row being renamed is skipped by index, so keeping the same name is allowed. With
            // rows a.jpg and b.jpg, renaming row 1 to a.jpg matches row 0 and returns early,
            // leaving the dialog open.
            for (UploadItem item : mAdapter.getData()) {
                if ((itemPosition != position) && (inputText.equals(item.getName()))) {
                    SnackbarUtils.showMessageInContainer(this,R.string.filename_duplicated);
                    return;
                }
                itemPosition++;
            }
            mAdapter.onEditNameCompleted(position, inputText);
            // With an empty list the single-item layout is the one showing, so its name field is
            // updated to match. This setText also runs that field's watcher, if one was added.
            if (mAdapter.getCount() == 0) {
                TextView editName = (TextView) getView().findViewById(R.id.file_to_upload_single_name);
                editName.setText(inputText);
            }
            dialog.dismiss();
            ((UploadViewController) getActivity()).setNameChanged();
        }

    }

    /**
     * Inner class, so it reads the fragment's activity and context. getFallback returns null once
     * the fragment is detached.
     */
    public final class ThumbnailLoader {

        private final String displayName;
        private final ContentResolver resolver;
        private final Uri uri;
        private final int size;

        public ThumbnailLoader(String displayName, Uri uri, ContentResolver resolver, int size) {
            this.uri = uri;
            this.resolver = resolver;
            this.size = size;
            this.displayName = displayName;
        }

        /**
         * Makes a bitmap larger by borderSize on every side, fills it with the white_1 color, and
         * draws the source at (borderSize, borderSize); a 200x150 source with border 1 becomes
         * 202x152. If creating it with the source's config throws, it retries with ARGB_8888. Any
         * later failure returns the source without a border.
         */
        private Bitmap addWhiteBorder(Bitmap bmp, int borderSize) {

            if (bmp == null) {
                return null;
            }

            try {
                Bitmap bmpWithBorder;
                try {
                    bmpWithBorder = Bitmap.createBitmap(bmp.getWidth() + borderSize * 2, bmp.getHeight() + borderSize * 2, bmp.getConfig());
                } catch (Exception e) {
                    AppUtils.logException("UploadFragment", "Exception", e, getActivity());
                    bmpWithBorder = Bitmap.createBitmap(bmp.getWidth() + borderSize * 2, bmp.getHeight() + borderSize * 2, Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(bmpWithBorder);
                canvas.drawColor(ContextCompat.getColor(getContext(),R.color.white_1));
                canvas.drawBitmap(bmp, borderSize, borderSize, null);

                return bmpWithBorder;
            } catch (Exception e) {
                AppUtils.logException("UploadFragment", "Exception", e, getActivity());
                return bmp;
            }
        }

        /**
         * A BitmapDrawable's own bitmap is returned directly. Any other drawable is drawn into a
         * new ARGB_8888 bitmap of its intrinsic size.
         */
        private Bitmap drawableToBitmap(Drawable drawable) {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }

            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        }

        /**
         * Builds the file-type icon for the display name's extension at half the requested size,
         * for example 256x256 for 512. It returns null when the fragment is detached or the size
         * is not positive.
         */
        private Bitmap getFallback() {
            FragmentActivity activity = getActivity();

            if (activity == null) {
                return null;
            }
            if (this.size <= 0) {
                return null;
            }
            String ext = FileNameUtilsKt.getFileExtension(displayName);
            Drawable resIconUrl = FileIconDrawableFactory.get(getActivity(), ext, this.size / 2, this.size / 2);
            return drawableToBitmap(resIconUrl);
        }

        /**
         * URIs from the documents authority compared here go straight to the icon fallback. Others
         * go through AppUtils.getThumbnail and get a 1-pixel border. A null result or an
         * IOException falls back to the icon.
         */
        public Bitmap load() {
            if (uri.getAuthority().equals("com.welsafen.mobile.documents")) {
                return getFallback();
            }
            try {
                Bitmap bm = AppUtils.getThumbnail(uri, resolver, size);
                if (bm == null) {
                    return getFallback();
                }
                return addWhiteBorder(bm, 1);
            } catch (IOException e) {
                return getFallback();
            }
        }
    }
}
