/*
 * Shows the words of one category. Tapping a word looks it up in the dictionary and opens its
 * entry in a bottom sheet. onViewCreated reads categoryId from saved state or arguments, then
 * builds the database, the formatter, the CategoryWordsAdapter and the hidden sheet. The click
 * handler uses all of these fields, so clicks depend on that setup. categoryId is written in
 * onSaveInstanceState under the same key it is read with, so a recreated fragment shows the same
 * category.
 */
package lantaro.kulver.fragment;

import app.dictionary.HtmlUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import formatting.TextFormatter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;

import app.dict.DictionaryDatabase;

import model.CategoryWordEntry;

import lantaro.kulver.activity.LithDict4DroidActivity;
import lantaro.kulver.front.R;

import adapters.CategoryWordsAdapter;

import app.model.EbookEntry;
import app.model.AccentedWordEntry;

/**
 * Fragmentas, kuriame hostuojamas kategorijos žodžių sąrašas.
 */
public class CategoryWordsFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach; it is the context for the database, formatter and
     * adapter built in onViewCreated.
     */
    private LithDict4DroidActivity activity;

    private CategoryWordsAdapter adapter;

    /**
     * Bound to translationView in onViewCreated; it is expanded only after a successful lookup.
     */
    private BottomSheetBehavior<?> bottomSheet;
    private int categoryId;
    private DictionaryDatabase repository;
    private TextFormatter formatter;
    /**
     * Parent of the three text views that each click rewrites.
     */
    private View translationView;

    // Įvykių handleriai.
    private AdapterView.OnItemClickListener createItemClickListener() {
        return this::onWordItemClick;
    }

    // Įvykiai.

    /**
     * Funkcija, kuri išanalizuoja paspaudimą ant žodžio kategorijos sąrašo.
     */
    private void onWordItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // Sukuria objektus, kuriems priskirsim reikšmę.
        final TextView dynamicWordView    = translationView.findViewById(R.id.kategorijojeZodis);
        final TextView dynamicPhoneticsView = translationView.findViewById(R.id.kategorijojeFonetika);
        final TextView dynamicTranslationView    = translationView.findViewById(R.id.kategorijojeVertimas);

        // Paima paspaustą žodį iš sąrašo.
        final CategoryWordEntry categoryWord = adapter.getItem(position);
        // puse picks the lookup direction. True searches English-to-Lithuanian by zodis and shows
        // fonetika on the second line. False searches Lithuanian-to-English and shows
        // kirciuotas_zodis there.
        if (categoryWord.puse) {
            // Ieško žodžio anglų-lietuvių žodyne.
            final EbookEntry correspondent = repository.findEnLtByWord(categoryWord.zodis);
            if (correspondent != null) {
                dynamicWordView.setText(correspondent.zodis);
                dynamicPhoneticsView.setText(correspondent.fonetika);
                // Newlines in the formatted translation become <br/> before conversion, because
                // HTML treats a raw newline as plain whitespace. Without this step a multi-line
                // translation would run together.
                dynamicTranslationView.setText(HtmlUtils.toSpanned(
                    formatter.format(correspondent.vertimas)
                            .replace("\n", "<br/>")
                ));
                // If the lookup fails, the sheet keeps its previous text and state.
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                // Deja, toks žodis neegzistuoja.
                requireContext().sendBroadcast(
                        new Intent("showSnackbar")
                                .putExtra("msgInt", R.string.klaida_zodzio_kategorijoje)
                                .putExtra("duration", Snackbar.LENGTH_LONG)
                                .putExtra("type", 4786));
            }
        } else {
            // Ieško žodžio lietuvių-anglų žodyne.
            final AccentedWordEntry correspondent = repository.findLtEnByWord(categoryWord.zodis);
            if (correspondent != null) {
                dynamicWordView.setText(correspondent.zodis);
                dynamicPhoneticsView.setText(correspondent.kirciuotas_zodis);
                dynamicTranslationView.setText(HtmlUtils.toSpanned(
                    formatter.format(correspondent.vertimas)
                            .replace("\n", "<br/>")
                ));
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                // Deja, toks žodis neegzistuoja.
                requireContext().sendBroadcast(
                        new Intent("showSnackbar")
                                .putExtra("msgInt", R.string.klaida_zodzio_kategorijoje)
                                .putExtra("duration", Snackbar.LENGTH_LONG)
                                .putExtra("type", 4786));
            }
        }
    }

    // Fragmento valdymas

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast requires a LithDict4DroidActivity host.
        if (context instanceof Activity)
            activity = (LithDict4DroidActivity) context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Generuoja viršuje esantį pavadinimą.
        requireActivity().setTitle(requireActivity().getString(R.string.zodziai_kategorijoje));
        // Generuoja vaizdą
        return inflater.inflate(R.layout.zodziai_kategorijoje_fragment, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        // The repository was built from the detached activity, so it is dropped too; the next
        // onViewCreated creates a new one.
        repository = null;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pagal polinkį, fragmentas turi pasirūpinti duomenų
        // išsaugojimu, kurį iškviestų OS po konfigūracijos keitimo
        outState.putInt("categoryId", categoryId);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Inicializuoja pagalbinius objektus.
        repository = new DictionaryDatabase(activity);
        formatter = new TextFormatter(activity);
        // Sąrašo vaizdas
        final ListView wordsInCategory = view.findViewById(R.id.wordsInCategory);
        // Kategorijos ID paimamas iš išsaugotos būsenos arba argumentų.
        Bundle instanceData = savedInstanceState;
        // Saved state takes precedence over arguments, so a recreated fragment uses the id it
        // saved. If neither source holds the key, getInt yields 0.
        if (instanceData == null) {
            instanceData = getArguments();
        }
        categoryId = instanceData.getInt("categoryId");
        // Užpildo sąrašą kategorijos žodžiais.
        wordsInCategory.setAdapter(adapter = new CategoryWordsAdapter(
            activity,
            R.layout.zodis_kategorijoje_row,
            categoryId
        ));
        // The adapter field is assigned in the line above, before the listener is set, so
        // onWordItemClick always finds an adapter.
        wordsInCategory.setOnItemClickListener(createItemClickListener());
        // Apatinis skydelis surasto žodžio vertimui.
        translationView = view
                .findViewById(R.id.vertimas_kategorijoje);
        // from() throws unless the view's layout parameters carry a BottomSheetBehavior, so the
        // layout must provide one.
        bottomSheet = BottomSheetBehavior.from(translationView);
        // A peek height of 0 hides the collapsed sheet entirely until a lookup expands it.
        bottomSheet.setPeekHeight(0);
    }

}
