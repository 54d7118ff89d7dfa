package app.logging;

/**
 * Stand-in: the first commit has no copy of this interface. It is what the selection and the
 * file menus read from a row; FileRow implements it with the members below (those FileRow marks
 * as overrides that no other of its supertypes declares).
 */
public interface ItemDetails {

	String getPreviewLocalRevEid();

	Integer getActionPermission();

	boolean isViewerOnlyPermission();

	boolean isLocal();

	int getProvideLocal();
}
