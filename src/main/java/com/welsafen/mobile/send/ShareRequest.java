/*
 * Captures the state of a send-link screen as an immutable request and turns its parts into JSON.
 * fromShareView reads entry ids or folder paths, the access type, and the notify and download
 * choices from the view. It builds the nested ExpiryOptions and MessageOptions from the same view.
 * getItems emits entry ids when sharing files and folder paths otherwise. Each nested option adds
 * its own keys to a JSON object the caller passes to insertInfo.
 */
package com.welsafen.mobile.send;

import com.welsafen.mobile.utils.AppUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShareRequest {
    /**
     * Both lists are kept, but shareFiles decides which one getItems serializes.
     */
    private final ArrayList<String> eids;
    private final ArrayList<String> paths;
    private final boolean shareFiles;
    private final String accessType;
    private final boolean getNotifyOnAccess;
    private final ExpiryOptions expiry;
    private final MessageOptions messageOptions;
    private final AllowDownloadsOption allowDownload;

    private ShareRequest(
            ArrayList<String> eids,
            ArrayList<String> paths,
            boolean shareFiles,
            String accessType,
            boolean notifyOnAccess,
            ExpiryOptions expiry,
            MessageOptions messageOptions,
            AllowDownloadsOption allowDownloads) {
        this.eids = eids;
        this.paths = paths;
        this.shareFiles = shareFiles;
        this.accessType = accessType;
        this.getNotifyOnAccess = notifyOnAccess;
        this.expiry = expiry;
        this.messageOptions = messageOptions;
        this.allowDownload = allowDownloads;
    }

    /**
     * sendMail decides whether the message, recipients and copy-me fields are read at all. When it
     * is false, the request carries a NoMessageOptions that writes only sendMail false.
     */
    public static ShareRequest fromShareView(SendLinkView view, boolean sendMail) {
        return new ShareRequest(
                view.getSendRequest().getEntryIds(), view.getSendRequest().getPaths(), view.getSendRequest().isFilesOnly(), view.getAccessType(),
                view.notifyMeSwitch.isChecked(),
                ExpiryOptions.fromSendView(view),
                MessageOptions.fromSendView(view, sendMail),
                (AllowDownloadsOption) view.spinnerAllowDownloads.getSelectedItem()
        );
    }

    private ArrayList<String> getEids() {
        return eids;
    }

    public String getAccessType() {
        return accessType;
    }

    public boolean getAppendFileName() {
        return false;
    }

    public ExpiryOptions getExpiry() {
        return expiry;
    }

    /**
     * Only one list is used: entry ids when shareFiles is true, otherwise folder paths. Each item
     * is wrapped in its own object, such as {"entryId": id}. An empty list gives an empty array.
     */
    public JSONArray getItems() throws JSONException {
        JSONArray items = new JSONArray();
        if (shareFiles()) {
            for (String eid : getEids()) {
                JSONObject obj = new JSONObject();
                obj.put("entryId", eid);
                items.put(obj);
            }
        } else {
            for (String path : getPaths()) {
                JSONObject obj = new JSONObject();
                obj.put("folderPath", path);
                items.put(obj);
            }
        }
        return items;
    }

    public boolean getLinkToCurrent() {
        return true;
    }

    public MessageOptions getMessageOptions() {
        return messageOptions;
    }

    public boolean getNotifyOnAccess() {
        return getNotifyOnAccess;
    }

    public List<String> getPaths() {
        return paths;
    }

    /**
     * Null when no download option was selected in the spinner; otherwise the selected option
     * supplies the protection value.
     */
    public String getProtection() {
        return allowDownload == null ? null : allowDownload.getProtectionValue();
    }

    public boolean shareFiles() {
        return shareFiles;
    }

    /**
     * The base class carries a real message. The NoMessageOptions subclass is built when no mail
     * is sent, with a null message and email list.
     */
    public static class MessageOptions {
        final String message;
        final ArrayList<String> emails;
        final boolean copyMe;

        public static MessageOptions fromSendView(SendLinkView view, boolean sendMail) {
            if (sendMail) {
                return new MessageOptions(
                        view.messageView.getText().toString(),
                        view.getToWhom(),
                        view.copyMeView.isChecked()
                );
            } else {
                return new NoMessageOptions();
            }
        }

        public static final class NoMessageOptions extends MessageOptions{
            private NoMessageOptions() {
                super(null, null, false);
            }

            @Override
            public void insertInfo(JSONObject destInfo) throws JSONException {
                destInfo.put("sendMail", false);
            }
        }

        /**
         * Writes message, email ids and copyMe under messageOptions and sets sendMail true. The
         * email list must be non-null here, which holds because the only instance built with null
         * emails overrides this method.
         */
        public void insertInfo(JSONObject destInfo) throws JSONException {
            JSONObject messageOptions = new JSONObject();
            messageOptions.put("message", message);
            JSONArray emails = new JSONArray();
            for (String email : this.emails) {
                emails.put(email);
            }
            messageOptions.put("emailIds", emails);
            messageOptions.put("copyMe", copyMe);
            destInfo.put("messageOptions", messageOptions);
            destInfo.put("sendMail", true);
        }

        private MessageOptions(String message, ArrayList<String> ids, boolean copyMe) {
            this.message = message;
            this.emails = ids;
            this.copyMe = copyMe;
        }
    }

    public static final class ExpiryOptions {
        final boolean expirySet;
        final String expiryType;
        final Object expiryValue;

        private ExpiryOptions(boolean expirySet, String expiryType, Object expiryValue) {
            this.expirySet = expirySet;
            this.expiryType = expiryType;
            this.expiryValue = expiryValue;
        }

        /**
         * The type is derived first because the value is read according to it. A switched-off
         * expiry gives null for both type and value.
         */
        public static ExpiryOptions fromSendView(SendLinkView view) {
            final boolean expirySet = view.linkExpiresSwitch.isChecked();
            final String expiryType = getExpiryType(view, expirySet);

            final Object expiryValue = getExpiryValueForCfs(view, expiryType);

            return new ExpiryOptions(expirySet, expiryType, expiryValue);
        }

        /**
         * Parses the on-screen text with the US medium date format and keeps its year, month and
         * day, taking the hour, minute and second from the current time. It then formats that
         * instant as MM/dd/yyyy in UTC. Text that does not parse is logged and yields null.
         */
        private static String getDateExpiryValueForCfs(SendLinkView view) {
            try {
                String dateStr = view.expireByDateTextView.getText().toString();
                DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US);
                Date d = dateFormat.parse(dateStr);
                Calendar cal = dateFormat.getCalendar();
                cal.setTime(d);

                Calendar currentTime = Calendar.getInstance();

                // Picked day combined with the current time of day
                Calendar resultCal = Calendar.getInstance();
                resultCal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH),
                        currentTime.get(Calendar.HOUR_OF_DAY), currentTime.get(Calendar.MINUTE), currentTime.get(Calendar.SECOND));

                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                sdf.setTimeZone(timeZone);

                GregorianCalendar dateForRequest = new GregorianCalendar(timeZone);
                dateForRequest.setTimeInMillis(resultCal.getTimeInMillis());

                return sdf.format(resultCal.getTime());
            } catch (ParseException e) {
                AppUtils.logCrashlyticsException(e);
                return null;
            }
        }

        /**
         * Spinner position 0 means a date limit and every other position means a click limit. The
         * lowercase enum names date and click are the stored strings.
         */
        private static String getExpiryType(SendLinkView view, boolean expirySet) {
            if (expirySet) {
                if (view.expireTypesSpinner.getSelectedItemPosition() == 0) {
                    return ExpiryType.DATE.toString();
                } else {
                    return ExpiryType.CLICK.toString();
                }
            } else {
                return null;
            }
        }

        private static Object getExpiryValueForCfs(SendLinkView view, String expiryType) {
            if (expiryType == null) {
                return null;
            }
            // The type string is lower case because it comes from ExpiryType.toString, so it is
            // upper-cased again before valueOf.
            if (ExpiryType.valueOf(expiryType.toUpperCase(Locale.US)) == ExpiryType.DATE) {
                return getDateExpiryValueForCfs(view);
            } else {
                // Spinner position 0 stands for one click
                return view.expireByClicksSpinner.getSelectedItemPosition() + 1;
            }
        }

        /**
         * Writes nothing when the switch is off. Otherwise type and value go under expiry, where
         * the value is a date string, a click count, or null after a failed parse.
         */
        public void insertInfo(JSONObject jsonObject) throws JSONException {
            if (expirySet) {
                JSONObject expiry = new JSONObject();
                expiry.put("type", expiryType);
                expiry.put("value", expiryValue);
                jsonObject.put("expiry", expiry);
            }
        }

        /**
         * toString lowercases the name, giving the strings date and click that getExpiryType
         * produces and insertInfo writes.
         */
        public enum ExpiryType {
            DATE, CLICK;

            @Override
            public String toString() {
                return this.name().toLowerCase(Locale.US);
            }
        }
    }
}
