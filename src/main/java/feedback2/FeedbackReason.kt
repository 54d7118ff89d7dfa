/*
 * Reasons for feedback, each holding the string resource id of its displayed title.
 */
package feedback2

import androidx.annotation.StringRes
import com.welsafen.aiassistantapi.StringResourceIds

enum class FeedbackReason(@StringRes val title: Int) {
    NOT_HELPFUL(StringResourceIds.this_is_not_helpful),
    INACCURATE(StringResourceIds.this_is_inaccurate),
    HARMFUL(StringResourceIds.this_is_harmful_unsafe),
}
