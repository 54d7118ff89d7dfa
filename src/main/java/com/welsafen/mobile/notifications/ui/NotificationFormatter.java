/*
 * Turns a NotificationDescriptor holding one or more user notifications into a system notification
 * on the personal push channel. format configures a builder from NotificationBuilderFactory, then
 * hands it to helpers that set the person, the expanded style from NotificationStyleFactory, the
 * tap, delete and action intents, the avatar from AvatarProvider and the sort key. The
 * descriptor's type (COMMENT, BUNDLE or other) selects the texts, intents and actions, while the
 * entry count chooses between a single-entry and a grouped layout. The first entry drives the
 * timestamp, title, sort key and navigation targets.
 */
package com.welsafen.mobile.notifications.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.core.app.NotificationCompat;

import com.welsafen.commons.file.FileNameUtilsKt;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.notifications.UserNotification;
import com.welsafen.mobile.comments.newhope.CommentsUIRequest;
import com.welsafen.mobile.comments.v2.User;
import com.welsafen.mobile.koin.ServiceLocator;
import com.welsafen.mobile.notifications.NotificationDescriptor;
import com.welsafen.mobile.notifications.NotificationIntentFactory;
import com.welsafen.mobile.routing.PreviewNavigator;
import com.welsafen.user.User2;

import controller.ToStringHelper;
import app.notification.PushChannel;
import app.terms.model.UserPrefsFacade;
import app.text.StringUtilsKt;
import user.HtmlDomainDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

public final class NotificationFormatter {
    private final AvatarProvider avatarProvider;
    private final Context context;
    private final NotificationBuilderFactory notificationBuilderFactory;
    private final NotificationStyleFactory notificationStylesFactory;

    public NotificationFormatter(Context context, NotificationBuilderFactory notificationBuilderFactory, NotificationStyleFactory notificationStylesFactory, AvatarProvider avatarProvider) {
        this.context = context;
        this.notificationBuilderFactory = notificationBuilderFactory;
        this.notificationStylesFactory = notificationStylesFactory;
        this.avatarProvider = avatarProvider;
    }

    /**
     * The descriptor must hold at least one entry, because the first one is read without a check.
     */
    public Notification format(NotificationDescriptor notification) {
        UserNotification firstNotification = notification.getNotifications().get(0);
        NotificationCompat.Builder builder = notificationBuilderFactory.newBuilder(context, PushChannel.PERSONAL.getChannelId());
        builder.setAutoCancel(false);
        Resources resources = context.getResources();
        builder.setColor(resources.getColor(R.color.branding_blue));
        builder.setContentText(formatContentText(notification));
        // -1 is DEFAULT_ALL, which enables default sound, vibration and lights. setOnlyAlertOnce
        // keeps a rebuild of the same notification from alerting again.
        builder.setDefaults(-1);
        builder.setOnlyAlertOnce(true);
        builder.setShowWhen(true);
        builder.setSmallIcon(R.drawable.ic_notification_logo);
        builder.setWhen(firstNotification.getTimestamp());
        builder.setCategory("social");
        // Every notification built here shares this group key, so the system can bundle them
        // together.
        builder.setGroup("taskCommentsMentionGroupNotifications");
        builder.setPriority(0);
        String username = firstNotification.getTargetUsername();
        String domain = firstNotification.getTargetDomain();
        // When both target username and domain are known, the owning account is looked up for the
        // title and the subtitle shows the pair. Otherwise the title is built with no owner, which
        // rules out the domain-name title.
        if (!(username == null || domain == null)) {
            builder.setContentTitle(formatContentTitle(notification, ServiceLocator.getLegacyUserManager().getBy(username, domain)));
            builder.setSubText(resources.getString(R.string.sync_subtitle, new Object[]{username, domain}));
        }
        if (username == null || domain == null) {
            builder.setContentTitle(formatContentTitle(notification, null));
        }
        // setUserPhoto goes through AvatarProvider, which may block on an image load, so format as
        // a whole must run off the main thread.
        setPersonUri(builder, notification);
        setStyle(builder, notification);
        addActions(builder, notification);
        setUserPhoto(builder, notification);
        setSortKey(builder, firstNotification);
        return builder.build();
    }

    // Newer notifications sort first: the timestamp is inverted and zero-padded.
    private void setSortKey(NotificationCompat.Builder builder, UserNotification lastNotification) {
        // Example: timestamp 1000 gives 9223372036854774807, padded to 09223372036854774807, and
        // id 123456 adds 3456. The id's last four digits order entries with equal timestamps, and
        // the padding makes string order match numeric order.
        builder.setSortKey(String.format(Locale.getDefault(), "%020d %04d", new Object[]{Long.valueOf(Long.MAX_VALUE - lastNotification.getTimestamp()), Long.valueOf(lastNotification.getId() % (((long) 10000)))}));
    }

    private void addActions(NotificationCompat.Builder builder, NotificationDescriptor notification) {
        builder.setContentIntent(getContentPendingIntent(notification));
        builder.setDeleteIntent(getPendingIntent("com.welsafen.mobile.notifications.DISMISS", notification, "dismiss"));
        populateActions(builder, notification);
    }

    private void setPersonUri(NotificationCompat.Builder builder, NotificationDescriptor notification) {
        // Only a single-entry notification gets a person, and only when its author has an email.
        // The parsed Uri is concatenated as a string, giving "mailto:" followed by the address.
        if (notification.getNotifications().size() == 1) {
            UserNotification userNotification = notification.getNotifications().get(0);
            if (userNotification.getAuthor().getEmail() != null) {
                builder.addPerson(Uri.parse("mailto:") + userNotification.getAuthor().getEmail());
            }
        }
    }

    /**
     * One entry becomes a BigTextStyle holding the author, the action description, a newline and
     * the HTML-rendered comment. Several entries become an InboxStyle of at most five lines, with
     * file names shown only for BUNDLE descriptors.
     */
    public void setStyle(NotificationCompat.Builder builder, NotificationDescriptor notification) {
        int i;
        ArrayList<UserNotification> notifications = notification.getNotifications();
        if (notifications.size() == 1) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            appendAuthorAndDescription(spannableStringBuilder, notifications.get(0));
            spannableStringBuilder.append('\n').append(Html.fromHtml(notifications.get(0).getCommentText()));
            builder.setStyle(notificationStylesFactory.newBigTextStyle().bigText(spannableStringBuilder));
        } else {
            boolean displayFileName;
            if (notification.getType() == NotificationDescriptor.Type2.BUNDLE) {
                displayFileName = true;
            } else {
                displayFileName = false;
            }
            NotificationCompat.InboxStyle inboxStyle = notificationStylesFactory.newInboxTextStyle();
            i = 0;
            while (i < notifications.size()) {
                // With exactly five entries, the fifth line is a normal entry. With more, the
                // fifth line summarises the rest: for seven entries, lines one to four show
                // entries and the fifth carries 3 (7 minus 4) with the "more" text.
                if (i >= 5) {
                    break;
                } else if (i != 4) {
                    inboxStyle.addLine(formatSingleLine(notifications.get(i), displayFileName));
                    i++;
                } else if (notifications.size() == 5) {
                    inboxStyle.addLine(formatSingleLine(notifications.get(i), displayFileName));
                    i++;
                } else {
                    inboxStyle.addLine(ToStringHelper.joinWith("+", notifications.size() - 4, " ").append(context.getString(R.string.system_notification_more)).toString());
                    i++;
                }
            }
            builder.setStyle(inboxStyle);
        }
    }

    private void populateActions(NotificationCompat.Builder builder, NotificationDescriptor notification) {
        // Only COMMENT descriptors get a reply action, which opens the comments screen through the
        // same task stack as the content intent. Every type then gets the mark-as-read action.
        switch (notification.getType()) {
            case COMMENT:
                builder.addAction(new NotificationCompat.Action(2131231345, context.getResources().getString(R.string.system_notification_reply), buildStartIntent("com.welsafen.mobile.notifications.NAV_TO_COMMENTS", notification, "reply")));
                break;
            default:
                break;
        }
        builder.addAction(getMarkAsReadAction(notification));
    }

    private NotificationCompat.Action getMarkAsReadAction(NotificationDescriptor notification) {
        boolean bulkAction;
        // BUNDLE descriptors offer a bulk "mark all as read" with click source markAllAsRead.
        // Every other type offers a single mark-as-read with markAsRead.
        if (notification.getType() == NotificationDescriptor.Type2.BUNDLE) {
            bulkAction = true;
        } else {
            bulkAction = false;
        }
        return new NotificationCompat.Action(2131231132, context.getResources().getString(bulkAction ? R.string.system_notification_mark_all_as_read : R.string.system_notification_mark_as_read), getPendingIntent("com.welsafen.mobile.notifications.MARK_AS_READ", notification, bulkAction ? "markAllAsRead" : "markAsRead"));
    }

    private void setUserPhoto(NotificationCompat.Builder builder, NotificationDescriptor notification) {
        Bitmap largeIcon = avatarProvider.provide(notification);
        // A null icon, from several authors or a failed load, leaves the notification with no
        // large icon.
        builder.setLargeIcon(largeIcon);
    }

    private PendingIntent getPendingIntent(String action, NotificationDescriptor notification, String clickSource) {
        // The notification id is the request code. FLAG_UPDATE_CURRENT refreshes the extras of a
        // matching pending intent when the same notification is rebuilt, so intents that differ
        // only in extras do not keep stale data.
        return PendingIntent.getService(context, notification.getNotificationId(), NotificationIntentFactory.create(action, notification, context, clickSource), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent getContentPendingIntent(NotificationDescriptor notification) {
        // Types other than COMMENT and BUNDLE get no content intent, so tapping them opens
        // nothing.
        switch (notification.getType()) {
            case COMMENT:
                return buildStartIntent("com.welsafen.mobile.notifications.NAV_TO_COMMENTS", notification, "click");
            case BUNDLE:
                return buildStartIntent("com.welsafen.mobile.notifications.NAV_TO_NOTIFICATIONS_TAB", notification, "click");
            default:
                return null;
        }
    }

    private PendingIntent buildStartIntent(String action, NotificationDescriptor notification, String clickSource) {
        // Navigation uses the first entry's group and parent group, even when the descriptor
        // bundles several entries.
        UserNotification userNotification = notification.getNotifications().get(0);
        return PreviewNavigator.getPreviewTaskStackBuilder(context, userNotification.getGroupId(), userNotification.getParentGroupId(), CommentsUIRequest.fromNotificationDescriptor(notification), action, notification, clickSource).getPendingIntent(notification.getNotificationId(), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void appendAuthorAndDescription(SpannableStringBuilder notificationText, UserNotification notification) {
        CharSequence username = formatAuthor(notification.getAuthor());
        notificationText.append(username);
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The span starts at 0, so the builder must be empty on
        // entry, as both callers ensure. It covers only the author name, so text appended
        // afterwards stays plain.
        notificationText.setSpan(newEmphasisSpan(), 0, username.length(), 33);
        // Entry types other than COMMENT_ADDED and COMMENT_MENTIONED leave just the name.
        switch (notification.getType()) {
            case COMMENT_ADDED:
                notificationText.append(' ').append(context.getResources().getString(R.string.commented_on_your_file));
                return;
            case COMMENT_MENTIONED:
                notificationText.append(' ').append(context.getResources().getString(R.string.mentioned_you));
                return;
            default:
                return;
        }
    }

    /**
     * Falls back in order: first name plus last initial when both exist (Jane and Doe give "Jane
     * D."), then whichever single name is present, then the username, then an empty string.
     */
    private String formatAuthor(User author) {
        String firstName = author.getFirstName();
        String lastName = author.getLastName();
        if (!(TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName))) {
            return ToStringHelper.concat(firstName, " ").append(lastName.substring(0, 1)).append(".").toString();
        }
        if (!TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName)) {
            return firstName;
        }
        if (TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)) {
            return lastName;
        }
        if (!TextUtils.isEmpty(author.getUsername())) {
            return author.getUsername();
        }
        return StringUtilsKt.empty();
    }

    private void appendCountDescription(SpannableStringBuilder notificationText, ArrayList<UserNotification> notifications) {
        // The distinct entry types choose the wording: both comment types, only added, or only
        // mentioned. With neither type present, the text ends as the count and a space.
        HashSet<UserNotification.NotificationType> notificationTypes = new HashSet();
        Iterator it = notifications.iterator();
        while (it.hasNext()) {
            notificationTypes.add(((UserNotification) it.next()).getType());
        }
        notificationText.append(String.valueOf(notifications.size()));
        notificationText.append(" ");
        if (notificationTypes.contains(UserNotification.NotificationType.COMMENT_ADDED) && notificationTypes.contains(UserNotification.NotificationType.COMMENT_MENTIONED)) {
            notificationText.append(context.getResources().getString(R.string.system_notification_new_comments_and_mentions));
        } else if (notificationTypes.contains(UserNotification.NotificationType.COMMENT_ADDED)) {
            notificationText.append(context.getResources().getString(R.string.system_notification_new_comments));
        } else if (notificationTypes.contains(UserNotification.NotificationType.COMMENT_MENTIONED)) {
            notificationText.append(context.getResources().getString(R.string.system_notification_new_mentions));
        }
    }

    private CharSequence formatSingleLine(UserNotification notification, boolean displayFileName) {
        int emphasizedLength;
        String dotSeparatedFilename = notification.getFilename();
        if (dotSeparatedFilename != null) {
            dotSeparatedFilename = FileNameUtilsKt.fileDisplayName(dotSeparatedFilename);
        } else {
            dotSeparatedFilename = null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String formattedAuthor = formatAuthor(notification.getAuthor());
        // The bold span covers the file name when it is shown, which needs a BUNDLE descriptor and
        // a non-null file name. Otherwise it covers the author: for "Jane D." without a file,
        // characters 0 to 7 are bold.
        if (displayFileName && dotSeparatedFilename != null) {
            emphasizedLength = dotSeparatedFilename.length();
            spannableStringBuilder.append(dotSeparatedFilename).append(" ");
        } else {
            emphasizedLength = formattedAuthor.length();
        }
        spannableStringBuilder.append(formattedAuthor).append(" ").append(Html.fromHtml(notification.getCommentText()));
        spannableStringBuilder.setSpan(newEmphasisSpan(), 0, emphasizedLength, 33);
        return spannableStringBuilder;
    }

    private CharSequence formatContentText(NotificationDescriptor notification) {
        // A COMMENT with one entry shows name and description. A COMMENT with several entries, and
        // any BUNDLE, shows the count summary. Other types get no content text.
        switch (notification.getType()) {
            case COMMENT:
                if (notification.getNotifications().size() != 1) {
                    return formatGroupedCommentContentText(notification.getNotifications());
                }
                SpannableStringBuilder notificationText = new SpannableStringBuilder();
                appendAuthorAndDescription(notificationText, notification.getNotifications().get(0));
                return notificationText;
            case BUNDLE:
                SpannableStringBuilder fromHtml = new SpannableStringBuilder();
                appendCountDescription(fromHtml, notification.getNotifications());
                return fromHtml;
            default:
                return null;
        }
    }

    private SpannableStringBuilder formatGroupedCommentContentText(ArrayList<UserNotification> notifications) {
        SpannableStringBuilder notificationContent = new SpannableStringBuilder();
        appendCountDescription(notificationContent, notifications);
        return notificationContent;
    }

    private String formatContentTitle(NotificationDescriptor notification, User2 owner) {
        // owner is non-null only when format found both target username and domain. In that case a
        // BUNDLE descriptor is titled with the owner's decoded domain display name, defaulting to
        // an empty string. Otherwise the title is the first entry's file display name, or none
        // when it has no file name.
        if (owner != null && notification.getType() == NotificationDescriptor.Type2.BUNDLE) {
            return new HtmlDomainDecoder().decodedDomainDisplayName(new UserPrefsFacade(owner).getDomainDisplayName(StringUtilsKt.empty()));
        }
        String dotSeparatedFilename = notification.getNotifications().get(0).getFilename();
        if (dotSeparatedFilename != null) {
            return FileNameUtilsKt.fileDisplayName(dotSeparatedFilename);
        }
        return null;
    }

    private Object newEmphasisSpan() {
        // 1 is Typeface.BOLD.
        return new StyleSpan(1);
    }
}
