/*
 * Robolectric tests that pin down the app's behaviour on the device: push messages turned into
 * notifications, launcher wiring, the date and JSON helpers, the screen helpers, outside intents
 * and permissions. JUnit makes a new instance for each test method, so the Application, its
 * NotificationManager and a fully set-up MainActivity are created fresh every time. Pushes run
 * through MyFirebaseMessagingService started with an intent. A notification tap is checked by
 * sending its PendingIntent and reading the next activity recorded as started.
 */
package com.dalrizo.dalrizo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalrizo.dalrizo.activities.AlertActivity;
import com.dalrizo.dalrizo.models.BidDate;
import com.dalrizo.dalrizo.models.User;
import com.dalrizo.dalrizo.services.MyFirebaseMessagingService;
import com.dalrizo.dalrizo.utility.ConstantMethods;
import com.dalrizo.dalrizo.utility.Constants;
import com.dalrizo.dalrizo.utility.DateUtility;
import com.dalrizo.dalrizo.utility.JsonUtil;
import com.dalrizo.dalrizo.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * User JSON with the four fields User reads; later checks expect its refCode and contact to
     * survive parsing.
     */
    private static final String USER = "{\"userId\":\"1\",\"fullName\":\"Asha Rao\",\"contact\":\"9000000001\",\"refCode\":\"ASHA01\"}";

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    /**
     * setup() drives the activity through create, start and resume, so the helpers get an activity
     * that is live and showing.
     */
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void push(Intent message) {
        // startCommand(0, 1) calls onStartCommand with flags 0 and startId 1;
        // FirebaseMessagingService builds the RemoteMessage from the intent's title and body
        // extras only.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    private String text(View view, int id) {
        // The cast is unchecked, so the id must belong to a TextView inside that view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private void assertTapOpensAlertActivity(PendingIntent tap) throws PendingIntent.CanceledException {
        // Sending the intent makes Robolectric record the activity start for the next line to
        // read.
        tap.send();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertActivity.class.getName(), started.getComponent().getClassName());
        // resolveActivity gives null for a component the manifest does not declare, so this also
        // checks that AlertActivity is declared.
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));
    }

    @Test
    public void pushMessagePostsCustomNotificationWhoseTapOpensAlertActivity() throws Exception {
        // Reset first: the flag is static, so an earlier test in the same JVM may already have set
        // it.
        Constants.NOTIFICATION_BADGE = false;
        // Only the title and body extras reach the message; the action string is not checked.
        push(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Result").putExtra("body", "Bazar: 2"));

        assertTrue(Constants.NOTIFICATION_BADGE);
        // The push path is expected to post under id 1005 on channel notify_001, apart from
        // showNotification's id 100.
        Notification notification = shadowOf(manager).getNotification(1005);
        assertEquals("notify_001", notification.getChannelId());
        // The notification uses a custom RemoteViews layout, so it is inflated into a throwaway
        // FrameLayout to read its texts.
        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("Result", text(view, R.id.content_title));
        assertEquals("Bazar: 2", text(view, R.id.content_text));
        // Expects two-digit hours and minutes, a space, then at least one more character, as in
        // "01:05 PM".
        assertTrue(text(view, R.id.timestamp).matches("\\d\\d:\\d\\d .+"));
        assertTapOpensAlertActivity(notification.contentIntent);
    }

    @Test
    public void pushMessageWithoutNotificationPartPostsNothing() {
        // With no title and no body, RemoteMessage's notification part is null, and nothing may be
        // posted.
        push(new Intent("com.google.firebase.MESSAGING_EVENT"));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void showNotificationPostsBigText() throws Exception {
        // setupService gives the service a ready context; showNotification is then called
        // directly, skipping onMessageReceived.
        Robolectric.setupService(MyFirebaseMessagingService.class).showNotification("You won 90 points", "Result");

        Notification notification = shadowOf(manager).getNotification(100);
        // Big-text style: the body is expected under EXTRA_BIG_TEXT and the title under
        // EXTRA_TITLE.
        assertEquals("You won 90 points", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("Result", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Exactly one channel must exist after this single call.
        assertEquals(1, shadowOf(manager).getNotificationChannels().size());
        assertTapOpensAlertActivity(notification.contentIntent);
    }

    @Test
    public void launcherOpensMainActivity() {
        // Reads the manifest's launcher entry; a missing entry gives null here and fails on
        // getComponent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The title comes from the activity's label and is expected to equal the app_name string.
        assertEquals(app.getString(R.string.app_name), main.getTitle().toString());
    }

    @Test
    public void datesParseFormatStepAndBadInputGivesNull() {
        // The pattern when none is given is expected to be dd-MM-yyyy.
        Date day = DateUtility.stringToDate("30-12-2026");
        // Leading and trailing spaces must be tolerated, and both spellings of 30 Dec 2026 must
        // give the same Date.
        assertEquals(day, DateUtility.stringToDate(" 30/12/2026 ", "dd/MM/yyyy"));
        assertEquals("31-12-2026", DateUtility.dateToString(DateUtility.getNextDate(day, 1), "dd-MM-yyyy"));
        // 13:05:00 becomes " 01:05 PM"; note the leading space in the expected text.
        assertEquals(" 01:05 PM", DateUtility.timeFrom24To12("13:05:00"));
        // Six more days from 30 Dec gives 7 entries, because the start day is included: 30, 31, 1,
        // 2, 3, 4 and 5 Jan, so the last entry shows the rollover into 2027.
        List<BidDate> week = DateUtility.getNextWeekDays(day, 6);
        assertEquals(7, week.size());
        assertEquals("Tue, 05 Jan, 2027", week.get(6).getDateString());
        // Bad input gives null rather than an exception: dots fail the default pattern, words fail
        // the given one, and "noon" is not a time.
        assertNull(DateUtility.stringToDate("30.12.2026"));
        assertNull(DateUtility.stringToDate("soon", "dd/MM/yyyy"));
        assertNull(DateUtility.timeFrom24To12("noon"));
    }

    @Test
    public void jsonRoundTripsAndBadOrEmptyJsonGivesNull() {
        User user = (User) JsonUtil.jsonToObject(USER, User.class);
        assertEquals("ASHA01", user.getRefCode());
        // Round trip: serialise the parsed user, wrap it in brackets to make a one-element array,
        // then parse that back as a list.
        List<?> users = JsonUtil.jsonToList("[" + JsonUtil.objectToJson(user) + "]", User.class);
        assertEquals("9000000001", ((User) users.get(0)).getContact());
        // Truncated JSON and an empty string must both give null, for a single object and for a
        // list.
        assertNull(JsonUtil.jsonToObject("{\"userId\":", User.class));
        assertNull(JsonUtil.jsonToObject("", User.class));
        assertNull(JsonUtil.jsonToList("", User.class));
    }

    @Test
    public void screenHelpers() {
        // Robolectric's ShadowToast records the text without needing a real window.
        Utils.showToast(activity, "Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(Utils.isSuccess("SUCCESS"));
        assertFalse(Utils.isSuccess("failure"));

        // Expected to show the dialog at once, using a layout whose tvTitle holds the first
        // argument.
        Utils.selectBazaarTypeDialog(activity, "Open", "Bids close at 11");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Open", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());

        EditText edit = new EditText(activity);
        // A limit of 3, so setting five characters keeps only "123".
        Utils.setMaxLength(3, edit);
        edit.setText("12345");
        assertEquals("123", edit.getText().toString());

        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // The keyboard is shown first so that hiding it can be observed.
        keyboard.showSoftInput(edit, 0);
        ConstantMethods.hideKeyboard(activity);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void whatsAppOpensOnlyWhenAnAppTakesItAndShareCarriesReferralCode() {
        // With nothing resolving the WhatsApp intent, no activity may be started.
        Utils.openWhatsApp(activity, "919000000001");
        assertNull(shadowOf(activity).getNextStartedActivity());

        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "Chat";
        // The intent openWhatsApp is expected to build: a view of the WhatsApp send link for that
        // number, bound to the WhatsApp package.
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=919000000001"));
        // Registering a handler for exactly that package-bound intent lets the second call find
        // one.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(chat.setPackage("com.whatsapp"), whatsApp);
        Utils.openWhatsApp(activity, "919000000001");
        assertEquals(chat.getData(), shadowOf(activity).getNextStartedActivity().getData());

        Utils.openShareApp(activity, (User) JsonUtil.jsonToObject(USER, User.class));
        // The share goes through a chooser, so the actual send intent travels in the started
        // intent's EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("REFERRAL CODE : ASHA01"));
    }

    @Test
    public void storagePermissionsAreRequestedWhenMissingAndDeviceIdIsRead() {
        // Nothing is granted yet, so the check returns false and requests all three permissions
        // under REQUEST_TAKE_PHOTO.
        assertFalse(Utils.checkPermissionsStorage(activity));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Utils.REQUEST_TAKE_PHOTO, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Granting only the two storage permissions is enough for true, even though CAMERA stays
        // denied.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(Utils.checkPermissionsStorage(activity));

        // Robolectric lets the test write ANDROID_ID, so getDeviceId is expected to return exactly
        // that setting.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", Utils.getDeviceId(activity));
    }
}
