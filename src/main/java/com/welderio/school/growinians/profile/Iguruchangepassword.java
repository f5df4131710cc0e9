/*
 * Lets a signed-in parent, teacher or other staff member change their password. onCreate sets up
 * the toolbar and status bar, reads the stored password digest from the "loginterm" preferences,
 * picks a role number and person id from the user type, then wires the button. A click runs a
 * fixed chain of checks on the three fields. Only when all of them pass does it store the trimmed
 * values in fields and call Sendpassword, which reads them to build a JSON POST body. On a
 * "success" reply the session is logged out and the login screen replaces the whole task, while
 * back returns to the profile screen.
 */
package com.welderio.school.growinians.profile;

import Utils.Alert;
import Utils.Loader;
import Utils.Navigation;
import Utils.NetworkConncetion;
import Utils.Urls;
import Utils.Util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.LoginActivity;
import com.welderio.school.growinians.R;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Iguruchangepassword extends AppCompatActivity {

    @BindView(R.id.input_currentpsw)
    EditText input_currentpsw;
    @BindView(R.id.input_confirmnewpsw)
    EditText input_confirmnewpsw;
    @BindView(R.id.input_newpsw)
    EditText input_newpsw;
    @BindView(R.id.btn_changepsw)
    Button btn_changepsw;

    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The i-prefixed values are reset to empty on each click and filled, trimmed, only after every
     * check passes; Sendpassword reads them, so it must run after that assignment. apppassword
     * holds the stored digest that the typed current password is compared with.
     */
    String apppassword, icuurntpassword,iconfirmpsw,inewpsw;
    private static HashMap<String, String> user = new HashMap<String, String>();

    /**
     * Both are replaced in onCreate; RoleID is sent as a string: "1" for a parent, "2" for a
     * teacher, "3" for any other user type.
     */
    String PersonID = "", RoleID = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must follow setContentView so the annotated fields find their views, and must come
        // before the toolbar and school-name text are used below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        String userType = AppController.getInstance().getUserType();

        // The status bar colour only takes effect with system-bar backgrounds drawn and the
        // translucent flag cleared, and setStatusBarColor exists only from API 21, hence the
        // version check.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.profile));
        }


        // getString returns null when nothing was stored under the key; the catch falls back to an
        // empty string if reading the preferences throws.
        try {
            SharedPreferences prefs = getSharedPreferences("loginterm",
                    Context.MODE_PRIVATE);
            apppassword = prefs.getString("APPPASSWORD", null);

        } catch (Exception e) {

            apppassword = "";

        }

        RoleID = "0";
        // userType must be non-null, since equals is called on it. Parents take their id from the
        // session's user-details map, while teachers and every other type use the employee id.
        if (userType.equals("Parent")) {
            RoleID = "1";
            user =    AppController.getInstance().getSessionManager().getUserDetails();
            PersonID = user.get(AppController.getInstance().getSessionManager().TAG_PARENT_ID);
        }
        else {
            if (userType.equals("Teacher")) {
                RoleID = "2";
                PersonID = AppController.getInstance().getEmpId();
            }
            else {
                RoleID = "3";
                PersonID = AppController.getInstance().getEmpId();
            }
        }



        btn_changepsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                icuurntpassword   = "";
                inewpsw   = "";
                iconfirmpsw   = "";


                // Checks run in a fixed order and stop at the first failure, each showing one
                // short message: empty current, a current password whose digest differs from the
                // stored one, empty new, empty confirm, confirm unequal to new, and new equal to
                // current. For example, current "abc1", new "xyz9" and confirm "xyz8" pass the
                // first four checks and stop at the mismatch.
                if (input_currentpsw.getText().toString().equals("")) {
                    Alert.shortMessage(Iguruchangepassword.this, "Please enter current password");

                } else {

                    // The typed current password is never compared in plain form: its Util.digest
                    // result must equal the stored value.
                    if (!Util.digest(input_currentpsw.getText().toString()).equals(apppassword)) {

                        Alert.shortMessage(Iguruchangepassword.this, "Please enter valid current password");
                    } else {

                        if (input_newpsw.getText().toString().equals("")) {
                            Alert.shortMessage(Iguruchangepassword.this, "Please enter new password");
                        } else {
                            if (input_confirmnewpsw.getText().toString().equals("")) {

                                Alert.shortMessage(Iguruchangepassword.this, "Please enter confirm password");
                            }
                            else {

                                if (!input_confirmnewpsw.getText().toString().equals(input_newpsw.getText().toString())) {
                                    Alert.shortMessage(Iguruchangepassword.this, "new password and confirm password must be same");
                                } else {

                                    if (input_currentpsw.getText().toString().equals(input_newpsw.getText().toString())) {
                                        Alert.shortMessage(Iguruchangepassword.this, "current password and new password must be different");
                                    } else {

                                        icuurntpassword = input_currentpsw.getText().toString().trim();
                                        inewpsw = input_newpsw.getText().toString().trim();
                                        iconfirmpsw = input_confirmnewpsw.getText().toString().trim();

                                        try {

                                            // getCurrentFocus can return null when no view has
                                            // focus; the resulting exception is swallowed so that
                                            // hiding the keyboard never blocks the request.
                                            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                                        } catch (Exception e) {
                                        }

                                        // Without a connection nothing is sent and only a toast
                                        // appears; the fields keep their text so the user can tap
                                        // again.
                                        if (NetworkConncetion.CheckInternetConnection(Iguruchangepassword.this)) {
                                            Sendpassword();

                                        } else {
                                            Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();

                                        }

                                    }
                                }
                            }
                        }

                    }
                }


            }
        });

    }


    /**
     * Shows the loader, then posts one JSON object wrapped in an array, e.g.
     * [{"oldPwd":"…","PSW":"…","PersonID":"42","RoleID":"2"}], to the change-password endpoint
     * with mode=0. Both the success and the error listener hide the loader.
     */
    private void Sendpassword() {

        Loader.showDialog(Iguruchangepassword.this);
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oldPwd", icuurntpassword);
            jsonObject.put("PSW", inewpsw);
            jsonObject.put("PersonID", PersonID);
            jsonObject.put("RoleID", RoleID);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // the passwords go in the request's body, so that no URL, and no log of one, holds them
        final String body = jsonArray.toString();
        String passwordUrl = Urls.rootUrl + Urls.CHANGEPASSWORD + "?mode=0";
        // The URL is built by string joining, so spaces are turned into %20 here; other characters
        // pass through unchanged.
        String url = passwordUrl.replace(" ", "%20");

        StringRequest jsonRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onResponse(String response) {
                System.out.println("ATT_URL : " + response);
                Loader.hideDialog();
                try {

                    // The reply must be a JSON object with a "message" string. A missing key or
                    // non-JSON text throws JSONException and gets the same retry toast as any
                    // message other than "success".
                    JSONObject c = new JSONObject(response);
                    String strmessage = c.getString("message");
                    if (strmessage.equals("success")) {

                        Toast.makeText(getApplicationContext(), "Successfully send", Toast.LENGTH_LONG).show();
                        // Logging out and clearing the task forces a fresh sign-in with the new
                        // password, and finish removes this screen too.
                        AppController.getInstance().getSessionManager().logoutUser();
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();

                    } else {

                        Toast.makeText(getApplicationContext(), "Sorry please try again", Toast.LENGTH_LONG).show();
                    }

                } catch (final JSONException e) {
                    Toast.makeText(getApplicationContext(), "Sorry please try again", Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only dismiss the loader; no message is shown to the user.
                Loader.hideDialog();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // StateID is taken from the app-wide controller on each request.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                headers.put("StateID", AppController.getInstance().getStateId());
                return headers;
            }

            // Volley reads the body's type from getBodyContentType, and getBody supplies the
            // array's text as UTF-8 bytes.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                return body.getBytes(Charset.forName("UTF-8"));
            }
        };

        // 200000 ms is a 200-second timeout, and 0 retries means a single attempt, so Volley never
        // re-sends this POST on its own.
        int socketTimeout = 200000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonRequest.setRetryPolicy(policy);
        // A new request queue is created from the application context for each send.
        Volley.newRequestQueue(getApplicationContext()).add(jsonRequest);


    }


    /**
     * Back goes to ProfileActivity through Navigation rather than the default close of this
     * screen.
     */
    @Override
    public void onBackPressed() {
        Navigation.navigationActivity(Iguruchangepassword.this, ProfileActivity.class);
    }



}
