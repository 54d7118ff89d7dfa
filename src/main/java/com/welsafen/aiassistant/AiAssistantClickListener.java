/*
 * Sends a click on the assistant screen to AiAssistantActivity: kind 0 calls onBackClick, and any
 * non-zero value, such as 1 or -1, calls onClearChatClick.
 */
package com.welsafen.aiassistant;

import android.view.View;

public final class AiAssistantClickListener implements View.OnClickListener {
    // Selects which handler this shared listener forwards to.
    public final int kind;
    public final AiAssistantActivity activity;

    public AiAssistantClickListener(AiAssistantActivity aiAssistantActivity, int kind) {
        this.kind = kind;
        this.activity = aiAssistantActivity;
    }

    @Override
    public final void onClick(View view) {
        // Tested with != so that only zero takes the else branch, which goes back.
        if (this.kind != 0) {
            AiAssistantActivity.onClearChatClick(this.activity, view);
        } else {
            AiAssistantActivity.onBackClick(this.activity, view);
        }
    }
}
