/*
 * Shows a small floating window that translates text handed in by another app, either through the
 * colordict search action with EXTRA_QUERY or through ACTION_SEND. A single word is looked up in
 * the local dictionary through the view model. Its results are paged with the two arrow buttons
 * using wordEntries and currentIndex. Text with several words is sent to OnlineTranslator instead,
 * and the answer arrives as a broadcast that translationReceiver puts into the views. In that mode
 * the arrow buttons request the translation again with "en" or "lt" instead of paging.
 */
package lantaro.kulver.activity;

import app.dictionary.OnlineTranslator;
import app.dictionary.HtmlUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import model.SearchResult;

import java.util.ArrayList;

import lantaro.kulver.front.R;

public class EbookActivity extends BaseActivity {

    private TextView wordView;
    private TextView explanationView;
    private TextView notFoundView;
    private ImageButton previousButton;
    private ImageButton nextButton;

    /**
     * Created only when several words are sent online and a network is available.
     */
    private OnlineTranslator translator;

    /**
     * Results of the dictionary search in showWord, possibly replaced by the phrase re-search;
     * null until showWord searches.
     */
    private ArrayList<SearchResult> wordEntries;
    /**
     * Index of the shown entry in wordEntries. It starts at 0 and only the two paging handlers
     * change it.
     */
    private int currentIndex;
    /**
     * Stays empty when the intent has no action or another action. It becomes null when the
     * expected extra is missing, which the check in onCreate handles.
     */
    private String searchQuery = "";
    private ProgressBar progressBar;

    /**
     * Receives the two result broadcasts of the online request registered in onCreate. It runs on
     * the main thread, so it writes to the views directly.
     */
    private final BroadcastReceiver translationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Actions are matched with contains, so any action string that includes either
                // name is handled by the branch below.
                if (intent.getAction().contains("onlineTranslationErrorEbook")) {
                    wordView.setText("");
                    explanationView.setText("");
                    notFoundView.setVisibility(View.VISIBLE);
                } else if (intent.getAction().contains("onlineTranslationDoneEbook")) {
                    wordView.setVisibility(View.INVISIBLE);
                    notFoundView.setVisibility(View.GONE);
                    String explanation = intent.getExtras().getString("translated");
                    explanationView.setText(explanation);
                }
                // Hidden for any non-null intent, even one matching neither action.
                progressBar.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Looks up a single word and shows the first entry, which becomes the current word in
     * AppState. Queries of one character or less after trimming search nothing, and the views keep
     * their previous text. Example: "houses" (6 chars) is searched as "house", while "cat" (3
     * chars) is searched unchanged.
     */
    private void showWord(String query) {
        progressBar.setVisibility(View.VISIBLE);
        notFoundView.setVisibility(View.GONE);
        // The text size setting is read on each lookup, in scaled pixels.
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, preferences.getTextSize());
        query = query.trim();
        if (query.length() > 1) {
            // Words longer than three characters are looked up without their last character
            String stem = query;
            if (query.length() > 3)
                stem = query.substring(0, query.length() - 1);
            wordEntries = viewModel.searchWords(stem);
            if (!wordEntries.isEmpty() && wordEntries.get(0) != null) {
                // The next button appears only when there is more than one entry. Paging starts at
                // index 0, so previous is not touched here.
                if (wordEntries.size() > 1)
                    nextButton.setVisibility(View.VISIBLE);
                appState.setCurrentWord(wordEntries.get(0));
                // For a phrase hit, the first suffix in getAffixes() order that ends the full
                // query (not the stem) is cut off, and the search runs again. wordEntries is
                // replaced by that second result, unless it is empty, for paging, while the current
                // word stays the entry from the first search.
                if (wordEntries.get(0).phrase) {
                    for (String affix : viewModel.getAffixes())
                        if (query.endsWith(affix)) {
                            query = query.substring(0, query.length() - affix.length());
                            break;
                        }
                    // When no suffix matched, query is still the full trimmed text (not the stem),
                    // so the phrase is searched again by its whole text.
                    ArrayList<SearchResult> affixEntries = viewModel.searchWords(query);
                    if (!affixEntries.isEmpty()) wordEntries = affixEntries;
                    // After the replacement above, the entry shown here can differ from the
                    // current word set before it.
                    wordView.setText(wordEntries.get(0).word);
                    // Links and underline tags are removed before the rest is rendered as spanned
                    // HTML.
                    String explanation = stripHtml(wordEntries.get(0).translation);
                    explanationView.setText(HtmlUtils.toSpanned(explanation));
                    notFoundView.setVisibility(View.GONE);
                } else {
                    wordView.setText(wordEntries.get(0).word);
                    String explanation = stripHtml(wordEntries.get(0).translation);
                    explanationView.setText(HtmlUtils.toSpanned(explanation));
                }
            } else {
                wordView.setText("");
                explanationView.setText("");
                notFoundView.setVisibility(View.VISIBLE);
            }
        }
        // Also reached on the short-query path. Show and hide both happen within this one call on
        // the UI thread.
        progressBar.setVisibility(View.GONE);
    }

    private View.OnClickListener previousClickListener() {
        return this::showPreviousWord;
    }

    private View.OnClickListener nextClickListener() {
        return this::showNextWord;
    }

    /**
     * setTheme must come before super.onCreate so the theme is in effect when the layout is
     * inflated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ebook_layout);

        // The window is sized to its content, centered, and does not dim what is behind it, so it
        // shows as a small box.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setLayout(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        previousButton = findViewById(R.id.word_left);
        nextButton = findViewById(R.id.word_right);
        progressBar = findViewById(R.id.ebookProgressBar);
        wordView = findViewById(R.id.wordTextViewEng);
        wordView.setText(R.string.loading);
        explanationView = findViewById(R.id.explanationTextViewEng);
        explanationView.setText("");
        notFoundView = findViewById(R.id.nerastaText);

        Intent intent = getIntent();
        String action = intent.getAction();
        if (action != null) {
            if (action.equals("colordict.intent.action.SEARCH")) {
                searchQuery = intent.getExtras().getString("EXTRA_QUERY");
            } else if (action.equals(Intent.ACTION_SEND)) {
                searchQuery = intent.getStringExtra(Intent.EXTRA_TEXT);
            }
            // A null or blank query leaves the window showing the loading text with nothing else
            // done.
            if (searchQuery != null && !searchQuery.trim().equals("")) {
                // Splitting happens on single whitespace characters of the trimmed query. "good
                // morning" gives 2 parts and goes online; " cat" is one word.
                if (searchQuery.trim().split("\\s").length > 1) {
                    previousButton.setOnClickListener(englishClickListener());
                    nextButton.setOnClickListener(lithuanianClickListener());
                } else {
                    previousButton.setOnClickListener(previousClickListener());
                    nextButton.setOnClickListener(nextClickListener());
                    // Any exception during the lookup is caught. The not-found text then replaces
                    // the loading text; after a successful lookup the method returns before that.
                    try {
                        showWord(searchQuery);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        wordView.setText("");
                        explanationView.setText("");
                    }
                    notFoundView.setVisibility(View.VISIBLE);
                    return;
                }

                // Several words are translated online
                // The receiver is registered before the request is made, so the result broadcast
                // has a listener.
                if (appState.isNetworkAvailable()) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("onlineTranslationErrorEbook");
                    intentFilter.addAction("onlineTranslationDoneEbook");
                    registerReceiver(translationReceiver, intentFilter);
                    translator = new OnlineTranslator(this);
                    // Text with Lithuanian letters is requested with "lt", and only the previous
                    // button (wired to "en") is shown. Otherwise it is requested with "en" and
                    // only next (wired to "lt") is shown.
                    if (appState.hasLithuanianChars(searchQuery)) {
                        previousButton.setVisibility(View.VISIBLE);
                        nextButton.setVisibility(View.INVISIBLE);
                        translator.requestTranslation("lt", searchQuery, true);
                    } else {
                        previousButton.setVisibility(View.INVISIBLE);
                        nextButton.setVisibility(View.VISIBLE);
                        translator.requestTranslation("en", searchQuery, true);
                    }
                } else {
                    // Without a network, the not-found view shows the network error string instead
                    // of its default text.
                    wordView.setText("");
                    explanationView.setText("");
                    notFoundView.setText(R.string.klaida_siunciant_internetas);
                    notFoundView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returning false keeps the options menu from being shown in this window.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * Removes opening anchor tags with a double-quoted href, closing anchors and u tags; the link
     * text stays. Example: <a href="x">run</a> becomes run. Any other tag is left for HtmlUtils to
     * render.
     */
    private String stripHtml(String html) {
        return html.replaceAll("<a href=\".+?\">", "").replaceAll("</a>", "").replaceAll("</?u>", "");
    }

    /**
     * Steps back one entry and shows it as the current word. Next is always shown again, and
     * previous hides once the new index is 0 or below. Example: with 3 entries at index 1, a tap
     * moves to 0 and hides previous.
     */
    private void showPreviousWord(View view) {
        currentIndex--;
        nextButton.setVisibility(View.VISIBLE);
        if (currentIndex <= 0) previousButton.setVisibility(View.INVISIBLE);
        if (currentIndex - 1 < wordEntries.size()) {
            SearchResult result = wordEntries.get(currentIndex);
            wordView.setText(result.word);
            String explanation = stripHtml(result.translation);
            explanationView.setText(HtmlUtils.toSpanned(explanation));
            appState.setCurrentWord(result);
        }
    }

    private View.OnClickListener lithuanianClickListener() {
        return this::searchLithuanian;
    }

    /**
     * Asks for the same query again with "lt" and resets the views to the loading state; the
     * receiver fills them when the broadcast arrives. Only the previous button stays, to switch
     * back to "en".
     */
    private void searchLithuanian(View view) {
        previousButton.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.INVISIBLE);
        explanationView.setText("");
        wordView.setVisibility(View.VISIBLE);
        wordView.setText(R.string.loading);
        progressBar.setVisibility(View.VISIBLE);
        notFoundView.setVisibility(View.GONE);
        translator.requestTranslation("lt", searchQuery, true);
    }

    private View.OnClickListener englishClickListener() {
        return this::searchEnglish;
    }

    /**
     * Mirror of searchLithuanian with "en": only the next button stays, to switch to "lt".
     */
    private void searchEnglish(View view) {
        previousButton.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        explanationView.setText("");
        wordView.setVisibility(View.VISIBLE);
        wordView.setText(R.string.loading);
        progressBar.setVisibility(View.VISIBLE);
        notFoundView.setVisibility(View.GONE);
        translator.requestTranslation("en", searchQuery, true);
    }

    /**
     * Advances one entry. Next hides when the new index is the last one. Example: 3 entries at
     * index 1 move to 2, and 2 + 1 >= 3 hides next.
     */
    private void showNextWord(View view) {
        currentIndex++;
        previousButton.setVisibility(View.VISIBLE);
        if (currentIndex + 1 >= wordEntries.size()) nextButton.setVisibility(View.INVISIBLE);
        // Guards against reading past the end of wordEntries.
        if (currentIndex < wordEntries.size()) {
            SearchResult result = wordEntries.get(currentIndex);
            wordView.setText(result.word);
            String explanation = stripHtml(wordEntries.get(currentIndex).translation);
            explanationView.setText(HtmlUtils.toSpanned(explanation));
            appState.setCurrentWord(result);
        }
    }

    /**
     * The receiver is registered only on the online path, so unregistering otherwise throws
     * IllegalArgumentException, which is ignored.
     */
    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(translationReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        super.onDestroy();
    }

    /**
     * Only the first back event closes the window; repeat events from a held key fall through to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
