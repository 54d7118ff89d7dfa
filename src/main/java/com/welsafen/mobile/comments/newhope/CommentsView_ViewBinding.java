/*
 * Fills the comments screen's view fields from the source view and attaches debounced click
 * handlers to the send and mention buttons. The constructor resolves every view and throws if any
 * id is missing. It wires sendBtn to onSendClicked(View) and the mention button to
 * onMentionClicked(). unbind nulls the target's fields and detaches both listeners through
 * references this binding keeps itself. After that, the target and binding no longer share state.
 * Call unbind at most once.
 */
package com.welsafen.mobile.comments.newhope;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsafen.mobile.R;
import com.welsafen.mobile.comments.newhope.view.AddCommentEditText;

public class CommentsView_ViewBinding implements Unbinder {
  private CommentsView target;

  /**
   * Kept here because the mention button has no field on the target, and unbind still needs a
   * handle on it to remove its listener.
   */
  private View mentionBtnView;

  /**
   * Separate from target.sendBtn, which unbind nulls before it removes the listener.
   */
  private View sendBtnView;

  public CommentsView_ViewBinding(final CommentsView target, View source) {
    this.target = target;

    View view;
    target.parentView = Utils.findRequiredView(source, R.id.nh_comments_view, "field 'parentView'");
    target.header = Utils.findRequiredViewAsType(source, R.id.nh_comments_view_header, "field 'header'", ViewGroup.class);
    target.belowHeader = Utils.findRequiredView(source, R.id.nh_comments_view_below_header, "field 'belowHeader'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.nh_comments_view_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarBack = Utils.findRequiredView(source, R.id.nh_comments_view_back, "field 'toolbarBack'");
    target.filenameLabel = Utils.findRequiredViewAsType(source, R.id.nh_comments_view_filename, "field 'filenameLabel'", TextView.class);
    target.dismiss = Utils.findRequiredView(source, R.id.nh_comments_view_toolbar_dismiss, "field 'dismiss'");
    target.emptyViewPaddingTop = Utils.findRequiredView(source, R.id.nh_comments_view_empty_padding_top, "field 'emptyViewPaddingTop'");
    target.emptyView = Utils.findRequiredView(source, R.id.nh_comments_view_list_empty, "field 'emptyView'");
    target.emptyViewPaddingBottom = Utils.findRequiredView(source, R.id.nh_comments_view_empty_padding_bottom, "field 'emptyViewPaddingBottom'");
    target.listViewContainer = Utils.findRequiredViewAsType(source, R.id.nh_comments_view_list_container, "field 'listViewContainer'", ViewGroup.class);
    target.dropshadow = Utils.findRequiredView(source, R.id.nh_comments_view_dropshadow, "field 'dropshadow'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nh_comments_view_list, "field 'recyclerView'", RecyclerView.class);
    target.addCommentContainer = Utils.findRequiredView(source, R.id.nh_comments_view_add_coment_container, "field 'addCommentContainer'");
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.nh_comments_comment_content, "field 'commentContent'", AddCommentEditText.class);
    // The description names both the field and the handler, so the error for a missing id points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.nh_comments_view_send_btn, "field 'sendBtn' and method 'onSendClicked'");
    target.sendBtn = view;
    sendBtnView = view;
    // ButterKnife's debouncing listener ignores clicks until its re-enable callback runs on the
    // main thread. A fast double tap therefore reaches onSendClicked once. The anonymous class
    // captures the final target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked(p0);
      }
    });
    // The mention view is looked up only to attach a handler. No target field receives it.
    view = Utils.findRequiredView(source, R.id.nh_comments_view_mention_btn, "method 'onMentionClicked'");
    mentionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMentionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first makes a repeated unbind throw instead of touching
    // views that are already cleared.
    this.target = null;

    target.parentView = null;
    target.header = null;
    target.belowHeader = null;
    target.toolbarTitle = null;
    target.toolbarBack = null;
    target.filenameLabel = null;
    target.dismiss = null;
    target.emptyViewPaddingTop = null;
    target.emptyView = null;
    target.emptyViewPaddingBottom = null;
    target.listViewContainer = null;
    target.dropshadow = null;
    target.recyclerView = null;
    target.addCommentContainer = null;
    target.commentContent = null;
    target.sendBtn = null;

    // The listeners must be detached through the saved view references, because target.sendBtn was
    // just nulled and the mention button never had a field. Otherwise the views keep listeners
    // that still hold the target.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    mentionBtnView.setOnClickListener(null);
    mentionBtnView = null;
  }
}
