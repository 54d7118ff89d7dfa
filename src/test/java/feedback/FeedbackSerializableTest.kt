package feedback

import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import feedback2.FeedbackRating
import org.junit.Test

/** A feedback context or response written as a Serializable extra, as a Bundle writes it. */
class FeedbackSerializableTest {

    @Test
    fun contextIsWritten() {
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(FeedbackContext(listOf(FeedbackSubject(entryId = "e1"))))
    }

    @Test
    fun responseIsWritten() {
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(FeedbackResponse.createFeedbackResponse("e1", FeedbackRating.THUMBS_DOWN, listOf(), "Too short"))
    }
}
