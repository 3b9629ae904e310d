/*
 * Drives EbookActivity through ACTION_SEND intents, as another app sharing text would. A single
 * word is looked up in the copied local dictionary and can be stepped through with the arrows.
 * Longer text goes to a StubServer serving the dictionary assets, and its answer can be flipped to
 * the other direction. The failure paths either stop the server or put a one-shot TLS listener in
 * its place that cuts its reply short.
 */
package lantaro.kulver.activity;

import static org.junit.Assert.assertEquals;
import static testsupport.TestSupport.idleUntil;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import app.dict.DictionaryDatabase;
import lantaro.kulver.front.R;
import storage.DatabaseCopier;
import stubserver.StubServer;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class EbookActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        Application app = RuntimeEnvironment.getApplication();
        // The main screen copies the dictionary on the first start; the shared-text popup only opens it.
        File db = app.getDatabasePath(DictionaryDatabase.getDictionaryDatabaseName());
        // Makes sure the databases directory exists before the copy writes into it.
        db.getParentFile().mkdirs();
        DatabaseCopier.copyFromAssets(app.getAssets(), db.getPath());
        // Marks the device as online so the shared text can take the translation path.
        TestSupport.goOnline(app);
        server = new StubServer("src/main/assets/dict").start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private EbookActivity share(String text) {
        // setup() runs the activity through create, start and resume, so the shared text has
        // already been handled when share returns.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        return Robolectric.buildActivity(EbookActivity.class, intent).setup().get();
    }

    private static String text(EbookActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(EbookActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void sharedTextIsTranslatedOnlineBothWays() throws Exception {
        EbookActivity activity = share("water and vanduo");
        // The online reply arrives asynchronously, so the test idles until the explanation shows
        // it. In this mode the word header and the left arrow stay hidden.
        idleUntil(() -> text(activity, R.id.explanationTextViewEng).equals("vanduo and vanduo"));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.wordTextViewEng));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.word_left));

        // In online mode the right arrow turns the same text into "water and water" and reveals
        // the left arrow.
        activity.findViewById(R.id.word_right).performClick();
        idleUntil(() -> text(activity, R.id.explanationTextViewEng).equals("water and water"));
        assertEquals(View.VISIBLE, visibility(activity, R.id.word_left));
        assertEquals(View.GONE, visibility(activity, R.id.ebookProgressBar));
    }

    @Test
    public void sharedWordIsLookedUpLocallyWithPreviousAndNext() {
        // "labas" is searched as "laba": labanakt, laba diena, ačiū labai, labas rytas (shortest first)
        EbookActivity activity = share("labas");
        // The local lookup answers during setup, so nothing needs to be waited for here.
        assertEquals("labanakt", text(activity, R.id.wordTextViewEng));
        assertEquals("good night", text(activity, R.id.explanationTextViewEng));
        View next = activity.findViewById(R.id.word_right);
        // Three steps forward from the first of four matches reach the last one, where the right
        // arrow is hidden.
        next.performClick();
        next.performClick();
        next.performClick();
        assertEquals("labas rytas", text(activity, R.id.wordTextViewEng));
        assertEquals("good morning", text(activity, R.id.explanationTextViewEng));
        assertEquals(View.INVISIBLE, next.getVisibility());
        activity.findViewById(R.id.word_left).performClick();
        assertEquals(View.VISIBLE, next.getVisibility());
        // After moving back, the shown word and appState's current word are still in step.
        assertEquals(text(activity, R.id.wordTextViewEng), activity.appState.getCurrentWord().word);

        EbookActivity unknown = share("xyzzy");
        assertEquals(View.VISIBLE, visibility(unknown, R.id.nerastaText));
        assertEquals(unknown.getString(R.string.nerasta), text(unknown, R.id.nerastaText));
    }

    @Test
    public void serverDownOrReplyCutShortShowsTheError() throws Exception {
        // With no server the request fails, so the error view appears and the explanation stays
        // empty.
        server.stop();
        EbookActivity activity = share("good morning");
        idleUntil(() -> visibility(activity, R.id.nerastaText) == View.VISIBLE);
        assertEquals("", text(activity, R.id.explanationTextViewEng));

        // The listener is bound before the second share, so that request reaches it instead of
        // meeting a refused connection.
        Thread reply = replyCutShort();
        EbookActivity cut = share("good morning");
        idleUntil(() -> visibility(cut, R.id.nerastaText) == View.VISIBLE);
        // join waits for the reply thread to finish, so its sockets are closed before tearDown
        // runs.
        reply.join();
    }

    /** Answers one request on the app's HTTPS port with headers and a body that ends early. */
    private static Thread replyCutShort() throws Exception {
        // Loads the server key pair from a PKCS12 file in the test resources.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = EbookActivityTest.class.getResourceAsStream("/tls/server.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Only key managers are passed in; the null trust managers and random source select the
        // JSSE defaults, which is enough for a server that asks for no client certificate.
        tls.init(factory.getKeyManagers(), null, null);
        // Listens on loopback only, with a backlog of 1, because a single connection is expected.
        ServerSocket listener = tls.getServerSocketFactory().createServerSocket(443, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            // Both the listener and the accepted socket are closed once the reply is written, so
            // exactly one request is answered.
            try (ServerSocket l = listener; Socket socket = l.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                long length = 0;
                // Header lines are read up to the blank line that ends them. Content-Length is
                // matched case-insensitively, and 15 is the length of "content-length:".
                for (String line; !(line = in.readLine()).isEmpty(); ) {
                    if (line.toLowerCase().startsWith("content-length:")) length = Long.parseLong(line.substring(15).trim());
                }
                while (length > 0) length -= in.skip(length);
                // The header promises 100 body bytes, but only the 11 bytes of {"original" follow
                // before the socket closes, so the client sees a truncated JSON reply.
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"original\"".getBytes(StandardCharsets.ISO_8859_1));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        thread.start();
        return thread;
    }
}
