/*
 * End-to-end sign-up tests. MainActivity's form, the sign-in result, the referral check and the
 * registration all run through Volley against the HTTP server on port 8088, which is started once
 * for the class if nothing listens there. Each call uses new random mobile numbers and emails, so
 * reruns and earlier tests don't meet already registered users. Replies come back on Volley
 * threads, so the helpers poll the main looper through waitFor until a toast, an intent or finish
 * shows up. The last test calls MainActivity's listener classes directly to cover statuses and
 * errors the server never sends.
 */
package com.lorsalin.luckytime;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.go.money.moneygo.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.Socket;
import java.util.Random;
import java.util.function.BooleanSupplier;

import unnamed.PrefUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up from the form to the main menu, against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Unseeded, so each run draws different numbers and emails.
     */
    private static final Random random = new Random();
    private Application application;

    @BeforeClass
    public static void startServer() throws Exception {
        if (!serverUp()) {
            String java = new File(System.getProperty("java.home"), "bin/java").getPath();
            // inheritIO sends the server's output to the test log.
            Process server = new ProcessBuilder(java, "stubs/server/ApiServer.java").inheritIO().start();
            // No class teardown stops the server, so a shutdown hook destroys the process when the
            // test JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // The loop polls up to 300 times at 100 ms, about 30 seconds. If the server is still
            // down it just ends, and the tests fail later on their requests.
            for (int i = 0; i < 300 && !serverUp(); i++) {
                Thread.sleep(100);
            }
        }
    }

    private static boolean serverUp() {
        // Opening and then closing a TCP connection is the readiness probe; any exception, such as
        // a refused connection, counts as down.
        try (Socket socket = new Socket("localhost", 8088)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Before
    public void device() {
        application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    @Test
    public void signUpWithoutReferralOpensTheMainMenu() throws Exception {
        String mobile = mobile();
        String email = email();
        MainActivity activity = signUp(mobile, email);
        // Email and mobile come back as stored values after the server accepts the sign-up.
        assertEquals(email, PrefUtils.getString(activity, PrefUtils.EMAIL, null));
        assertEquals(mobile, PrefUtils.getString(activity, PrefUtils.MOBILE, null));
        // "Test User" is the displayName extra that signIn puts in the sign-in result.
        assertEquals("Test User", PrefUtils.getString(activity, PrefUtils.USERNAME, null));
        assertFalse(PrefUtils.getString(activity, PrefUtils.REFERRAL_KEY, "").isEmpty());
        // The two ad ids are saved from the ad reply that follows a successful registration.
        assertEquals("fb-banner-test-1", PrefUtils.getString(activity, PrefUtils.FB_BANNER_ID, null));
        assertEquals("appnext-test-1", PrefUtils.getString(activity, PrefUtils.APP_NEXT_2, null));
        assertEquals(SlideMenuActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A messaging token that is not made yet does not stop the sign-up.
        FirebaseInstanceId.getInstance().deleteInstanceId();
        // signUp fails with "timed out" if the activity never finishes.
        signUp(mobile(), email());
    }

    @Test
    public void referralIsCheckedBeforeSignIn() {
        // The key saved by a successful sign-up is one the server knows, so it can serve as a
        // valid referral.
        String key = PrefUtils.getString(signUp(mobile(), email()), PrefUtils.REFERRAL_KEY, null);

        // The spaces around the key show that the input is trimmed before the check; a valid
        // referral leads on to the sign-in intent.
        MainActivity known = fillForm(mobile(), " " + key + " ");
        // The referral check is asynchronous, so the test polls for the sign-in intent instead of
        // reading it at once.
        waitFor(() -> {
            Intent started = shadowOf(known).getNextStartedActivity();
            return started != null && GoogleSignIn.ACTION_SIGN_IN.equals(started.getAction());
        });

        MainActivity unknown = fillForm(mobile(), "NOSUCHKEY");
        waitFor(() -> "Enter Valid Data".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected referral must also close the progress dialog.
        assertFalse(unknown.progressDialog.isShowing());

        // With no active network, ApiUtils.isNetworkAvailable returns false. The toast appears
        // during the click itself, so no waitFor is needed.
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity offline = fillForm(mobile(), key);
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertFalse(offline.progressDialog.isShowing());
    }

    @Test
    public void signInProblemsStopTheRegistration() {
        // An empty referral skips the check, so a sign-in activity for a result is already pending
        // after the click.
        MainActivity cancelled = fillForm(mobile(), "");
        // The pending sign-in is answered with RESULT_CANCELED and no data.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Your account not verify,Please Choose account", ShadowToast.getTextOfLatestToast());

        MainActivity denied = fillForm(mobile(), "");
        // The permission is denied only after the form is sent, so the denial is found after
        // sign-in and causes a request with code 1234.
        shadowOf(application).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        signIn(denied, email());
        assertEquals(1234, shadowOf(denied).getLastRequestedPermission().requestCode);
        assertFalse(denied.progressDialog.isShowing());
        // The grant is restored so the rest of this test can register.
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        String mobile = mobile();
        // Registering this mobile once makes the next sign-up with the same number a duplicate.
        signUp(mobile, email());
        MainActivity taken = fillForm(mobile, "");
        signIn(taken, email());
        waitFor(() -> "This mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // A duplicate number leaves the user on the form instead of moving on.
        assertFalse(taken.isFinishing());
    }

    @Test
    public void repliesAndErrorsTheServerDoesNotGive() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The listeners use progressDialog, so a fresh one is set before they are called directly.
        activity.progressDialog = new ProgressDialog(activity);
        // reply builds the same data and headers wrapper that JsonPostRequest delivers.
        new MainActivity.RegisterListener(activity).onResponse(reply("{\"status\":\"5\"}"));
        assertEquals("Enter Valid Captcha", ShadowToast.getTextOfLatestToast());
        new MainActivity.RegisterListener(activity).onResponse(reply("{\"status\":\"9\"}"));
        assertEquals("Fail,Please Try Again", ShadowToast.getTextOfLatestToast());

        // NetworkError, AuthFailureError and NoConnectionError share the connection message;
        // NoConnectionError is a NetworkError subclass.
        VolleyError[] errors = {new NetworkError(), new ServerError(), new AuthFailureError(), new ParseError(),
                new NoConnectionError(), new TimeoutError()};
        String[] messages = {"Cannot connect to Internet...Please check your connection!",
                "The server could not be found. Please try again after some time!!",
                "Cannot connect to Internet...Please check your connection!",
                "Parsing error! Please try again after some time!!",
                "Cannot connect to Internet...Please check your connection!",
                "Connection TimeOut! Please check your internet connection."};
        // The referral and register error listeners must map each error to the same message.
        for (int i = 0; i < errors.length; i++) {
            new MainActivity.ReferralErrorListener(activity).onErrorResponse(errors[i]);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            new MainActivity.RegisterErrorListener(activity).onErrorResponse(errors[i]);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        new MainActivity.AdsErrorListener(activity).onErrorResponse(new TimeoutError());
        assertEquals("Try Again...", ShadowToast.getTextOfLatestToast());

        // Ad status "9" fetches again; the server answers unknown ids with "0", which closes the dialog.
        activity.progressDialog.show();
        new MainActivity.AdsListener(activity).onResponse(reply("{\"status\":\"9\"}"));
        // The dialog is still showing right after the call because the new fetch only completes
        // later.
        assertTrue(activity.progressDialog.isShowing());
        waitFor(() -> !activity.progressDialog.isShowing());

        // User status "0": the notice shows instead of the login and the ad fetch, and OK closes the screen.
        activity.progressDialog.show();
        new MainActivity.RegisterListener(activity).onResponse(reply("{\"status\":\"1\",\"user_data\":{\"user_id\":\"0\",\"unique_id\":\"u\","
                + "\"referral\":\"\",\"refferal_key\":\"K\",\"username\":\"N\",\"email\":\"e\",\"mobile\":\"m\",\"profile\":\"\",\"status\":\"0\"}}"));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your Account ACTIVE after check admin,try after some time", shadowOf(notice).getMessage().toString());
        assertFalse(activity.progressDialog.isShowing());
        // A false result with a false default shows that LOGGED_IN was never written as true.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(PrefUtils.LOGGED_IN, false));
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the queued dismiss and finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        assertTrue(activity.isFinishing());
    }

    /**
     * A full sign-up with no referral: fill the form, answer the sign-in, then wait until
     * MainActivity finishes after the server accepts.
     */
    private MainActivity signUp(String mobile, String email) {
        MainActivity activity = fillForm(mobile, "");
        signIn(activity, email);
        waitFor(activity::isFinishing);
        return activity;
    }

    /**
     * The box is ticked so validation reaches the referral or sign-in step; the click starts that
     * step at once.
     */
    private MainActivity fillForm(String mobile, String referral) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.mobileInput.setText(mobile);
        activity.referralInput.setText(referral);
        activity.privacyCheckBox.setChecked(true);
        activity.findViewById(R.id.btn_request).performClick();
        return activity;
    }

    /**
     * Answers the pending startActivityForResult with RESULT_OK and the email and displayName
     * extras. If nothing is pending, getNextStartedActivityForResult gives null and this throws
     * NullPointerException.
     */
    private static void signIn(MainActivity activity, String email) {
        Intent account = new Intent().putExtra("email", email).putExtra("displayName", "Test User");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, account);
    }

    private static JSONObject reply(String data) throws Exception {
        // The header value is arbitrary; the listeners are only handed a headers object containing
        // it.
        return new JSONObject().put("data", new JSONObject(data)).put("headers", new JSONObject().put("rendom", "r"));
    }

    private static String mobile() {
        // 100000000 plus a value below 900000000 is always nine digits, so the result is ten
        // digits starting with 9, for example "9" + 123456789 = "9123456789", which passes the
        // length check.
        return "9" + (100000000 + random.nextInt(900000000));
    }

    private static String email() {
        // nextInt(Integer.MAX_VALUE) is never negative, so the address has no minus sign.
        return "user" + random.nextInt(Integer.MAX_VALUE) + "@example.com";
    }

    /**
     * Each pass idles the main looper, so posted Volley deliveries run, and then tests the
     * condition. 400 passes at 50 ms each give up after about 20 seconds plus idle time, and an
     * interrupt becomes an AssertionError.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }
}
