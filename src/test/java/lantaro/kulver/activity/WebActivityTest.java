package lantaro.kulver.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.idleUntil;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import lantaro.kulver.front.R;
import stubserver.StubServer;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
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
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.explanationWebView));
        idleUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void explanationComesFromTheServerAndUnknownIsNotFound() throws Exception {
        String page = explain("Namas", false);
        assertTrue(page, page.contains("<h3>namas</h3>") && page.contains("<li>building</li>"));
        page = explain("colour", true);
        assertTrue(page, page.contains("[ˈkʌlə]") && page.contains("<li>spalva</li>"));
        page = explain("xyzzy", true);
        assertTrue(page, page.contains(RuntimeEnvironment.getApplication().getString(R.string.nerasta)));
    }

    @Test
    public void serverDownShowsTheError() throws Exception {
        server.stop();
        String page = explain("namas", false);
        assertTrue(page, page.contains(RuntimeEnvironment.getApplication().getString(R.string.klaida_kraunant1)));
    }
}
