/*
 * Backs the list of files chosen for upload. Each row shows a thumbnail, an editable name and a
 * remove control, plus an inline name error with an overwrite checkbox when the name already
 * exists. The adapter works on the caller's list directly: remove clicks delete from it while
 * holding its lock, name edits go out through EditNameCallback and return via onEditNameCompleted,
 * and overwrite toggles write to the item. Each change calls notifyDataSetChanged to rebind the
 * rows. Row positions travel in view tags so that one shared listener knows which item was
 * clicked.
 */
package com.welsafen.mobile.upload;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.uicomponents.thumbnails.FileIconDrawableFactory;
import com.welsafen.uicomponents.thumbnails.PicassoThumbnails;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class UploadFilesAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<UploadItem> mData;
    /**
     * Reads the position tagged during binding. After a removal, later items shift down by one,
     * and the rebind triggered by notifyDataSetChanged tags them with their new positions.
     */
    private View.OnClickListener mOnRemoveClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            synchronized (mData) {
                mData.remove(position);
            }
            notifyDataSetChanged();
        }
    };

    /**
     * Passes the clicked row's position and current name to the callback; the edited name returns
     * through onEditNameCompleted.
     */
    private View.OnClickListener mOnEditClickedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView textView = (TextView) v;
            int position = (int) textView.getTag();
            mEditNameCallback.onEditNameRequested(position, getItem(position).getName());
        }
    };

    private EditNameCallback mEditNameCallback;
    private Picasso picasso;

    public UploadFilesAdapter(FragmentActivity activity,
                              ArrayList<UploadItem> data, EditNameCallback editNameCallback) {
        mContext = activity;
        mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mData = data;
        mEditNameCallback = editNameCallback;
        picasso = WelsafenAppObj.get(activity).picassoNoEncryption();
    }

    /**
     * Row views cached in the row's tag so recycled rows skip findViewById; fileToUpload holds the
     * item last bound to the row.
     */
    public static final class ViewHolder {
        ImageView thumb;
        TextView name;
        View removeClickableArea;
        View border;
        public UploadItem fileToUpload;
    }

    /**
     * Inflates only when no recycled view is supplied. Listeners are attached once at inflation,
     * and this works because they read positions from tags that are refreshed on every bind.
     */
    private View inflateAndSetMultipleView(int position, View convertView, ViewGroup parent) {
        UploadItem fileToUpload = getItem(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.upload_view_multiple, null);
            holder = new ViewHolder();
            holder.thumb = (ImageView) convertView
                    .findViewById(R.id.file_to_upload_multiple_thumb);
            holder.name = (TextView) convertView
                    .findViewById(R.id.file_to_upload_multiple_name);
            holder.removeClickableArea = convertView
                    .findViewById(R.id.file_to_upload_multiple_remove);
            holder.removeClickableArea.setOnClickListener(mOnRemoveClickedListener);
            holder.name.setOnClickListener(mOnEditClickedListener);

            holder.border = convertView.findViewById(R.id.file_to_upload_border);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.removeClickableArea.setTag(position);
        holder.name.setText(FileNameUtilsKt.fileDisplayName(fileToUpload.getName()));
        holder.name.setTag(position);
        holder.fileToUpload = fileToUpload;

        // default state
        holder.border.setVisibility(View.GONE);

        // The border was just reset to GONE, so a recycled row shows it only if the current item
        // has a unique thumbnail.
        if (fileToUpload.hasUniqueThumb()) {
            holder.border.setVisibility(View.VISIBLE);
        }

        String extension = FileNameUtilsKt.getFileExtension(fileToUpload.getName());
        // The 128 by 128 file type icon is the placeholder until Picasso delivers the real
        // thumbnail.
        Drawable placeholder = FileIconDrawableFactory.get(mContext, extension, 128, 128);

        // Load proper thumbnail.
        PicassoThumbnails.setThumbnail(fileToUpload.getUri(), holder.thumb, placeholder, picasso);

        // The error area is hidden explicitly because a recycled row may still show the error of a
        // previous item.
        if (fileToUpload.getError() != null) {
            populateErrorView(fileToUpload, convertView);
        } else {
            convertView.findViewById(R.id.FILE_TO_UPLOAD_ERROR).setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Stores the overwrite choice on the item and rebinds all rows.
     */
    private void applyOverwrite(UploadItem fileToUpload, CompoundButton checkbox, boolean checked) {
        fileToUpload.setOverwrite(checked);
        notifyDataSetChanged();
    }

    /**
     * Lets a tap on the label flip the checkbox, which then fires the change listener into
     * applyOverwrite.
     */
    private static void toggleChecked(CheckBox checkbox, final View v) {
        checkbox.setChecked(!checkbox.isChecked());
    }

    /**
     * Only the FILE_EXISTS error offers the overwrite option; any other error hides it.
     */
    private void populateErrorView(UploadItem fileToUpload, View rootView) {
        rootView.findViewById(R.id.FILE_TO_UPLOAD_ERROR).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.FILE_TO_UPLOAD_ERROR_LABEL)).setText(
                UploadNameError.getStringMessage(fileToUpload.getError(), mContext));
        if (fileToUpload.getError() == UploadNameError.FILE_EXISTS) {
            rootView.findViewById(R.id.FILE_TO_UPLOAD_OVERWRITE).setVisibility(View.VISIBLE);
            final CheckBox checkBox = rootView.findViewById(R.id.FILE_TO_UPLOAD_ERROR_OVERWRITE_CHECKBOX);
            checkBox.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> applyOverwrite(fileToUpload, buttonView, isChecked));
            rootView.findViewById(R.id.FILE_TO_UPLOAD_ERROR_OVERWRITE_LABEL)
                    .setOnClickListener(v -> toggleChecked(checkBox, v));
            // The listener is attached before this call. If a recycled checkbox held a different
            // state, this fires applyOverwrite with the item's own value, which leaves the item
            // unchanged and triggers one more rebind.
            checkBox.setChecked(fileToUpload.getOverwrite());
        } else {
            rootView.findViewById(R.id.FILE_TO_UPLOAD_OVERWRITE).setVisibility(View.GONE);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        if (mData == null) {
            return 0;
        }
        //We do not want to show the "box" if we have a single file to upload
        if (mData.size() == 1) {
            return 0;
        }
        // Example: one item gives 0 rows, while three items give 3.
        return mData.size();
    }

    public ArrayList<UploadItem> getData() {
        return mData;
    }

    @Override
    public UploadItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return inflateAndSetMultipleView(position, convertView, parent);
    }

    public interface EditNameCallback {
        void onEditNameRequested(int position, String name);
    }

    /**
     * Trims the edited name, so " a.txt " is stored as "a.txt", then rebinds so the row shows it.
     */
    public void onEditNameCompleted(int position, String name) {
        mData.get(position).setName(name.trim());
        notifyDataSetChanged();
    }
}
