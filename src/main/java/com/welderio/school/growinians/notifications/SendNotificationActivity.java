/*
 * Builds the admin's notification screen, loads the school's templates in the background, and on
 * Send checks the message and the SMS state kept in shared preferences before posting one message
 * addressed to the group "ALL". Replies come back through requestCompleted by tag. "templatelist"
 * fills the template list that the Template link depends on, and "message" closes the loader and
 * the screen. The template list stays null until its reply arrives, so a tap on the Template link
 * before then does nothing.
 */
package com.welderio.school.growinians.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import ServiceCalls.Global;
import Utils.Alert;
import Utils.ApiInterface;
import Utils.Loader;
import Utils.Util;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The admin's "send a notification": a message, written or taken from the school's templates,
 * sent to all parents (sendSms). Sending follows the school's SMS state that the dashboard keeps
 * ("getsmsreport"); when the school has no SMS left, the SMS top-up is offered instead.
 */
public class SendNotificationActivity extends AppCompatActivity implements ApiInterface {

    private EditText editMessage;
    /**
     * Null until the "templatelist" reply arrives. Only requestCompleted sets it, and
     * chooseTemplate reads it by sheet position.
     */
    private List<TemplatesBean> templates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notification);
        // The toolbar and header below take the notifications colour. The header shows the school,
        // the screen type, the user's name and admin role, and no profile picture.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.notifications));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.txtMainSchoolName)).setText(AppController.getInstance().getSchoolName());
        TextView txtType = findViewById(R.id.txtHeaderType);
        txtType.setText(getResources().getString(R.string.notification));
        ((TextView) findViewById(R.id.txtHeaderName)).setText(AppController.getInstance().getUserName());
        ((TextView) findViewById(R.id.txtHeaderClass)).setText(AppController.getInstance().getadminrollName());
        findViewById(R.id.imgHeaderLogo).setBackgroundResource(R.drawable.notifications);
        ((CircleImageView) findViewById(R.id.imgHeaderLogoOuter)).setBorderColor(getResources().getColor(R.color.notifications));
        findViewById(R.id.viewheader).setBackgroundColor(getResources().getColor(R.color.notifications));
        findViewById(R.id.imgHeaderPic).setVisibility(View.GONE);
        editMessage = findViewById(R.id.editmessage);

        // The call is asynchronous, and its result arrives in requestCompleted with the tag
        // "templatelist".
        Global.templateList(this);
        findViewById(R.id.txtTemplate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards both the time before the templates reply and an empty list, so
                // chooseSheet never gets an empty title array.
                if (templates != null && templates.size() > 0) {
                    chooseTemplate();
                }
            }
        });
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
    }

    private void send() {
        // An empty field stops here, before any SMS-state check or network call. Text made only of
        // spaces is not empty and passes.
        if (TextUtils.isEmpty(editMessage.getText().toString())) {
            Alert.shortMessage(this, "Please enter message");
            return;
        }
        // Three outcomes are checked in order. A StopSMS other than "N" blocks with a non-payment
        // notice. Otherwise, StopNotifications and ClientStopSMS both other than "N" send the user
        // to Smsrenewal. Otherwise the message is sent, including when no state is kept (null). A
        // missing key gives optString "", which is not "N", so it counts as set.
        JSONObject state = smsState();
        if (state != null && !"N".equals(state.optString("StopSMS"))) {
            Alert.shortMessage(this, "Your Sms has been Stopped Due to Non-payment");
        } else if (state != null && !"N".equals(state.optString("StopNotifications")) && !"N".equals(state.optString("ClientStopSMS"))) {
            Alert.shortMessage(this, "You Don't Have Enough SMS");
            startActivity(new Intent(this, Smsrenewal.class));
        } else {
            try {
                // One message object goes inside a JSON array, addressed to group "ALL" of group
                // type "0", with the current employee as both creator and modifier.
                JSONObject message = new JSONObject();
                message.put("SchoolID", AppController.getInstance().getSchoolID());
                message.put("IsEmployee", "0");
                message.put("SmsType", "N");
                message.put("Message", editMessage.getText().toString());
                message.put("CreatedBy", AppController.getInstance().getEmpId());
                message.put("ModifiedBy", AppController.getInstance().getEmpId());
                message.put("Groups", new JSONArray().put(new JSONObject().put("groupid", "ALL").put("grouptype", "0")));
                // The loader is shown before the request, and the "message" branch of
                // requestCompleted hides it.
                Loader.showDialog(this);
                Global.sendSms(this, new JSONArray().put(message).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** The school's SMS state as the dashboard last kept it, or null. */
    private JSONObject smsState() {
        // Reads the JSON the dashboard kept under "getsmsreport" and takes the first entry of
        // listAllSchools. If nothing parseable is kept, or the array is missing or empty, the
        // JSONException is caught and null is returned.
        try {
            return new JSONObject(getSharedPreferences("getsmsreport", 0).getString("getsmsreport", ""))
                    .getJSONArray("listAllSchools").getJSONObject(0);
        } catch (JSONException e) {
            return null;
        }
    }

    private void chooseTemplate() {
        // Titles are copied in list order, so sheet position i maps straight back to
        // templates.get(i).
        String[] titles = new String[templates.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = templates.get(i).getTitle();
        }
        Util.chooseSheet(this, R.color.notifications, "Select Template", titles, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
                // Puts the chosen template's title into the message field, replacing whatever was
                // typed.
                editMessage.setText(templates.get(i).getTitle());
            }
        });
    }

    @Override
    public void requestCompleted(Object response, String tag) {
        // The unchecked cast relies on the "templatelist" reply carrying a List of TemplatesBean.
        if (tag.equals("templatelist")) {
            templates = (List<TemplatesBean>) response;
        } else if (tag.equals("message")) {
            Loader.hideDialog();
            Alert.shortMessage(this, "Sent Successfully");
            finish();
        }
    }

    @Override
    public void requestError(VolleyError error) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
