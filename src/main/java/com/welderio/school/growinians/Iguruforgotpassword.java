/*
 * A forgot-password screen. When send is pressed with a username entered and the network
 * available, it sends a GET request whose URL carries the username and the PARENTTYPE extra as
 * encoded JSON. A reply whose Message is "OK" saves the username in the "loginterm" preferences
 * and opens LoginActivity. Pressing back also goes to LoginActivity. The request runs on the
 * shared AppController queue, and a loader dialog stays up from sending until a response or error
 * arrives.
 */
package com.welderio.school.growinians;

import Utils.Alert;
import Utils.Loader;
import Utils.Navigation;
import Utils.NetworkConncetion;
import Utils.Urls;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Iguruforgotpassword extends AppCompatActivity {
 @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.input_username)
    EditText input_username;
    @BindView(R.id.btn_send)
    Button btn_send;
    /**
     * iusername holds the trimmed text from the latest send press; persontype comes from the
     * PARENTTYPE extra of the launching intent.
     */
    String iusername,persontype;
    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // color.
        if (Build.VERSION.SDK_INT >= 21)
        {
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.homwork) );
        }
        Bundle bundle=getIntent().getExtras();
        txtMainSchoolName.setText("Forgot Password");
        // getExtras returns null for an intent without extras, so this screen must be started with
        // a bundle that carries PARENTTYPE.
        persontype=bundle.getString("PARENTTYPE");

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iusername="";
                // Only a field with no characters at all is rejected here; a field holding only
                // spaces passes this check and is trimmed to an empty name below.
                if(input_username.getText().toString().equals(""))
                {
                    Alert.shortMessage(Iguruforgotpassword.this, "Please enter username");
                }

                else {
                    iusername = input_username.getText().toString().trim();

                    InputMethodManager imm = (InputMethodManager)getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), 0
                    );
                    //check wheather device connected to internet or not
                    if (NetworkConncetion.CheckInternetConnection(Iguruforgotpassword.this)) {
                       Sendpassword();
                    } else {
                        Alert.shortMessage(getApplicationContext(), "No internet connection");
                    }
                }



            }
        });
    }


    //webservice called for forgot password
    private void Sendpassword() {
        // The dialog opened here is closed by both the response listener and the error listener.
        Loader.showDialog(this);
        JSONArray jsonArray =new JSONArray();
        JSONObject jObject=new JSONObject();
        // If a put fails, the exception is printed and the request is still sent without that
        // field.
        try{

            jObject.put("UserName", iusername);
            jObject.put("PersonType", persontype);
            jsonArray.put(jObject);
        }catch(JSONException e){
            e.printStackTrace();
        }


        // For example user "a b" with type "P" gives the root URL plus FORGOTPASSWORD followed by
        // [{"UserName":"a b","PersonType":"P"}], encoded, since the name is the user's input.
        String url = Urls.rootUrl+Urls.FORGOTPASSWORD+Uri.encode(jsonArray.toString());
        System.out.println("ATT_URL : "+url);
        // Uri.encode has already removed the spaces from the JSON part, so this only changes
        // spaces in the Urls prefix.
        url = url.replace(" ", "%20");
        StringRequest strReq = new StringRequest( Request.Method.GET,url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is closed before parsing, so it goes away even when the reply
                        // is not valid JSON.
                        Loader.hideDialog();
                        try {
                            JSONObject profileObject = new JSONObject(response);

                            String message = profileObject.getString("Message");
                            // Any other message leaves the user on this screen with no feedback
                            // after the loader closes; a reply without "Message" asks to try again.
                            if(message.equals("OK"))
                            {

                                        Alert.shortMessage(getApplicationContext(),"Successfully send");

                                        //for saving display user name into preferences
                                        SharedPreferences.Editor editor = getSharedPreferences("loginterm", MODE_PRIVATE).edit();
                                        editor.putString("DISPLAYUSERNAME", iusername);
                                        editor.commit();

                                        //call login screen
                                        Navigation.navigationActivity(Iguruforgotpassword.this,LoginActivity.class);



                            } }catch(JSONException e){
                            Alert.shortMessage(getApplicationContext(), "Sorry please try again");
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors and timeouts only close the loader; the user sees no message.
                Loader.hideDialog();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                // The state chosen on the login screen.
                headers.put("StateID", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("STATE_ID", ""));
                return headers;
            }


            @Override
            public String getBodyContentType() {
                return "application/json";
            }


        };

        // 200000 ms is 200 seconds. With 0 retries, the request is tried once and fails when that
        // timeout passes.
        int socketTimeout = 200000;//200 seconds
        strReq.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued on the application-wide queue, which AppController creates on first use.
        AppController.getInstance().getRequestQueue().add(strReq);
    }


    @Override
    public void onBackPressed() {
        // super is not called, so instead of the default back behavior this opens LoginActivity
        // through Navigation.
        Navigation.navigationActivity(this,LoginActivity.class);

    }



}
