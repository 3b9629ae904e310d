/*
 * Main screen of the dictionary: a toolbar, a navigation drawer built from MenuAdapter rows, a
 * fragment container and an ad banner. Drawer rows are dispatched by position in
 * onMenuItemSelected, and screens are swapped by showFragment using numeric codes.
 * currentFragmentId tracks the shown code and is kept across recreation through the saved state.
 * appReceiver listens for broadcasts from the rest of the app to show snackbars and to clear
 * keepInBackground when loading ends. Back and menu keys walk the drawer, the main fragment's
 * detail view and the fragment back stack in a fixed order, and a network callback reloads the ad
 * when a network becomes available.
 */
package lantaro.kulver.activity;

import app.dictionary.SnackbarHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;

import ui.DialogHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import lantaro.kulver.fragment.MainFragment;
import lantaro.kulver.fragment.AdditionalInfoFragment;
import lantaro.kulver.fragment.AlphabetFragment;
import lantaro.kulver.fragment.AbbreviationsFragment;
import lantaro.kulver.fragment.CategoryWordsFragment;
import lantaro.kulver.fragment.WordCategoriesFragment;

import lantaro.kulver.front.R;

import model.SearchResult;

import adapter.MenuAdapter;

public class LithDict4DroidActivity extends BaseActivity {

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private MainFragment mainFragment;
    /**
     * Code of the shown fragment (see the codes above showFragment). It is 0 until a fragment is
     * shown or the saved code is restored.
     */
    private int currentFragmentId = 0;

    /**
     * Set from viewModel.isLoading() at creation. While true it blocks some drawer rows, and back
     * moves the task to the background instead of closing.
     */
    public boolean keepInBackground = false;

    /**
     * Shows the snackbars the app asks for by broadcast ("msgStr" or "msgInt", "duration", "type")
     * and follows the loading of the dictionary. After a loading error keepInBackground stays set,
     * so the rows that need the dictionary stay blocked.
     */
    private final BroadcastReceiver appReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "showSnackbar":
                    // Defaults are a short duration and type 0. Without "msgStr", the int overload
                    // gets "msgInt", which defaults to 0.
                    int duration = intent.getIntExtra("duration", Snackbar.LENGTH_SHORT);
                    int type = intent.getIntExtra("type", 0);
                    if (intent.hasExtra("msgStr"))
                        SnackbarHelper.showSnackbar(LithDict4DroidActivity.this, intent.getStringExtra("msgStr"), duration, type);
                    else
                        SnackbarHelper.showSnackbar(LithDict4DroidActivity.this, intent.getIntExtra("msgInt", 0), duration, type);
                    break;
                case "loadingDone":
                    keepInBackground = false;
                    break;
                // keepInBackground is not cleared here. The indefinite snackbar stays until
                // dismissed, with the "megNeeded" extra put into the text.
                case "loadingError":
                    SnackbarHelper.showSnackbar(LithDict4DroidActivity.this,
                            getString(R.string.nepakanka_vietos, intent.getStringExtra("megNeeded")),
                            Snackbar.LENGTH_INDEFINITE, 4786);
                    break;
            }
        }
    };

    /**
     * While keepInBackground is set, positions 1 and 4–8 only show a loading snackbar, and
     * positions 0, 2, 3 and 9 still run. Position 2 needs a non-null current word. It sends "XX"
     * for phrases, and otherwise "EN" when isEnglishToLithuanian() is true, else "LT".
     */
    private void onMenuItemSelected(AdapterView parent, View v, int position, long id) {
        int[] disabledItems = {1, 4, 5, 6, 7, 8};
        if (keepInBackground && appState.contains(disabledItems, position)) {
            SnackbarHelper.showSnackbar(this, R.string.loading, Snackbar.LENGTH_SHORT, 4786);
        } else {
            switch (position) {
                case 0:
                    DialogHelper.showAboutDialog(this);
                    break;
                case 3:
                    DialogHelper.showSuggestionDialog(this, this);
                    break;
                case 2:
                    SearchResult result = appState.getCurrentWord();
                    String language;
                    if (result.phrase) language = "XX";
                    else language = appState.isEnglishToLithuanian() ? "EN" : "LT";
                    DialogHelper.showReportDialog(this, this, result.word, language);
                    break;
                case 1:
                    openSettings();
                    break;
                case 6:
                    showFragment(6548, null, true);
                    break;
                case 8:
                    showFragment(3214, null, true);
                    break;
                case 7:
                    DialogHelper.showLetterDialog(this, mainFragment);
                    break;
                case 9:
                    mainFragment.reset();
                    break;
                case 4:
                    DialogHelper.showFavoritesDialog(this, mainFragment);
                    break;
                case 5:
                    DialogHelper.showHistoryDialog(this, mainFragment);
                    break;
            }
        }
        // The drawer is closed after any row, including blocked ones.
        if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawer(Gravity.START);
    }

    private AdapterView.OnItemClickListener menuItemListener() {
        return this::onMenuItemSelected;
    }

    /**
     * A failure to start the settings screen is only logged; the fade animations apply when it
     * starts.
     */
    private void openSettings() {
        try {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When getBackStackEntryCount() returns 0, the main code 2365 is restored and the drawer is
     * unlocked. Otherwise the name of the last entry maps back to a code: "zkfragtag" gives 6548
     * and "zk1fragtag" gives 1245. Any other name leaves currentFragmentId unchanged.
     */
    private void handleBackFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops synchronously, so the entry count read next already reflects the pop. Example: with
        // one entry the count becomes 0, and the main code and the unlocked drawer come back.
        fragmentManager.popBackStackImmediate();
        if (fragmentManager.getBackStackEntryCount() == 0) {
            currentFragmentId = 2365;
            drawerToggle.setDrawerIndicatorEnabled(true);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else if (fragmentManager.getBackStackEntryCount() > 0) {
            String id = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName();
            if (id != null) {
                if (id.equals("zkfragtag")) currentFragmentId = 6548;
                else if (id.equals("zk1fragtag")) currentFragmentId = 1245;
            }
        }
    }

    /**
     * The callback runs off the main thread, so the ad load is posted to the UI thread. It runs
     * again each time the callback reports an available network.
     */
    private final ConnectivityManager.NetworkCallback networkCallback =
            new ConnectivityManager.NetworkCallback() {
                private void runLoadAd() {
                    loadAd();
                }

                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    Log.d("OnAvailable", "OnAvailable");
                    runOnUiThread(() -> runLoadAd());
                }

            };

    /**
     * Builds a default AdRequest for the banner with id adView in the main layout.
     */
    private void loadAd() {
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    // Fragment codes: 2365 main, 3214 info, 7854 abbreviations, 5646 alphabet,
    // 6548 word categories, 1245 category words
    public void showFragment(int type, Bundle bundle, boolean addToBackStack) {
        // Every non-main code locks the drawer closed and hides its icon. The main code leaves
        // both as they are, so the way back to main unlocks them itself, as handleBackFragment
        // does. A new fragment is made on each call except for main, whose instance is reused.
        // Arguments are set only when the fragment is not attached. An unknown code replaces
        // nothing but is still stored as currentFragmentId.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String backStackTag;

        if (type != 2365) {
            drawerToggle.setDrawerIndicatorEnabled(false);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        if (bundle == null) bundle = new Bundle();

        Fragment fragment;
        if (type == 3214) {
            fragment = new AdditionalInfoFragment();
            if (!fragment.isAdded())
                fragment.setArguments(bundle);
            backStackTag = "pifragtag";
            transaction.replace(R.id.fragment_container, fragment, backStackTag);
        } else if (type == 7854) {
            fragment = new AbbreviationsFragment();
            if (!fragment.isAdded())
                fragment.setArguments(bundle);
            backStackTag = "sutfragtag";
            transaction.replace(R.id.fragment_container, fragment, backStackTag);
        } else if (type == 5646) {
            fragment = new AlphabetFragment();
            if (!fragment.isAdded())
                fragment.setArguments(bundle);
            backStackTag = "raidfragtag";
            transaction.replace(R.id.fragment_container, fragment, backStackTag);
        } else if (type == 6548) {
            fragment = new WordCategoriesFragment();
            if (!fragment.isAdded())
                fragment.setArguments(bundle);
            backStackTag = "zkfragtag";
            transaction.replace(R.id.fragment_container, fragment, backStackTag);
        } else if (type == 1245) {
            fragment = new CategoryWordsFragment();
            if (!fragment.isAdded())
                fragment.setArguments(bundle);
            backStackTag = "zk1fragtag";
            transaction.replace(R.id.fragment_container, fragment, backStackTag);
        } else if (type == 2365) {
            if (mainFragment == null) mainFragment = new MainFragment();
            if (!mainFragment.isAdded())
                mainFragment.setArguments(bundle);
            backStackTag = "mainfragtag";
            transaction.replace(R.id.fragment_container, mainFragment, backStackTag);
        } else backStackTag = "";

        // The tag doubles as the back stack entry name, which handleBackFragment reads to recover
        // the code.
        if (addToBackStack) transaction.addToBackStack(backStackTag);
        currentFragmentId = type;
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies when the layout is inflated.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        Toolbar mainToolbar = findViewById(R.id.appToolbar);
        setSupportActionBar(mainToolbar);

        ActionBar supportBar = getSupportActionBar();
        if (supportBar != null) {
            supportBar.setDisplayHomeAsUpEnabled(true);
            supportBar.setHomeButtonEnabled(true);
        }

        // Asks for an internet-capable network over Wi-Fi, cellular or Ethernet. The callback
        // stays registered until onDestroy.
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
                .build();
        ConnectivityManager connectivityManager = getSystemService(ConnectivityManager.class);
        connectivityManager.requestNetwork(request, networkCallback);

        drawerLayout = findViewById(R.id.meniu);
        ListView listViewMenu = findViewById(R.id.kairys_meniu);
        MenuAdapter menuAdapter = new MenuAdapter(this, R.layout.menu_row);
        listViewMenu.setAdapter(menuAdapter);
        listViewMenu.setOnItemClickListener(menuItemListener());

        // When the drawer opens, the soft keyboard is hidden for the focused view.
        // inputMethodManager is set here because BaseActivity skips it only for EbookActivity.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.
                access_open_drawer, R.string.access_close_drawer) {
            @Override
            public void onDrawerOpened(View drawerView) {
                View view = getCurrentFocus();
                if (view != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        };

        // syncState makes the toolbar indicator match the drawer's current open or closed state.
        drawerToggle.setDrawerIndicatorEnabled(true);
        drawerToggle.syncState();
        drawerLayout.addDrawerListener(drawerToggle);

        // On recreation the fragment manager restores the fragments, so only the main fragment
        // reference and the saved code are picked up. A non-main code locks the drawer again as
        // showFragment did.
        if (savedInstanceState != null) {
            mainFragment = (MainFragment) getSupportFragmentManager().
                    findFragmentByTag("mainfragtag");
            currentFragmentId = savedInstanceState.getInt("last_frag");
            if (currentFragmentId != 2365) {
                drawerToggle.setDrawerIndicatorEnabled(false);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        } else {
            // In a fresh activity mainFragment is always null here; showFragment then reuses this
            // instance instead of making its own.
            if (mainFragment == null) {
                mainFragment = new MainFragment();
                showFragment(2365, null, false);
            }
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("showSnackbar");
        filter.addAction("loadingDone");
        filter.addAction("loadingError");
        // From Android 13 a registration flag is given. RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(appReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(appReceiver, filter);
        // Read after registering, so the end of the loading is not missed.
        keepInBackground = viewModel.isLoading();
    }

    @Override
    protected void onDestroy() {
        // Both the receiver and the network callback are registered in every onCreate, so both are
        // released here without checks.
        unregisterReceiver(appReceiver);
        getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkCallback);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back handles one layer per press in this order: open drawer, loading state (task to
        // background), main fragment detail, fragment back stack. The default handling runs only
        // when none applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) drawerLayout.closeDrawer(Gravity.START);
            else if (keepInBackground) moveTaskToBack(true);
            else if (mainFragment.showingDetail) mainFragment.closeDetail();
            else if (getSupportFragmentManager().getBackStackEntryCount() > 0) handleBackFragment();
            else return super.onKeyDown(keyCode, event);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Menu pops one fragment if any are stacked. Otherwise it toggles the drawer, but only
            // when the drawer is unlocked.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) handleBackFragment();
            else {
                if (drawerLayout.getDrawerLockMode(Gravity.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    if (drawerLayout.isDrawerOpen(Gravity.START)) {
                        drawerLayout.closeDrawer(Gravity.START);
                    } else drawerLayout.openDrawer(Gravity.START);
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home icon reuses the menu-key logic. The event is null, which the menu branch
            // never reads.
            onKeyDown(KeyEvent.KEYCODE_MENU, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved so onCreate can pick up the code and lock the drawer again for a non-main screen.
        bundle.putInt("last_frag", currentFragmentId);
    }
}
