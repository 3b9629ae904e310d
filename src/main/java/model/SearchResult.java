/*
 * A plain mutable holder passed from the view model to the screens; its public fields are changed
 * in place, for example favorite and expanded on the main screen.
 */
package model;

/**
 * A word as the screens show it: the word, its phonetics or accented form (aux), its translation,
 * and the direction it belongs to (side: true for English-Lithuanian).
 */
public class SearchResult {
    public int id;
    public String word;
    public String aux;
    public String translation;
    /**
     * Whether a row in the match list shows its translation; a tap flips it.
     */
    public boolean expanded;
    public boolean side;
    public boolean favorite;
    /** Set for multi-word text, which is translated online rather than looked up. */
    public boolean phrase;

    public SearchResult() {
    }

    /**
     * Leaves the other fields at their defaults: id 0, aux null, and side false, which means
     * Lithuanian-English until it is set.
     */
    public SearchResult(String word, String translation) {
        this.word = word;
        this.translation = translation;
    }

    public SearchResult(String word, String translation, String aux) {
        this(word, translation);
        this.aux = aux;
    }

    /**
     * Chains through the three-argument constructor, then sets the remaining fields.
     */
    public SearchResult(int id, String word, String aux, String translation, boolean expanded,
                        boolean side, boolean favorite) {
        this(word, translation, aux);
        this.id = id;
        this.expanded = expanded;
        this.side = side;
        this.favorite = favorite;
    }
}
