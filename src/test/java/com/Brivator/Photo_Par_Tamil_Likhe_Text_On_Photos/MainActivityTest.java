/*
 * Robolectric tests that drive MainActivity and the screens it opens, end to end. They cover the
 * policy gate, the section dropdown and its grid, search, taps into the editor, the gallery pick,
 * the rate menu item, the permission prompts and Back. Each test runs the real activity lifecycle
 * and then drains the paused main looper, so that posted work such as filter results has run
 * before the grid is read. Results come from the static MainActivity.gv grid and from the shadows'
 * records of started activities, dialogs and toasts.
 */
package com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ListAdapter;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import com.karumi.dexter.DexterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric gives each test a fresh application, so MyPref starts empty and the policy flag
     * is unset unless a test writes it.
     */
    private final SharedPreferences myPref = app.getSharedPreferences("MyPref", 0);
    private static final String PACKAGE = "com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos";

    @Before
    public void grantPermissions() {
        Screens.grantPermissions();
    }

    /** Opens the photo grid as a user who has accepted the policy. */
    private MainActivity launch() {
        // Writing the flag before the activity is built skips the redirect to the policy screen.
        myPref.edit().putBoolean("status", true).commit();
        // setup runs create, start, resume and visible, so the activity is fully shown before the
        // looper is drained.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every task already queued on the main looper, which Robolectric otherwise leaves
        // waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> gridNames() {
        List<String> names = new ArrayList<>();
        // Reads through the grid, so it sees whichever adapter the current section installed, with
        // any filter applied.
        for (int i = 0; i < MainActivity.gv.getCount(); i++) {
            names.add(((Categories) MainActivity.gv.getItemAtPosition(i)).getName());
        }
        return names;
    }

    private static String component(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void privacyGateShowsUntilThePolicyIsAccepted() {
        // With no accepted flag, MainActivity is expected to finish at once and start
        // Policy_Activity.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(first.isFinishing());
        // Reading with a default of true shows that the key is still unset or false: the redirect
        // itself must not set it.
        assertFalse(myPref.getBoolean("status", true));
        Intent policy = shadowOf(first).getNextStartedActivity();
        assertEquals(Policy_Activity.class.getName(), component(policy));

        // Leaving the policy without accepting: the next start shows it again.
        Robolectric.buildActivity(Policy_Activity.class, policy).setup().pause().stop().destroy();
        // A new MainActivity still finishes, so tearing down the policy screen without a tap wrote
        // nothing.
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());

        // Starting the screen from the intent MainActivity sent gives it the same extras the
        // system would.
        Policy_Activity screen = Robolectric.buildActivity(Policy_Activity.class, policy).setup().get();
        assertEquals(app.getString(R.string.policy_text),
                ((TextView) screen.findViewById(R.id.policy_text)).getText().toString());
        screen.findViewById(R.id.accept).performClick();
        assertTrue(myPref.getBoolean("status", false));
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), component(shadowOf(screen).getNextStartedActivity()));
        // After accept, a new MainActivity stays open instead of redirecting.
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
    }

    @Test
    public void eachSectionFillsTheGridWithItsOwnPhotos() {
        MainActivity activity = launch();
        Spinner dropdown = Screens.find(activity.getWindow().getDecorView(), Spinner.class);
        List<Object> titles = new ArrayList<>();
        for (int i = 0; i < dropdown.getCount(); i++) {
            titles.add(dropdown.getItemAtPosition(i));
        }
        assertEquals(Arrays.asList("Couple", "Girls", "Boys", "Alone", "Love", "Model", "Memes"), titles);

        // Expected sizes and name prefixes per section, in the same order as the dropdown titles.
        // The Love section's photos are named Heart, which is why names differs from the titles.
        int[] counts = {16, 16, 16, 10, 10, 16, 10};
        String[] names = {"Couple", "Girls", "Boys", "Alone", "Heart", "Model", "Memes"};
        int[] firstImages = {R.drawable.couple_1, R.drawable.girls_1, R.drawable.boys_1, R.drawable.alone_1,
                R.drawable.love_1, R.drawable.model_1, R.drawable.memes_1};
        // Going from 6 down to 0 makes every selection a change, since Couple is showing after
        // launch, so each step really replaces the grid.
        for (int section = 6; section >= 0; section--) {
            activity.getActionBar().setSelectedNavigationItem(section);
            idle();
            // Each selection is expected to put a DummySectionFragment in R.id.container.
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container)
                    instanceof MainActivity.DummySectionFragment);
            List<String> shown = gridNames();
            assertEquals(counts[section], shown.size());
            // Names run "<name> Photos 1" to "<name> Photos <count>", so the last Alone photo is
            // "Alone Photos 10".
            assertEquals(names[section] + " Photos 1", shown.get(0));
            assertEquals(names[section] + " Photos " + counts[section], shown.get(counts[section] - 1));
            Categories first = (Categories) MainActivity.gv.getItemAtPosition(0);
            assertEquals(firstImages[section], first.getImage());
            // Binding a fresh cell checks that getView writes the item's name into grid_text.
            TextView cellName = MainActivity.gv.getAdapter().getView(0, null, MainActivity.gv).findViewById(R.id.grid_text);
            assertEquals(first.getName(), cellName.getText().toString());
        }
    }

    @Test
    public void chosenSectionSurvivesRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The controller is built but not yet created, so the flag written here is in place before
        // MainActivity starts.
        myPref.edit().putBoolean("status", true).commit();
        controller.setup().get().getActionBar().setSelectedNavigationItem(2);
        idle();
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // would.
        controller.recreate();
        idle();
        // Both the saved navigation index and the grid must come back as Boys.
        assertEquals(2, controller.get().getActionBar().getSelectedNavigationIndex());
        assertEquals("Boys Photos 1", gridNames().get(0));
    }

    /** Types the query into the search view (and submits it) and waits for the grid to follow. */
    private static void search(SearchView view, String query, boolean submit) throws InterruptedException {
        ListAdapter adapter = MainActivity.gv.getAdapter();
        // An array, so the anonymous observer can change the count.
        final int[] changes = {0};
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        };
        adapter.registerDataSetObserver(observer);
        view.setQuery(query, submit);
        // Filtering runs off the main thread, so the loop sleeps and drains the looper until the
        // notification arrives, waiting at most 500 × 10 ms. With submit, setQuery fires both the
        // text-change and the submit callbacks, so two notifications are awaited.
        for (int i = 0; i < 500 && changes[0] < (submit ? 2 : 1); i++) {
            Thread.sleep(10);
            idle();
        }
        // Unregistering keeps observers from piling up on the adapter over repeated searches.
        adapter.unregisterDataSetObserver(observer);
    }

    @Test
    public void searchFiltersTheSectionByNameIgnoringCase() throws InterruptedException {
        MainActivity activity = launch();
        SearchView searchView = Screens.find(activity.getWindow().getDecorView(), SearchView.class);

        // Lowercase "photos 1" matches names with a capital P, and the substring match also keeps
        // 10 to 16.
        search(searchView, "photos 1", false);
        assertEquals(Arrays.asList("Couple Photos 1", "Couple Photos 10", "Couple Photos 11", "Couple Photos 12",
                "Couple Photos 13", "Couple Photos 14", "Couple Photos 15", "Couple Photos 16"), gridNames());
        // A submitted exact name narrows the grid to one photo.
        search(searchView, "Couple Photos 3", true);
        assertEquals(Arrays.asList("Couple Photos 3"), gridNames());

        // A tap on a filtered cell opens that photo.
        MainActivity.gv.getAdapter().getView(0, null, MainActivity.gv).performClick();
        // Filtered cell 0 is Couple Photos 3, so its drawable is sent, not that of the unfiltered
        // first photo.
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(R.drawable.couple_3, editor.getIntExtra("Actor_Image", 0));

        // Heart photos belong to the Love section, so the Couple grid has none to match.
        search(searchView, "heart", false);
        assertEquals(0, MainActivity.gv.getCount());
        // The empty query matches every name and brings back all 16.
        search(searchView, "", false);
        assertEquals(16, MainActivity.gv.getCount());
    }

    @Test
    public void tappingACellOpensItsPhotoInTheEditor() {
        MainActivity activity = launch();
        // Child 1 is the second cell, Couple Photos 2.
        MainActivity.gv.getChildAt(1).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(Set_Photos.class.getName(), component(editor));
        assertEquals(R.drawable.couple_2, editor.getIntExtra("Actor_Image", 0));
        // The URL extra is an android.resource URI built from the package and the photo's display
        // name.
        assertEquals("android.resource://" + PACKAGE + "/drawable/Couple Photos 2", editor.getStringExtra("Actor_Text"));
    }

    @Test
    public void galleryPickOpensThePickedImageInTheEditor() {
        MainActivity activity = launch();
        // The gallery menu item is expected to start an image pick for a result, with request code
        // 100.
        shadowOf(activity).clickMenuItem(R.id.picture);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(100, pick.requestCode);
        // Clearing the record means the null checks below see only what the results start.
        shadowOf(activity).clearNextStartedActivities();

        // A cancelled pick must start nothing.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A photo that is gone by the time it is opened leaves the user on the grid.
        Uri gone = Uri.fromFile(new File(app.getCacheDir(), "removed.png"));
        // Opening a URI whose file does not exist is expected to fail quietly, without starting
        // the editor.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gone));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Uri picked = Uri.parse("content://gallery/photos/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The shadow content resolver serves these PNG bytes when the picked URI is opened.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(Set_Photos.class.getName(), component(editor));
        // 1000 is the value Set_Photos reads as a gallery image, with its URI in Actor_Text.
        assertEquals(1000, editor.getIntExtra("Actor_Image", 0));
        assertTrue(editor.getStringExtra("Actor_Text").startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }

    @Test
    public void rateOpensTheStoreOrElseItsWebPage() {
        MainActivity activity = launch();
        // By default the shadow application starts any intent, so the market link goes through.
        shadowOf(activity).clickMenuItem(R.id.refresh);
        assertEquals("market://details?id=" + PACKAGE, shadowOf(activity).getNextStartedActivity().getDataString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        // From here, starting an intent that no registered activity resolves throws
        // ActivityNotFoundException. The market link then fails, and only the web page, which the
        // browser entry above resolves, can start.
        shadowOf(app).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.refresh);
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void grantedPermissionsAreConfirmed() {
        launch();
        // Every permission was granted in the @Before method, so the request ends at once with
        // this toast.
        assertEquals("All permissions are granted!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permanentlyDeniedPermissionsOfferTheSettingsPage() {
        // Denying the granted list sends the request to Dexter's own prompt activity instead of
        // ending at once.
        shadowOf(app).denyPermissions(Screens.PERMISSIONS);
        MainActivity activity = launch();
        Intent dexter = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), component(dexter));

        // A second request while the first waits is a Dexter error.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Error occurred! ", ShadowToast.getTextOfLatestToast());

        // Starting the prompt from the recorded intent lets the test answer its permission
        // request.
        DexterActivity prompt = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        int[] denied = new int[request.requestedPermissions.length];
        // Answers the prompt as if the user had denied every permission.
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        idle();
        // Dropping the intents recorded so far leaves the settings intent as the next one.
        shadowOf(activity).clearNextStartedActivities();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button is expected to open this app's details page in the system settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + PACKAGE, settings.getDataString());
    }

    @Test
    public void backRunsTheInterstitialAndLeaves() {
        MainActivity activity = launch();
        // Only finishing is checked; whatever Back shows first is not examined.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
