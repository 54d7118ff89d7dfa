/*
 * Offers undo after a delete. onDeleteSuccessful shows a snackbar with an undo action and stores
 * the deleted items' info as the snackbar view's tag. Tapping undo reads that tag back through the
 * clicked view's grandparent, logs an analytics event, tells the callback that undo started, and
 * asks FileService to restore the items. The subscriber then shows a recovered message and reports
 * success, or reports the failure. TrashItemInfo holds each trash entry's id, timestamp,
 * file-or-folder kind, path and name; it is parsed from a pipe-separated id and can be parcelled.
 */
package com.welsafen.mobile.helpers;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.welsafen.analytics.events.DeleteEvents;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.services.FileService;
import com.welsafen.mobile.common.dialog.WelsafenBottomButtonsDialog;
import subscribers.SafeSubscriber;
import com.welsafen.uicomponents.SnackbarUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class UndoDeleteHelper implements DialogButtonListener {

    /**
     * onUndoDeleteStarted is called before the restore request is made; success or failure is
     * reported when the request completes.
     */
    public interface UndoDeleteCallback {

        void onUndoDeleteStarted();

        void onUndoDeleteSuccessful(final ArrayList<UndoDeleteHelper.TrashItemInfo> trashItems, final String message);

        void onUndoDeleteFailed(final Throwable e);

    }

    private final static int SNACKBAR_DISMISS_TIME = 10;

    private UndoDeleteCallback mCallback;
    private FileService filesService;

    public UndoDeleteHelper(final UndoDeleteCallback callback, final FileService filesService) {
        this.mCallback = callback;
        this.filesService = filesService;
    }

    /**
     * Picks the plural "deleted" label; the item count both selects the plural form and fills the
     * format argument, e.g. three items give the form for 3.
     */
    private CharSequence getLabel(final Context context, final List<TrashItemInfo> trashInfos) {
        return context.getResources().getQuantityString(R.plurals.undo_delete_deleted, trashInfos.size(), trashInfos.size());
    }

    /**
     * Show snackbar with undo delete option
     */
    public void onDeleteSuccessful(final View view, final List<TrashItemInfo> trashInfos) {
        final Context context = view.getContext();
        final Snackbar snackbar = SnackbarUtils.getMessageWithAction(view,
                getLabel(context, trashInfos).toString(),
                context.getString(R.string.undo),
                view1 -> UndoDeleteHelper.undoDeleteClicked(this, view, view1));
        // The tag carries the list to undoDelete, which reads it back from the view hierarchy.
        snackbar.getView().setTag(trashInfos);
        SnackbarUtils.setCustomDismissTime(snackbar, SNACKBAR_DISMISS_TIME);
        snackbar.show();
    }

    private static void undoDeleteClicked(final UndoDeleteHelper undoDeleteHelper, final View view, final View clickedView) {
        undoDeleteHelper.undoDelete(view, clickedView);
    }

    private void undoDelete(final View view, final View clickedView) {
        // Relies on the action button sitting two levels below the snackbar view that carries the
        // tag set in onDeleteSuccessful.
        final View parent = (View)clickedView.getParent().getParent();
        // The cast requires the list passed to onDeleteSuccessful to be an ArrayList.
        final ArrayList<TrashItemInfo> trashInfos = (ArrayList<TrashItemInfo>) parent.getTag();
        DeleteEvents.createUndoDelete().log();
        Context ctx = clickedView.getContext();
        mCallback.onUndoDeleteStarted();

        filesService.undoDelete(trashInfos)
                .subscribe(new SafeSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure only the callback is told; no snackbar message is shown.
                        mCallback.onUndoDeleteFailed(e);
                    }

                    @Override
                    public void safeOnNext(Void aVoid) {
                        // The count comes from the same restored list, so restoring two items
                        // gives the plural form for 2.
                        final String message = getRecoveredMessage(ctx, trashInfos);
                        SnackbarUtils.showMessage(view, message);
                        mCallback.onUndoDeleteSuccessful(trashInfos, message);
                    }
                });
    }

    private String getRecoveredMessage(Context context, ArrayList<TrashItemInfo> trashInfos) {
        return context.getResources().getQuantityString(R.plurals.undo_delete_recovered, trashInfos.size(), trashInfos.size());
    }

    /**
     * This helper never handles dialog buttons: both callbacks report the click as not handled.
     */
    @Override
    public boolean onLeftButtonClicked(WelsafenBottomButtonsDialog dialog) {
        return false;
    }

    @Override
    public boolean onRightButtonClicked(WelsafenBottomButtonsDialog dialog) {
        return false;
    }

    /**
     * Parcelable record of one trash entry. The write order in writeToParcel must match the read
     * order in the Parcel constructor.
     */
    public static final class TrashItemInfo implements Parcelable {

        public static final Creator<TrashItemInfo> CREATOR = new Creator<TrashItemInfo>() {
            @Override
            public TrashItemInfo createFromParcel(final Parcel in) {
                return new TrashItemInfo(in);
            }

            @Override
            public TrashItemInfo[] newArray(final int size) {
                return new TrashItemInfo[size];
            }
        };
        private final String mTrashItemId;
        private final long mTimestamp;
        private final boolean mIsFile;
        private final String mPath;
        private final String mName;

        /**
         * The first argument is parsed as a whole JSON object, not a bare id, and passed to the
         * JSONObject overload.
         */
        public static TrashItemInfo fromJson(final String trashItemId, final String path, final String name)
                throws JSONException, ArrayIndexOutOfBoundsException, NumberFormatException {
            return fromJson(new JSONObject(trashItemId), path, name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getName() {
            return mName;
        }

        public String getPath() {
            return mPath;
        }

        /**
         * Rebuilds the id in the same pipe format that fromJson splits, e.g. id abc, timestamp 42
         * and a file give "abc|42|file".
         */
        public String getTrashItemIdCombined() {
            return String.format("%s|%s|%s", mTrashItemId, mTimestamp, mIsFile ? "file" : "folder");
        }

        public boolean isFile() {
            return mIsFile;
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(mTrashItemId);
            dest.writeLong(mTimestamp);
            // The boolean is stored as 1 or 0; the Parcel constructor reads any value other than 1
            // as false.
            dest.writeInt(isFile() ? 1 : 0);
            dest.writeString(mPath);
            dest.writeString(mName);
        }

        public TrashItemInfo(final String trashItemId, final long timestamp, final boolean isFile, final String path, final String name) {
            mTrashItemId = trashItemId;
            mTimestamp = timestamp;
            mIsFile = isFile;
            mPath = path;
            mName = name;
        }

        /**
         * Expects trashItemId in the form id|timestamp|kind. Fewer than three parts throws
         * ArrayIndexOutOfBoundsException, a non-numeric timestamp throws NumberFormatException,
         * any kind other than exactly "file" counts as a folder, and extra parts are ignored.
         */
        public static TrashItemInfo fromJson(final JSONObject trashItem, final String path, final String name) throws JSONException, ArrayIndexOutOfBoundsException, NumberFormatException {
            final String[] splitItems = trashItem.getString("trashItemId").split("\\|");
            final String itemId = splitItems[0];
            final Long timestamp = Long.parseLong(splitItems[1]);
            final Boolean isFile = splitItems[2].equals("file");
            return new TrashItemInfo(itemId, timestamp, isFile, path, name);
        }

        private TrashItemInfo(final Parcel in) {
            mTrashItemId = in.readString();
            mTimestamp = in.readLong();
            mIsFile = in.readInt() == 1;
            mPath = in.readString();
            mName = in.readString();
        }

    }
}
