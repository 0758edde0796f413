/*
 * Hosts the home screen: a toolbar with a drawer toggle, a navigation drawer whose items start
 * other activities or share, rate and email intents, and two tabs bound to a ViewPager through
 * SectionsPagerAdapter. onCreate wires these views and starts a timer that later reveals an
 * advertisement banner, and onDestroy cancels that timer. onResume prepares the dictionary
 * database every time before the activity resumes. The back key first hides the banner, then
 * handles the drawer, and only then leaves. The keyboard is hidden from both the drawer listener
 * and the tab listener.
 */
package com.fenbeno.computersciencedictionary.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.a.f;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.fenbeno.computersciencedictionary.R;
import com.fenbeno.computersciencedictionary.helper.DictionaryDbHelper;
import com.fenbeno.computersciencedictionary.helper.SectionsPagerAdapter;

import java.io.IOException;

public class MainActivity extends f implements NavigationView.OnNavigationItemSelectedListener {
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private LinearLayout advertisementLayout;
    private CountDownTimer advertisementTimer;

    /**
     * Created as a field initializer with the activity as context; prepareDatabase uses it on
     * every resume.
     */
    private DictionaryDbHelper dictionaryHelper = new DictionaryDbHelper(this);


    /**
     * Hides the keyboard for the window of the focused view. When nothing has focus, a new View is
     * built instead, so the call still has a view to take a window token from.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /*
    Handle navigation drawer menu
    @param MenuItem - menu item
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The word item has no action of its own but still reaches the shared drawer call at the
        // end of the method.
        if (id == R.id.nav_word) {

        } else if (id == R.id.nav_onlineDictionary) {
            startActivity(new Intent(getApplicationContext(), OnlineDictionaryActivity.class));
        } else if (id == R.id.nav_share) {
            // Share sends the store link as plain text through a chooser.
            // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET clears the chosen app's screen from this task
            // when the task is reset.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            i.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
            i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.dictionary");
            startActivity(Intent.createChooser(i, "Share link!"));
        } else if (id == R.id.nav_rate) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.dictionary"));
            startActivity(intent);
        } else if (id == R.id.nav_moreapp) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
            startActivity(intent);
        } else if (id == R.id.nav_sentemail) {
            // Building a mailto URI with fromParts limits the chooser to apps that send to an
            // address; the subject and body start empty.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", "developer@mail.example", null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(Intent.createChooser(intent, "Send email..."));
        } else if (id == R.id.nav_about) {
            if (drawerLayout.f(Gravity.START)) {
                drawerLayout.e(Gravity.START);
            }
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_about);
            dialog.setTitle("About");
            dialog.show();
            // Returns early, so the about item skips the shared drawer call at the end of the
            // method.
            return true;
        }
        // Every other branch ends here; the layout is looked up again by the same id as the
        // drawerLayout field.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.e(Gravity.START);
        return true;
    }

    public void setupDrawerListener() {
        // Of the four callbacks only a does anything, and it hides the keyboard; onDrawerSlide, b
        // and onDrawerStateChanged are empty.
        drawerLayout.setDrawerListener(new DrawerLayout.f() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void a(View drawerView) {
                hideKeyboard(MainActivity.this);
            }

            @Override
            public void b(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * createDatabase runs before openDatabase. If either throws IOException, the stack trace is
     * printed and nothing else happens until the next resume; a throw from createDatabase also
     * skips openDatabase.
     */
    public void prepareDatabase() {
        try {
            dictionaryHelper.createDatabase();
            dictionaryHelper.openDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // close the advertisement layout first
        if (advertisementLayout.getVisibility() == View.VISIBLE) {
            advertisementLayout.setVisibility(View.GONE);
        }
        // then close the drawer
        else if (drawer.f(Gravity.START)) {
            drawer.e(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Public with a single View parameter, the form a click handler needs; opens a store listing
     * in whichever app handles the view intent.
     */
    public void onClickAdvetisment(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
        startActivity(intent);
    }

    /**
     * The banner stays hidden afterwards, because the timer shows it only once per onCreate.
     */
    public void onClickClose(View view) {
        advertisementLayout.setVisibility(View.GONE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // ===================== Toolbar setup =====================
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);

        // ===================== Navigation Drawer =====================
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle is registered before setupDrawerListener adds its own listener, and
        // toggle.a() runs after both.
        android.support.v7.a.b toggle = new android.support.v7.a.b(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        setupDrawerListener();
        toggle.a();
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // ===================== TabLayout =====================
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Exactly two tabs are added here, so getTabCount below gives the adapter a count of 2.
        tabLayout.a(tabLayout.a().b(R.string.word));
        tabLayout.a(tabLayout.a().b(R.string.bookmark));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // ===================== Viewpager =====================
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        final SectionsPagerAdapter adapter = new SectionsPagerAdapter
                (f(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // The pager reports page changes to the tab layout, and the tab listener below moves the
        // pager, so each follows the other.
        viewPager.a(new TabLayout.d(tabLayout));

        // ===================== connecting viewpager with tab layout =====================
        tabLayout.setOnTabSelectedListener(new TabLayout.a() {
            @Override
            public void a(TabLayout.c tab) {
                // The a callback moves the pager to the item given by tab.c() and hides the
                // keyboard; b and c do nothing.
                viewPager.setCurrentItem(tab.c());
                hideKeyboard(MainActivity.this);
            }

            @Override
            public void b(TabLayout.c tab) {

            }

            @Override
            public void c(TabLayout.c tab) {

            }
        });

        // ===================== Advertisement =====================
        advertisementLayout = (LinearLayout) findViewById(R.id.layout_advetisment);
        // Shows the banner once, 8000 ms after creation, unless the activity is destroyed first.
        // The 1000 ms ticks do nothing.
        advertisementTimer = new CountDownTimer(8000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                advertisementLayout.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Without this, onFinish could still fire after onDestroy and change a view that belongs
        // to a destroyed activity.
        advertisementTimer.cancel();
        super.onDestroy();
    }

    /**
     * onPause, onRestart and onStop only defer to the superclass.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume, so the database is prepared on every return to this screen,
        // not only the first.
        prepareDatabase();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
