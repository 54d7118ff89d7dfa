/*
 * Lets the user pick one group name from a list and hands the choice to the hosting permissions
 * fragment. getInstance copies the names into the argument Bundle, along with a title, an id and a
 * maximum height. getAdditionalContent reads the names back lazily through getGroups and shows
 * them in a ListView through GroupListAdapter. Selecting a row passes its name to the host's
 * onGroupClicked, logs an analytics event and dismisses the dialog.
 */
package com.welsafen.mobile.permissions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.util2.AvatarLabels;
import com.welsafen.analytics.events.PermissionsEvents;
import com.welsafen.mobile.R;
import com.welsafen.mobile.comments.newhope.view.ItemClickRouter;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.common.dialog.WelsafenListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * This dialog is shown from the permissions fragment and is where user chooses
 * which group to add.
 *
 */
public class DialogAddGroup extends WelsafenListDialog{
	protected static final String TAG = "DialogAddGroup";
	private static final String GROUP_NAMES = "groupNames";
	private static final int DIALOG_ID_ADD_GROUP = 1;
	static final String MAXIMUM_HEIGHT = "maxHeight";

	private ArrayList<String> mGroups;

	public static DialogAddGroup getInstance(Context c, int maxHeight, List<String> groups) {
		DialogAddGroup dialog = new DialogAddGroup();

		WelsafenDialog.WelsafenDialogBuilder builder = new WelsafenDialog.WelsafenDialogBuilder();
		builder.setTitle(c.getString(R.string.add_group));
		builder.setMessage("");
		builder.setCancelable(true);
		builder.setId(DIALOG_ID_ADD_GROUP);
		Bundle args = builder.build();
		// Copying into a new ArrayList means later changes to the caller's list do not reach the
		// arguments; groups must not be null.
		args.putStringArrayList(GROUP_NAMES, new ArrayList<String>(groups));
		args.putInt(MAXIMUM_HEIGHT, maxHeight);
		dialog.setArguments(args);

		return dialog;
	}

	@Override
	public View getAdditionalContent(LayoutInflater inflater, ViewGroup container) {
		ListAdapter adapter = initAdapter();

		View view = inflater.inflate(R.layout.dialog_additional_content_add_group, container, false);
		ListView groupList = (ListView) view.findViewById(R.id.group_list);
		groupList.setAdapter(adapter);

		groupList.setOnItemClickListener(new ItemClickRouter(this, 1));
		// When there are zero names, the groups_empty view is shown in place of rows.
		groupList.setEmptyView(view.findViewById(R.id.groups_empty));
		return view;
	}



	/**
	 * Caches the list on the first call, so the arguments are read only once and every adapter
	 * gets the same list object.
	 */
	private ArrayList<String> getGroups() {
		if (mGroups == null) {
			mGroups = getArguments().getStringArrayList(GROUP_NAMES);
		}
		return mGroups;
	}

	private ListAdapter initAdapter() {
		return new GroupListAdapter(getGroups(), getContext());
	}

	/**
	 * Adapter used for displaying group data in this dialog.
	 *
	 */
	public static final class GroupListAdapter extends BaseAdapter {

		/**
		 * Kept in each row's tag so that a recycled row can be rebound without calling
		 * findViewById again.
		 */
		public static final class GroupRowHolder {
			/**
			 * Group name
			 */
			public TextView label;
			TextView iconLabel;
		}

		private ArrayList<String> mData;
		private Context mContext;

		public GroupListAdapter(ArrayList<String> list, Context context) {
			mData = list;
			mContext = context;
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public String getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as the id, so an id names a slot in the list rather than a
			// particular group.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Only new rows are inflated and given a holder; a recycled convertView already
			// carries one in its tag and is just rebound below.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(mContext);
				convertView = inflater.inflate(R.layout.add_group_row, parent, false);
				GroupRowHolder holder = new GroupRowHolder();
				holder.label = (TextView) convertView.findViewById(R.id.group_name);
				holder.iconLabel = (TextView) convertView.findViewById(R.id.permission_icon_label);
				convertView.setTag(holder);
			}
			GroupRowHolder holder = (GroupRowHolder) convertView.getTag();
			String group = getItem(position);
			holder.label.setText(group);
			// The second label shows the text that AvatarLabels derives from the group name.
			holder.iconLabel.setText(AvatarLabels.getGroupPicLabel(group));

			return convertView;
		}
	}

	/**
	 * Static entry point that takes the dialog explicitly and forwards the click to its private
	 * handler.
	 */
	public static void onGroupItemClick(DialogAddGroup instance, AdapterView<?> adapterView, View view,
										int position, long id) {
		instance.handleGroupItemClick(adapterView, view, position, id);
	}

	private void handleGroupItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		// Reads the name from the clicked list's own adapter by position.
		String item = (String) adapterView.getAdapter().getItem(position);
		// The cast requires the dialog's host to be a PermissionsFragment; any other host throws a
		// ClassCastException here.
		PermissionsFragment fragment = (PermissionsFragment) getWelsafenDialogHost();

		fragment.onGroupClicked(item);
		PermissionsEvents.addGroupSubmit().log();
		// The dialog closes only after the host has received the name and the event has been
		// logged.
		getDialog().dismiss();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View inflatedDialog = super.onCreateView(inflater, container, savedInstanceState);
		View dialogExtraContent = inflatedDialog.findViewById(R.id.dialog_extra_content);
		// Keeps the left, top and right padding of the extra content but sets its bottom padding
		// to zero.
		dialogExtraContent.setPadding(dialogExtraContent.getPaddingLeft(), dialogExtraContent.getPaddingTop(),
									  dialogExtraContent.getPaddingRight(), 0);
		return inflatedDialog;
	}

}
