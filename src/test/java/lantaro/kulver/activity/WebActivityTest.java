/*
 * Opens WebActivity with the extras another screen would pass and reads what lands in its web
 * view. The explanation mode fetches from a StubServer serving the dictionary assets and shows
 * either an HTML page or an error page. The Google mode loads a search URL and replaces it with an
 * error page only when the main frame fails.
 */
package lantaro.kulver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.idleUntil;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;

import lantaro.kulver.front.R;
import stubserver.StubServer;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        // Each test gets a fresh server, since serverDownShowsTheError stops it.
        server = new StubServer("src/main/assets/dict").start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The page the explain service's reply (or its error) puts in the web view. */
    private String explain(String word, boolean engLith) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("whatToLoad", 2).putExtra("isEngLith", engLith).putExtra("word", word);
        // setup() starts the request, and the reply comes back asynchronously.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.explanationWebView));
        // Waits until the activity has put generated HTML into the view with loadDataWithBaseURL,
        // which it does for both an answer and an error.
        idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void explanationComesFromTheServerAndUnknownIsNotFound() throws Exception {
        // The capitalised query comes back as a lowercase headword.
        String page = explain("Namas", false);
        assertTrue(page, page.contains("<h3>namas</h3>") && page.contains("<li>building</li>"));
        // With engLith set to true the English word is looked up, so the page carries its
        // transcription and its Lithuanian sense.
        page = explain("colour", true);
        assertTrue(page, page.contains("[ˈkʌlə]") && page.contains("<li>spalva</li>"));
        page = explain("xyzzy", true);
        assertTrue(page, page.contains(RuntimeEnvironment.getApplication().getString(R.string.nerasta)));
    }

    @Test
    public void googlePageStaysWhenOnlyAPartOfItFails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("whatToLoad", 0).putExtra("isEngLith", false).putExtra("word", "namas");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = activity.findViewById(R.id.explanationWebView);
        ShadowWebView web = shadowOf(view);
        assertEquals("http://www.google.com/search?q=namas", web.getLastLoadedUrl());
        // ERROR_HOST_LOOKUP is -2, the number the error string is expected to be formatted with
        // below.
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "no host"; }
        };
        // A failing sub-resource leaves the page alone, so nothing is loaded as data.
        web.getWebViewClient().onReceivedError(view, request(false), error);
        assertNull(web.getLastLoadDataWithBaseURL());
        // A failing main frame replaces the page with the klaida_kraunant message.
        web.getWebViewClient().onReceivedError(view, request(true), error);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains(activity.getString(R.string.klaida_kraunant, -2)));
    }

    /**
     * A dynamic proxy stands in for the request. Every boolean query answers mainFrame, and every
     * other call returns the same Google Uri.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? mainFrame : Uri.parse("http://www.google.com/"));
    }

    @Test
    public void serverDownShowsTheError() throws Exception {
        // With the server gone, the explanation page shows klaida_kraunant1 instead.
        server.stop();
        String page = explain("namas", false);
        assertTrue(page, page.contains(RuntimeEnvironment.getApplication().getString(R.string.klaida_kraunant1)));
    }
}
