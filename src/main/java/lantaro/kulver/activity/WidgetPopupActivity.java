/*
 * Shows one word entry from widget extras in an untitled popup with a transparent background: the
 * word, the aux text and a translation rendered from simplified HTML.
 */
package lantaro.kulver.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import lantaro.kulver.front.R;

public class WidgetPopupActivity extends Activity {

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        String[] wordInfo = new String[]{bundle.getString("zodis"), bundle.getString("aux"), bundle.getString("vertimas")};

        // All three extras must be non-empty; otherwise the activity closes before any layout is
        // set.
        if (wordInfo[0].equals("") || wordInfo[1].equals("") || wordInfo[2].equals("")) {
            Log.d("*** finish() ***", "WidgetPopupActivity -- CALLED");
            finish();
            return;
        }

        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.widget_popup);

        TextView word = findViewById(R.id.widgetPopupWord);
        word.setText(wordInfo[0]);

        TextView phonetic = findViewById(R.id.widgetPopupPhonetic);
        phonetic.setText(wordInfo[1]);

        TextView translation = findViewById(R.id.widgetPopupTranslation);
        // Each "; " becomes a line break, then anchor and u tags are stripped but their text is
        // kept; for example, "<a href="x">cat</a>; dog" becomes "cat<br>dog".
        String html = wordInfo[2].replace("; ", "<br>");
        html = html.replaceAll("<a href=\".+?\">", "").
                replaceAll("</a>", "");
        html = html.replaceAll("</?u>", "");
        // API 24 and later use the flags overload, and older releases use the one-argument form,
        // which the deprecation suppression covers.
        Spanned result = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
        translation.setText(result);
    }
}
