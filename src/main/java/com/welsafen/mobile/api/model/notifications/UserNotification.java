/*
 * Models one user notification: parse builds it from a server JSON object, the Parcelable wrapper
 * rebuilds it through the full constructor, and the getters expose the fields. equals and hashCode
 * cover all fourteen instance fields, while compareTo orders only by timestamp and id, newest
 * first. setState is the only setter.
 */
package com.welsafen.mobile.api.model.notifications;

import com.welsafen.mobile.comments.v2.User;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class UserNotification implements Comparable<UserNotification> {

  public static String TAG = "com.welsafen.mobile.api.repository.notifications.UserNotification";
  long id;
  NotificationType type;
  long timestamp;
  NotificationState state;
  User author;
  String fileName;
  String parentPath;
  String parentGroupId;
  String eid;
  String groupId;
  String commentText;
  String description;
  String targetUsername;
  String targetDomain;

  public UserNotification(long id,
      NotificationType type,
      long timestamp,
      NotificationState state,
      User author,
      String fileName,
      String parentPath,
      String parentGroupId,
      String eid,
      String groupId,
      String commentText,
      String description,
      String targetUsername,
      String targetDomain) {
    this.id = id;
    this.type = type;
    this.timestamp = timestamp;
    this.state = state;
    this.author = author;
    this.fileName = fileName;
    this.parentPath = parentPath;
    this.parentGroupId = parentGroupId;
    this.eid = eid;
    this.groupId = groupId;
    this.commentText = commentText;
    this.description = description;
    this.targetUsername = targetUsername;
    this.targetDomain = targetDomain;
  }

  /**
   * Keys id, type, timestamp, state and description are required, and getLong or getString throws
   * JSONException when one is absent; subject, file, comment and author are optional. When file is
   * present, all of name, parentPath, entryId and groupId must be too. parentGroupId,
   * targetUsername and targetDomain are always left null here.
   */
  public static UserNotification parse(JSONObject notification) throws JSONException {
    JSONObject subject = notification.optJSONObject("subject");
    // A missing subject makes both file and comment null, so the file fields and the comment text
    // all come out null.
    JSONObject file = (subject == null) ? null : subject.optJSONObject("file");
    JSONObject comment = (subject == null) ? null : subject.optJSONObject("comment");
    JSONObject user = notification.optJSONObject("author");
    // State goes through plain valueOf, so an unknown state name throws IllegalArgumentException,
    // while an unknown type becomes UNSUPPORTED.
    return new UserNotification(
        notification.getLong("id"),
        NotificationType.parseType(notification.getString("type")),
        notification.getLong("timestamp"),
        NotificationState.valueOf(notification.getString("state")),
        (user == null) ? null : User.fromJson(user),
        (file == null) ? null : file.getString("name"),
        (file == null) ? null : file.getString("parentPath"),
        null,
        (file == null) ? null : file.getString("entryId"),
        (file == null) ? null : file.getString("groupId"),
        (comment == null) ? null : comment.getString("commentText"),
        notification.getString("description"),
        null,
        null
    );
  }

  /**
   * Enums are compared by reference, which works because each constant is a single instance; every
   * other object field is compared so that two nulls match and one null does not.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    UserNotification that = (UserNotification) o;

    if (id != that.id) {
      return false;
    }
    if (timestamp != that.timestamp) {
      return false;
    }
    if (type != that.type) {
      return false;
    }
    if (state != that.state) {
      return false;
    }
    if (author != null ? !author.equals(that.author) : that.author != null) {
      return false;
    }
    if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null) {
      return false;
    }
    if (parentPath != null ? !parentPath.equals(that.parentPath) : that.parentPath != null) {
      return false;
    }
    if (parentGroupId != null ? !parentGroupId.equals(that.parentGroupId)
        : that.parentGroupId != null) {
      return false;
    }
    if (eid != null ? !eid.equals(that.eid) : that.eid != null) {
      return false;
    }
    if (groupId != null ? !groupId.equals(that.groupId) : that.groupId != null) {
      return false;
    }
    if (commentText != null ? !commentText.equals(that.commentText) : that.commentText != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    // The three branches amount to null-tolerant equality: both null matches, one null does not,
    // otherwise String.equals decides.
    if (targetUsername == null && that.targetUsername != null) {
      return false;
    } else if (targetUsername != null && that.targetUsername == null) {
      return false;
    } else if (targetUsername != null && !targetUsername.equals(that.targetUsername)) {
      return false;
    }
    if (targetDomain == null && that.targetDomain != null) {
      return false;
    } else if (targetDomain != null && that.targetDomain == null) {
      return false;
    } else if (targetDomain != null && !targetDomain.equals(that.targetDomain)) {
      return false;
    }

    return true;
  }

  public User getAuthor() {
    return author;
  }

  public String getCommentText() {
    return commentText;
  }

  public String getDescription() {
    return description;
  }

  public String getEid() {
    return eid;
  }

  public String getFilename() {
    return fileName;
  }

  public String getGroupId() {
    return groupId;
  }

  public long getId() {
    return id;
  }

  public String getParentGroupId() {
    return parentGroupId;
  }

  public String getParentPath() {
    return parentPath;
  }

  public NotificationState getState() {
    return state;
  }

  public String getTargetDomain() {
    return this.targetDomain;
  }

  public String getTargetUsername() {
    return this.targetUsername;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public NotificationType getType() {
    return type;
  }

  /**
   * Folds in the same fields equals compares, so equal notifications hash alike.
   */
  @Override
  public int hashCode() {
    // A long is folded by XOR-ing its high half into its low half; id 4294967301 (2^32 + 5) gives
    // 5 ^ 1 = 4.
    int result = (int) (id ^ (id >>> 32));
    result = 31 * result + (type != null ? type.hashCode() : 0);
    result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
    result = 31 * result + (state != null ? state.hashCode() : 0);
    result = 31 * result + (author != null ? author.hashCode() : 0);
    result = 31 * result + (fileName != null ? fileName.hashCode() : 0);
    result = 31 * result + (parentPath != null ? parentPath.hashCode() : 0);
    result = 31 * result + (parentGroupId != null ? parentGroupId.hashCode() : 0);
    result = 31 * result + (eid != null ? eid.hashCode() : 0);
    result = 31 * result + (groupId != null ? groupId.hashCode() : 0);
    result = 31 * result + (commentText != null ? commentText.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (targetUsername != null ? targetUsername.hashCode() : 0);
    result = 31 * result + (targetDomain != null ? targetDomain.hashCode() : 0);
    return result;
  }

  /**
   * Changing state changes equals and hashCode, so a notification should not be updated while it
   * is a key in a hash-based collection.
   */
  public void setState(NotificationState state) {
    this.state = state;
  }

  /**
   * Newest first: a larger timestamp sorts earlier, and on equal timestamps the larger id does.
   * For timestamps 200 and 100 the 200 one gets -1; at timestamp 100, id 7 comes before id 3. Zero
   * is returned whenever timestamp and id match, regardless of the other fields.
   */
  @Override
  public int compareTo(UserNotification another) {
    if (timestamp > another.timestamp) {
      return -1;
    } else if (timestamp == another.timestamp && id > another.id) {
      return -1;
    } else if (timestamp == another.timestamp && id == another.id) {
      return 0;
    } else {
      return 1;
    }
  }

  /**
   * parse maps the state string by exact constant name, so server values must match these
   * spellings and case.
   */
  public enum NotificationState {
    UNREAD_UNSEEN,
    UNREAD_SEEN,
    READ
  }

  public enum NotificationType {
    COMMENT_ADDED,
    COMMENT_MENTIONED,
    UNSUPPORTED;

    /**
     * Any name that is not an exact constant name, including a different case, maps to UNSUPPORTED
     * instead of throwing.
     */
    public static NotificationType parseType(String type) {
      try {
        return NotificationType.valueOf(type);
      } catch (IllegalArgumentException e) {
        return UNSUPPORTED;
      }
    }
  }

}
