/*
 * Picks and renders the widget word. getWidgetWord dispatches on the source stored in settings:
 * one value draws from search history, another from favorites, and any other draws a random
 * dictionary entry in the widget language; each path yields a SearchResult whose translation went
 * through TextFormatter with line breaks joined by "; ". Settings is the shared state: it keeps
 * the last history or favorite word to avoid repeats, and the current word that saveWidgetWord
 * writes and getCurrentWord reads for the popup. The static helpers supply schedule times and an
 * explicit update broadcast, and updateWidgets is the job's entry point.
 */
package lantaro.kulver.widget;

import app.dictionary.Settings;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.widget.RemoteViews;

import ui.NotificationHelper;

import data.HistoryStore;
import data.FavoritesStore;

import model.SearchResult;

import app.dict.DictionaryDatabase;

import formatting.TextFormatter;

import app.model.EbookEntry;
import app.model.AccentedWordEntry;
import model.FavoriteEntry;
import model.HistoryEntry;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Random;

import lantaro.kulver.activity.App;
import lantaro.kulver.front.R;

public class WidgetWordHelper {

	private DictionaryDatabase dbHelper = null;
	private final Context context;
	private final Settings settings;
	
	/**
	 * The field is still null here, so each helper opens its own DictionaryDatabase.
	 */
	WidgetWordHelper(Context context) {
		if (dbHelper == null) {
			this.dbHelper = new DictionaryDatabase(context);
		}
		this.settings = Settings.getInstance(context.getApplicationContext());
		this.context = context;
	}

	/**
	 * Hour 24 rolls the lenient Calendar over to 00:00 of the next day; adding the difference back
	 * to now returns that midnight as an absolute time, e.g. at 22:30 the result is 90 minutes
	 * ahead.
	 */
	static long getMidnightMillis() {
		Calendar midnightToday = Calendar.getInstance();
		long timeNow = midnightToday.getTimeInMillis();
		midnightToday.set(Calendar.HOUR_OF_DAY, 24);
		midnightToday.set(Calendar.MINUTE, 0);
		midnightToday.set(Calendar.SECOND, 0);
		midnightToday.set(Calendar.MILLISECOND, 0);
		long timeUntilMidnight = midnightToday.getTimeInMillis() - timeNow;
		return timeNow + timeUntilMidnight;
	}

	/**
	 * Spreads the given number of words evenly over 24 hours and rounds seconds up: 24 words gives
	 * 1 change per hour, 3600 s, 3,600,000 ms; 3 words gives 0.125, 28,800 s, 28,800,000 ms.
	 */
	public static long getWordIntervalMillis(int wordNumber) {
		float changesPerHour = wordNumber / 24.0f;
		float secondsPerChange = 3600.0f / changesPerHour;
		int millis = ((int) Math.ceil(secondsPerChange)) * 1000;
		Log.d("*** WORD DISTR ***", millis / 1000 + "");
		return millis;
	}
	
	private SearchResult loadEnglishWord(Context context, int wordId) {
		EbookEntry entry = dbHelper.findEnLtById(wordId);
		TextFormatter formatter = new TextFormatter(context);
		entry.vertimas = formatter.format(entry.vertimas);
		// Joins translation lines with "; " so the translation reads as one line, e.g. a\nb
		// becomes a; b.
		entry.vertimas = entry.vertimas.replace("\n", "; ");
		// The third field is phonetics here and the accented form in the Lithuanian loader.
		return new SearchResult(entry.zodis, entry.vertimas, entry.fonetika);
	}
	
	private SearchResult loadLithuanianWord(Context context, int wordId) {
		AccentedWordEntry entry = dbHelper.findLtEnById(wordId);
		TextFormatter formatter = new TextFormatter(context);
		entry.vertimas = formatter.format(entry.vertimas);
		entry.vertimas = entry.vertimas.replace("\n", "; ");
		return new SearchResult(entry.zodis, entry.vertimas, entry.kirciuotas_zodis);
	}
	
	/**
	 * Ids are treated as 1 to count: an id is drawn uniformly and redrawn while the database
	 * reports it missing. An empty table gives nextInt(0), which throws IllegalArgumentException
	 * and yields the first error text, and database failures yield the second. A language outside
	 * the three cases returns null, and the caller then shows nothing.
	 */
	private SearchResult loadRandomWord() {
		SearchResult calculatedWords = null;
		try {
			String language = this.settings.getWidgetLanguage();
	    	
	    	switch (language) {
	    	case "lith":
				int amount = dbHelper.countLtEn();
				int nextId;
				do {
					nextId = new Random().nextInt(amount) + 1;
				} while (dbHelper.missingLtEnById(nextId));
				calculatedWords = loadLithuanianWord(context, nextId);
	    		break;
	    	case "eng":
		        int amount1 = dbHelper.countEnLt();
		        int nextId1;
		        do {
					nextId1 = new Random().nextInt(amount1) + 1;
				} while (dbHelper.missingEnLtById(nextId1));
		        calculatedWords = loadEnglishWord(context, nextId1);
	    		break;
	    	case "abi":
                // nextInt(100) is even for 50 of its 100 values, so each direction has an even
                // chance.
                if ((new Random().nextInt(100) % 2) == 0) {
                    int amount2 = dbHelper.countLtEn();
                    int nextId2;
                    do {
                        nextId2 = new Random().nextInt(amount2) + 1;
                    } while (dbHelper.missingLtEnById(nextId2));
                    calculatedWords = loadLithuanianWord(context, nextId2);
                }
                else {
                    int amount3 = dbHelper.countEnLt();
                    int nextId3;
                    do {
                        nextId3 = new Random().nextInt(amount3) + 1;
                    } while (dbHelper.missingEnLtById(nextId3));
                    calculatedWords = loadEnglishWord(context, nextId3);
                }
	    		break;
	    	}
		} catch (IllegalArgumentException e) {
			calculatedWords = new SearchResult("", context.getString(R.string.ivyko_klaida));
		} catch (SQLException e) {
			calculatedWords = new SearchResult("", context.getString(R.string.ivyko_klaida_1));
		}
		return calculatedWords;
	}
	
	/**
	 * With more than one favorite, draws repeat until the word differs from the last one shown,
	 * which history shares through settings; with exactly one, it repeats. An empty store yields a
	 * message instead of a word, and a NullPointerException in the lookup chain yields the error
	 * text.
	 */
	private SearchResult loadFavoriteWord() {
		FavoritesStore favoritesStore = FavoritesStore.getInstance(context);
		int count = favoritesStore.getCount();
		SearchResult widgetWord;
		if (count > 0) {
			try {
				FavoriteEntry favoriteEntry = favoritesStore.getRandomEntry();
				if (count > 1) {
					while (favoriteEntry.zodis.equals(this.settings.getLastWidgetWord())) {
						favoriteEntry = favoritesStore.getRandomEntry();
					}
				}
				this.settings.setLastWidgetWord(favoriteEntry.zodis);
				widgetWord = toWidgetWord(favoriteEntry);
			} catch (NullPointerException e) {
				e.printStackTrace();
				widgetWord = new SearchResult("", context.getString(R.string.ivyko_klaida));
			}
		} else {
			widgetWord = new SearchResult("", context.getString(R.string.favoritu_nera));
		}
		return widgetWord;
	}
	
	/**
	 * Same scheme as loadFavoriteWord over history entries, with its own empty-store message.
	 */
	private SearchResult loadHistoryWord() {
		HistoryStore historyStore = HistoryStore.getInstance(context);
		int count = historyStore.getCount();
		SearchResult widgetWord;
		if (count > 0) {
			try {
				HistoryEntry historyEntry = historyStore.getRandomEntry();
				if (count > 1) {
					while (historyEntry.word.equals(this.settings.getLastWidgetWord())) {
						historyEntry = historyStore.getRandomEntry();
					}
				}
				this.settings.setLastWidgetWord(historyEntry.word);
				widgetWord = toWidgetWord(historyEntry);
			}
			catch (NullPointerException e) {
				e.printStackTrace();
				widgetWord = new SearchResult("", context.getString(R.string.ivyko_klaida));
			}
		}
		else {
			widgetWord = new SearchResult("", context.getString(R.string.istorija_tuscia));
		}
		return widgetWord;
	}

	/**
	 * The entry's side flag picks the dictionary: true maps to "1" and a lookup by word in the
	 * English-Lithuanian data, false to the Lithuanian-English data; callers pass only
	 * FavoriteEntry or HistoryEntry.
	 */
	private SearchResult toWidgetWord(Object object) {
		String word = "";
		String side = "";
		if (object instanceof FavoriteEntry) {
			FavoriteEntry entry = (FavoriteEntry) object;
			word = entry.zodis;
			side = entry.puse ? "1" : "0";
		}
		else if (object instanceof HistoryEntry) {
			HistoryEntry entry = (HistoryEntry) object;
			word = entry.word;
			side = entry.side ? "1" : "0";
		}
		SearchResult widgetWord;
		if (Integer.parseInt(side) == 1) {
			EbookEntry result = dbHelper.findEnLtByWord(word);
			widgetWord = new SearchResult(result.zodis, result.vertimas, result.fonetika);
		}
		else {
			AccentedWordEntry accentedEntry = dbHelper.findLtEnByWord(word);
			widgetWord = new SearchResult(accentedEntry.zodis, accentedEntry.vertimas, accentedEntry.kirciuotas_zodis);
		}
		
		TextFormatter formatter = new TextFormatter(context);
		widgetWord.translation = formatter.format(widgetWord.translation);
		widgetWord.translation = widgetWord.translation.replace("\n", "; ");
		return widgetWord;
	}

	/**
	 * Targets only DictWidgetProviderNormal widgets; AppWidgetProvider turns the update action
	 * into onUpdate with these ids, which redraws and reschedules.
	 */
	public static void sendUpdateBroadcast() {
		AppWidgetManager appWidgetManager =
				AppWidgetManager.getInstance(App.getAppContext());
		ComponentName dictWidget = new ComponentName(
				App.getAppContext(), DictWidgetProviderNormal.class);
		int[] widgetIdArray = appWidgetManager.getAppWidgetIds(dictWidget);
		Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIdArray);
		// Explicit, as the manifest receiver gets no implicit broadcast.
		intent.setComponent(dictWidget);
		App.getAppContext().sendBroadcast(intent);
	}
	
	SearchResult getCurrentWord() {
		return this.settings.getWidgetWords();
	}
	
	/**
	 * Returns null only through loadRandomWord, when the language matches none of its cases.
	 */
	SearchResult getWidgetWord() {
		SearchResult widgetWord = null;
		if (this.settings.getWidgetWordSource() == 9654) {
			widgetWord = loadHistoryWord();
		}
		else if (this.settings.getWidgetWordSource() == 4578) {
			widgetWord = loadFavoriteWord();
		}
		else {
			widgetWord = loadRandomWord();
		}
		return widgetWord;
	}
	
	void saveWidgetWord(SearchResult widgetWord) {
		this.settings.setWidgetWords(widgetWord);
	}
	
	/**
	 * The ids come from EXTRA_APPWIDGET_IDS, and without them nothing happens. A word is drawn per
	 * id, so two widgets can show different words while settings keeps the last one, and with the
	 * flag set one notification is posted per widget. The catch wraps the whole loop, so one
	 * failure skips the remaining widgets.
	 */
	void updateWidgets(Intent intent, Context context) {
        Log.d("*****", "updateWidget()");
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		int[] widgetIdArray;

		SearchResult widgetWord;
		
		widgetIdArray = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
		if (widgetIdArray != null) {
			try {
				for (int widgetId : widgetIdArray) {
					widgetWord = getWidgetWord();
					if (widgetWord != null) {
						saveWidgetWord(widgetWord);
						RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
						remoteViews.setTextViewText(R.id.widgetInfoTxtView, context.getString(R.string.siandienos_zodis));
						remoteViews.setTextViewText(R.id.wordOfDay, widgetWord.word);
						// Same tag stripping as in DictWidgetProviderNormal.updateWordWidgets
						// before the HTML is parsed.
						String cleanedWord = widgetWord.translation
							.replaceAll("<a href=\".+?\">", "")
							.replaceAll("</a>", "")
							.replaceAll("</?u>", "");
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
							remoteViews.setTextViewText(R.id.translationOfDay, Html.fromHtml(cleanedWord, Html.FROM_HTML_MODE_LEGACY));
						} else {
							//noinspection deprecation
							remoteViews.setTextViewText(R.id.translationOfDay, Html.fromHtml(cleanedWord));
						}

						appWidgetManager.updateAppWidget(widgetId, remoteViews);
						if (intent.getBooleanExtra("shouldShowNotification", false)) {
							NotificationHelper.showNotification(widgetWord.word);
						}
					}
				}
			} catch (NullPointerException | NumberFormatException e) {
				e.printStackTrace();
			}
		}
	}
}
