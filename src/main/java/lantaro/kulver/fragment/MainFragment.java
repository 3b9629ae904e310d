/*
 * Runs the dictionary's main screen. The search field's suggestion picks, the search button and
 * the keyboard's search action all end in onSearch. onSearch hides the old result, asks the
 * activity's view model for an entry and then shows either that entry or the entries containing
 * the text. Whatever is shown is also stored as AppState's current word, which the favourite,
 * category, speak and web buttons read and which onViewCreated uses to rebuild the screen.
 * Word-link taps and online translation replies arrive as broadcasts through a receiver that lives
 * from onViewCreated to onDestroyView. The activity reference is set in onAttach and cleared in
 * onDetach, and most methods dereference it without a null check.
 */
package lantaro.kulver.fragment;

import app.dictionary.AppState;
import app.dictionary.HtmlUtils;
import app.dictionary.OnlineTranslator;
import app.dictionary.SnackbarHelper;
import app.dictionary.WordLinkMovementMethod;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import lantaro.kulver.activity.LithDict4DroidActivity;
import lantaro.kulver.activity.WebActivity;
import lantaro.kulver.front.R;

import model.SearchResult;

import ui.DialogHelper;

/**
 * The main screen: the search field with suggestions, the direction button and the shown entry
 * with its buttons. Text with no entry shows the entries that contain it and, when enabled, its
 * online translation. AppState's current word always holds what the screen shows.
 */
public class MainFragment extends Fragment {

    /**
     * Public so code outside the fragment can reach it; it is null until onViewCreated finds it.
     */
    public AutoCompleteTextView searchEdit;
    public ImageButton directionButton;
    /** Set while a search result (an entry, or the matches of text with no entry) is shown. */
    public boolean showingDetail = false;

    /**
     * Host activity, set in onAttach and cleared in onDetach; it provides the view model,
     * AppState, preferences and the speaker.
     */
    private LithDict4DroidActivity activity;
    private View detailLayout;
    private TextView wordText;
    private TextView auxText;
    private TextView translationText;
    private TextView notFoundText;
    private TextView onlineText;
    private ImageButton favoriteButton;
    private ImageButton speakButton;
    private ProgressBar onlineProgress;
    private ListView resultsList;

    /**
     * Registered on the host activity in onViewCreated and unregistered in onDestroyView, so it
     * runs while the views it touches exist.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "wordUrlClicked":
                    // A word link of the shown translation opens that word in the same direction.
                    setSearchText(intent.getStringExtra("word"), false);
                    // A non-null view keeps the direction as it is, instead of taking it from the
                    // current word.
                    onSearch(searchEdit);
                    break;
                case "onlineTranslationDone":
                    // Only a translation still waited for is shown.
                    if (onlineProgress.getVisibility() == View.VISIBLE) {
                        onlineProgress.setVisibility(View.GONE);
                        onlineText.setText(getString(R.string.vertimas_internetu, intent.getStringExtra("translated")));
                        onlineText.setVisibility(View.VISIBLE);
                    }
                    break;
                case "onlineTranslationError":
                    // As with a reply, an error that arrives after resetResults hid the progress
                    // bar is dropped, so a later screen is left untouched.
                    if (onlineProgress.getVisibility() == View.VISIBLE) {
                        onlineProgress.setVisibility(View.GONE);
                        onlineText.setText(R.string.nepavyko_isversti);
                        onlineText.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * Suggestions for the typed text in the current direction; none while the dictionary loads.
     * The filter runs off the main thread.
     */
    private class SuggestionAdapter extends ArrayAdapter<String> {
        /**
         * Created once per adapter, and getFilter always hands out this same instance.
         */
        private final Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Read once into a local because this method runs on a worker thread while
                // onDetach may set the field to null.
                LithDict4DroidActivity host = activity;
                // A null constraint, a detached fragment or a dictionary still loading yields an
                // empty array, so the dropdown shows nothing. Otherwise the trimmed text is
                // matched in the direction AppState holds when the filter runs.
                String[] suggestions = constraint == null || host == null || host.keepInBackground ? new String[0]
                        : host.viewModel.getSuggestions(constraint.toString().trim(), host.appState.isEnglishToLithuanian());
                FilterResults results = new FilterResults();
                results.values = suggestions;
                results.count = suggestions.length;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. Clearing first replaces the old suggestions instead of
                // appending to them; values is always the String[] built above.
                clear();
                addAll((String[]) results.values);
            }
        };

        SuggestionAdapter(Context context) {
            // The backing list starts empty and is filled only by publishResults.
            super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        }

        @Override
        public Filter getFilter() {
            return filter;
        }
    }

    /** The entries containing the searched text; a tap shows or hides an entry's translation. */
    private static class MatchAdapter extends ArrayAdapter<SearchResult> {
        MatchAdapter(Context context, List<SearchResult> matches) {
            super(context, R.layout.match_row, matches);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when there is one; the expanded state lives on each
            // SearchResult, so a reused row still shows the right state.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.match_row, parent, false);
            SearchResult match = getItem(position);
            ((TextView) row.findViewById(R.id.matchWord)).setText(match.word);
            TextView translation = row.findViewById(R.id.matchTranslation);
            translation.setText(HtmlUtils.toSpanned(match.translation));
            translation.setVisibility(match.expanded ? View.VISIBLE : View.GONE);
            return row;
        }
    }

    /**
     * Puts the text into the search field; filter shows the suggestions for it.
     */
    public void setSearchText(String text, boolean filter) {
        // With filter false, AutoCompleteTextView sets the text without filtering, so no dropdown
        // opens.
        searchEdit.setText(text, filter);
    }

    /**
     * Hides every result. AppState's current word is left alone, since the dialogs set it just
     * before they search again.
     */
    public void resetResults() {
        detailLayout.setVisibility(View.GONE);
        notFoundText.setVisibility(View.GONE);
        onlineProgress.setVisibility(View.GONE);
        onlineText.setVisibility(View.GONE);
        resultsList.setVisibility(View.GONE);
        // Drops the previous match list, so a later search gets a fresh adapter and none of the
        // old expanded flags.
        resultsList.setAdapter(null);
        showingDetail = false;
    }

    /**
     * Searches the text of the search field in the current direction. The dialogs pass null for a
     * stored word (history, favourites), which AppState holds already: its side then gives the
     * direction.
     */
    public void onSearch(View view) {
        AppState appState = activity.appState;
        // Example: a history word stored with side false switches AppState to Lithuanian-English
        // before the field is read and looked up.
        if (view == null) appState.setEnglishToLithuanian(appState.getCurrentWord().side);
        String query = searchEdit.getText().toString().trim();
        // The dropdown and keyboard are put away before searching, whatever the outcome. The input
        // manager may be null, hence the check.
        searchEdit.dismissDropDown();
        if (activity.inputMethodManager != null)
            activity.inputMethodManager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        // This runs before the empty check, so an empty or whitespace-only field still clears the
        // shown result while AppState's current word stays unchanged.
        resetResults();
        if (query.equals("")) return;
        // While the dictionary loads, a search is refused with a snackbar, and the results are
        // already hidden.
        if (activity.keepInBackground) {
            SnackbarHelper.showSnackbar(activity, R.string.loading, Snackbar.LENGTH_SHORT, 4786);
            return;
        }
        // lookupWord gives null when the text has no entry in this direction; for example, "house"
        // is found English-Lithuanian but not Lithuanian-English.
        SearchResult result = activity.viewModel.lookupWord(query, appState.isEnglishToLithuanian());
        if (result != null) showEntry(result);
        else showMatches(query);
    }

    public void setFavorite(boolean favorite) {
        // A favourite uses the app's own icon; any other word uses the platform's plain star.
        favoriteButton.setImageResource(favorite ? R.drawable.ic_fav : android.R.drawable.btn_star_big_off);
    }

    /** Hides the shown result; nothing is the current word any more. */
    public void closeDetail() {
        resetResults();
        // The empty word keeps the current direction, so onViewCreated's empty-word check closes
        // the screen and the direction survives.
        SearchResult empty = new SearchResult("", null);
        empty.side = activity.appState.isEnglishToLithuanian();
        activity.appState.setCurrentWord(empty);
    }

    /** Clears the search field and the result. */
    public void reset() {
        // Passing false keeps the emptied field from opening the suggestion dropdown.
        setSearchText("", false);
        closeDetail();
    }

    private void showEntry(SearchResult result) {
        // Stored first, so the favourite, category, speak and web buttons act on this entry.
        activity.appState.setCurrentWord(result);
        wordText.setText(result.word);
        auxText.setText(result.aux);
        // The preference is read each time an entry is shown, so a changed size applies from the
        // next entry on.
        translationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.preferences.getTextSize());
        // The senses are separate lines, which the HTML conversion would join.
        translationText.setText(HtmlUtils.toSpanned(result.translation.replace("\n", "<br/>")));
        // Lets taps on the links in the converted translation be handled.
        translationText.setMovementMethod(WordLinkMovementMethod.getInstance());
        setFavorite(result.favorite);
        // The speaker has an English voice, so only English words are spoken.
        speakButton.setVisibility(activity.ttsSpeaker != null && result.side ? View.VISIBLE : View.GONE);
        detailLayout.setVisibility(View.VISIBLE);
        // An entry is shown with showingDetail set, just as a list of matches is.
        showingDetail = true;
    }

    /**
     * Text with no entry counts as a phrase: it is translated online rather than looked up, and a
     * report of it carries "XX".
     */
    private void showMatches(String query) {
        AppState appState = activity.appState;
        // A phrase has no translation and takes the current direction; as the current word, it
        // makes onViewCreated call showMatches again.
        SearchResult phrase = new SearchResult(query, null);
        phrase.side = appState.isEnglishToLithuanian();
        phrase.phrase = true;
        appState.setCurrentWord(phrase);
        notFoundText.setVisibility(View.VISIBLE);
        // searchWords takes no direction. An empty result leaves the list hidden, so only the
        // not-found text shows.
        ArrayList<SearchResult> matches = activity.viewModel.searchWords(query);
        if (!matches.isEmpty()) {
            resultsList.setAdapter(new MatchAdapter(activity, matches));
            resultsList.setVisibility(View.VISIBLE);
        }
        // The visible progress bar marks a reply as awaited, and the receiver checks it before
        // showing a result or an error.
        if (activity.preferences.isAutoTranslate() && appState.isNetworkAvailable()) {
            onlineProgress.setVisibility(View.VISIBLE);
            new OnlineTranslator(activity.getApplicationContext())
                    .requestTranslation(appState.isEnglishToLithuanian() ? "en" : "lt", query, false);
        }
        showingDetail = true;
    }

    private void onMatchClick(AdapterView<?> parent, View view, int position, long id) {
        // The flag lives on the SearchResult; notifyDataSetChanged makes getView rebind the rows
        // so the translation shows or hides.
        SearchResult match = (SearchResult) parent.getItemAtPosition(position);
        match.expanded = !match.expanded;
        ((MatchAdapter) parent.getAdapter()).notifyDataSetChanged();
    }

    /** Shows the direction on the button and in the title. */
    private void showDirection() {
        AppState appState = activity.appState;
        directionButton.setImageDrawable(ContextCompat.getDrawable(activity,
                appState.isEnglishToLithuanian() ? R.drawable.ic_eng_lith : R.drawable.ic_lith_eng));
        // The title is set through AppState from the direction it holds.
        appState.setTitleForLanguage(activity);
    }

    private void switchDirection(View view) {
        // The flip comes first, so the empty word closeDetail stores carries the new direction;
        // the button and title are updated last.
        activity.appState.setEnglishToLithuanian(!activity.appState.isEnglishToLithuanian());
        closeDetail();
        showDirection();
    }

    private void toggleFavorite(View view) {
        SearchResult current = activity.appState.getCurrentWord();
        // saveWord runs before the flag flips. The view model tests show it adds the word to
        // favourites on one call and removes it on the next, so the local flag and icon are then
        // flipped to match.
        activity.viewModel.saveWord(current);
        current.favorite = !current.favorite;
        setFavorite(current.favorite);
    }

    private void speak(View view) {
        // The speaker is checked again because this can run even when the button is hidden.
        if (activity.ttsSpeaker != null) activity.ttsSpeaker.speak(activity.appState.getCurrentWord().word);
    }

    /** whatToLoad: 0 Google, 1 Wikipedia, 2 the explain service. */
    private void openWeb(int whatToLoad) {
        // The current word's own side is sent, not the screen's direction.
        SearchResult current = activity.appState.getCurrentWord();
        startActivity(new Intent(activity, WebActivity.class)
                .putExtra("whatToLoad", whatToLoad)
                .putExtra("isEngLith", current.side)
                .putExtra("word", current.word));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an Activity leaves the field null; an Activity of another class
        // makes the cast throw ClassCastException.
        if (context instanceof Activity)
            activity = (LithDict4DroidActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchEdit = view.findViewById(R.id.searchEdit);
        directionButton = view.findViewById(R.id.directionButton);
        detailLayout = view.findViewById(R.id.detailLayout);
        wordText = view.findViewById(R.id.wordText);
        auxText = view.findViewById(R.id.auxText);
        translationText = view.findViewById(R.id.translationText);
        notFoundText = view.findViewById(R.id.notFoundText);
        onlineText = view.findViewById(R.id.onlineText);
        onlineProgress = view.findViewById(R.id.onlineProgress);
        resultsList = view.findViewById(R.id.resultsList);
        favoriteButton = view.findViewById(R.id.favoriteButton);
        speakButton = view.findViewById(R.id.speakButton);

        // The adapter's context is the host activity, which is attached by this point.
        searchEdit.setAdapter(new SuggestionAdapter(activity));
        // AutoCompleteTextView puts the picked suggestion into the field before this listener
        // runs, so onSearch reads the picked word.
        searchEdit.setOnItemClickListener((parent, v, position, id) -> onSearch(searchEdit));
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for other actions leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            onSearch(v);
            return true;
        });
        // The button is passed as the view, so this path never takes the direction from the
        // current word.
        view.findViewById(R.id.searchButton).setOnClickListener(this::onSearch);
        directionButton.setOnClickListener(this::switchDirection);
        favoriteButton.setOnClickListener(this::toggleFavorite);
        view.findViewById(R.id.categoryButton).setOnClickListener(v ->
                DialogHelper.showCategoryDialog(activity, activity.appState.getCurrentWord()));
        speakButton.setOnClickListener(this::speak);
        view.findViewById(R.id.googleButton).setOnClickListener(v -> openWeb(0));
        view.findViewById(R.id.wikiButton).setOnClickListener(v -> openWeb(1));
        view.findViewById(R.id.explainButton).setOnClickListener(v -> openWeb(2));
        resultsList.setOnItemClickListener(this::onMatchClick);

        // The direction is shown before any result is restored.
        showDirection();
        // Coming back to this screen shows the current word again.
        SearchResult current = activity.appState.getCurrentWord();
        // Order of cases: nothing stored or still loading closes the screen; a phrase is searched
        // again, which also asks for a new online translation; an entry with a translation is
        // shown again. A non-phrase word with a null translation leaves every result hidden.
        if (current.word == null || current.word.equals("") || activity.keepInBackground) closeDetail();
        else if (current.phrase) showMatches(current.word);
        else if (current.translation != null) showEntry(current);

        IntentFilter filter = new IntentFilter();
        filter.addAction("wordUrlClicked");
        filter.addAction("onlineTranslationDone");
        filter.addAction("onlineTranslationError");
        // On Android 13 and later the receiver is registered as not exported, so it gets only the
        // app's own broadcasts; older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else activity.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so each view lifetime registers the
        // receiver once and unregisters it once.
        activity.unregisterReceiver(receiver);
        showingDetail = false;
        super.onDestroyView();
    }
}
