/*
 * Shows a word lookup inside a WebView: a search-engine results page, a wiki article chosen by
 * engLith, or an HTML explanation fetched by a form POST, depending on whatToLoad. The word,
 * whatToLoad and engLith come from the launching intent or, after recreation, from the saved
 * state, and the user can edit the word and search again. loadSearchPage picks the source. URL
 * sources go straight to loadInto, while explainWord runs an OkHttp call off the main thread and
 * posts its result back through a main-looper Handler. Controls are disabled when a lookup starts
 * and re-enabled once its content begins loading, and the progress bar follows page start, finish
 * and errors.
 */
package lantaro.kulver.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import lantaro.kulver.front.R;
import app.dictionary.LocaleWrapper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WebActivity extends AppCompatActivity {

    private ImageButton searchButton;
    private ImageButton clearButton;
    private ImageButton goBackButton;
    private EditText wordEdit;
    private InputMethodManager inputMethodManager;
    private WebView webView;
    private SmoothProgressBar progressBar;
    /**
     * The term being looked up; it is replaced only by a non-empty trimmed entry from the edit
     * box.
     */
    String word;
    /**
     * True picks the English wiki and the "en" form value; false picks the Lithuanian wiki and
     * "lt".
     */
    boolean engLith;
    /**
     * Selects the source in loadSearchPage: 0 is the search page, 1 the wiki article, and 2 or 3
     * the explain POST. Any other value loads nothing.
     */
    int whatToLoad;

    /**
     * Each template receives the word after Uri.encode, so spaces and symbols become percent
     * escapes; for example, "ice cream" becomes ice%20cream.
     */
    final String googleUrlTemplate = "http://www.google.com/search?q=%s";
    final String enWikiUrlTemplate = "http://en.wikipedia.org/wiki/%s";
    final String ltWikiUrlTemplate = "http://lt.wikipedia.org/wiki/%s";
    final String explainUrl = "http://wordservice.example/Data_Receiver/explainWord";

    @Override
    protected void attachBaseContext(Context base) {
        // Resources and strings for this activity resolve through whatever context
        // LocaleWrapper.wrap returns.
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that the inflated views use AppTheme.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_layout);
        Toolbar toolbar = findViewById(R.id.webToolbar);
        setSupportActionBar(toolbar);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // progressBar
        progressBar = findViewById(R.id.smoothProgressBarWeb);
        progressBar.setIndeterminateDrawable(new SmoothProgressDrawable.Builder(this).interpolator(new LinearInterpolator()).build());
        // The bar starts visible and is hidden by onPageFinished, by a main-frame error or by the
        // explain callbacks.
        progressBar.setVisibility(View.VISIBLE);

        // A fresh launch reads the three values from the intent extras; after recreation they come
        // from onSaveInstanceState, so a re-searched word survives rotation.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();

            whatToLoad = bundle.getInt("whatToLoad");
            engLith = bundle.getBoolean("isEngLith");
            word = bundle.getString("word");
        } else {
            whatToLoad = savedInstanceState.getInt("whatToLoad");
            engLith = savedInstanceState.getBoolean("isEngLith");
            word = savedInstanceState.getString("word");
        }

        // buttons
        searchButton = findViewById(R.id.explainWord);
        searchButton.setOnClickListener(createSearchListener());
        goBackButton = findViewById(R.id.goBack);
        goBackButton.setOnClickListener(createGoBackListener());
        clearButton = findViewById(R.id.clearExplainedWord);
        clearButton.setOnClickListener(createClearListener());

        // edits
        wordEdit = findViewById(R.id.explanationWordEdit);
        wordEdit.setText(word);
        wordEdit.setOnEditorActionListener(createEditorActionListener());

        // webView
        webView = findViewById(R.id.explanationWebView);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.requestFocus();

        ImageButton closeWebViewButton = findViewById(R.id.closeExplanationWebView);
        closeWebViewButton.setOnClickListener(createCloseListener());

        // The last page is restored only when one was saved, and onSaveInstanceState saves it only
        // when the WebView had back history; otherwise the search runs again from word.
        if (savedInstanceState == null || !savedInstanceState.containsKey("lastUrl"))
            loadSearchPage();
        else
            loadInto(webView, savedInstanceState.getString("lastUrl"), false);

        // control back press
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            // Back walks the WebView history first and closes the activity only once there is
            // nothing to go back to.
            @Override
            public void handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack();
                else finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(callback);

        // load ad
        try {
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("whatToLoad", whatToLoad);
        outState.putBoolean("isEngLith", engLith);
        outState.putString("word", word);
        // The URL is stored only after at least one navigation beyond the first loaded page.
        if (webView.canGoBack()) outState.putString("lastUrl", webView.getUrl());
    }

    // it's called from onCreate
    private View.OnClickListener createSearchListener() {
        return this::onSearchClick;
    }

    private View.OnClickListener createClearListener() {
        return this::onClearClick;
    }

    private View.OnClickListener createCloseListener() {
        return this::closeWebView;
    }

    private View.OnClickListener createGoBackListener() {
        return this::onGoBackClick;
    }

    private TextView.OnEditorActionListener createEditorActionListener() {
        return this::onWordSubmitted;
    }

    private void onClearClick(View v) {
        wordEdit.setText("");
    }

    private void onGoBackClick(View v) {
        if (webView.canGoBack()) webView.goBack();
    }

    private void onSearchClick(View v) {
        inputMethodManager.hideSoftInputFromWindow(wordEdit.getWindowToken(), 0);
        String newWord = wordEdit.getText().toString().trim();
        // Unlike keyboard submission, the button reloads even when the word is unchanged; a blank
        // entry is ignored.
        if (!newWord.equals("")) {
            word = newWord;
            loadSearchPage();
        }
    }

    private boolean onWordSubmitted(TextView view, int actionId, KeyEvent event) {
        // IME_NULL also covers the Enter key of a hardware keyboard.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT
                || actionId == EditorInfo.IME_NULL) {
            // hide keyboard
            inputMethodManager.hideSoftInputFromWindow(wordEdit.getWindowToken(), 0);

            String newWord = wordEdit.getText().toString().trim();
            // Re-submitting the same word does nothing, which avoids a needless reload.
            if (!newWord.equals("") && !newWord.equals(word)) {
                word = newWord;
                loadSearchPage();
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }

    private void closeWebView(View v) {
        // Stopping the load first means no further page callbacks follow the close.
        if (webView != null) webView.stopLoading();
        finish();
    }

    private void loadSearchPage() {
        // Controls stay off until content starts loading: loadInto re-enables them for URLs, and
        // the explain path does so from its callback.
        setControlsEnabled(false);
        switch (whatToLoad) {
            case 0:
                setTitle(getString(R.string.app_name) + " - " + getString(R.string.google));
                loadInto(webView, String.format(googleUrlTemplate, Uri.encode(word)), false);
                break;
            case 1:
                setTitle(getString(R.string.app_name) + " - " + getString(R.string.wikipedia));
                String wikiUrlTemplate = engLith ? enWikiUrlTemplate : ltWikiUrlTemplate;
                loadInto(webView, String.format(wikiUrlTemplate, Uri.encode(word)), false);
                break;
            case 2:
            // Both values use the explain service, whose page arrives later from explainWord's
            // callback instead of from a URL.
            case 3:
                setTitle(getString(R.string.app_name) + " - " + getString(R.string.aiskinamasis_zodynas));
                explainWord(word, engLith);
            default:
                break;
        }
    }

    private void explainWord(String word, boolean isEngLith) {
        showProgress();

        // Connect and write give up after 15 seconds and read after 30; a timeout ends in
        // onFailure.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS).build();
        // The side is sent as "en" or "lt" under puse, and the word under zodis.
        FormBody body = new FormBody.Builder().add("puse", isEngLith ? "en" : "lt").add("zodis", word).build();

        Request request = new Request.Builder().url(explainUrl).post(body).build();
        // enqueue runs the request and these callbacks on an OkHttp background thread, so every UI
        // change below is posted to the main looper.
        client.newCall(request).enqueue(new Callback() {
            // Renders a plain message as an h3 heading and ends the lookup by hiding progress and
            // re-enabling the controls.
            private void showResult(String response) {
                webView.loadDataWithBaseURL(null,
                        String.format("<html><h3>%s</h3></html>", response),
                        "text/html", "utf-8", "");
                hideProgress();
                setControlsEnabled(true);
            }

            // The progress bar is hidden by the separate post in onResponse, not here.
            private void showNotFound() {
                webView.loadDataWithBaseURL(null,
                        String.format("<html><h3>%s</h3></html>", getString(R.string.nerasta)),
                        "text/html", "utf-8", "");
                setControlsEnabled(true);
            }

            // The server text goes to loadInto as HTML, which also turns JavaScript off for it.
            private void showHtml(String html) {
                loadInto(webView, html, true);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network error or timeout shows the error string in place of a page.
                String response = getString(R.string.klaida_kraunant1);

                new Handler(Looper.getMainLooper()).post(() -> showResult(response));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Handler handler = new Handler(Looper.getMainLooper());
                // requireNonNull throws if the response has no body; string() reads the whole body
                // into memory.
                ResponseBody responseBody = Objects.requireNonNull(response.body());
                String text = responseBody.string().trim();
                // Not-found is shown only when isSuccessful() is false and the text is empty; every other
                // reply, even an empty one, is rendered as HTML.
                if (!response.isSuccessful() && text.equals(""))
                    handler.post(this::showNotFound);
                else handler.post(() -> showHtml(text));
                // Posts to one Handler run in order, so this runs after the result message; the
                // new page's onPageStarted can show progress again until onPageFinished.
                handler.post(WebActivity.this::hideProgress);
            }
        });
    }

    private void loadInto(WebView view, String url, boolean isHtml) {
        // A new client is set on every load, so the progress and error handling always belong to
        // the latest request.
        view.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Progress is not shown once the activity is finishing, for example after
                // closeWebView.
                if (!isFinishing()) showProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideProgress();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A failed image or other part of the page leaves the loaded page in place.
                if (!request.isForMainFrame()) return;

                hideProgress();
                // The failed page is replaced by the error string formatted with the WebView's
                // error code, which is a negative WebViewClient constant.
                view.loadDataWithBaseURL(null, String.format("<html><h3>%s</h3></html>",
                        String.format((String) getText(R.string.klaida_kraunant), error.getErrorCode())),
                        "text/html", "utf-8", "");
            }
        });

        // JavaScript is on for fetched URLs and off for HTML passed as text, such as the explain
        // reply.
        view.getSettings().setJavaScriptEnabled(!isHtml);
        if (isHtml) view.loadDataWithBaseURL(null, url, "text/html", "utf-8", "");
        else view.loadUrl(url);
        // Controls come back as soon as loading starts, not when the page finishes.
        setControlsEnabled(true);
    }

    /**
     * Covers the edit box and three buttons; the close button stays usable throughout.
     */
    private void setControlsEnabled(boolean enable) {
        searchButton.setEnabled(enable);
        wordEdit.setEnabled(enable);
        clearButton.setEnabled(enable);
        goBackButton.setEnabled(enable);
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
