package app.dictionary;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.io.BufferedReader;
import java.io.StringReader;

/**
 * Converts string that contains HTML into spanned text, properly formatted without weird
 * new lines in output.
 */
public class HtmlUtils {

    /**
     * Joins the trimmed, non-empty lines of the value and converts the result into spanned text,
     * without getting weird new lines in output.
     *
     * @param value Value that contains HTML
     * @return Spanned text; if reading the lines fails, the unchanged value is converted instead.
     */
    public static Spanned toSpanned(String value) {
        // this removes new lines and surrounding whitespace of every line
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader bufferedReader = new BufferedReader(new StringReader(value));
        try {
            String line;
            // Blank lines are dropped and lines are joined with no separator, so "a\n  b" becomes
            // "ab".
            while((line = bufferedReader.readLine()) != null)
                if(line.trim().length() > 0) stringBuilder.append(line.trim());
        }
        catch(Exception e) {
            e.printStackTrace();
            // On a read failure the raw value is converted, with its newlines kept.
            stringBuilder = new StringBuilder(value);
        }

        // API 24 and later use the flags overload; 0 is the legacy mode, so output matches the
        // one-argument call used on older versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(stringBuilder.toString(), Html.FROM_HTML_MODE_LEGACY);
        else
            //noinspection deprecation
            return Html.fromHtml(stringBuilder.toString());
    }
}
