/*
 * Splits a stored translation into senses and drops the blank ones. Each sense is escaped for HTML
 * and its [[word]] references are rewritten as underlined links. The senses are then joined with
 * newlines.
 */
package formatting;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns a stored translation into the HTML the screens show. In the stored markup the senses are
 * separated by "|" and a reference to another entry is written [[word]]; the senses come out on
 * separate lines ("\n") and a reference as the link {@code <a href="word"><u>word</u></a>}.
 */
public class TextFormatter {
    /**
     * The reluctant .+? ends each match at the first "]]", so two references on one line become
     * two links.
     */
    private static final Pattern LINK = Pattern.compile("\\[\\[(.+?)]]");

    public TextFormatter(Context context) {
    }

    /**
     * Null stays null. Blank senses are dropped and the text is HTML-escaped.
     */
    public String format(String stored) {
        if (stored == null) {
            return null;
        }
        StringBuilder html = new StringBuilder();
        // Example: " house | [[home]] |  " gives house, a newline, then <a
        // href="home"><u>home</u></a>. The empty third sense adds no line.
        for (String sense : stored.split("\\|")) {
            sense = sense.trim();
            if (sense.isEmpty()) {
                continue;
            }
            if (html.length() > 0) {
                html.append('\n');
            }
            // Escaping runs before matching. Brackets are not escaped, so links still match, and
            // their text is already escaped: [[a&b]] gives href="a&amp;b".
            Matcher matcher = LINK.matcher(escape(sense));
            StringBuffer line = new StringBuffer();
            while (matcher.find()) {
                String word = matcher.group(1).trim();
                // quoteReplacement stops a $ or \ in the word from being read as a group
                // reference.
                matcher.appendReplacement(line, Matcher.quoteReplacement("<a href=\"" + word + "\"><u>" + word + "</u></a>"));
            }
            matcher.appendTail(line);
            html.append(line);
        }
        return html.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
