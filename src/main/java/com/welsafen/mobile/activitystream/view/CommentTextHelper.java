/*
 * Shows a comment as HTML in a TextView, or hides and clears the view when the comment is null or
 * empty.
 */
package com.welsafen.mobile.activitystream.view;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class CommentTextHelper {
    public static void handleCommentsVisibility(TextView commentText, String comment) {
        if (TextUtils.isEmpty(comment)) {
            commentText.setVisibility(View.GONE);
            commentText.setText(null);
        } else {
            commentText.setVisibility(View.VISIBLE);
            // Line-break tags such as <br>, <BR/>, <br /> or </br> become spaces before HTML
            // parsing, so the comment flows as one line.
            commentText.setText(Html.fromHtml(comment.replaceAll("</?[Bb][Rr]\\s*/?>", " ")));
        }
    }
}
