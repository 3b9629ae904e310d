/*
 * Wraps Android TextToSpeech to speak single words in a fixed locale, reporting problems through
 * "showSnackbar" broadcasts. The constructor creates the engine on a background thread, and the
 * engine's onInit callback then applies the locale on another thread and clears initializing.
 * speak reads the volatile initializing, ready and status flags that those threads write. When the
 * engine is not usable, it shows a loading or error message instead of speaking.
 */
package app.dictionary;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

import lantaro.kulver.activity.App;
import lantaro.kulver.front.R;

public class TtsSpeaker implements TextToSpeech.OnInitListener {
    private volatile TextToSpeech tts;
    private final Locale locale;
    private volatile int status;
    private volatile boolean ready;
    private volatile boolean initializing = true;

    public TtsSpeaker(Locale locale) {
        this.locale = locale;

        new Thread(this::initialize).start();
    }

    private void initialize() {
        initializing = true;
        tts = new TextToSpeech(App.getAppContext(), this);
    }

    private void finishInit() {
        applyLocale(this.locale);

        initializing = false;
    }

    private void applyLocale(Locale newLocale) {
        try {
            int result = tts.setLanguage(newLocale);
            status = result;

            // Other setLanguage results, such as a language that is available without the
            // requested country, still count as ready.
            ready = !(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            ready = false;
        }
    }

    public void speak(String word) {
        Context context = App.getAppContext();

        try {
            if(!initializing && ready) {
                tts.speak(word, TextToSpeech.QUEUE_FLUSH, null, "some_UID");
            } else {
                Intent snack;
                // While the engine is initializing, the user gets a long info message. Afterwards,
                // a failed init or an unusable locale gives a short error picked from status.
                // After a failed init, status keeps its initial 0, which matches neither case, so
                // the generic message is shown.
                if(initializing) {
                    snack = new Intent("showSnackbar")
                            .putExtra("msgInt", R.string.tts_kraunasi)
                            .putExtra("duration", Snackbar.LENGTH_LONG)
                            .putExtra("type", 6544);
                } else {
                    int text;
                    switch(status) {
                        case TextToSpeech.LANG_NOT_SUPPORTED:
                            text = R.string.nepalaikoma_tts_kalba;
                            break;
                        case TextToSpeech.LANG_MISSING_DATA:
                            text = R.string.nera_tts_kalbos;
                            break;
                        default:
                            text = R.string.nera_tts;
                            break;
                    }

                    snack = new Intent("showSnackbar")
                            .putExtra("msgInt", text)
                            .putExtra("duration", Snackbar.LENGTH_SHORT)
                            .putExtra("type", 4786);
                }

                context.sendBroadcast(snack);
            }
        } catch (Exception e) {
            e.printStackTrace();
            context.sendBroadcast(new Intent("showSnackbar")
                    .putExtra("msgInt", R.string.nera_tts)
                    .putExtra("duration", Snackbar.LENGTH_LONG)
                    .putExtra("type", 4786));
        }
    }

    public void shutdown() {
        // tts is still null if shutdown runs before the init thread has created the engine, and
        // then nothing is stopped.
        if(tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public void onInit(int initStatus) {
        if(initStatus == TextToSpeech.SUCCESS) {
            new Thread(this::finishInit).start();
        } else {
            Log.d("TTS CANNOT INIT", "SHIT FO REALZ");
            initializing = false;
        }
    }
}
