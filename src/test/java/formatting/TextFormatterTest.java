/*
 * Checks TextFormatter output: " | " splits senses onto separate lines, [[...]] references become
 * underlined links, blank senses are dropped and HTML-special characters are escaped.
 */
package formatting;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextFormatterTest {
    private final TextFormatter formatter = new TextFormatter(RuntimeEnvironment.getApplication());

    @Test
    public void sensesGoOnSeparateLinesAndReferencesBecomeLinks() {
        assertEquals("ačiū\ndėkoju", formatter.format("ačiū | dėkoju"));
        assertEquals("<a href=\"thank you\"><u>thank you</u></a>, <a href=\"ačiū\"><u>ačiū</u></a>",
                formatter.format("[[thank you]], [[ačiū]]"));
    }

    @Test
    public void blankSensesAreDroppedAndTextIsEscaped() {
        // The leading, doubled and trailing separators give empty senses, so only "R&D" and "<b>"
        // survive, joined by a newline.
        assertEquals("R&amp;D\n&lt;b&gt;", formatter.format(" | R&D || <b> |"));
    }
}
