package feedback

import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import org.junit.Test

/** A feedback context written as a Serializable extra, as a Bundle writes it. */
class FeedbackSerializableTest {

    @Test
    fun contextIsWritten() {
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(FeedbackContext(listOf(FeedbackSubject(entryId = "e1"))))
    }
}
