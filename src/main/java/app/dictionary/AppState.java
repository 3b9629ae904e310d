package app.dictionary;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.TypedValue;

import java.util.Locale;

import model.SearchResult;
import lantaro.kulver.activity.App;
import lantaro.kulver.front.R;

/**
 * Klase, skirta laikyti infomacijai, kuri reikalinga keliuose aktyvumuose
 */
public class AppState {
    private static AppState instance = null;

    /** Nurodo zodyno krypti: true - anglu-lietuviu, false - lietuviu-anglu */
    private boolean englishToLithuanian;
    /** Esamas zodis */
    private SearchResult currentWord;

    /**
     * Starts in the English-to-Lithuanian direction with an empty current word, never null.
     */
    private AppState() {
        englishToLithuanian = true;

        currentWord = new SearchResult();
    }

    /**
     * Grizina esamos AppState egzemplorius. Jei neegzistuoja, sukuria nauja ir ta grazina
     * @return esamas arba naujas AppState egzemplorius
     */
    public static AppState getInstance() {
        if(instance == null) {
            instance = new AppState();
        }

        return instance;
    }

    /**
     * Tikrina, ar masyve yra nurodytas kodas
     * @param codes kodu masyvas
     * @param code ieskomas kodas
     * @return ar kodas yra masyve
     */
    public boolean contains(int[] codes, int code) {
        // An empty array returns false.
        for(int c : codes) {
            if(c == code) return true;
        }

        return false;
    }

    /**
     * Tikrina, ar tekste yra bent viena lietuviska raide
     * @param query paieskos zodis
     * @return ar zodis yra lietuviskas
     */
    public boolean hasLithuanianChars(String query) {
        // Both cases are listed, so "Šuo" and "šuo" both count; a null query throws
        // NullPointerException.
        char[] lithChars = {'ą', 'č', 'ę', 'ė', 'į', 'š', 'ų', 'ū', 'ž',
                'Ą', 'Č', 'Ę', 'Ė', 'Į', 'Š', 'Ų', 'Ū', 'Ž'};

        for(char c : lithChars) {
            if(query.indexOf(c) != -1) return true;
        }

        return false;
    }

    /**
     * Konvertuoja dp (display pixel) reiksme i fizine pikseliu verte
     * @param value dp reiksme
     * @return atitinkama pikseliu verte
     */
    public int dpToPx(int value) {
        // The cast truncates: 3 dp at density 1.75 gives 5.25, returned as 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, App.getAppContext().getResources().getDisplayMetrics());
    }

    public SearchResult getCurrentWord() {
        return currentWord;
    }

    public boolean isEnglishToLithuanian() {
        return englishToLithuanian;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();

        if(network == null) return false;

        NetworkCapabilities network_capabilities = connectivityManager.getNetworkCapabilities(network);

        // Only Wi-Fi, cellular and Ethernet count; a network with none of these, such as Bluetooth
        // only, reports false.
        return network_capabilities != null && (network_capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                network_capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                network_capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    public String removeDiacritics(String input) {
        String[][] lithToChar = {{"ą", "a"}, {"č", "c"}, {"ę", "e"}, {"ė", "e"}, {"į", "i"},
                {"š", "s"}, {"ų", "u"}, {"ū", "u"}, {"ž", "z"},
        };
        String result = input;
        for(String[] s : lithToChar) {
            // Each letter is replaced in both cases, so "Žąsis" becomes "Zasis".
            result = result.replace(s[0], s[1])
                    .replace(s[0].toUpperCase(Locale.US), s[1].toUpperCase());
        }

        return result;
    }

    public void setCurrentWord(SearchResult currentWord) {
        // Null is replaced by an empty SearchResult so getCurrentWord never returns null.
        this.currentWord = currentWord == null ? new SearchResult() : currentWord;
    }

    public void setEnglishToLithuanian(boolean englishToLithuanian) {
        this.englishToLithuanian = englishToLithuanian;
    }

    public void setTitleForLanguage(Activity activity) {
        // The title follows the direction held in englishToLithuanian.
        activity.setTitle(isEnglishToLithuanian() ? R.string.app_name_eng_lith : R.string.app_name_lith_eng);
    }
}
