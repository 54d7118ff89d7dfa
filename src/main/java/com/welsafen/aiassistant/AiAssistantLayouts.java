package com.welsafen.aiassistant;

/**
 * Stand-in: the first commit imports this holder of layout ids but has no copy of it.
 * Each field holds the R entry of the same name; only the names its callers read are here.
 */
public final class AiAssistantLayouts {
    private AiAssistantLayouts() {}

    public static final int activity_ai_assistant              = R.layout.activity_ai_assistant;
    public static final int dialog_negative_feedback           = R.layout.dialog_negative_feedback;
    public static final int view_ai_error_response_chat_box    = R.layout.view_ai_error_response_chat_box;
    public static final int view_ai_response_chat_box          = R.layout.view_ai_response_chat_box;
    public static final int view_chat_option_buttons           = R.layout.view_chat_option_buttons;
    public static final int view_negative_feedback_reason_item = R.layout.view_negative_feedback_reason_item;
    public static final int view_start_chat_box                = R.layout.view_start_chat_box;
    public static final int view_user_chat_box                 = R.layout.view_user_chat_box;
}
