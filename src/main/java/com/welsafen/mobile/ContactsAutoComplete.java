/*
 * An AutoCompleteTextView for typing several contacts separated by ", ", with suggestions drawn
 * from two sources. For each query the adapter merges app users returned by PermissionService with
 * device e-mail contacts from the legacy Contacts provider into one MatrixCursor. It skips phone
 * entries whose e-mail an app user already has, and returns a one-row EmptyMatrixCursor when
 * nothing matches. performFiltering filters only on the text after the last separator and stores
 * the earlier text in previous. replaceText puts that text back in front of the chosen suggestion.
 */
package com.welsafen.mobile;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.Contacts;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.Filterable;
import android.widget.TextView;

import com.welsafen.mobile.api.services.PermissionService;
import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.common.model.UserSettings;
import com.welsafen.mobile.permissions.SharedUser;
import com.welsafen.mobile.utils.SearchHintHelper;

import java.util.ArrayList;
import java.util.Locale;

import app.util2.AvatarLabels;

public class ContactsAutoComplete extends AutoCompleteTextView {
    /**
     * Marker type: bindView and isEnabled test instanceof to show a no-results hint row and make
     * it unclickable. bindView reads none of its columns.
     */
    public static final class EmptyMatrixCursor extends MatrixCursor {
        public EmptyMatrixCursor() {
            super(new String[] { "_id", "empty", "empty"});
            addRow(new Object[] { 0, "Empty", "Empty" });
        }
    }

    public static final class ContactsCursorAdapter extends CursorAdapter implements Filterable {
        private Context mContext;
        private final ContentResolver mContent;

        /**
         * The Constructor.
         */
        public ContactsCursorAdapter(Context context, Cursor c) {
            super(context, c);
            mContext = context;
            mContent = mContext.getContentResolver();
        }

        /**
         * Exact, case-sensitive e-mail match over the whole app-user list, repeated for each phone
         * contact.
         */
        private static boolean usersContainsEmail(ArrayList<SharedUser> users, String email) {
            for (SharedUser user : users) {
                if(user.getEmail().equals(email)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Binds a View to a Contact.
         */
        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // Placeholder row: only the hint text shows, and the name, icon and e-mail views are
            // hidden.
            if(cursor instanceof EmptyMatrixCursor) {
                view.findViewById(R.id.user_name).setVisibility(View.GONE);
                view.findViewById(R.id.user_icon_holder).setVisibility(View.GONE);
                view.findViewById(R.id.user_hint).setVisibility(View.VISIBLE);
                view.findViewById(R.id.user_name).setVisibility(View.GONE);
                view.findViewById(R.id.user_email).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.user_hint)).setText(context.getString(R.string.no_results_comments_mention));
            } else {
                //show name and mail in separate lines
                view.findViewById(R.id.user_name).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.user_name)).setText(cursor.getString(USERNAME_CONTACT_COLUMN));

                //no need to show hint here
                view.findViewById(R.id.user_hint).setVisibility(View.GONE);
                view.findViewById(R.id.user_name).setVisibility(View.VISIBLE);
                view.findViewById(R.id.user_email).setVisibility(View.VISIBLE);
                view.findViewById(R.id.user_icon_holder).setVisibility(View.VISIBLE);

                TextView tv = (TextView) view.findViewById(R.id.user_icon_label);
                // The same title feeds both the initials on the avatar label and the name line.
                String usernameTitle = getUsernameTitle(cursor);
                tv.setText(AvatarLabels.getUserInitials(usernameTitle));
                ((TextView) view.findViewById(R.id.user_name)).setText(usernameTitle);
                ((TextView) view.findViewById(R.id.user_email)).setText(usernameSecondaryField(cursor));

            }
        }

        public String getUsernameTitle(Cursor cursor) {
            String mail = cursor.getString(USERNAME_CONTACT_COLUMN);
            if (mail == null) {
                mail = cursor.getString(EMAIL_CONTACT_COLUMN);
            }
            if (mail == null) {
                mail = "";
            }
            return mail;
        }

        /**
         * Will determine if the clicked row is enabled. If clicked row is empty (no contacts) then return false so we do not attempt update the text
         */
        @Override
        public boolean isEnabled(int position) {
            // Tests the adapter's whole current cursor, not the row at position; that works
            // because the placeholder cursor only ever holds its single row.
            Cursor cursor = getCursor();
            return (!(cursor instanceof EmptyMatrixCursor));
        }

        /**
         * Creates a new View.
         */
        @Override
        public View newView(Context ctx, Cursor c, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(ctx);
            View view = inflater.inflate(R.layout.add_user_row, parent, false);
            return view;
        }

        /**
         * Cursor executed on background thread to prevent interference with UI.
         * 
         * @see android.widget.CursorAdapter#runQueryOnBackgroundThread(java.lang.CharSequence)
         */
        @Override
        public Cursor runQueryOnBackgroundThread(CharSequence constraint) {

            // A provider set with setFilterQueryProvider replaces all of the merging below.
            if (getFilterQueryProvider() != null) {
                return getFilterQueryProvider().runQuery(constraint);
            }

            StringBuilder buffer = null;
            String[] args = null;

            if (constraint != null) {
                // Prefix match that ignores case, since both sides are upper-cased: typing " jo "
                // becomes "JO*", which matches names or e-mails starting with JO. With a null
                // constraint there is no selection, so every e-mail contact is returned.
                constraint = constraint.toString().trim();
                buffer = new StringBuilder();

                buffer.append("UPPER(name) GLOB ? OR UPPER(data) GLOB ?");
                args = new String[] { constraint.toString().toUpperCase(Locale.getDefault()) + "*",
                                     constraint.toString().toUpperCase(Locale.getDefault()) + "*" };
            }

            ArrayList<SharedUser> apiUsers = new ArrayList<SharedUser>();
            // App users are fetched only for non-empty text; toBlocking waits on this background
            // thread. Any exception leaves the list empty, so only phone contacts are offered.
            if(constraint != null && constraint.length() > 0) {
                try {
                    PermissionService permissionService = new PermissionService(mContext);
                    apiUsers.addAll(permissionService.getEmails(constraint.toString()).toBlocking().first());
                } catch (Exception e) {
                }
            }
            // App Users first

            // Phone users
            Cursor phoneContacts = mContent.query(Contacts.ContactMethods.CONTENT_EMAIL_URI, PEOPLE_PROJECTION, buffer != null ? buffer.toString() : null, args,
                                       Contacts.ContactMethodsColumns.DATA + " ASC");
            MatrixCursor matrixCursor = new MatrixCursor(PEOPLE_PROJECTION_PLUS_USERNAME);
            for(SharedUser user : apiUsers) {
                // App rows are id (the e-mail's hashCode), display name, e-mail and username, in
                // PEOPLE_PROJECTION_PLUS_USERNAME order, so they come before phone rows.
                matrixCursor.addRow(new Object[]{user.getEmail().hashCode(), user.getDisplayName(), user.getEmail(), user.getUserName()});
            }
            if (phoneContacts.moveToFirst()) {
                while (!phoneContacts.isAfterLast()) {
                    String email = phoneContacts.getString(EMAIL_CONTACT_COLUMN);
                        if(!usersContainsEmail(apiUsers, email)) {
                            matrixCursor.addRow(new Object[]{ phoneContacts.getString(0), phoneContacts.getString(1), phoneContacts.getString(2), phoneContacts.getString(2)});
                        }
                    phoneContacts.moveToNext();
                }
            }
            // The merged rows hold copied values, so the provider cursor can be closed before
            // returning.
            phoneContacts.close();

            // Placeholder row when nothing matched
            if (matrixCursor.moveToFirst()) {
                return matrixCursor;
            } else {
                return new EmptyMatrixCursor();
            }
        }

        /**
         * {@inheritDoc}
         * 
         * @see android.widget.CursorAdapter#convertToString(android.database.Cursor)
         */
        @Override
        public String convertToString(Cursor cursor) {
            // Column 2 holds the e-mail for app rows and phone rows alike, so picking a suggestion
            // inserts its e-mail address.
            return cursor.getString(2);
        }

        public String usernameSecondaryField(Cursor cursor) {
            String mail = cursor.getString(EMAIL_CONTACT_COLUMN);
            String username = cursor.getString(USERNAME_COLUMN);
            if (mail != null && username != null) {
                String[] namePartials = username.split("@");
                StringBuilder sb = new StringBuilder();
                sb.append(namePartials[0]);
                sb.append(" | ");
                sb.append(mail);
                return sb.toString();
            } else if (mail != null) {
                return mail;
            } else if (username != null) {
                return username.split("@")[0];
            }
            return "";
        }
    }

    /** String used to seperate contacts from one another */
    private String seperator = ", ";
    /** Text before the last separator, restored when a suggestion is picked */
    private String previous = "";

    /**
     * Instantiates a new ContactsAutoComplete
     * 
     * @param context
     * @param attrs
     * @param defStyle
     */
    public ContactsAutoComplete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setThreshold(0);
        setUpContacts();
    }
    
    private void setUpContacts() {
        // Starts with no cursor; each filter pass supplies one from runQueryOnBackgroundThread.
        setAdapter(new ContactsCursorAdapter(getContext(), null));
        SearchHintHelper.setHintIfNeeded(this,  new LegacyUserProvider(getContext()).get(), UserSettings.get(), getContext());
    }
    
    public String getSeperator() {
        return seperator;
    }

    /**
     * {@inheritDoc}
     * 
     * @see android.widget.AutoCompleteTextView#performFiltering(java.lang.CharSequence, int)
     */
    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        setupDropdownWidth();
        String filterText = text.toString().trim();
        // Store the prvious so that we can restore it later
        int sepIndex = filterText.lastIndexOf(getSeperator());
        int tokenStart = sepIndex < 0 ? 0 : sepIndex + getSeperator().length();
        previous = filterText.substring(0, tokenStart);
        String lastToken = filterText.substring(tokenStart);
        // When the last token is empty, no query runs.
        if (!TextUtils.isEmpty(lastToken)) {
            super.performFiltering(lastToken, keyCode);
        }
    }

    /**
     * Will replace the selected contact with the previously entered text
     * 
     * @see android.widget.AutoCompleteTextView#replaceText(java.lang.CharSequence)
     */
    @Override
    public void replaceText(CharSequence text) {
        super.replaceText(previous + text + getSeperator());
    }

    public void setupDropdownWidth() {
        // Integer division truncates the density ratio: 480 dpi gives 3, so 30 px; 240 dpi gives
        // 1, so 10 px.
        int extraPadding = 10 * (getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        int offset = 0;
        
        // add width of the control to dropdown width
        offset += getWidth();
        
        // add width of send button
        View sendButton = getRootView().findViewById(R.id.send_btn_contacts);
        offset += sendButton.getWidth();
        
        setDropDownWidth(offset + extraPadding);
    }

    // CONSTANT
    private static final String[] PEOPLE_PROJECTION = { Contacts.People._ID,
                                                       Contacts.PeopleColumns.NAME,
                                                       Contacts.ContactMethodsColumns.DATA };

    /**
     * Layout of the merged cursor; its first three columns match PEOPLE_PROJECTION, so phone rows
     * are copied by index.
     */
    private static final String[] PEOPLE_PROJECTION_PLUS_USERNAME = { Contacts.People._ID,
            Contacts.PeopleColumns.NAME, Contacts.ContactMethodsColumns.DATA,
            "username" };

    /**
     * Column indexes into the merged cursor: 1 is the name, 2 the e-mail data, 3 the username.
     */
    private static int USERNAME_CONTACT_COLUMN = 1;
    private static int EMAIL_CONTACT_COLUMN = 2;
    private static int USERNAME_COLUMN = 3;

    /**
     * Instantiates a new ContactsAutoComplete
     * 
     * @param context
     * @param attrs
     */
    public ContactsAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(0);
        setUpContacts();
    }

    /**
     * Instantiates a new ContactsAutoComplete
     * 
     * @param context
     */
    public ContactsAutoComplete(Context context) {
        super(context);
        setThreshold(0);
        setUpContacts();
    }

}
