/*
 * Binds a list of VersionItem values to rows of the version_row layout, caching each row's child
 * views in a ViewHolder stored in the row's tag so recycled rows skip the lookups. Each row shows
 * the display name, a metadata line of date, readable size and author, and an icon chosen from the
 * file name that a loaded thumbnail replaces when the mime type is an image. The owner supplies
 * rows through setData and the local-copy state through setIsLocalAndEid. When user settings allow
 * local storage and a row's entry id matches the local eid, that row gets an up-to-date marker at
 * position 0 and an out-of-date marker at any other position.
 */
package com.welsafen.mobile.versions;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.commons.file.FileSizeFormatter;
import com.welsafen.mobile.WelsafenAppObj;
import com.welsafen.mobile.R;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.utils.AppUtils;
import com.welsafen.uicomponents.thumbnails.ThumbnailUrlProvider;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

import com.welsafen.commons.ui.adapter.AdapterItem;

import app.datetime.RelativeTimeFormatter;

import app.files.FileTypes;

/**
 * Versions adapter that display the versions
 */
public final class VersionsAdapter extends BaseAdapter {

	protected static final String TAG = "CommentsAdapter";
	private final LayoutInflater mInflater;
	private final Activity mContext;
	/**
	 * Read once in the constructor, so a later change to the setting only shows up in a new
	 * adapter.
	 */
	private final boolean mAllowLocalStorate;
	/**
	 * Starts empty, not null; getCount still checks for null because setData stores whatever list
	 * it is given.
	 */
	private ArrayList<VersionItem> mData = new ArrayList<>();
	private boolean isLocal;
	private String localEid;

	public VersionsAdapter(Activity context) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		mAllowLocalStorate = UserSettings.get().getAllowLocalStorage();
	}

	/**
	 * An empty or null stored mime type is replaced by one guessed from the entry name. The
	 * generic icon is always set first, sized from the thumb's layout params, so a row recycled
	 * from an image row does not keep the old picture; for image types the thumbnail loader then
	 * fills the same view through getImageView.
	 */
	private void setRowMimeIcon(VersionItem item, final ViewHolder viewHolder) {
		String sEid = item.getEntryId();

		String mimeType = TextUtils.isEmpty(item.getMimetype())
				? FileTypes.getMimeType(item.getEntryName())
				: item.getMimetype();

		int width = viewHolder.thumb.getLayoutParams().width;
		int height = viewHolder.thumb.getLayoutParams().height;
		String fileName = item.getEntryName();
		Drawable fileIconLayer = AppUtils.setMIMEIconLayer(fileName, mContext, width, height);
		viewHolder.thumb.setImageDrawable(fileIconLayer);

		if (mimeType.startsWith("image")) {
			Picasso picasso = WelsafenAppObj.getWelsafenAppObj(mContext.getApplication()).picasso();
			ThumbnailUrlProvider.setDefaultThumbnail(sEid, viewHolder.getImageView(), mContext, picasso);
		}
	}

	public Context getContext() {
		return mContext;
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	public ArrayList<VersionItem> getData() {
		return mData;
	}

	public boolean getIsLocal() {
		return isLocal;
	}

	@Override
	public VersionItem getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an id does not stay with its item when the list is
		// reordered.
		return position;
	}

	public String getLocalEid() {
		return localEid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.version_row, parent, false);
			holder = new ViewHolder();

			View rootView = convertView.getRootView();

			TextView textViewMetadata = rootView.findViewById(R.id.version_subtitle);

			TextView textViewName = rootView.findViewById(R.id.version_title);

			ImageView imageViewThumb = rootView.findViewById(R.id.version_icon);

			holder.name = textViewName;
			holder.markOfflineOutOfDate = convertView
					.findViewById(R.id.dir_row_indicator_offline_out_of_date);
			holder.markOfflineUpToDate = convertView
					.findViewById(R.id.dir_row_indicator_offline_up_to_date);

			holder.thumb = imageViewThumb;
			holder.metadata = textViewMetadata;

			convertView.setTag(holder);
		}

		// Both markers are hidden on every bind because a recycled row may still show the previous
		// row's marker; only the check below turns one back on.
		holder = (ViewHolder) convertView.getTag();
		holder.markOfflineOutOfDate.setVisibility(View.GONE);
		holder.markOfflineUpToDate.setVisibility(View.GONE);

		VersionItem row = mData.get(position);

		holder.name.setText(FileNameUtilsKt.fileDisplayName(row.getEntryName()));

		final String entityType = FileSizeFormatter.Companion.humanFriendlySize(row.getSize());

		final String author = row.getAuthor();

		final String relativeTimeSpanString;

		long date = row.getDateModifiedInTime();
		// A date of 0, which fromBundle yields for a missing key, is shown as "N/A" instead of
		// being formatted.
		if (date != 0L) {
			relativeTimeSpanString = RelativeTimeFormatter.formatAbsoluteDate(date);
		} else {
			relativeTimeSpanString = "N/A";
		}

		ArrayList<String> metadata = new ArrayList<>(Arrays.asList(relativeTimeSpanString, entityType, author));
		metadata.remove(" ");
		// The pieces are joined in the order date, size, author, giving text of the form "date  |
		// size  |  author".
		holder.metadata.setText(TextUtils.join("  |  ", metadata));
		holder.name.setTextSize(16);
		holder.position = position;
		setRowMimeIcon(row, holder);

		// Position 0 holds the current version, because the fragment moves it to the front before
		// calling setData.
		if (mAllowLocalStorate && localEid != null && isLocal && row.getEntryId().equals(localEid)) {
			if (position == 0) {
				holder.markOfflineOutOfDate.setVisibility(View.GONE);
				holder.markOfflineUpToDate.setVisibility(View.VISIBLE);
			} else {
				holder.markOfflineOutOfDate.setVisibility(View.VISIBLE);
				holder.markOfflineUpToDate.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	/**
	 * Does not refresh the list; callers call notifyDataSetChanged themselves after setting data.
	 */
	public void setData(ArrayList<VersionItem> entries) {
		mData = entries;
	}

	/**
	 * Unlike setData, this redraws the list at once so the markers update.
	 */
	public void setIsLocalAndEid(boolean isLocal, String eid) {
		this.isLocal = isLocal;
		this.localEid = eid;
		notifyDataSetChanged();
	}

	public static final class ViewHolder implements AdapterItem {
		TextView name;

		TextView metadata;

		ImageView thumb;

		ImageView markOfflineUpToDate;

		ImageView markOfflineOutOfDate;

		int position;

		public ImageView getImageView() {
			return thumb;
		}
	}
}
