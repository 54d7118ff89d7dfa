/*
 * Builds a bit mask of allowed folder operations from a JSON folder description and answers
 * single-operation checks against it. fromJson and getMaskFromJson read the same POST, COPY, MOVE
 * and PATCH option lists under the folder's "_self" object and add one distinct flag per operation
 * found. fromJson also adds a flag when an "itemPermissions" linked resource exists and wraps the
 * result, while getMaskFromJson returns the bare int. fromMask and getInteger convert between
 * nullable Integer values and instances, and the canBe methods test single bits of the stored
 * mask.
 */
package app.permission;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PermissionMask implements Serializable{
	
	private static final long serialVersionUID = 1L;

	/**
	 * Each flag is a separate bit, so adding flags together gives the same value as OR-ing them,
	 * which the canBe checks rely on.
	 */
	private static final int NEW_FOLDER_FLAG = 0x00010;

	private static final int COPY_FLAG = 0x00001;

	private static final int DELETE_FLAG = 0x00004;

	private static final int MOVE_FLAG = 0x00002;

	private static final int RENAME_FLAG = 0x00008;
	
	private static final int PERMISSIONS_FLAG = 0x00020;

	/**
	 * Combined flag bits, assigned only in the constructor and returned as-is by getInteger.
	 */
	private Integer mMask;

	public PermissionMask(int mask) {
		this.mMask = mask;
	}

	/**
	 * Null stays null, so an absent mask survives a round trip through getInteger and back.
	 */
	public static PermissionMask fromMask(Integer mask) {
		return mask == null ? null : new PermissionMask(mask.intValue());
	}

	public static Integer getInteger(PermissionMask permissions) {
		return permissions == null ? null : permissions.mMask;
	}

	/**
	 * Returns null when "type" is not "folder", or when a required key is missing or has the wrong
	 * type, because the JSONException is caught and printed. "_self", "linkedResources" and
	 * "itemContents" are required, while every option list is optional.
	 */
	public static PermissionMask fromJson(JSONObject folder) {
		try {
			if ("folder".equals(folder.getString("type"))) {
				JSONObject self = folder.getJSONObject("_self");
				boolean hasPermissionsResource = false;
				boolean createPositive = false;
				boolean copyPositive = false;
				// a matching MOVE entry sets its flag once, however often it is listed
				int deleteCount = 0;
				int moveCount = 0;
				boolean renamePositive = false;

				JSONObject linkedResources = self.getJSONObject("linkedResources");
				JSONObject itemContents = linkedResources.getJSONObject("itemContents");
				// isNull is true for both a missing key and an explicit JSON null, so either form
				// leaves creation off. Entries are compared to a String with equals, so non-string
				// entries never match.
				if (!itemContents.isNull("options") && !itemContents.getJSONObject("options").isNull("POST")) {
					JSONArray options = itemContents.getJSONObject("options").getJSONArray("POST");
					for (int i=0; i<options.length(); i++) {
						if (options.get(i).equals("application/vnd.welsafen.fsi.item.create+json;v=1")) {
							createPositive = true;
						} 
					}
				}

				if (linkedResources.has("itemPermissions")) {
					hasPermissionsResource = true;
				}

				// optJSONObject gives null instead of throwing, so a folder without "options" can
				// carry at most the create and permissions flags.
				JSONObject permissions = self.optJSONObject("options");

				if (permissions != null) {
					JSONArray COPY_options = permissions.optJSONArray("COPY");
					JSONArray MOVE_options = permissions.optJSONArray("MOVE");
					JSONArray PATCH_options = permissions.optJSONArray("PATCH");

					if (COPY_options != null) {
						for (int i=0; i<COPY_options.length(); i++) {
							Object option = COPY_options.get(i);
							if (option.equals("application/vnd.welsafen.fsi.bulk.copymove+json;v=1")) {
								copyPositive = true;
								break;
							}
						}
					}


					// A single MOVE list grants two operations: the copy/move media type enables
					// moving and the trash media type enables deletion.
					if (MOVE_options != null) {
						for (int i=0; i<MOVE_options.length(); i++) {
							Object option = MOVE_options.get(i);
							if (option.equals("application/vnd.welsafen.fsi.bulk.copymove+json;v=1")) {
								moveCount = 1;
							} else if (option.equals("application/vnd.welsafen.fsi.trash.bulk+json;v=1")) {
								deleteCount = 1;
							}
						}
					}

					if (PATCH_options != null) {
						for (int i=0; i<PATCH_options.length(); i++) {
							Object option = PATCH_options.get(i);
							if (option.equals("application/vnd.welsafen.fsi.item.update+json;v=1")) {
								renamePositive = true;
								break;
							}
						}
					}

				}


				// Example: if create, copy and rename match and nothing else does, the mask is
				// 0x10 + 0x01 + 0x08 = 0x19. canBeCopied and canBeRenamed then return true, while
				// canBeMoved and canBeDeleted return false.
				int mask = 0x00000;

				if (createPositive)
					mask += NEW_FOLDER_FLAG;

				if (hasPermissionsResource)
					mask += PERMISSIONS_FLAG;

				if (copyPositive)
					mask += COPY_FLAG;

				// moveCount and deleteCount are only ever 0 or 1, so each of these products adds
				// its flag at most once.
				mask += MOVE_FLAG * moveCount;

				mask += DELETE_FLAG * deleteCount;

				if (renamePositive)
					mask += RENAME_FLAG;

				return new PermissionMask(mask);
			}
			return null;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Parses the same way as fromJson, except that it never sets the permissions flag and returns
	 * 0 instead of null for non-folders. It also lets a JSONException propagate to the caller
	 * rather than catching it.
	 */
	public static int getMaskFromJson(JSONObject folder) throws JSONException {

		if ("folder".equals(folder.getString("type"))) {
			JSONObject self = folder.getJSONObject("_self");
			boolean createPositive = false;
			boolean copyPositive = false;
			// a matching MOVE entry sets its flag once, however often it is listed
			int deleteCount = 0;
			int moveCount = 0;
			boolean renamePositive = false;

			JSONObject linkedResources = self.getJSONObject("linkedResources");
			JSONObject itemContents = linkedResources.getJSONObject("itemContents");
			if (!itemContents.isNull("options") && !itemContents.getJSONObject("options").isNull("POST")) {
				JSONArray options = itemContents.getJSONObject("options").getJSONArray("POST");
				for (int i=0; i<options.length(); i++) {
					if (options.get(i).equals("application/vnd.welsafen.fsi.item.create+json;v=1")) {
						createPositive = true;
					} 
				}
			}

			JSONObject permissions = self.optJSONObject("options");

			if (permissions != null) {
				JSONArray COPY_options = permissions.optJSONArray("COPY");
				JSONArray MOVE_options = permissions.optJSONArray("MOVE");
				JSONArray PATCH_options = permissions.optJSONArray("PATCH");

				if (COPY_options != null) {
					for (int i=0; i<COPY_options.length(); i++) {
						Object option = COPY_options.get(i);
						if (option.equals("application/vnd.welsafen.fsi.bulk.copymove+json;v=1")) {
							copyPositive = true;
							break;
						}
					}
				}


				if (MOVE_options != null) {
					for (int i=0; i<MOVE_options.length(); i++) {
						Object option = MOVE_options.get(i);
						if (option.equals("application/vnd.welsafen.fsi.bulk.copymove+json;v=1")) {
							moveCount = 1;
						} else if (option.equals("application/vnd.welsafen.fsi.trash.bulk+json;v=1")) {
							deleteCount = 1;
						}
					}
				}

				if (PATCH_options != null) {
					for (int i=0; i<PATCH_options.length(); i++) {
						Object option = PATCH_options.get(i);
						if (option.equals("application/vnd.welsafen.fsi.item.update+json;v=1")) {
							renamePositive = true;
							break;
						}
					}
				}

			}


			int mask = 0x00000;

			if (createPositive)
				mask += NEW_FOLDER_FLAG;

			if (copyPositive)
				mask += COPY_FLAG;

			mask += MOVE_FLAG * moveCount;

			mask += DELETE_FLAG * deleteCount;

			if (renamePositive)
				mask += RENAME_FLAG;

			return mask;
		}
		// A non-folder yields 0, a mask with no flag set.
		return 0;
	}

	/**
	 * Each check masks out one bit, so the other flags never affect the answer.
	 */
	public boolean canBeCopied() {
		return (mMask & COPY_FLAG) != 0;
	}

	public boolean canBeDeleted() {
		return (mMask & DELETE_FLAG) != 0;
	}

	public boolean canBeMoved() {
		return (mMask & MOVE_FLAG) != 0;
	}

	public boolean canBeRenamed() {
		return (mMask & RENAME_FLAG) != 0;
	}


}
