package com.lorsalin.luckytime;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiUtils;
import unnamed.ContextHelper;
import unnamed.JsonPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;
import unnamed.PrefUtils;
import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;
import unnamed.SdkInitializer;

/**
 * Entry screen that collects a mobile number, an optional referral code and a Google sign-in, then
 * registers the user and loads ad settings before opening SlideMenuActivity.
 */
public class MainActivity extends Activity  {


    HomeCustomEditText mobileInput;
    HomeCustomEditText referralInput;
    private HomeCustomButton requestButton;
    CheckBox privacyCheckBox;
    private TextView policyLabel;



    GoogleSignInClient googleSignInClient;
    /**
     * Request code for the Google sign-in intent; onActivityResult and MainActivity$3 both rely on
     * this same value.
     */
    int signInRequestCode = 100;


    /**
     * Shared with the callback classes, which dismiss it. It is only created in the request
     * button's click handler, so every path that dismisses it starts there.
     */
    ProgressDialog progressDialog;

    /**
     * Only READ_PHONE_STATE is asked for, because getDeviceId during registration needs it.
     */
    private String[] permissions = {Manifest.permission.READ_PHONE_STATE};
    private String imei="";
    private String androidId = "";
    private String fcmToken = "";
    private String userName,userEmail;


    // Sends the referral code to the server; the reply is handled by MainActivity$3 and MainActivity$4.
    static void sendReferral(MainActivity activity, String referral) {
        // The referral is checked before sign-in. Status "1" from the server launches Google
        // sign-in, and status "9" calls this method again with the same referral.
        RequestQueue queue = Volley.newRequestQueue(activity, (HttpStack) null);
        String url = ApiUtils.BASE_URL + ApiUtils.CHECK_REFERRAL;
        Map<String, String> params = new HashMap<>();
        params.put("referral", referral.toString());
        // MainActivity$5 supplies its own getParams with only the referral. The params map built
        // here goes to the superclass, so both carry the same single key.
        Request objectRequest = new MainActivity$5(activity, 1, url, params,
                new MainActivity$3(activity, referral), new MainActivity$4(activity), referral);
        objectRequest.setShouldCache(false);
        // The same retry settings are used for the referral, registration and ad requests.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1.0f
        ));
        queue.add(objectRequest);
    }

    // Loads the ad settings for the stored user; the reply is handled by MainActivity$8 and MainActivity$9.
    static void fetchAds(MainActivity activity) {
        // Reads the user_id and unique_id that MainActivity$6 stored after registration. If they
        // were never stored, empty strings are sent.
        RequestQueue queue = Volley.newRequestQueue(activity, (HttpStack) null);
        String url = ApiUtils.BASE_URL + ApiUtils.GET_ADS;
        Map<String, String> params = new HashMap<>();
        params.put("user_id", PrefUtils.getString(activity, PrefUtils.USER_ID, ""));
        params.put("unique_id", PrefUtils.getString(activity, PrefUtils.UNIQUE_ID, ""));
        Request objectRequest = new JsonPostRequest(1, url, params,
                new MainActivity$8(activity), new MainActivity$9(activity));
        objectRequest.setShouldCache(false);
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(
                20000,
                1,
                1.0f
        ));
        queue.add(objectRequest);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final MainActivity activity = this;

        // Runs before any network request or sign-in in this screen.
        SdkInitializer.init(this);

        // Asked up front so the permission is more likely granted by the time registration reads
        // the device ID.
        requestPhoneStatePermission();


        //initilaize all view
        referralInput = (HomeCustomEditText) findViewById(R.id.ed_upass);
        mobileInput = (HomeCustomEditText) findViewById(R.id.ed_umob);
        requestButton = (HomeCustomButton) findViewById(R.id.btn_request);
        privacyCheckBox = (CheckBox) findViewById(R.id.checkPrivacy);
        policyLabel = (TextView) findViewById(R.id.lblpolicy);


        policyLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PrivacyActivity.class);
                startActivity(intent);
            }
        });


        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(activity, gso);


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
                    // The dialog cannot be cancelled by the user. It is closed only by the
                    // response and error callbacks, or by the no-network branch.
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setMessage("Please Wait....");
                    progressDialog.show();

                    // An empty referral field skips the server check and goes straight to sign-in.
                    // Unlike the referral sent below, this test is not trimmed, so a space-only
                    // field takes the referral path.
                    if(referralInput.getText().toString().equals("")){
                        Intent signInIntent  = googleSignInClient.getSignInIntent();
                        startActivityForResult(signInIntent, signInRequestCode);
                    }else {
                        //send referral network

                        if (ApiUtils.isNetworkAvailable(activity)) {
                            // The trimmed referral is the one sent. Registration later sends the
                            // field untrimmed.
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

        // Request code 1234 is not handled anywhere in this class, so granting the permission does
        // not resume a pending registration.
        if (ContextHelper.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(permissions, 1234);
        }


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == signInRequestCode) {

            // Runs for every result with this request code, including a cancelled sign-in. In that
            // case getResult throws ApiException, which is handled below.
            Task<GoogleSignInAccount> googleSignInAccountTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount acct = googleSignInAccountTask.getResult(ApiException.class);
                // If the account is null, nothing is sent and the progress dialog stays open.
                if (acct != null) {
                    userName = acct.getDisplayName();
                    String personGivenName = acct.getGivenName();
                    String personFamilyName = acct.getFamilyName();
                    userEmail = acct.getEmail();
                    String personId = acct.getId();
                    Uri personPhoto = acct.getPhotoUrl();



                    RequestQueue queue = Volley.newRequestQueue(MainActivity.this, (HttpStack) null);
                    String url = ApiUtils.BASE_URL + ApiUtils.REGISTER;


                    // The FCM token is read at sign-in time and is sent as "token".
                    fcmToken = FirebaseInstanceId.getInstance().getToken();
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                    // Without the permission, the request is repeated and registration is not
                    // sent. The user has to press the button and sign in again.
                    if (ContextHelper.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        progressDialog.dismiss();
                        requestPhoneStatePermission();
                    } else {

                        imei = telephonyManager.getDeviceId();
                        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        // A token not made yet, a phone without a device ID and an account without
                        // a display name are sent as empty values.
                        fcmToken = fcmToken == null ? "" : fcmToken;
                        imei = imei == null ? "" : imei;
                        userName = userName == null ? "" : userName;

                        Map<String, String> params = new HashMap<String, String>();
                        // These keys are the registration contract that MainActivity$6 expects a
                        // "data"/"user_data" reply to. The referral here is the raw field text,
                        // not trimmed.
                        params.put("referral", referralInput.getText().toString());
                        params.put("mobile", mobileInput.getText().toString());
                        params.put("imei", imei.toString());
                        params.put("token", fcmToken.toString());
                        params.put("username", userName.toString());
                        params.put("email", userEmail.toString());
                        params.put("android_id", androidId.toString());

                        Request objectRequest = new JsonPostRequest(1, url, params,
                                new MainActivity$6(this), new MainActivity$7(this));
                        objectRequest.setShouldCache(false);
                        objectRequest.setRetryPolicy(new DefaultRetryPolicy(
                                20000,
                                1,
                                1.0f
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
}
