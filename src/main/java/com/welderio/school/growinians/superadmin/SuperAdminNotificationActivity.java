/*
 * Sets up the header in the notifications colour, decides whether the report covers all branches
 * or one, and asks for that report once in onCreate. Two replies come back through
 * requestCompleted. "smsreport" fills the per-branch list and "smstotal" fills the totals row.
 * Each writes only its own view, so neither reply depends on the other.
 */
package com.welderio.school.growinians.superadmin;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.superadmin.notification.SMSAdapterAll;
import com.welderio.school.growinians.superadmin.notification.SMSAdapterAllobject;
import com.welderio.school.growinians.superadmin.notification.SMSTotalObject;

import java.util.ArrayList;

import ServiceCalls.Global;
import Utils.ApiInterface;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The super-admin's SMS report: per branch the SMS total, available and sent today, and their
 * sums, for all branches (from "All") or for the branch chosen on the dashboard (from "branch",
 * its name in "categeory").
 */
public class SuperAdminNotificationActivity extends AppCompatActivity implements ApiInterface {

    private RecyclerView listSMSReport;
    private View laySMSTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_superadmin_notification);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.notifications));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Only a "from" of "branch" uses the branch name passed as categeory; any other or missing
        // value gives "All". For example, from "branch" with categeory "East" gives a report and
        // header for East, while from "dashboard" gives "All".
        String branch = "branch".equals(getIntent().getStringExtra("from")) ? getIntent().getStringExtra("categeory") : "All";
        ((TextView) findViewById(R.id.txtMainSchoolName)).setText(AppController.getInstance().getSchoolName());
        ((TextView) findViewById(R.id.txtHeaderType)).setText(getResources().getString(R.string.notification));
        ((TextView) findViewById(R.id.txtHeaderName)).setText(AppController.getInstance().getUserName());
        ((TextView) findViewById(R.id.txtHeaderClass)).setText(branch);
        findViewById(R.id.imgHeaderLogo).setBackgroundResource(R.drawable.notifications);
        ((CircleImageView) findViewById(R.id.imgHeaderLogoOuter)).setBorderColor(getResources().getColor(R.color.notifications));
        findViewById(R.id.viewheader).setBackgroundColor(getResources().getColor(R.color.notifications));
        findViewById(R.id.imgHeaderPic).setVisibility(View.GONE);
        listSMSReport = findViewById(R.id.listSMSReport);
        listSMSReport.setLayoutManager(new LinearLayoutManager(this));
        laySMSTotal = findViewById(R.id.laySMSTotal);
        // The same branch value shown in the header is the one sent to the service call.
        Global.GetSuperAdminreportsBasedSchool(this, branch);
    }

    @Override
    public void requestCompleted(Object response, String tag) {
        if (tag.equals("smsreport")) {
            // The unchecked cast relies on the "smsreport" reply carrying a list of
            // SMSAdapterAllobject.
            listSMSReport.setAdapter(new SMSAdapterAll(this, (ArrayList<SMSAdapterAllobject>) response));
        } else if (tag.equals("smstotal")) {
            // Fills the totals row's four text views from the summary object: name, total,
            // available and sent today.
            SMSTotalObject total = (SMSTotalObject) response;
            ((TextView) laySMSTotal.findViewById(R.id.txtbranchname)).setText(total.getSchoolname());
            ((TextView) laySMSTotal.findViewById(R.id.txttotalsms)).setText(total.getTotalSMS());
            ((TextView) laySMSTotal.findViewById(R.id.txtavailable)).setText(total.getAvailable());
            ((TextView) laySMSTotal.findViewById(R.id.txttodaysent)).setText(total.getTodaysent());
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
