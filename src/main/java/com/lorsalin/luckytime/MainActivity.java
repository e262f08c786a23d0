/*
 * Registers the user: the button checks the mobile number and privacy box, optionally checks a
 * referral code with the server, runs Google sign-in, then posts account, device and referral data
 * for registration. Each network step is a Volley POST whose listener starts the next:
 * ReferralListener starts sign-in, onActivityResult sends registration, RegisterListener stores
 * the profile and calls fetchAds, and AdsListener stores ad settings and opens SlideMenuActivity.
 * These callbacks share progressDialog, which the button creates first; status branches that stop
 * the flow and the error listeners dismiss it. Each response listener stores headers.rendom in
 * RequestToken before branching on data.status.
 */
package com.lorsalin.luckytime;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.go.money.moneygo.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.lorsalin.luckytime.AppUtils.HomeCustomButton;
import com.lorsalin.luckytime.AppUtils.HomeCustomEditText;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiUtils;
import unnamed.JsonPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import unnamed.PrefUtils;
import unnamed.RequestToken;
import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;
import unnamed.SdkInitializer;

public class MainActivity extends Activity  {


    /**
     * Both inputs are read again in onActivityResult after sign-in returns, so registration sends
     * whatever the fields hold at that moment, not at the button press.
     */
    HomeCustomEditText mobileInput;
    HomeCustomEditText referralInput;
    private HomeCustomButton requestButton;
    CheckBox privacyCheckBox;
    private TextView policyLabel;



    /**
     * Built in onCreate with the email scope; ReferralListener also reaches through the activity
     * to start sign-in with it.
     */
    GoogleSignInClient googleSignInClient;
    /**
     * Request code for the Google sign-in intent; onActivityResult and ReferralListener both rely on
     * this same value.
     */
    int signInRequestCode = 100;


    /**
     * Null until the first valid button press creates it; the listeners and onActivityResult call
     * dismiss on it, so they depend on that press having happened first.
     */
    ProgressDialog progressDialog;

    private String[] permissions = {Manifest.permission.READ_PHONE_STATE};
    /**
     * The device values stay empty until onActivityResult fills them, just before the register
     * request, and only when phone state permission is granted.
     */
    private String imei="";
    private String androidId = "";
    private String fcmToken = "";
    /**
     * Filled from the Google account in onActivityResult; userName is defaulted to empty there,
     * while userEmail is sent as received.
     */
    private String userName,userEmail;


    // Sends the referral code to the server; the reply is handled by ReferralListener and
    // ReferralErrorListener.
    static void sendReferral(MainActivity activity, String referral) {
        // A new request queue is made on every call, including each status "9" resend from
        // ReferralListener.
        RequestQueue queue = Volley.newRequestQueue(activity);
        String url = ApiUtils.BASE_URL + ApiUtils.CHECK_REFERRAL;
        Map<String, String> params = new HashMap<>();
        // The caller passes already trimmed text, so a referral made only of spaces arrives here
        // as an empty string and is still sent.
        params.put("referral", referral.toString());
        // ReferralRequest supplies its own getParams with only the referral. The params map built
        // here goes to the superclass, so both carry the same single key.
        Request objectRequest = new ReferralRequest(activity, Request.Method.POST, url, params,
                new ReferralListener(activity, referral), new ReferralErrorListener(activity), referral);
        // Caching is off so every check reaches the server instead of reusing an earlier reply.
        objectRequest.setShouldCache(false);
        // A 20000 ms timeout with one retry and the default backoff multiplier of 1: the first try
        // waits 20000 ms, the retry 20000 + 20000 × 1 = 40000 ms, so a TimeoutError reaches the
        // error listener after about 60 s. fetchAds and the register request use the same policy.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        queue.add(objectRequest);
    }

    // Loads the ad settings for the stored user; the reply is handled by AdsListener and
    // AdsErrorListener.
    static void fetchAds(MainActivity activity) {
        // Reads the user_id and unique_id that RegisterListener stored after registration. If they
        // were never stored, empty strings are sent.
        RequestQueue queue = Volley.newRequestQueue(activity);
        // Called after RegisterListener sees an active account, and again by AdsListener on status
        // "9".
        String url = ApiUtils.BASE_URL + ApiUtils.GET_ADS;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getString(activity, PrefUtils.USER_ID, ""));
        params.put("unique_id", PrefUtils.getString(activity, PrefUtils.UNIQUE_ID, ""));
        Request objectRequest = new JsonPostRequest(Request.Method.POST, url, params,
                new AdsListener(activity), new AdsErrorListener(activity));
        objectRequest.setShouldCache(false);
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        // Volley delivers responses on the main thread, which lets the listeners dismiss the
        // dialog and start activities directly.
        queue.add(objectRequest);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final MainActivity activity = this;

        SdkInitializer.init(this);

        // Asked at startup so the permission is likely settled before onActivityResult reads the
        // device ID; if it is still denied there, registration is not sent and the request is made
        // again.
        requestPhoneStatePermission();


        //initilaize all view
        referralInput = (HomeCustomEditText) findViewById(R.id.ed_upass);
        mobileInput = (HomeCustomEditText) findViewById(R.id.ed_umob);
        requestButton = (HomeCustomButton) findViewById(R.id.btn_request);
        privacyCheckBox = (CheckBox) findViewById(R.id.checkPrivacy);
        policyLabel = (TextView) findViewById(R.id.lblpolicy);


        // Opens the privacy page; PrivacyActivity reads ad IDs from PrefUtils, which stay unset
        // until AdsListener stores them.
        policyLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PrivacyActivity.class);
                startActivity(intent);
            }
        });


        // requestEmail makes the account's email available to onActivityResult, which sends it as
        // the "email" parameter.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(activity, gso);


        // Checks run in order and stop at the first failure: empty number, fewer than 10
        // characters, then the privacy box. For example "98765" fails the length check, while "
        // 9876543210 " trims to 10 characters and passes; no upper limit or digit check is made.
        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A whitespace-only number counts as empty. The length check below uses the
                // trimmed text as well.
                if (mobileInput.getText().toString().trim().equals("")) {
                    mobileInput.setError("Please Enter Mobile No");
                    mobileInput.requestFocus();
                } else if (mobileInput.getText().toString().trim().length() < 10) {
                    mobileInput.setError("Please Enter Valid Mobile No");
                    mobileInput.requestFocus();
                } else if (!privacyCheckBox.isChecked()) {
                    Toast.makeText(activity, "Please Accept Privacy Policy", Toast.LENGTH_SHORT).show();
                } else {
                    // Created on every valid press before either branch; the user cannot cancel
                    // it, so only the callbacks can remove it.
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setMessage("Please Wait....");
                    progressDialog.show();

                    // This emptiness test uses untrimmed text: a referral of only spaces is not
                    // empty here and goes to sendReferral instead of straight to sign-in.
                    if(referralInput.getText().toString().equals("")){
                        Intent signInIntent  = googleSignInClient.getSignInIntent();
                        startActivityForResult(signInIntent, signInRequestCode);
                    }else {
                        //send referral network

                        if (ApiUtils.isNetworkAvailable(activity)) {
                            final String referral = referralInput.getText().toString().trim();
                            sendReferral(activity, referral);
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(activity, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });

    }

    @SuppressLint("InlinedApi")
    private void requestPhoneStatePermission() {

        // Asks only when the permission is missing, with request code 1234; the answer comes
        // later, so it may still be missing right after this returns.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permissions, 1234);
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the button's empty-referral path and ReferralListener's status "1" start sign-in
        // with this code, so both continue here.
        if (requestCode == signInRequestCode) {

            // A cancelled or failed sign-in gives a failed task, and getResult then throws the
            // ApiException caught below, which dismisses the dialog.
            Task<GoogleSignInAccount> googleSignInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount acct = googleSignInAccountTask.getResult(ApiException.class);
                if (acct != null) {
                    userName = acct.getDisplayName();
                    String personGivenName = acct.getGivenName();
                    String personFamilyName = acct.getFamilyName();
                    userEmail = acct.getEmail();
                    String personId = acct.getId();
                    Uri personPhoto = acct.getPhotoUrl();



                    RequestQueue queue = Volley.newRequestQueue(MainActivity.this);
                    String url = ApiUtils.BASE_URL + ApiUtils.REGISTER;


                    fcmToken = FirebaseInstanceId.getInstance().getToken();
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                    // If phone state permission is still denied, nothing is sent: the dialog is
                    // dismissed and permission is asked for again, so the user must press the
                    // button once more after granting.
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        progressDialog.dismiss();
                        requestPhoneStatePermission();
                    } else {

                        // getDeviceId needs READ_PHONE_STATE, which is why it is read only inside
                        // the granted branch.
                        imei = telephonyManager.getDeviceId();
                        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        // A token not made yet, a phone without a device ID and an account without
                        // a display name are sent as empty values.
                        fcmToken = fcmToken == null ? "" : fcmToken;
                        imei = imei == null ? "" : imei;
                        userName = userName == null ? "" : userName;

                        Map<String, String> params = new HashMap<String, String>();
                        // These keys are the registration contract that RegisterListener expects a
                        // "data"/"user_data" reply to. The referral here is the raw field text,
                        // not trimmed.
                        params.put("referral", referralInput.getText().toString());
                        params.put("mobile", mobileInput.getText().toString());
                        params.put("imei", imei.toString());
                        params.put("token", fcmToken.toString());
                        params.put("username", userName.toString());
                        params.put("email", userEmail.toString());
                        params.put("android_id", androidId.toString());

                        // Passing this activity lets RegisterListener reach progressDialog and use
                        // the activity as the PrefUtils context.
                        Request objectRequest = new JsonPostRequest(Request.Method.POST, url, params,
                                new RegisterListener(this), new RegisterErrorListener(this));
                        objectRequest.setShouldCache(false);
                        objectRequest.setRetryPolicy(new DefaultRetryPolicy(
                                20000,
                                1,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                        ));
                        queue.add(objectRequest);
                    }


                }

            } catch (ApiException e) {
                progressDialog.dismiss();
                Toast.makeText(MainActivity.this, "Your account not verify,Please Choose account" , Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Continues after the referral check: status "1" starts Google sign-in with the dialog left
     * open for onActivityResult, "9" resends the same referral with no count kept, and any other
     * status dismisses the dialog with a generic message.
     */
    static final class ReferralListener
            implements Response.Listener {
        ReferralListener(MainActivity activity, String referral) {
            this.activity = activity;
            this.referral = referral;
        }

        @Override
        public final void onResponse(Object object) {
            JSONObject response = (JSONObject) object;

            try {
                JSONObject data = response.getJSONObject("data");
                String status = data.getString("status");
                // The header value is stored before the status is looked at, so it is kept even
                // for a rejected referral; a reply without "headers" throws JSONException and
                // nothing after it runs.
                JSONObject headers = response.getJSONObject("headers");
                RequestToken.setRandom(headers.getString("rendom"));
                if (status.equals("1")) {
                    Intent intent = this.activity.googleSignInClient.getSignInIntent();
                    this.activity.startActivityForResult(intent, this.activity.signInRequestCode);
                } else if (status.equals("9")) {
                    MainActivity.sendReferral(this.activity, this.referral);
                } else {

                    this.activity.progressDialog.dismiss();
                    Toast.makeText(this.activity, "Enter Valid Data", Toast.LENGTH_SHORT).show();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Kept so a status "9" reply can resend exactly the same code.
         */
        private String referral;
        private MainActivity activity;
    }

    /**
     * Maps referral-check transport errors to a user message. NetworkError, AuthFailureError and
     * NoConnectionError share one text.
     */
    static final class ReferralErrorListener
            implements Response.ErrorListener {
        ReferralErrorListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onErrorResponse(VolleyError volleyError) {
            // A VolleyError of none of the listed types leaves message null, and "" + null shows
            // the text "null". Types are tested in order, so the first match wins.
            String message = null;
            if ((volleyError instanceof NetworkError)) {
                message = "Cannot connect to Internet...Please check your connection!";

            } else if ((volleyError instanceof ServerError)) {
                message = "The server could not be found. Please try again after some time!!";

            } else if ((volleyError instanceof AuthFailureError)) {
                message = "Cannot connect to Internet...Please check your connection!";

            } else if ((volleyError instanceof ParseError)) {
                message = "Parsing error! Please try again after some time!!";

            } else if ((volleyError instanceof NoConnectionError)) {
                message = "Cannot connect to Internet...Please check your connection!";
            } else if ((volleyError instanceof TimeoutError)) {
                message = "Connection TimeOut! Please check your internet connection.";
            }

            // Dismissed on every error so the user can press the button again.
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, "" + message, Toast.LENGTH_SHORT).show();

        }

        private MainActivity activity;
    }

    /**
     * Sends the referral check; the getParams override builds the form body from the referral
     * alone.
     */
    static final class ReferralRequest
            extends JsonPostRequest {
        ReferralRequest(MainActivity activity, int method, String url, Map<String, String> params,
                        Response.Listener listener, Response.ErrorListener errorListener, String referral) {
            super(method, url, params, listener, errorListener);
            this.referral = referral;
        }

        @Override
        protected final Map<String, String> getParams() {
            // A new map on each call, holding only the "referral" key.
            HashMap params = new HashMap();
            params.put("referral", this.referral.toString());
            return params;
        }

        private String referral;
    }

    /**
     * Handles the registration reply. Status "1" saves the profile and fetches ads if active. "2"
     * and unknown statuses show the server's "message". "5" and "9" show fixed texts.
     */
    static final class RegisterListener
            implements Response.Listener {
        RegisterListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onResponse(Object object) {
            JSONObject response = (JSONObject) object;
            try {
                JSONObject data = response.getJSONObject("data");
                String status = data.getString("status");
                JSONObject headers = response.getJSONObject("headers");
                RequestToken.setRandom(headers.getString("rendom"));
                if (status.equals("1")) {
                    // Each user_data key is read with getString, so a missing key throws into the
                    // catch after the earlier keys were saved; without "profile", for example, the
                    // seven values before it stay stored and the dialog stays shown.
                    JSONObject userData = data.getJSONObject("user_data");
                    PrefUtils.putString(this.activity, PrefUtils.USER_ID, "" + userData.getString("user_id"));
                    PrefUtils.putString(this.activity, PrefUtils.UNIQUE_ID, "" + userData.getString("unique_id"));
                    PrefUtils.putString(this.activity, PrefUtils.REFERRAL, "" + userData.getString("referral"));
                    PrefUtils.putString(this.activity, PrefUtils.REFERRAL_KEY, "" + userData.getString("refferal_key"));
                    PrefUtils.putString(this.activity, PrefUtils.USERNAME, "" + userData.getString("username"));
                    PrefUtils.putString(this.activity, PrefUtils.EMAIL, "" + userData.getString("email"));
                    PrefUtils.putString(this.activity, PrefUtils.MOBILE, "" + userData.getString("mobile"));
                    PrefUtils.putString(this.activity, PrefUtils.PROFILE, "" + userData.getString("profile"));
                    // A user status of "0" shows a blocking notice instead of the login and ad fetch.
                    if (userData.getString("status").equals("0")) {
                        this.activity.progressDialog.dismiss();
                        AlertDialog.Builder dialog = new AlertDialog.Builder(this.activity);
                        dialog.setCancelable(false);
                        dialog.setMessage("Your Account ACTIVE after check admin,try after some time");
                        // The callback gets this listener, not the activity, and reaches the
                        // activity through its activity field.
                        dialog.setPositiveButton("OK", new NoticeOkListener(this));
                        dialog.create().show();
                    } else {
                        // Set before the ads load. AdsListener sets it again on success.
                        PrefUtils.putBoolean(this.activity, PrefUtils.LOGGED_IN, true);
                        // The dialog stays open here; AdsListener or AdsErrorListener dismisses
                        // it.
                        MainActivity.fetchAds(this.activity);
                    }

                } else if (status.equals("2")) {
                    this.activity.progressDialog.dismiss();
                    // If "message" is missing, getString throws after the dialog is already
                    // dismissed, so no toast appears.
                    String message = data.getString("message");
                    Toast.makeText(this.activity, "" + message, Toast.LENGTH_SHORT).show();
                } else if (status.equals("5")) {
                    this.activity.progressDialog.dismiss();
                    Toast.makeText(this.activity, "Enter Valid Captcha", Toast.LENGTH_SHORT).show();
                } else if (status.equals("9")) {

                    this.activity.progressDialog.dismiss();
                    Toast.makeText(this.activity, "Fail,Please Try Again", Toast.LENGTH_SHORT).show();
                } else {
                    this.activity.progressDialog.dismiss();
                    String message = data.getString("message");
                    Toast.makeText(this.activity, "" + message, Toast.LENGTH_SHORT).show();

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Package-private and final because NoticeOkListener reads it through its callback
         * reference.
         */
        final MainActivity activity;

        /**
         * OK of the notice that the account waits for the admin: closes the notice and the screen.
         */
        static final class NoticeOkListener
                implements DialogInterface.OnClickListener {
            NoticeOkListener(RegisterListener callback) {
                this.callback = callback;
            }

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Closes the registration screen; LOGGED_IN is not set on this path.
                this.callback.activity.finish();
            }

            private RegisterListener callback;
        }
    }

    /**
     * Registration error handler. Same message mapping as ReferralErrorListener, but the dialog is
     * dismissed before the message is chosen.
     */
    static final class RegisterErrorListener
            implements Response.ErrorListener {
        RegisterErrorListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onErrorResponse(VolleyError volleyError) {
            this.activity.progressDialog.dismiss();
            String message = null;
            if ((volleyError instanceof NetworkError)) {
                message = "Cannot connect to Internet...Please check your connection!";

            } else if ((volleyError instanceof ServerError)) {
                message = "The server could not be found. Please try again after some time!!";

            } else if ((volleyError instanceof AuthFailureError)) {
                message = "Cannot connect to Internet...Please check your connection!";

            } else if ((volleyError instanceof ParseError)) {
                message = "Parsing error! Please try again after some time!!";

            } else if ((volleyError instanceof NoConnectionError)) {
                message = "Cannot connect to Internet...Please check your connection!";
            } else if ((volleyError instanceof TimeoutError)) {
                message = "Connection TimeOut! Please check your internet connection.";
            }

            // As in ReferralErrorListener, an unlisted error type shows the text "null".
            Toast.makeText(this.activity, "" + message, Toast.LENGTH_SHORT).show();
        }

        private MainActivity activity;
    }

    /**
     * Completes login: status "1" saves ad settings and opens the menu screen, "9" fetches again
     * with no count kept, and any other status only dismisses the dialog, leaving the user here
     * with LOGGED_IN already set by RegisterListener.
     */
    static final class AdsListener
            implements Response.Listener {
        AdsListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onResponse(Object object) {
            JSONObject response = (JSONObject) object;
            try {
                JSONObject data = response.getJSONObject("data");
                String status = data.getString("status");
                JSONObject headers = response.getJSONObject("headers");
                RequestToken.setRandom(headers.getString("rendom"));
                if (!status.equals("1")) {
                    if (status.equals("9")) {
                        MainActivity.fetchAds(this.activity);
                    } else {
                        this.activity.progressDialog.dismiss();
                    }
                } else {
                    // Every ad key is read with getString; a missing key throws into the catch
                    // after the earlier keys are saved, and the dialog stays shown.
                    JSONObject ads = data.getJSONObject("ads");
                    PrefUtils.putString(this.activity, PrefUtils.BANNER, "" + ads.getString("banner"));
                    PrefUtils.putString(this.activity, PrefUtils.BANNER2, "" + ads.getString("banner2"));
                    PrefUtils.putString(this.activity, PrefUtils.BANNER3, "" + ads.getString("banner3"));
                    PrefUtils.putString(this.activity, PrefUtils.INTERSTITIAL, "" + ads.getString("interstrial"));
                    PrefUtils.putString(this.activity, PrefUtils.AD_STATUS, "" + ads.getString("ad_status"));
                    PrefUtils.putString(this.activity, PrefUtils.STARTAPP_VIDEO, "" + ads.getString("startapp_video"));
                    PrefUtils.putString(this.activity, PrefUtils.FB_BANNER_ID, "" + ads.getString("fb_bannerid"));
                    PrefUtils.putString(this.activity, PrefUtils.FB_FULLSCREEN_ID, "" + ads.getString("fb_fullscreenid"));
                    PrefUtils.putString(this.activity, PrefUtils.APP_NEXT, "" + ads.getString("app_next"));
                    PrefUtils.putString(this.activity, PrefUtils.APP_NEXT_2, "" + ads.getString("app_next"));
                    PrefUtils.putString(this.activity, PrefUtils.FB_NATIVE, "" + ads.getString("fb_native"));
                    // Dismissed before finish so the dialog is not left attached to a closing
                    // window.
                    this.activity.progressDialog.dismiss();
                    PrefUtils.putBoolean(this.activity, PrefUtils.LOGGED_IN, true);
                    Intent intent = new Intent(activity, SlideMenuActivity.class);
                    this.activity.startActivity(intent);
                    StartAppAd.showAd(this.activity);
                    // Finishing after starting the menu screen removes this screen from the back
                    // stack, so back from the menu does not return here.
                    this.activity.finish();
                    // Called right after finish so the slide animation applies to this transition.
                    this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        private MainActivity activity;
    }

    /**
     * Any transport error gives the same message; unlike the other error listeners, no error type
     * is told apart.
     */
    static final class AdsErrorListener
            implements Response.ErrorListener {
        AdsErrorListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onErrorResponse(VolleyError volleyError) {
            this.activity.progressDialog.dismiss();
            Toast.makeText(this.activity, "Try Again...", Toast.LENGTH_SHORT).show();
        }

        private MainActivity activity;
    }
}
