/*
 * Changes what a tap on a link in a TextView does: when the finger lifts over a clickable span,
 * the span's URL is broadcast as a "wordUrlClicked" word instead of being opened. All other
 * touches go to LinkMovementMethod, and a single shared instance is used.
 */
package app.dictionary;

import android.content.Intent;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import lantaro.kulver.activity.App;

public class WordLinkMovementMethod extends LinkMovementMethod {
    private static WordLinkMovementMethod sInstance;

    /**
     * Created on first call and reused after that.
     */
    public static WordLinkMovementMethod getInstance() {
        if(sInstance == null) sInstance = new WordLinkMovementMethod();
        return sInstance;
    }

    @Override public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if(action == MotionEvent.ACTION_UP) {
            // Converts the touch point into layout coordinates by taking off padding and adding
            // scroll; for example getX 50, padding 10 and scroll 0 give x 40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if(link.length != 0) {
                // The text's clickable spans must be URLSpans, since the first span found at the
                // offset is cast.
                URLSpan urlSpan = (URLSpan)link[0];
                Intent intent = new Intent("wordUrlClicked");
                intent.putExtra("word", urlSpan.getURL());
                App.getAppContext().sendBroadcast(intent);
                // Returning true consumes the event, so the default handler never opens the URL.
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
