/*
 * Runs one Robolectric test, either under a JUnit runner or through main, that follows the app's
 * launcher intent and plays the user's part at the policy screen and at the permission prompt. It
 * then prints the screen the user lands on, with its section dropdown and the names in its photo
 * grid. The helper open follows any activity that finishes at once to the one it started, so
 * launch only ever works on a screen that stays open.
 */
package com.Brivator.Photo_Par_Tamil_Likhe_Text_On_Photos;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host here: Robolectric opens the manifest's launcher activity as a user's
 * tap on the icon would, and this prints what the screen shows. On a first launch the user grants
 * the permissions that the app asks for and accepts the privacy policy before the photo grid opens.
 * Run it with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // runClasses honours the @RunWith runner, so main needs no other test harness around it.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 only when every test passed, so a build step can fail on a nonzero
        // code.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher entry gives an intent with an explicit component, which open
        // needs in order to load the class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(intent);
        // The policy screen only shows up when it is the first screen that open settles on; after
        // Accept, the activity that it starts is opened in the same way.
        if (screen instanceof Policy_Activity) {
            System.out.println("Privacy policy: " + ((TextView) screen.findViewById(R.id.policy_text)).getText());
            System.out.println("[Accept]");
            screen.findViewById(R.id.accept).performClick();
            screen = open(shadowOf(screen).getNextStartedActivity());
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        Spinner dropdown = Screens.find(screen.getWindow().getDecorView(), Spinner.class);
        for (int i = 0; i < dropdown.getCount(); i++) {
            // Both prefixes are ten characters long, so the names line up and only the selected
            // entry carries ">".
            System.out.println((i == dropdown.getSelectedItemPosition() ? "Section > " : "Section   ")
                    + dropdown.getItemAtPosition(i));
        }
        GridView grid = screen.findViewById(R.id.gridView1);
        System.out.println("Grid: " + grid.getCount() + " photos");
        for (int i = 0; i < grid.getCount(); i++) {
            // Every grid item is cast to Categories, so an adapter that held any other type would
            // throw ClassCastException here.
            System.out.println("  " + ((Categories) grid.getItemAtPosition(i)).getName());
        }
    }

    /**
     * Opens the activity that the intent names, the way the system would, and returns it; where it
     * finishes at once, the one it started instead. The user grants the system's permission prompt.
     */
    private static Activity open(Intent intent) throws Exception {
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible, as a real launch
        // would.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling the main looper runs work that the activity posted, so that a permission request
        // made from posted code is recorded before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest prompt = shadowOf(activity).getLastRequestedPermission();
        if (prompt != null) {
            System.out.println("Permissions asked: " + String.join(", ", prompt.requestedPermissions) + " [Allow]");
            // Robolectric records the system's permission screen as a started intent; taking it
            // off here keeps the recursion below and the policy step from treating it as the next
            // screen.
            shadowOf(activity).getNextStartedActivity(); // the system's prompt
            shadowOf(activity.getApplication()).grantPermissions(prompt.requestedPermissions);
            // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
            // permission is reported as granted.
            int[] granted = new int[prompt.requestedPermissions.length];
            activity.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, granted);
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // When the activity finishes without starting anything, getNextStartedActivity gives null
        // and the recursive call throws on intent.getComponent().
        if (activity.isFinishing()) {
            return open(shadowOf(activity).getNextStartedActivity());
        }
        return activity;
    }
}
