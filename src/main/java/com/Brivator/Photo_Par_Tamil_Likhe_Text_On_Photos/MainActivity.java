/*
 * Shows a grid of bundled pictures sorted into seven categories, chosen from an action-bar
 * dropdown, and passes an image picked from the device gallery on to Set_Photos. onCreate checks a
 * stored "status" flag, asks for permissions through Dexter, builds three parallel arrays per
 * category (labels, drawable ids and resource URI strings) and starts the interstitial and banner
 * ads. Each dropdown selection reaches onNavigationItemSelected, which refills the shared
 * list_object from one category's arrays and installs a new New_Adapter in the static grid. The
 * search box then filters through adapter2, which only onNavigationItemSelected assigns.
 * onActivityResult decodes the picked image, stores it through getImageUri and starts Set_Photos
 * with the resulting URI string.
 */
package com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing OnNavigationListener lets onCreate register this activity with
 * setListNavigationCallbacks, so every dropdown choice calls onNavigationItemSelected with a
 * 0-based position from 0 to 6.
 */
public class MainActivity extends FragmentActivity implements
        ActionBar.OnNavigationListener {

    /**
     * Bundle key that pairs onSaveInstanceState with onRestoreInstanceState. It carries the
     * dropdown index across recreation.
     */
    private static final String STATE_SELECTED_NAVIGATION_ITEM = "selected_navigation_item";
    /**
     * Display labels, one array per category. Index j in a label array, the matching Url_ array
     * and the matching _Cute_ array describe the same picture, so the three must stay in the same
     * order.
     */
    String[] Couple_Photos, Girls_Photos, Boys_Photos, Alone_Photos, Love_Photos, Model_Photos, Funny_Photos;
    /**
     * Resource URI strings for the same pictures, in the same order and with the same lengths as
     * the label arrays. Each one becomes the third argument of a Categories entry.
     */
    String[] Url_Couple_Photos, Url_Girls_Photos, Url_Boys_Photos, Url_Alone_Photos, Url_Love_Photos, Url_Model_Photos, Url_Funny_Photos;

    /**
     * Drawable resource ids in label order. onNavigationItemSelected reads index j here while
     * looping up to the label array's length, so each array needs at least as many entries as its
     * label array.
     */
    Integer[] Couple_Cute_Photos, Girls_Cute_Photos, Boys_Cute_Photos, Alone_Cute_Photos, Love_Cute_Photos, Model_Cute_Photos, Funny_Meme_Photos;
    ArrayList prgmName;

    Context context;
    /**
     * Set once in onCreate and given a new adapter on every category selection. Because it is
     * static, it holds the grid of the most recently created instance.
     */
    static GridView gv;

    ArrayList<String> ActorList;
    ArrayList<Integer> ActorImages;
    /**
     * Request code for the gallery picker. openCamera passes it too, so both results reach the
     * same branch of onActivityResult.
     */
    private static final int SELECT_PHOTO = 100;

    /**
     * The adapter currently shown in the grid. It is replaced on each selection, and both search
     * callbacks filter through it, so it must be set before the user types a query.
     */
    New_Adapter adapter2;

    /**
     * Created and loaded in onCreate. onBackPressed loads it again with adRequest and shows it.
     */
    InterstitialAd interstitial;
    /**
     * Kept in a field so onBackPressed can reuse the same request when it reloads the
     * interstitial.
     */
    AdRequest adRequest;
    /**
     * One list reused for all categories. Each selection clears and refills it, so the adapter
     * built from it always shows a single category.
     */
    ArrayList<Categories> list_object;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Preference file "MyPref". Its "status" boolean decides whether the main screen may stay
        // open or the policy screen must be shown.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // On first launch the key is absent, so false is stored. commit writes synchronously, so
        // the value exists before the read below.
        if (!prefs.contains("status")) {
            editor.putBoolean("status", false);
            editor.commit();
        }

        // While status is false, the policy screen is started and this activity is finished.
        // finish() does not return from onCreate, so the remaining setup below still runs for this
        // instance.
        if (!prefs.getBoolean("status", false)) {
            Intent intent1 = new Intent(MainActivity.this, Policy_Activity.class);
            startActivity(intent1);
            finish();
        }

        // Runs on every creation. Dexter only prompts for permissions that are not yet granted,
        // and its result arrives later in the listener.
        requestStoragePermission();

        // ADJUST_PAN pans the window when the soft keyboard opens (for example for the search box)
        // instead of resizing the layout, so the grid keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        list_object = new ArrayList<>();
        // The Couple, Girls, Boys and Model arrays hold 16 labels each, and the Alone, Heart and
        // Memes arrays hold 10. These lengths bound the loops in onNavigationItemSelected.
        Couple_Photos = new String[]{"Couple Photos 1", "Couple Photos 2", "Couple Photos 3", "Couple Photos 4",
                "Couple Photos 5", "Couple Photos 6", "Couple Photos 7", "Couple Photos 8",
                "Couple Photos 9", "Couple Photos 10", "Couple Photos 11", "Couple Photos 12",
                "Couple Photos 13", "Couple Photos 14", "Couple Photos 15", "Couple Photos 16"};

        Girls_Photos = new String[]{"Girls Photos 1", "Girls Photos 2", "Girls Photos 3", "Girls Photos 4",
                "Girls Photos 5", "Girls Photos 6", "Girls Photos 7", "Girls Photos 8",
                "Girls Photos 9", "Girls Photos 10", "Girls Photos 11", "Girls Photos 12",
                "Girls Photos 13", "Girls Photos 14", "Girls Photos 15", "Girls Photos 16"};

        Boys_Photos = new String[]{"Boys Photos 1", "Boys Photos 2", "Boys Photos 3", "Boys Photos 4",
                "Boys Photos 5", "Boys Photos 6", "Boys Photos 7", "Boys Photos 8",
                "Boys Photos 9", "Boys Photos 10", "Boys Photos 11", "Boys Photos 12",
                "Boys Photos 13", "Boys Photos 14", "Boys Photos 15", "Boys Photos 16"};

        Alone_Photos = new String[]{"Alone Photos 1", "Alone Photos 2", "Alone Photos 3", "Alone Photos 4",
                "Alone Photos 5", "Alone Photos 6", "Alone Photos 7", "Alone Photos 8",
                "Alone Photos 9", "Alone Photos 10"};

        Love_Photos = new String[]{"Heart Photos 1", "Heart Photos 2", "Heart Photos 3", "Heart Photos 4",
                "Heart Photos 5", "Heart Photos 6", "Heart Photos 7", "Heart Photos 8",
                "Heart Photos 9", "Heart Photos 10"};

        Model_Photos = new String[]{"Model Photos 1", "Model Photos 2", "Model Photos 3", "Model Photos 4",
                "Model Photos 5", "Model Photos 6", "Model Photos 7", "Model Photos 8",
                "Model Photos 9", "Model Photos 10", "Model Photos 11", "Model Photos 12",
                "Model Photos 13", "Model Photos 14", "Model Photos 15", "Model Photos 16"};

        Funny_Photos = new String[]{"Memes Photos 1", "Memes Photos 2", "Memes Photos 3", "Memes Photos 4",
                "Memes Photos 5", "Memes Photos 6", "Memes Photos 7", "Memes Photos 8", "Memes Photos 9", "Memes Photos 10"};

        // Each string uses the android.resource scheme: the package name, then the resource type
        // "drawable", then an entry equal to the label at the same index.
        Url_Couple_Photos = new String[]{"android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 1",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 2",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 3",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 4",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 5",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 6",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 7",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 8",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 9",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 10",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 11",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 12",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 13",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 14",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 15",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Couple Photos 16"};

        Url_Girls_Photos = new String[]{"android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 1",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 2",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 3",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 4",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 5",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 6",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 7",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 8",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 9",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 10",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 11",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 12",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 13",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 14",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 15",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Girls Photos 16"};

        Url_Boys_Photos = new String[]{"android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 1",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 2",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 3",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 4",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 5",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 6",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 7",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 8",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 9",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 10",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 11",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 12",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 13",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 14",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 15",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Boys Photos 16"};

        Url_Alone_Photos = new String[]{"android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Alone Photos 1",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Alone Photos 2",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Alone Photos 3",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Alone Photos 4",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Alone Photos 5",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Alone Photos 6",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Alone Photos 7",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Alone Photos 8",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Alone Photos 9",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Alone Photos 10"};

        Url_Love_Photos = new String[]{"android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Heart Photos 1",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Heart Photos 2",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Heart Photos 3",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Heart Photos 4",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Heart Photos 5",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Heart Photos 6",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Heart Photos 7",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Heart Photos 8",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Heart Photos 9",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Heart Photos 10"};

        Url_Model_Photos = new String[]{"android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 1",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 2",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 3",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 4",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 5",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 6",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 7",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 8",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 9",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 10",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 11",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 12",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 13",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 14",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 15",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Model Photos 16"};

        Url_Funny_Photos = new String[]{"android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Memes Photos 1",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Memes Photos 2",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Memes Photos 3",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Memes Photos 4",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Memes Photos 5",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Memes Photos 6",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Memes Photos 7",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Memes Photos 8",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Memes Photos 9",
                "android.resource://com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos/drawable/Memes Photos 10"};

        // The ad unit id comes from string resources, so it can be changed without touching code.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.adUnitId_intersitial));

        // The field request is used here and again in onBackPressed. The banner further down
        // builds its own request.
        adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so the ad is shown once it has loaded.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Showing from onAdLoaded means the interstitial appears as soon as the first load
                // finishes, which can happen while the user is already browsing the grid.
                interstitial.show();
            }
        });
        interstitial.loadAd(adRequest);

        // Drawable ids listed in the same numeric order as the labels. For example, couple_3 sits
        // at index 2, paired with "Couple Photos 3" and its URI.
        Couple_Cute_Photos = new Integer[]{
                R.drawable.couple_1, R.drawable.couple_2, R.drawable.couple_3, R.drawable.couple_4,
                R.drawable.couple_5, R.drawable.couple_6, R.drawable.couple_7, R.drawable.couple_8,
                R.drawable.couple_9, R.drawable.couple_10, R.drawable.couple_11, R.drawable.couple_12,
                R.drawable.couple_13, R.drawable.couple_14, R.drawable.couple_15, R.drawable.couple_16
        };

        Girls_Cute_Photos = new Integer[]{
                R.drawable.girls_1, R.drawable.girls_2, R.drawable.girls_3, R.drawable.girls_4,
                R.drawable.girls_5, R.drawable.girls_6, R.drawable.girls_7, R.drawable.girls_8,
                R.drawable.girls_9, R.drawable.girls_10, R.drawable.girls_11, R.drawable.girls_12,
                R.drawable.girls_13, R.drawable.girls_14, R.drawable.girls_15, R.drawable.girls_16
        };

        Boys_Cute_Photos = new Integer[]{
                R.drawable.boys_1, R.drawable.boys_2, R.drawable.boys_3, R.drawable.boys_4,
                R.drawable.boys_5, R.drawable.boys_6, R.drawable.boys_7, R.drawable.boys_8,
                R.drawable.boys_9, R.drawable.boys_10, R.drawable.boys_11, R.drawable.boys_12,
                R.drawable.boys_13, R.drawable.boys_14, R.drawable.boys_15, R.drawable.boys_16
        };

        Alone_Cute_Photos = new Integer[]{
                R.drawable.alone_1, R.drawable.alone_2, R.drawable.alone_3, R.drawable.alone_4,
                R.drawable.alone_5, R.drawable.alone_6, R.drawable.alone_7, R.drawable.alone_8,
                R.drawable.alone_9, R.drawable.alone_10
        };

        Love_Cute_Photos = new Integer[]{
                R.drawable.love_1, R.drawable.love_2, R.drawable.love_3, R.drawable.love_4,
                R.drawable.love_5, R.drawable.love_6, R.drawable.love_7, R.drawable.love_8,
                R.drawable.love_9, R.drawable.love_10
        };

        Model_Cute_Photos = new Integer[]{
                R.drawable.model_1, R.drawable.model_2, R.drawable.model_3, R.drawable.model_4,
                R.drawable.model_5, R.drawable.model_6, R.drawable.model_7, R.drawable.model_8,
                R.drawable.model_9, R.drawable.model_10, R.drawable.model_11, R.drawable.model_12,
                R.drawable.model_13, R.drawable.model_14, R.drawable.model_15, R.drawable.model_16
        };

        Funny_Meme_Photos = new Integer[]{
                R.drawable.memes_1, R.drawable.memes_2, R.drawable.memes_3, R.drawable.memes_4,
                R.drawable.memes_5, R.drawable.memes_6, R.drawable.memes_7, R.drawable.memes_8,
                R.drawable.memes_9, R.drawable.memes_10
        };

        // Set up the action bar to show a dropdown list.
        final ActionBar actionBar = getActionBar();
        // The title is hidden so the dropdown takes its place. List navigation mode makes the
        // action bar show the spinner fed by the adapter below.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

        // Set up the dropdown list navigation in the action bar.
        actionBar.setListNavigationCallbacks(
                // Specify a SpinnerAdapter to populate the dropdown list.
                new ArrayAdapter<String>(
                        getActionBarThemedContextCompat(),
                        android.R.layout.simple_list_item_1,
                        android.R.id.text1,
                        new String[]{
                                getString(R.string.title_section1),
                                getString(R.string.title_section2),
                                getString(R.string.title_section3),
                                getString(R.string.title_section4),
                                getString(R.string.title_section5),
                                getString(R.string.title_section6),
                                getString(R.string.title_section7),
                        }),
                this);

        // Initialised here, but only this method touches them.
        ActorList = new ArrayList<String>();
        ActorImages = new ArrayList<Integer>();

        // The grid stays empty until the first onNavigationItemSelected call sets an adapter.
        gv = findViewById(R.id.gridView1);

        // The banner gets its own local AdRequest, which shadows the field only inside this
        // method.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Handles two menu ids and returns true for both: picture opens the gallery picker and refresh
     * opens the store page. Any other id goes to onOptionsItemSelected, whose return value is
     * passed back.
     */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.picture:

                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, SELECT_PHOTO);

                break;
            case R.id.refresh:

                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                // The market: scheme needs an installed store app. If none can handle it,
                // startActivity throws ActivityNotFoundException and the same package id is opened
                // as a web URL instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }

                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Shows a short toast with the given text, using this activity as the context.
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * Backward-compatible version of {@link ActionBar#getThemedContext()} that
     * simply returns the {@link android.app.Activity} if
     * <code>getThemedContext</code> is unavailable.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Context getActionBarThemedContextCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return getActionBar().getThemedContext();
        } else {
            return this;
        }
    }

    /**
     * The key exists only if onSaveInstanceState stored it earlier, so a bundle without it leaves
     * the dropdown at its default position.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restore the previously serialized current dropdown position.
        if (savedInstanceState.containsKey(STATE_SELECTED_NAVIGATION_ITEM)) {
            getActionBar().setSelectedNavigationItem(
                    savedInstanceState.getInt(STATE_SELECTED_NAVIGATION_ITEM));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Serialize the current dropdown position.
        super.onSaveInstanceState(outState);
        // The stored value is the 0-based spinner index. For example, with Boys selected 2 is
        // saved, and the same index is restored later.
        outState.putInt(STATE_SELECTED_NAVIGATION_ITEM,
                getActionBar().getSelectedNavigationIndex());
    }

    /**
     * Inflates R.menu.main and connects its search item to the system search configuration and to
     * adapter2 filtering. Returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // The SearchView is the action view of the menu item with id search. Its searchable info
        // comes from this activity's component.
        SearchView searchView =
                (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));

        // Both callbacks filter the grid through adapter2 and return true to mark the event as
        // handled. Change events lower-case the text first, while submit passes the query
        // unchanged, so "Boys" is filtered as "boys" while typing but as "Boys" on submit.
        final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // filter the grid by the lower-cased text
                String text = newText.toLowerCase();
                adapter2.getFilter().filter(text);
                System.out.println("on text chnge text: " + text);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter2.getFilter().filter(query);
                System.out.println("on query submit: " + query);
                return true;
            }
        };
        searchView.setOnQueryTextListener(queryTextListener);


        return true;
    }

    /**
     * Position runs from 0 to 6 in the order of the dropdown strings. Adding 1 gives section
     * numbers 1 to 7, and the if chain below maps them to categories: 1 Couple, 2 Girls, 3 Boys, 4
     * Alone, 5 Heart, 6 Model, 7 Memes.
     */
    @Override
    public boolean onNavigationItemSelected(int position, long id) {
        // When the given dropdown item is selected, show its contents in the
        // container view.
        Fragment fragment = new DummySectionFragment();
        // The section number travels in the fragment's arguments under ARG_SECTION_NUMBER, so a
        // recreated fragment still has it.
        Bundle args = new Bundle();
        args.putInt(DummySectionFragment.ARG_SECTION_NUMBER, position + 1);
        fragment.setArguments(args);
        // The placeholder fragment replaces whatever is in the container. commitAllowingStateLoss
        // allows the commit even after state was saved, at the cost of the transaction not being
        // kept in saved state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();

        // Worked case: choosing the fourth dropdown entry gives position 3, so 3 + 1 = 4 takes the
        // Alone branch and fills the list with 10 entries.
        if (position + 1 == 1) {

            // Clearing first matters because list_object is shared. Without it, the previous
            // category's pictures would stay in front of the new ones.
            list_object.clear();
            for (int j = 0; j < Couple_Photos.length; j++) {
                // Each entry combines label, drawable id and URI string from the same index j,
                // which keeps the parallel arrays tied together.
                Categories category = new Categories(Couple_Photos[j], Couple_Cute_Photos[j], Url_Couple_Photos[j]);
                list_object.add(category);
            }

            // A new adapter is built over the refilled list and set on the grid. adapter2 now
            // refers to it, so later searches filter this category.
            adapter2 = new New_Adapter(MainActivity.this, list_object);
            gv.setAdapter(adapter2);

        } else if (position + 1 == 2) {

            list_object.clear();
            for (int j = 0; j < Girls_Photos.length; j++) {
                Categories category = new Categories(Girls_Photos[j], Girls_Cute_Photos[j], Url_Girls_Photos[j]);
                list_object.add(category);
            }

            adapter2 = new New_Adapter(MainActivity.this, list_object);
            gv.setAdapter(adapter2);

        } else if (position + 1 == 3) {

            list_object.clear();
            list_object.clear();
            for (int j = 0; j < Boys_Photos.length; j++) {
                Categories category = new Categories(Boys_Photos[j], Boys_Cute_Photos[j], Url_Boys_Photos[j]);
                list_object.add(category);
            }

            adapter2 = new New_Adapter(MainActivity.this, list_object);
            gv.setAdapter(adapter2);

        } else if (position + 1 == 4) {

            list_object.clear();
            list_object.clear();
            for (int j = 0; j < Alone_Photos.length; j++) {
                Categories category = new Categories(Alone_Photos[j], Alone_Cute_Photos[j], Url_Alone_Photos[j]);
                list_object.add(category);
            }

            adapter2 = new New_Adapter(MainActivity.this, list_object);
            gv.setAdapter(adapter2);

        } else if (position + 1 == 5) {

            list_object.clear();
            list_object.clear();
            for (int j = 0; j < Love_Photos.length; j++) {
                Categories category = new Categories(Love_Photos[j], Love_Cute_Photos[j], Url_Love_Photos[j]);
                list_object.add(category);
            }

            adapter2 = new New_Adapter(MainActivity.this, list_object);
            gv.setAdapter(adapter2);

        } else if (position + 1 == 6) {

            list_object.clear();
            list_object.clear();
            for (int j = 0; j < Model_Photos.length; j++) {
                Categories category = new Categories(Model_Photos[j], Model_Cute_Photos[j], Url_Model_Photos[j]);
                list_object.add(category);
            }

            adapter2 = new New_Adapter(MainActivity.this, list_object);
            gv.setAdapter(adapter2);

        } else if (position + 1 == 7) {

            list_object.clear();
            list_object.clear();
            for (int j = 0; j < Funny_Photos.length; j++) {
                Categories category = new Categories(Funny_Photos[j], Funny_Meme_Photos[j], Url_Funny_Photos[j]);
                list_object.add(category);
            }

            adapter2 = new New_Adapter(MainActivity.this, list_object);
            gv.setAdapter(adapter2);

        }

        return true;
    }


    /**
     * Calls super first, then acts only on a successful gallery pick. The image is read, stored in
     * the media store and handed to Set_Photos as a URI string.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Only a successful result with request code SELECT_PHOTO is handled. A cancelled pick
        // falls through with no action.
        if (requestCode == SELECT_PHOTO && resultCode == RESULT_OK) {
            // getData holds the content URI of the chosen image, which the content resolver opens
            // below.
            Uri selectedImage = imageReturnedIntent.getData();

            InputStream imageStream = null;
            try {
                // If the URI cannot be opened, the stack trace is printed and the method returns,
                // so nothing is stored and no screen is started.
                imageStream = getContentResolver().openInputStream(
                        selectedImage);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            // The whole image is decoded at full size into one bitmap. That bitmap is what
            // getImageUri writes out.
            Bitmap yourSelectedImage = BitmapFactory.decodeStream(imageStream);
            try {
                // The stream is closed once decoding is done. A failure to close is only printed
                // and does not stop the flow.
                imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            ImageView editing_image = new ImageView(MainActivity.this);
            editing_image.setImageBitmap(yourSelectedImage);

            // The decoded bitmap is written back to the media store, and its new URI is what
            // Set_Photos receives.
            Uri uri = getImageUri(getApplicationContext() , yourSelectedImage);
            Log.i("Enter...", "Ok");

            // Set_Photos gets two extras: "Actor_Image" as the fixed int 1000 and "Actor_Text" as
            // the stored image's URI string.
            Intent intent = new Intent(MainActivity.this, Set_Photos.class);
            intent.putExtra("Actor_Image", 1000);
            intent.putExtra("Actor_Text", uri.toString());
            startActivity(intent);

            Log.i("uri...", uri+"");
        }
    }


    /**
     * super runs first and performs the default back handling. The interstitial is then loaded
     * again with the shared request and shown, and the onAdLoaded listener from onCreate also
     * calls show when that load finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        interstitial.loadAd(adRequest);
        interstitial.show();
    }


    /**
     * Placeholder fragment placed in the container on each selection. Its arguments carry the
     * section number 1 to 7 under ARG_SECTION_NUMBER.
     */
    public static class DummySectionFragment extends Fragment {


        public static final String ARG_SECTION_NUMBER = "section_number";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflated with attachToRoot false because the fragment manager adds the returned view
            // to the container itself.
            View rootView = inflater.inflate(
                    R.layout.fragment_main_dummy, container, false);
            TextView dummyTextView = rootView
                    .findViewById(R.id.section_label);

            return rootView;
        }
    }

    /**
     * Writes the bitmap into the media store through MediaStore.Images.Media.insertImage, with the
     * title "Title" and no description. The URI string it returns is parsed into a Uri for the
     * caller.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }


    /**
     * Asks Dexter for five permissions in one request. onSameThread delivers the listener
     * callbacks on the calling thread, here the main thread, so the toasts and the dialog can be
     * shown directly.
     */
    private void requestStoragePermission() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.WRITE_SETTINGS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            Toast.makeText(getApplicationContext(), "All permissions are granted!", Toast.LENGTH_SHORT).show();
                        }

                        // A permanent denial cannot be prompted for again, so the user is sent
                        // toward the app settings page instead.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing any rationale, so the system
                        // prompt appears again directly.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                // Errors from Dexter, for example a second request while one is still running,
                // only produce a toast and skip the permission result.
                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        })
                .onSameThread()
                .check();
    }

    /**
     * Builds and shows a two-button dialog. The positive button closes it and opens this app's
     * settings, and the negative button only closes it.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

    // navigating user to app settings
    private void openSettings() {
        // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI for this app's own package opens
        // its details page, where permissions can be changed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // onActivityResult only acts on SELECT_PHOTO, so returning here with 101 triggers nothing.
        startActivityForResult(intent, 101);
    }

    /**
     * Starts the system image-capture action with the gallery picker's request code.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Shares its request code with the gallery picker, so its result goes through the same
        // branch in onActivityResult.
        startActivityForResult(intent, SELECT_PHOTO);
    }
}
