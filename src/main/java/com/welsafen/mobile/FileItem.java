/*
 * Holds the metadata of one file or folder entry: name, path, owner, permissions, link access,
 * counts, timestamps, lock state and folder indicators. Instances come from one of two factories,
 * fromDbRow for locally stored rows and fromJsonObject for API responses. The constructor sets
 * every field except the local revision info, which only fromDbRow attaches through a private
 * setter. Getters expose the fields, and several boolean flags are exposed as 1 or 0 ints. The
 * class is Serializable, so its fields go into any serialized form.
 */
package com.welsafen.mobile;

import com.welsafen.mobile.model.FileRow;

import app.permission.PermissionMask;
import app.text.StringUtilsKt;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents one single item within a directory
 */
public final class FileItem implements Serializable {
	/**
	 * Kept fixed so Java serialization keeps accepting earlier serialized instances, as long as
	 * field changes stay compatible.
	 */
	private static final long serialVersionUID = 1L;

  /**
   * Lock state comes from the JSON lock object or from the DB row; JSON items without a lock
   * object keep false and zero timestamps.
   */
  boolean isLock;

  long lockCreatedTimestamp;

  long lockExpiresTimestamp;

  String lockCollaboration;

	public boolean isLock() {
		return isLock;
	}

	public long getLockCreatedTimestamp() {
		return lockCreatedTimestamp;
	}

	public long getLockExpiresTimestamp() {
		return lockExpiresTimestamp;
	}

	public String getLockCollaboration() {
		return lockCollaboration;
	}



	/**
	 * These fields are package-private, so classes in this package can read and set them without
	 * going through the getters.
	 */
	String path;
	String entryId;
	String type;
	String name;
	/**
	 * Boxed so an item can carry no size: fromJsonObject sets it only for files and leaves it null
	 * for folders.
	 */
	Long size;
	String firstName;
	String lastName;
	String username;
	String permission;
	LinkAccessType linkAccessType;
	int notesCount;
  int revisionsCount;
	String contentType;
	String mimeType;
	/**
	 * fromJsonObject always passes a value, using 0 when the key is missing; fromDbRow passes the
	 * row's server timestamp.
	 */
	Long lastModifiedLong;
	boolean bookmarked;
	String description;
  String id;
  PermissionMask folderActionPermission;
  boolean previewable;
  long lastAccessedTimestamp;
	boolean hasSubfolders;
	long createdTimestamp;

  boolean documentRoomFolder;

  boolean projectFolder;

	/**
	 * Stays null for items built by fromJsonObject; only fromDbRow fills it.
	 */
	private LocalRevisionInfo mLocalRevInfo;

	boolean standardUserHasAccess;

	/**
	 * Arguments are positional and many share a type, so both factories must list them in exactly
	 * this order; swapping two Strings or two longs still compiles but stores wrong data.
	 */
	public FileItem(String path, String entryId, String type, String name, Long size, String firstName,
					 String lastName, String username, String permission, LinkAccessType linkAccessType,
					 int notesCount, int revisionsCount, String contentType, String mimeType, Long lastModifiedLong,
					 boolean bookmarked, String description, String id, PermissionMask folderActionPermission,
					 boolean previewable, long lastAccessedTimestamp, boolean hasSubfolders, long createdTimestamp,
                     boolean isLock, String lockCollaboration, long lockCreatedTimestamp,
                     long lockExpiresTimestamp, boolean documentRoomFolder, boolean projectFolder,
                     boolean standardUserHasAccess) {
    this.path = path;
    this.entryId = entryId;
    this.type = type;
    this.name = name;
    this.size = size;
    this.firstName = firstName;
    this.lastName = lastName;
    this.username = username;
    this.permission = permission;
    this.linkAccessType = linkAccessType;
    this.notesCount = notesCount;
    this.revisionsCount = revisionsCount;
    this.contentType = contentType;
    this.mimeType = mimeType;
    this.lastModifiedLong = lastModifiedLong;
    this.bookmarked = bookmarked;
    this.description = description;
    this.id = id;
    this.folderActionPermission = folderActionPermission;
    this.previewable = previewable;
    this.lastAccessedTimestamp = lastAccessedTimestamp;
    this.hasSubfolders = hasSubfolders;
    this.createdTimestamp = createdTimestamp;
    this.isLock = isLock;
    this.lockCollaboration = lockCollaboration;
    this.lockCreatedTimestamp = lockCreatedTimestamp;
    this.lockExpiresTimestamp = lockExpiresTimestamp;
    this.documentRoomFolder = documentRoomFolder;
    this.projectFolder = projectFolder;
	this.standardUserHasAccess = standardUserHasAccess;
  }

  /**
	 * Builds a file item from a database row, including its local revision info.
	 * 
	 * @param fileRow
	 *            row taken from the DB
	 * @return FileItem
	 */
	public static FileItem fromDbRow(FileRow fileRow) {
		// A null action permission yields a null mask rather than an empty one.
		Integer actionPermission = fileRow.getActionPermission();
		PermissionMask permissionMask = null;
		if (actionPermission != null) {
			permissionMask = new PermissionMask(actionPermission);
		}

		// The type is fixed to "file" for every row, so isFile is true for such items. The row's
		// owner fills firstName, while lastName, username, contentType and id stay null.
		// bookmarked is true only when the stored value is exactly 1, so 1 gives true while 0 or 2
		// give false.
		FileItem item = new FileItem(fileRow.getPath(), fileRow.getEid(), "file", fileRow.getName(), fileRow.getSize(),
				fileRow.getOwner(), null, null, fileRow.getPermission(), new LinkAccessType(fileRow.getLinkAccessibleBy()),
				fileRow.getNotesCount(), fileRow.getVersionsCount(), null, fileRow.getMimeType(),
				fileRow.getServerTimestamp(), (1 == fileRow.getBookmarked()), fileRow.getDescription(), null,
				permissionMask, fileRow.isPreviewableForWebUI(), fileRow.getLastAccessedBy(), fileRow.hasSubfolders(),
				fileRow.getCreatedTimestamp(), fileRow.isLock(), fileRow.getLockCollaboration(),
				fileRow.getLockCreatedTimestamp(), fileRow.getLockExpiresTimestamp(), fileRow.isDocumentRoomFolder(),
				fileRow.isProjectFolder(), fileRow.isStandardUserAccess());

        // Local copy state is attached after construction because the constructor has no parameter
        // for it.
        LocalRevisionInfo localRevisionInfo = new LocalRevisionInfo();
        localRevisionInfo.setIsLocal(fileRow.getLocal());
        localRevisionInfo.setLocalRevEid(fileRow.getLocalRevEid());
        localRevisionInfo.setIsUpToDate(fileRow.getLocalUpToDate());
        localRevisionInfo.setLocalRevTimestamp(fileRow.getLocalRevCloudTimestamp());
        item.setLocalRevisionInfo(localRevisionInfo);
		return item;
	}

	public static FileItem fromJsonObject(JSONObject json) throws JSONException {
		// Keeps the StringUtilsKt.empty() value unless a lock object is present.
		String lockCollaboration = StringUtilsKt.empty();
		// These getString calls make path, type, name and permission required; if any is missing,
		// JSONException is thrown before the rest is parsed.
		String path = json.getString("path");
		String type = json.getString("type");
		String name = json.getString("name");
		String permission = json.getString("permission");
        // optJSONArray gives null when the key is absent, and fromJson maps that to a mask of 0.
        LinkAccessType linkAccessType = LinkAccessType.fromJson(json.optJSONArray("linkAccessType"));
		String entryId = null;
		String mimeType = null;
		Long size = null;
		String firstName = null;
		String lastName = null;
		String username = null;
		int notesCount = 0;
		int revisionsCount = 0;
		String contentType = null;
		Long lastModifiedTimestamp = 0L;
		boolean bookmarked = false;
		String folderDescription = null;
    long createdTimestamp = json.optLong("createdTimestamp", 0);
		boolean hasSubfolders = false;
		boolean isLock = false;
		long lockCreatedTimestamp = 0;
		long lockExpiresTimestamp = 0;
		boolean documentRoomFolder = false;
		boolean projectFolder = false;
		boolean standardUserHasAccess = false;
		PermissionMask folderActionPermission = PermissionMask.fromJson(json);
		// The has check means a missing id yields null instead of an exception.
		String id = (json.has("id") ? json.getString("id") : null);
		long lastAccessedTimestamp = 0;
		// Any type other than "file" takes the folder branch, so file-only fields such as entryId,
		// size and the owner names stay null for it.
		if ("file".equals(type)) {
			// For files, entryId, mimeType, size, the owner with its three names, and the notes
			// and revisions counts are all required; a missing one throws JSONException.
			entryId = json.getString("entryId");
			mimeType = json.getString("mimeType");
			size = json.getLong("size");

			JSONObject owner = json.getJSONObject("owner");
			firstName = owner.getString("firstName");
			lastName = owner.getString("lastName");
			username = owner.getString("username");
			notesCount = json.getJSONObject("notes").getInt("count");
			revisionsCount = json.getJSONObject("revisions").getInt("count");
			if (json.has("contentType")) {
				contentType = json.getString("contentType");
      } else {
        contentType = null;
      }
			lastModifiedTimestamp = json.optLong("lastModifiedTimestamp", 0);

			if (json.has("lastAccessedTimestamp")) {
				lastAccessedTimestamp = json.getLong("lastAccessedTimestamp");
      }
			// isLocked, created and expires are read with opt getters, so each falls back to false
			// or 0 when missing from the lock object.
			if (json.has("lock")) {
				JSONObject lock = json.getJSONObject("lock");
				isLock = lock.optBoolean("isLocked");
				lockCollaboration = lock.optString("collaboration");
				lockCreatedTimestamp = lock.optLong("created");
				lockExpiresTimestamp = lock.optLong("expires");
			}
		} else { // is folder
			// Folders must carry bookmarked and hasSubfolders; the description and visual
			// indicators are optional, and each indicator defaults to false.
			bookmarked = json.getBoolean("bookmarked");
			lastModifiedTimestamp = json.optLong("lastModifiedTimestamp",0);
			hasSubfolders = json.getBoolean("hasSubfolders");
			if ( json.has("folderDescription")) {
				folderDescription  = json.getString("folderDescription");
			}
			if (json.has("visualIndicators")) {
				JSONObject indicators = json.getJSONObject("visualIndicators");
				if (indicators.has("documentRoomFolder")) {
					documentRoomFolder = indicators.getBoolean("documentRoomFolder");
				}
				if (indicators.has("projectFolder")) {
					projectFolder = indicators.getBoolean("projectFolder");
				}
				if (indicators.has("standardUserAccess")) {
					standardUserHasAccess = indicators.getBoolean("standardUserAccess");
				}
			}
		}
		// Read for both files and folders: previewable is true only when _self.linkedResources has
		// an itemPreview key, and a missing _self or linkedResources throws JSONException.
		boolean previewable = json.getJSONObject("_self").getJSONObject("linkedResources").has("itemPreview");

    return new FileItem(path, entryId, type, name, size, firstName, lastName, username, permission, linkAccessType,
        notesCount, revisionsCount, contentType, mimeType, lastModifiedTimestamp, bookmarked, folderDescription, id,
        folderActionPermission, previewable, lastAccessedTimestamp, hasSubfolders, createdTimestamp, isLock,
        lockCollaboration, lockCreatedTimestamp, lockExpiresTimestamp, documentRoomFolder, projectFolder,
        standardUserHasAccess);
  }

  private void setLocalRevisionInfo(LocalRevisionInfo localRevisionInfo) {
    this.mLocalRevInfo = localRevisionInfo;
  }

  /**
   * Returns 1 or 0, the same encoding fromDbRow reads back with 1 == getBookmarked().
   */
  public int getBookmarked() {
    return bookmarked ? 1 : 0;
	}

  public String getContentType() {
    return contentType;
  }

  public long getCreatedTimestamp() {
    return createdTimestamp;
  }

  public String getDescription() {
    return description;
  }

  public String getEntryId() {
    return entryId;
  }

  public String getFirstName() {
    return firstName;
  }

  public PermissionMask getFolderActionPermission() {
    return folderActionPermission;
  }

  public String getId() {
    return id;
  }

  public long getLastAccessedTimestamp() {
    return lastAccessedTimestamp;
  }

  public Long getLastModifiedLong() {
    return lastModifiedLong;
  }

  public String getLastName() {
    return lastName;
  }

  public LinkAccessType getLinkAccessType() {
    return linkAccessType;
  }

  public LocalRevisionInfo getLocalRevisionInfo() {
    return mLocalRevInfo;
  }

  public String getMimeType() {
    return mimeType;
  }

  public String getName() {
		return name;
	}

  public int getNotesCount() {
    return notesCount;
  }

  public String getPath() {
    return path;
  }

  public String getPermission() {
    return permission;
  }

  public int getRevisionsCount() {
    return revisionsCount;
  }

  public Long getSize() {
    return size;
  }

  public String getType() {
    return type;
  }

  public String getUsername() {
    return username;
  }

  /**
   * Like the other int-valued flags, gives 1 for true and 0 for false.
   */
  public int hasStandardUserAccess() {
    return standardUserHasAccess ? 1 : 0;
  }

  public int hasSubfolders() {
    return hasSubfolders ? 1 : 0;
  }

  public boolean isBookmarked() {
    return bookmarked;
  }

  public int isDocumentRoomFolder() {
    return documentRoomFolder ? 1 : 0;
	}

	/**
	 * Compares type with the literal "file"; fromDbRow always sets it, while for JSON items it
	 * follows the response's type value.
	 */
	public boolean isFile() {
		return type.equals("file");
	}

  public boolean isPreviewable() {
    return previewable;
  }

  public int isProjectFolder() {
    return projectFolder ? 1 : 0;
  }

}
