/*
 * Tests CorrectionSender and SuggestionSender against a local StubServer. Each send reports its
 * outcome as a "showSnackbar" broadcast, and the server records the form fields each path
 * received. The tests cover success, a repeated suggestion that is refused, and a stopped server.
 */
package app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.idleUntil;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lantaro.kulver.front.R;
import stubserver.StubServer;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SendersTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        // A new server starts before each test and is stopped after it, so the received requests
        // never carry over between tests.
        server = new StubServer("src/main/assets/dict").start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The snackbar requests that follow a reply or a failure (types 6458, 4786), after n of them arrived. */
    private List<Intent> results(int n) throws Exception {
        // The senders work on their own threads, so the test idles until at least n results have
        // arrived and then reads them again.
        idleUntil(() -> results().size() >= n);
        return results();
    }

    private List<Intent> results() {
        // The senders' threads add to this synchronized list while the test reads it.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        synchronized (sent) {
            return sent.stream()
                    .filter(i -> "showSnackbar".equals(i.getAction()) && i.getIntExtra("type", 0) != 6544)
                    .collect(Collectors.toList());
        }
    }

    @Test
    public void reportAndSuggestionReachTheServerAndARepeatIsSpam() throws Exception {
        new CorrectionSender().sendCorrection(app, "namas", "house | building", "dwelling");
        // A success puts the message text in msgStr, and the correction reaches the server as
        // exactly three fields: word, dict and suggest.
        assertEquals(app.getString(R.string.sekmingai_nusiusta), results(1).get(0).getStringExtra("msgStr"));
        assertEquals(6458, results(1).get(0).getIntExtra("type", 0));
        assertEquals(Map.of("word", "namas", "dict", "house | building", "suggest", "dwelling"),
                server.received("/Data_Receiver/addPataisymas").get(0));

        // Besides the text and email, a suggestion carries the device name, the Android release
        // and the app's version string.
        new SuggestionSender().sendSuggestion(app, "Add the word oak tree", "reader@mail.lt");
        assertEquals(app.getString(R.string.sekmingai_nusiusta), results(2).get(1).getStringExtra("msgStr"));
        assertEquals(Map.of("pasiulymas", "Add the word oak tree", "emailas", "reader@mail.lt",
                        "tel_modelis", DeviceNameUtils.getDeviceName(), "android_versija", Build.VERSION.RELEASE,
                        "zodyno_versija", app.getString(R.string.versija)),
                server.received("/Data_Receiver/addPasiulymas").get(0));

        // The same text sent again gets the palaukti message, and the server still holds only the
        // first suggestion.
        new SuggestionSender().sendSuggestion(app, "Add the word oak tree", "");
        assertEquals(app.getString(R.string.palaukti), results(3).get(2).getStringExtra("msgStr"));
        assertEquals(1, server.received("/Data_Receiver/addPasiulymas").size());
    }

    @Test
    public void serverDownGivesTheErrorSnackbar() throws Exception {
        // With the server stopped, both senders report the error as a resource id in msgInt,
        // unlike the msgStr text used on success.
        server.stop();
        new CorrectionSender().sendCorrection(app, "namas", "XX", "house");
        new SuggestionSender().sendSuggestion(app, "more words", "");
        for (Intent result : results(2)) {
            assertEquals(R.string.klaida_siunciant, result.getIntExtra("msgInt", 0));
            assertEquals(4786, result.getIntExtra("type", 0));
        }
    }
}
