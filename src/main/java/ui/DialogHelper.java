package ui;

import app.dictionary.AppState;
import app.dictionary.CorrectionSender;
import app.dictionary.SuggestionSender;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import data.CategoryManager;
import data.FavoritesStore;
import data.HistoryStore;

import model.Category;

import model.SearchResult;

import lantaro.kulver.activity.LithDict4DroidActivity;
import lantaro.kulver.front.R;

import lantaro.kulver.fragment.MainFragment;
import lantaro.kulver.fragment.WordCategoriesFragment;

import adapter.CategoryAdapter;

import java.util.List;

/**
 * A helper class which is responsible for handling regular and static UI dialog windows defined in the application.
 * <br/><br/>
 * For all dialog windows general methods and related anonymous functions which process all data and call other methods
 * including other dialogs are defined here. An instance of the object should not be created because all methods are
 * static.
 */
@SuppressWarnings("Convert2Lambda")
public class DialogHelper {
    
    /**
     * Exits the application.
     *
     * @param dialog Dialog window
     * @param which  Which button is clicked
     */
    private static void exitApp(DialogInterface dialog, int which) {
        // System.exit(0) ends the whole process without finishing activities. It is the only way
        // out of the copy-blocked dialog, which cannot be cancelled.
        System.exit(0);
    }
    
    /**
     * Shows a dialog which cannot be canceled or closed by pressing the back button and informs the user that words
     * cannot be copied.
     * <br/><br/>
     * A dialog window is not cancelable and its negative button leads to exiting the application.
     *
     * @param context Application activity that calls this dialog
     * @param uri     Text inserted into the dialog message
     */
    public static void showCopyBlockedDialog(Context context, String uri) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.ic_launcher);
        // The back button and outside touches do not close this dialog. The negative button, which
        // exits the app, is its only way out.
        builder.setCancelable(false);
        builder.setTitle(context.getString(R.string.app_name));
        // The message resource is a format string, and uri fills its placeholder. If the resource
        // needed more arguments than one, String.format would throw.
        builder.setMessage(String.format(context.getString(R.string.negalima_kopijuoti), uri));
        
        builder.setNegativeButton(context.getString(R.string.check_button_ne),
                (dialog, which) -> exitApp(dialog, which));
        
        Dialog alertDialog = builder.create();
        alertDialog.show();
        
        // The icon view is looked up only after show(), because the dialog builds its views then.
        // The null check covers a layout that has no icon view.
        ImageView imageView = alertDialog.findViewById(android.R.id.icon);
        if (imageView != null) {
            imageView.setColorFilter(getThemeControlColor(context));
        }
    }
    
    
    /**
     * Empty method which serves as a method reference. The dialog window will be closed if the negative button is
     * pressed.
     *
     * @param dialog Dialog window
     * @param which  Which button is clicked
     */
    private static void onAboutCancel(DialogInterface dialog, int which) {
        
    }
    
    /**
     * Shows the changes in the application version when the positive button of the about dialog is pressed.
     *
     * @param context Application activity that calls this dialog
     * @param dialog  Dialog window
     * @param which   Which button is clicked
     */
    private static void onAboutConfirm(Context context, DialogInterface dialog, int which) {
        showChangelogDialog(context);
    }
    
    /**
     * Shows an instance of a pop-up dialog window which contains the information about the app and its version. It is
     * possible to move to the changelog dialog by pressing the positive button.
     *
     * @param context Application activity that calls this dialog
     */
    public static void showAboutDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(context.getString(R.string.menu_about));
        
        // The about text is a format string whose placeholder takes the version string. The result
        // is parsed as HTML below.
        String message = String.format(context.getString(R.string.about_text), context.getString(R.string.versija));
        // Html.fromHtml with a flags argument exists only from API 24 (N). Older devices fall back
        // to the deprecated single-argument form, which the annotation silences.
        @SuppressWarnings("deprecation")
        Spanned span = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(message,
                Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(message);
        builder.setMessage(span);
        
        // Cancel needs no work, because a builder button closes the dialog by itself after its
        // listener returns.
        builder.setNegativeButton(R.string.check_button_ne, (dialog, which) -> onAboutCancel(dialog, which));
        // The builder button closes the about dialog, and the changelog then opens as a separate
        // dialog.
        builder.setPositiveButton(R.string.pakeitimai_button, (dialog, which) -> onAboutConfirm(context, dialog, which));
        
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    
    /**
     * Empty method which serves as a method reference. The dialog window will be closed if the negative button is
     * pressed.
     *
     * @param dialog Dialog window
     * @param which  Which button is clicked
     */
    private static void onChangelogCancel(DialogInterface dialog, int which) {
        
    }
    
    /**
     * Shows an instance of a pop-up dialog window which contains the changelog of the application.
     *
     * @param context Application activity that calls this dialog
     */
    private static void showChangelogDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ic_changelog);
        builder.setTitle(context.getString(R.string.pakeitimai_title));
        
        // The changelog resource is HTML markup and is parsed the same way as the about text.
        String message = context.getString(R.string.pakeitimai);
        @SuppressWarnings("deprecation")
        Spanned span = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(message,
                Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(message);
        builder.setMessage(span);
        
        builder.setNegativeButton(R.string.check_button_ne, (dialog, which) -> onChangelogCancel(dialog, which));
        
        Dialog alertDialog = builder.create();
        alertDialog.show();
        
        ImageView imageView = alertDialog.findViewById(android.R.id.icon);
        if (imageView != null) {
            imageView.setColorFilter(getThemeControlColor(context));
        }
    }
    
    
    /**
     * Returns the <tt>colorControlNormal</tt> color of the current theme, which is used to tint the dialog icons.
     *
     * @param context Application activity that calls this dialog
     * @return        The color from the theme or <tt>0</tt> if it is not set
     */
    private static int getThemeControlColor(Context context) {
        // The theme attribute is read through a one-element array, so index 0 in getColor refers
        // to its only entry.
        int[] attr = new int[]{android.R.attr.colorControlNormal};
        TypedArray a = context.getTheme().obtainStyledAttributes(attr);
        int color = a.getColor(0, 0);
        // recycle() returns the TypedArray for reuse, so the color must be read before this call.
        a.recycle();
        
        return color;
    }
    
    
    /**
     * Empty method which serves as a method reference. The dialog window will be closed if the negative button is
     * pressed.
     *
     * @param dialog Dialog window
     * @param which  Which button is clicked
     */
    private static void onLetterCancel(DialogInterface dialog, int which) {
        
    }
    
    /**
     * Appends the selected letter to the text field of the main fragment, moves the caret after it, closes the
     * dialog and shows the soft keyboard.
     *
     * @param mainFragment Fragment where the text field is located at
     * @param gridView     Grid that contains an array of letters
     * @param dialog       Dialog window that is closed after a letter is selected
     * @param context      Application activity that calls this dialog
     * @param parent       Adapter parent view that contains the grid and its items
     * @param view         A view that was clicked
     * @param position     The position of the view in the adapter
     * @param id           The row id of the item that was clicked
     */
    private static void onLetterClick(MainFragment mainFragment, GridView gridView, AlertDialog dialog,
                                      Context context, AdapterView<?> parent, View view, int position, long id) {
        String letterText = mainFragment.searchEdit.getText().toString();
        // Items come from the raides string array, so each grid item is a String and the cast
        // holds.
        String insertChar = (String) gridView.getItemAtPosition(position);
        // The letter is always appended at the end of the current text, whatever the caret
        // position.
        mainFragment.setSearchText(String.format("%s%s", letterText, insertChar), true);
        // The caret index assumes the field now holds the old text plus exactly one character. For
        // example, "ab" plus "c" puts the caret at 3. setSelection throws
        // IndexOutOfBoundsException for an index past the text length.
        mainFragment.searchEdit.setSelection(letterText.length() + 1);
        dialog.dismiss();
        
        // The dialog is dismissed first, and the soft keyboard is then requested for the search
        // field.
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mainFragment.searchEdit, 0);
    }
    
    /**
     * Shows a pop-up dialog which contains a grid view with the alphabet letters. A selected letter is appended to the
     * text field in <tt>MainFragment</tt>.
     *
     * @param context      Application activity that calls this dialog
     * @param mainFragment Fragment where the text field is located at
     */
    public static void showLetterDialog(Context context, MainFragment mainFragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setNegativeButton(R.string.check_button_ne, (dialog, which) -> onLetterCancel(dialog, which));
        
        // The dialog is created before the grid so the item listener below can capture it and
        // dismiss it on a click. For that reason the icon and title are set on the dialog, not on
        // the builder.
        AlertDialog alertDialog = builder.create();
        alertDialog.setIcon(R.drawable.ic_menu_insert);
        alertDialog.setTitle(context.getString(R.string.iterpti_raide));
        
        GridView gridView = new GridView(context);
        // Three stretched columns share the dialog width equally.
        gridView.setNumColumns(3);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        
        Resources resources = context.getResources();
        final String[] array = resources.getStringArray(R.array.raides);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.insert_letter_row, array);
        
        gridView.setOnItemClickListener((parent, view, position, id) ->
                onLetterClick(mainFragment, gridView, alertDialog, context, parent, view, position, id));
        gridView.setAdapter(adapter);
        
        alertDialog.setView(gridView);
        alertDialog.show();
        
        ImageView imageView = alertDialog.findViewById(android.R.id.icon);
        if (imageView != null) {
            imageView.setColorFilter(getThemeControlColor(context));
        }
    }
    
    
    /**
     * When an item is selected from the history list, the stored search result of the item becomes the current
     * search result, the item is put into the main fragment text field and the state is saved.
     *
     * @param state        Application current state
     * @param historyStore History store which contains search results in format of {@link HistoryStore};
     * @param listView     A list view which displays history items
     * @param mainFragment A global reference to the main fragment object to update UI elements
     * @param dialog       History dialog window displaying the listview
     * @param activity     A reference to the activity
     * @param parent       Adapter parent view that contains list view and its items
     * @param view         A view that was clicked
     * @param position     The position of the view in the adapter
     * @param id           The row id of the item that was clicked
     */
    private static void onHistoryItemClick(AppState state, HistoryStore historyStore, ListView listView,
                                           MainFragment mainFragment, AlertDialog dialog, LithDict4DroidActivity activity,
                                           AdapterView<?> parent, View view, int position, long id) {
        // The list item text is the key into the history store. The same text is then put into the
        // search field.
        SearchResult searchResult = historyStore.getEntry((String) listView.getItemAtPosition(position));
        // The stored result is placed in the state before the fragment resets and reruns the
        // search with onSearch(null).
        state.setCurrentWord(searchResult);
        mainFragment.resetResults();
        mainFragment.setSearchText((String) listView.getItemAtPosition(position), false);
        dialog.dismiss();
        // The caret goes to the end of the text just set.
        mainFragment.searchEdit.setSelection(mainFragment.searchEdit.getText().toString().length());
        mainFragment.onSearch(null);
        
        // The title is set from the state after the search runs. The direction icon is read from
        // the state afterwards, so it shows the direction the state now holds.
        state.setTitleForLanguage(activity);
        int itemResource = state.isEnglishToLithuanian() ? R.drawable.ic_eng_lith : R.drawable.ic_lith_eng;
        mainFragment.directionButton.setImageDrawable(ContextCompat.getDrawable(activity, itemResource));
    }
    
    /**
     * Empty method which serves as a method reference. The history dialog window will be closed if the negative
     * button is pressed.
     *
     * @param dialog Dialog window to be dismissed
     * @param which  Which button is clicked
     */
    private static void onHistoryNegativeButtonClick(DialogInterface dialog, int which) {
        
    }
    
    /**
     * Clears the history when the positive button of the history dialog is clicked.
     *
     * @param historyStore History store which contains search results in format of {@link HistoryStore}
     * @param dialog       Dialog window that is hidden if the history was cleared
     * @param which        Which button is clicked
     */
    private static void clearHistory(HistoryStore historyStore, DialogInterface dialog, int which) {
        historyStore.clear();
        // Dismissing a dialog that is already dismissed has no effect, so this call and the
        // builder's own closing do not clash.
        dialog.dismiss();
    }
    
    /**
     * Displays an instance of a regular pop-up dialog window which contains a history of search queries. It is possible
     * to move the item from the history listview to the EditText, so it can be searched again immediately. If there are
     * no items, a message that the history is empty is shown instead.
     *
     * @param activity     A reference to the activity
     * @param mainFragment A global reference to the main fragment object to update UI elements
     */
    public static void showHistoryDialog(LithDict4DroidActivity activity, MainFragment mainFragment) {
        // Both objects come from getInstance on each call, and the lambdas below capture these
        // references.
        final HistoryStore historyStore = HistoryStore.getInstance(activity);
        final AppState appState = AppState.getInstance();
        
        // An empty history shows no dialog; the else branch only asks for a snackbar.
        if (!historyStore.isEmpty()) { // Jei istorijos sąrašas nėra tuščias yra vykdoma pagrindinis kodas
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setPositiveButton(R.string.valyti, (dialog, which) -> clearHistory(historyStore, dialog, which));
            builder.setNegativeButton(R.string.check_button_ne,
                    (dialog, which) -> onHistoryNegativeButtonClick(dialog, which));
            
            AlertDialog alertDialog = builder.create();
            alertDialog.setIcon(R.drawable.ic_menu_history);
            alertDialog.setTitle(activity.getString(R.string.istorija));
            
            final ListView historyListView = new ListView(activity);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                    R.layout.history_item, historyStore.getHistory());
            // The listener captures alertDialog, so the dialog must be created before the list
            // view is wired.
            historyListView.setOnItemClickListener((parent, view, position, id) -> onHistoryItemClick(appState, historyStore, historyListView, mainFragment, alertDialog, activity, parent, view, position, id));
            historyListView.setAdapter(adapter);
            
            alertDialog.setView(historyListView);
            alertDialog.show();
            
            ImageView imageView = alertDialog.findViewById(android.R.id.icon);
            if (imageView != null) {
                imageView.setColorFilter(getThemeControlColor(activity));
            }
        } else {
            // The snackbar is requested by a broadcast with the action "showSnackbar". A receiver
            // registered for that action gets the msgInt, duration and type extras, so these keys
            // must match the receiving side.
            Intent intent = new Intent("showSnackbar").putExtra("msgInt", R.string.istorija_tuscia)
                    .putExtra("duration", Snackbar.LENGTH_SHORT).putExtra("type", 4786);
            activity.sendBroadcast(intent);
        }
    }
    
    
    /**
     * Clears the favorite items when the positive button of the favorites dialog is clicked and marks the current
     * search result as not favorite.
     *
     * @param store        Store which defines favorite items
     * @param mainFragment A global reference to the main fragment object to update UI elements
     * @param state        Application current state
     * @param dialog       Dialog where favorites were cleared
     * @param which        Which item is clicked
     */
    private static void clearFavorites(FavoritesStore store, MainFragment mainFragment, AppState state,
                                       DialogInterface dialog, int which) {
        // The store, the fragment's favorite mark and the current result's favorite flag are all
        // reset, so the three agree after clearing.
        store.clear();
        mainFragment.setFavorite(false);
        
        SearchResult info = state.getCurrentWord();
        // A current search result is required here. If none is set, this write throws
        // NullPointerException.
        info.favorite = false;
        // The edited result is handed back through setCurrentWord so the state keeps the
        // cleared flag.
        state.setCurrentWord(info);
        dialog.dismiss();
    }
    
    /**
     * Implements empty onClick method. This method defines what the negative button should do when the favorites dialog
     * is shown. When the negative button is clicked it does nothing, so word will not be changed or moved in the main
     * fragment.
     *
     * @param dialog Dialog which will be closed
     * @param which  Which button is clicked
     */
    private static void onFavoritesCancel(DialogInterface dialog, int which) {
        
    }
    
    /**
     * This method describes what to do when the user clicks an item in the favorites list on the layout.
     *
     * @param appState     Application state
     * @param store        Store which defines favorite items
     * @param listView     List view which displays favorite items
     * @param mainFragment A global reference to the main fragment object to update UI elements
     * @param dialog       Favorites dialog
     * @param activity     A reference to the activity
     * @param parent       Adapter parent view that contains list view and its items
     * @param view         A view that was clicked
     * @param position     The position of the view in the adapter
     * @param id           The row id of the item that was clicked
     */
    private static void onFavoritesItemClick(AppState appState, FavoritesStore store, ListView listView,
                                             MainFragment mainFragment, AlertDialog dialog, Activity activity,
                                             AdapterView<?> parent, View view, int position, long id) {
        // The list item text is the key into the favorites store and is also put into the search
        // field.
        appState.setCurrentWord(store.getFavorite((String) listView.getItemAtPosition(position)));
        mainFragment.resetResults();
        mainFragment.setSearchText((String) listView.getItemAtPosition(position), false);
        dialog.dismiss();
        mainFragment.searchEdit.setSelection(mainFragment.searchEdit.getText().toString().length());
        mainFragment.onSearch(null);
        
        // The direction is read before setTitleForLanguage and used for the icon afterwards.
        boolean vertimoKryptis = appState.isEnglishToLithuanian();
        appState.setTitleForLanguage(activity);
        mainFragment.directionButton.setImageDrawable(ContextCompat
                .getDrawable(activity, vertimoKryptis ? R.drawable.ic_eng_lith : R.drawable.ic_lith_eng));
    }
    
    /**
     * Displays an instance of a regular pop-up dialog window which contains a favorites items list. It is possible to
     * move the item from the listview to the EditText, so it can be searched again immediately.
     * <br/><br/>
     * A newly initialized list view is added to the default dialog on <tt>setView()</tt> method and its items are
     * configured with an <tt>OnItemClickListener</tt>. If there are no favorite items a message informing that the
     * favorites are empty is shown instead.
     *
     * @param activity     Main layout activity
     * @param mainFragment A global reference to the main fragment object to update UI elements
     */
    public static void showFavoritesDialog(Activity activity, MainFragment mainFragment) {
        FavoritesStore favoritesStore = FavoritesStore.getInstance(activity);
        // The same list is checked for emptiness and given to the adapter, so the dialog shows
        // exactly what was checked.
        List<String> favoritedItems = favoritesStore.getFavorites();
        AppState appState = AppState.getInstance();
        
        if (!favoritedItems.isEmpty()) { // Jei sąrašas yra ne tuščias, statomas dialogas
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setPositiveButton(R.string.valyti,
                    (dialog, which) -> clearFavorites(favoritesStore, mainFragment, appState, dialog, which));
            builder.setNegativeButton(R.string.check_button_ne,
                    (dialog, which) -> onFavoritesCancel(dialog, which));
            
            AlertDialog alertDialog = builder.create();
            alertDialog.setIcon(R.drawable.ic_fav);
            alertDialog.setTitle(activity.getString(R.string.favoritai));
            
            final ListView favoritesListView = new ListView(activity);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.history_item, favoritedItems);
            favoritesListView.setOnItemClickListener((parent, view, position, id) ->
                    onFavoritesItemClick(appState, favoritesStore, favoritesListView, mainFragment, alertDialog, activity, parent, view, position, id));
            favoritesListView.setAdapter(adapter);
            
            alertDialog.setView(favoritesListView);
            alertDialog.show();
            
            ImageView imageView = alertDialog.findViewById(android.R.id.icon);
            if (imageView != null) {
                imageView.setColorFilter(getThemeControlColor(activity));
            }
        } else {
            Intent intent = new Intent("showSnackbar").putExtra("msgInt", R.string.favoritu_nera)
                    .putExtra("duration", Snackbar.LENGTH_SHORT).putExtra("type", 6544);
            // This request is sent through the application context, while the history dialog sends
            // through the activity.
            activity.getApplicationContext().sendBroadcast(intent);
        }
    }
    
    
    /**
     * Defines what happens after the positive button is clicked in the report dialog window. If the translation is
     * marked as "XX" and the user's own translation in <i>reportEdit</i> is empty, a warning is shown. Otherwise the
     * correction is sent and the dialog is closed.
     *
     * @param translation  If translation is marked as "XX" it must contain report input from user
     * @param report       Text field with the user's own translation
     * @param layoutView   Layout where the warning is shown
     * @param appContext   Application's reference
     * @param word         Reported word
     * @param alertDialog  Report dialog
     * @param button       The clicked button
     */
    private static void submitReport(String translation, EditText report, View layoutView, Context appContext,
                                     String word, AlertDialog alertDialog, View button) {
        // "XX" marks a missing translation, and only then is the user's own text required. trim()
        // makes blank input such as "  " count as empty.
        if (translation.equals("XX") && report.getText().toString().trim().equals("")) {
            Snackbar.make(layoutView, R.string.tuscias_vertimas, Snackbar.LENGTH_SHORT).show();
            
        } else {
            // When a translation is known, an empty own text is still sent. The text always goes
            // out trimmed.
            CorrectionSender correctionSender = new CorrectionSender();
            correctionSender.sendCorrection(appContext, word, translation, report.getText().toString().trim());
            // The dialog is closed by hand because this listener replaces the builder's, and a
            // replaced listener no longer closes the dialog on its own.
            alertDialog.dismiss();
        }
    }
    
    /**
     * Closes the dialog when a negative button is pressed in the reported dialog window.
     *
     * @param alertDialog        Report message UI builder
     * @param button             The clicked button
     */
    private static void onReportCancel(AlertDialog alertDialog, View button) {
        alertDialog.dismiss();
    }
    
    /**
     * Setup the button listeners for the report dialog.
     *
     * @param alertDialog     Dialog window
     * @param translation     A translated word which can be marked as "XX" if it is not present, so the user can
     *                        manually report a correction using the report dialog
     * @param userInput       EditText where user can send the correction
     * @param layoutView      Layout of the report dialog
     * @param context         Application activity that calls this dialog
     * @param word            A word which is going to be reported
     * @param dialogInterface Shown dialog
     */
    private static void setupReportDialog(AlertDialog alertDialog, String translation, EditText userInput,
                                          View layoutView, Context context, String word,
                                          DialogInterface dialogInterface) {
        // getButton returns null until the dialog is shown, so the buttons are wired from the
        // OnShowListener. Replacing their click listeners keeps the dialog open when input is
        // rejected, so the warning can be seen.
        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(view ->
                submitReport(translation, userInput, layoutView, context, word, alertDialog, view));
        
        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(view -> onReportCancel(alertDialog, view));
    }
    
    /**
     * Sets up the buttons of the suggestion dialog when it is shown. The positive button is disabled until a
     * suggestion is entered.
     *
     * @param dialog          Suggestion dialog
     * @param suggestedPhrase Text field with the suggested phrase
     * @param context         Application activity that calls this dialog
     * @param emailAddress    Text field with the user's e-mail address
     * @param layoutView      Layout of the suggestion dialog
     * @param dialogObject    Shown dialog
     */
    private static void setupSuggestionDialog(AlertDialog dialog, EditText suggestedPhrase, Context context,
                                              EditText emailAddress, View layoutView, DialogInterface dialogObject) {
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The button starts disabled; the TextWatcher in showSuggestionDialog enables it once any
        // text is typed.
        positiveButton.setEnabled(false);
        positiveButton.setOnClickListener(view -> submitSuggestion(suggestedPhrase, context, emailAddress,
                dialog, layoutView, view));
        
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(view -> onSuggestionCancel(dialog, view));
    }
    
    /**
     * Sends a new suggestion when the suggestion dialog's send button is pressed, if the suggestion is not empty.
     * The suggestion can contain an e-mail address to receive a reply. If the suggestion is empty, a warning is shown.
     *
     * @param userSuggestion   Phrase given by user with new suggestion
     * @param context          Application activity that calls this dialog
     * @param userEmail        E-mail address of the user
     * @param suggestionDialog Suggestion dialog
     * @param pagrLangLayout   Layout where the warning is shown
     * @param sendButton       The clicked button
     */
    private static void submitSuggestion(EditText userSuggestion, Context context,
                                         EditText userEmail, AlertDialog suggestionDialog,
                                         View pagrLangLayout, View sendButton) {
        // The watcher enables the button for any character, whitespace included. A blank
        // suggestion can therefore still reach this point and gets the warning.
        if (!userSuggestion.getText().toString().trim().equals("")) {
            SuggestionSender suggestionSender = new SuggestionSender();
            // The e-mail field may be left empty, in which case an empty string is sent.
            suggestionSender.sendSuggestion(context, userSuggestion.getText().toString().trim(),
                    userEmail.getText().toString().trim());
            suggestionDialog.dismiss();
        } else {
            Snackbar.make(pagrLangLayout, R.string.tuscias_pasiulymas, Snackbar.LENGTH_SHORT).show();
        }
    }
    
    /**
     * When negative button of suggestion dialog is pressed, then the dialog is closed.
     *
     * @param suggestionDialog   Suggestion dialog
     * @param button             The clicked button
     */
    private static void onSuggestionCancel(AlertDialog suggestionDialog, View button) {
        suggestionDialog.dismiss();
    }
    
    /**
     * Shows the suggestion dialog if the app is online, otherwise a connection error message is shown.
     *
     * @param context  Application activity that calls this dialog
     * @param activity Activity used to inflate the dialog layout
     */
    public static void showSuggestionDialog(Context context, Activity activity) {
        if (AppState.getInstance().isNetworkAvailable()) {
            View fragmentLayout = activity.getLayoutInflater().inflate(R.layout.suggestion_layout, null);
            
            // The buttons get null listeners only so that they exist. Their real listeners are set
            // on show, which also stops them from closing the dialog on their own.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setPositiveButton(R.string.raportuoti_button_siusti, null)
                    .setNegativeButton(R.string.check_button_ne, null)
                    .setView(fragmentLayout);
            
            EditText editText = fragmentLayout.findViewById(R.id.suggestionEdit);
            EditText emailText = fragmentLayout.findViewById(R.id.suggestionEmail);
            
            builder.setIcon(R.drawable.ic_suggestion);
            builder.setTitle(context.getString(R.string.menu_suggest));
            builder.setMessage(context.getString(R.string.suggestion_message));
            editText.setHint(R.string.suggestion_hint);
            emailText.setHint(R.string.suggestion_email);
            final AlertDialog dialog = builder.create();
                    
            dialog.setOnShowListener(dialogObject ->
                    setupSuggestionDialog(dialog, editText, context, emailText, fragmentLayout, dialogObject));
            
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    
                }
                
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // No text is set on this field before show(). A change before then would find
                    // no button and throw NullPointerException.
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(s.length() > 0);
                }
                
                @Override
                public void afterTextChanged(Editable s) {
                    
                }
            });
            dialog.show();
            
            ImageView imageView = dialog.findViewById(android.R.id.icon);
            if (imageView != null) {
                imageView.setColorFilter(getThemeControlColor(context));
            }
        } else {
            // When offline, no dialog is built and only a snackbar broadcast is sent.
            Intent intent = new Intent("showSnackbar").putExtra("msgInt", R.string.klaida_siunciant_internetas)
                    .putExtra("duration", Snackbar.LENGTH_SHORT).putExtra("type", 4786);
            context.sendBroadcast(intent);
        }
    }
    
    /**
     * Shows the report dialog for a word if a word is entered and the app is online. Otherwise a message that no
     * word is entered or a connection error message is shown.
     *
     * @param context        Application activity that calls this dialog
     * @param activity       Activity used to inflate the dialog layout
     * @param clickedWord    Word to report
     * @param ownTranslation Current translation of the word, marked as "XX" if it is missing
     */
    public static void showReportDialog(Context context, Activity activity, String clickedWord, String ownTranslation) {
        // clickedWord must not be null. An empty word or a missing connection leads to the else
        // branch instead of a dialog.
        if (!clickedWord.equals("") && AppState.getInstance().isNetworkAvailable()) {
            View fragmentLayout = activity.getLayoutInflater().inflate(R.layout.report_layout, null);
            
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setPositiveButton(R.string.raportuoti_button_siusti, null)
                    .setNegativeButton(R.string.check_button_ne, null)
                    .setView(fragmentLayout);
            
            EditText editText = fragmentLayout.findViewById(R.id.reportEdit);
            
            builder.setIcon(R.drawable.ic_menu_report);
            builder.setTitle(context.getString(R.string.menu_report));
            // The word fills the placeholder of the report message.
            builder.setMessage(String.format(context.getString(R.string.report_message), clickedWord));
            editText.setHint(R.string.report_own_trans_hint);
            final AlertDialog dialog = builder.create();
                    
            dialog.setOnShowListener(dialogInterface ->
                    setupReportDialog(dialog, ownTranslation, editText, fragmentLayout, context, clickedWord, dialogInterface));
            dialog.show();
            
            ImageView imageView = dialog.findViewById(android.R.id.icon);
            if (imageView != null) {
                imageView.setColorFilter(getThemeControlColor(context));
            }
        } else {
            Intent intent;
            int type;
            // The empty-word message takes priority over the connection message.
            if (clickedWord.equals("")) {
                intent = new Intent("showSnackbar").putExtra("msgInt", R.string.neivestas_zodis)
                        .putExtra("duration", Snackbar.LENGTH_SHORT);
                type = 6544;
            } else {
                // This is reached with a non-empty word only after isNetworkAvailable returned
                // false above.
                // The state is asked again, and nothing is shown if it now reports online.
                if (AppState.getInstance().isNetworkAvailable()) {
                    return;
                }
                intent = new Intent("showSnackbar").putExtra("msgInt", R.string.klaida_siunciant_internetas)
                        .putExtra("duration", Snackbar.LENGTH_SHORT);
                type = 4786;
            }
            // The type extra is added once here, for whichever message was chosen.
            context.sendBroadcast(intent.putExtra("type", type));
        }
    }
    
    /**
     * Empty method which serves as a method reference. The category dialog window will be closed if the negative
     * button is pressed.
     *
     * @param dialog Dialog window which will be closed
     * @param which  Which button is clicked
     */
    private static void onCategoryCancel(DialogInterface dialog, int which) {
    
    }
    
    /**
     * This method describes what to do when the user clicks an item in the category dialog on the layout. A word
     * without a category is added to the selected one. A word already in the selected category is removed from it,
     * and a word in another category is moved to the selected one.
     *
     * @param categoryList    Categories listview of results
     * @param manager         Gets control of the category manager object
     * @param searchResult    Current search result
     * @param context         Application activity that calls this dialog
     * @param categoryDialog  Category dialog which will be closed
     * @param adapterView     Adapter parent view that contains list view and its items
     * @param view            A view that was clicked
     * @param position        The position of the view in the adapter
     * @param id              The row id of the item that was clicked
     */
    private static void onCategoryDialogItemClick(ListView categoryList, CategoryManager manager, SearchResult searchResult,
                                                  Context context, AlertDialog categoryDialog,
                                                  AdapterView<?> adapterView, View view, int position, long id) {
        // The items come from the CategoryAdapter set in showCategoryDialog, so each item is cast
        // to Category.
        Category category = (Category) categoryList.getAdapter().getItem(position);
        
        // A word in no category is simply added, with no snackbar.
        if (!manager.hasCategory(searchResult.word)) {
            manager.addToCategory(searchResult, category.getId());
        } else {
            // This assumes getCategory returns the word's category whenever hasCategory is true. A
            // null here would throw at exists.getId().
            Category exists = manager.getCategory(searchResult);
            // The word is removed first in both cases. Picking its current category toggles the
            // word out; picking another category moves it there.
            manager.removeFromCategory(searchResult.word);
            
            Intent intent;
            if (category.getId() == exists.getId()) {
                intent = new Intent("showSnackbar").putExtra("msgInt", R.string.zodis_panaikintas_kategorija);
            } else {
                manager.addToCategory(searchResult, category.getId());
                intent = new Intent("showSnackbar").putExtra("msgInt", R.string.zodis_perkeltas_kategorija);
            }
            context.sendBroadcast(intent.putExtra("duration", Snackbar.LENGTH_SHORT).putExtra("type", 6458));
        }
        // The dialog closes after any choice.
        categoryDialog.dismiss();
    }
    
    /**
     * Shows the category dialog with all categories, where the category of the current search result can be chosen.
     * If there are no categories a message is shown instead.
     *
     * @param context      Application activity that calls this dialog
     * @param searchResult Current search result
     */
    public static void showCategoryDialog(Context context, SearchResult searchResult) {
        CategoryManager manager = CategoryManager.getInstance(context);
        
        // With no categories there is nothing to choose, so only the snackbar is sent.
        if (manager.getCategoryCount() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setNegativeButton(R.string.check_button_ne, (dialog, which) -> onCategoryCancel(dialog, which));
            final AlertDialog categoryDialog = builder.create();
            categoryDialog.setIcon(R.drawable.ic_menu_categories);
            categoryDialog.setTitle(context.getString(R.string.prideti_i_kategorija));
            
            final ListView categoryList = new ListView(context);
            // The current category is looked up once, when the dialog opens, and handed to the
            // adapter.
            Category exists = manager.getCategory(searchResult);
    
            categoryList.setAdapter(new CategoryAdapter(context, R.layout.kategorija_dialog_row, manager.getCategories(), exists));
            categoryList.setOnItemClickListener((parent, view, position, id) ->
                    onCategoryDialogItemClick(categoryList, manager, searchResult, context, categoryDialog, parent, view, position, id));
            categoryDialog.setView(categoryList);
            categoryDialog.show();
            
            ImageView imageView = categoryDialog.findViewById(android.R.id.icon);
            if (imageView != null) {
                imageView.setColorFilter(getThemeControlColor(context));
            }
        } else {
            context.sendBroadcast(new Intent("showSnackbar")
                    .putExtra("msgInt", R.string.nera_kategoriju)
                    .putExtra("duration", Snackbar.LENGTH_SHORT)
                    .putExtra("type", 6544));
        }
    }
    
    /**
     * When the positive button is pressed, the existing category is renamed to the entered text, or a new category
     * is added if no category is being edited.
     *
     * @param category         Category being edited, or null for a new category
     * @param fragment         Fragment which renames or adds the category
     * @param categoryEditText EditText where user can enter category
     * @param editDialog       Dialog which will be closed when category is added or modified
     * @param view             The clicked button
     */
    private static void onCategoryConfirm(String category, WordCategoriesFragment fragment,
                                          EditText categoryEditText, AlertDialog editDialog, View view) {
        // A non-null name means edit mode: the old name is renamed to the trimmed text, even when
        // the text is unchanged. Otherwise the trimmed text is added as a new category.
        if (category != null) {
            fragment.renameCategory(category, categoryEditText.getText().toString().trim());
        } else {
            fragment.addCategory(categoryEditText.getText().toString().trim());
        }
        editDialog.dismiss();
    }
    
    /**
     * Closes the category edit dialog when the negative button is pressed.
     *
     * @param editDialog Dialog which will be closed
     * @param view       The clicked button
     */
    private static void onCategoryEditCancel(AlertDialog editDialog, View view) {
        editDialog.dismiss();
    }
    
    /**
     * Configures the category edit dialog with custom button listeners. The positive
     * button is disabled by default and is enabled if user input length is greater than zero.
     *
     * @param editDialog       Dialog displaying text box and asking for category
     * @param category         String representation of a category
     * @param fragment         Reference to a fragment if it is connected to a layout
     * @param categoryEditText EditText for a category
     * @param dialogInterface  Shown dialog
     */
    private static void setupCategoryEditDialog(AlertDialog editDialog, String category,
                                                WordCategoriesFragment fragment,
                                                EditText categoryEditText,
                                                DialogInterface dialogInterface) {
        Button positiveButton = editDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The button is disabled on show even in edit mode with a prefilled name. It becomes
        // enabled only after the text changes to something non-blank.
        positiveButton.setEnabled(false);
        positiveButton.setOnClickListener(view ->
                onCategoryConfirm(category, fragment, categoryEditText, editDialog, view));
        
        Button negativeButton = editDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(view ->
                onCategoryEditCancel(editDialog, view));
    }
    
    /**
     * Shows the dialog which lets the user add a new category or rename an existing one. The positive button is
     * enabled only while the entered text is not blank.
     *
     * @param activity Reference to an activity
     * @param fragment Reference to a fragment which adds or renames the category
     * @param category Category to edit, or null to add a new one
     */
    public static void showCategoryEditDialog(Activity activity, WordCategoriesFragment fragment, String category) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.nauja_kategorija_dialog, null);
        
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setPositiveButton(R.string.gerai, null)
                .setNegativeButton(R.string.check_button_ne, null);

        final EditText categoryText = dialogView.findViewById(R.id.categoryTitle);
        
        @StringRes int title = R.string.prideti_kategorija;
        if (category != null) {
            // The text is set before the TextWatcher is added and before show(). A watcher call at
            // this point would find no positive button yet.
            categoryText.setText(category);
            title = R.string.redaguoti_kategorija;
        } else {
            categoryText.setText("");
        }
        builder.setTitle(activity.getString(title));
        builder.setIcon(R.drawable.ic_menu_categories);
        builder.setView(dialogView);
        final AlertDialog editDialog = builder.create();
        
        editDialog.setOnShowListener(dialogInterface ->
                setupCategoryEditDialog(editDialog, category, fragment, categoryText, dialogInterface));
        
        categoryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    
            }
    
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is measured after trimming, so whitespace-only input keeps the button
                // disabled; for example, "  " gives 0.
                editDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(s.toString().trim().length() > 0);
            }
    
            @Override
            public void afterTextChanged(Editable s) {
    
            }
        });
        editDialog.show();
        
        ImageView imageView = editDialog.findViewById(android.R.id.icon);
        if (imageView != null) {
            imageView.setColorFilter(getThemeControlColor(activity));
        }
    }
}
