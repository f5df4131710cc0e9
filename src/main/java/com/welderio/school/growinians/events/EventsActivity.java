/*
 * Lists the school's events for the signed-in user and lets permitted users start adding one.
 * onCreate fills the shared header from AppController's user data and prepares the list. onResume
 * asks Global for the events each time the screen shows, so the list is fresh after returning from
 * AddEventActivity. The answer arrives in requestCompleted under request type "events", which
 * installs a new EventsAdapter given the user type. A failed request shows the no-data panel.
 */
package com.welderio.school.growinians.events;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.adapters.EventsAdapter;

import java.util.ArrayList;

import Objects.EventsObjects;
import ServiceCalls.Global;
import Utils.Alert;
import Utils.ApiInterface;
import butterknife.BindView;
import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The school's events ("Gallery" tile): one card per event, with its gallery and, for those who
 * may change events, its edit; the add button opens AddEventActivity for a new event.
 */
public class EventsActivity extends AppCompatActivity implements ApiInterface {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layyoutube)
    LinearLayout layyoutube;
    @BindView(R.id.imgHeaderPic)
    CircleImageView imgPic;
    @BindView(R.id.imgHeaderLogo)
    CircleImageView imgLogo;
    @BindView(R.id.layoutnodatafound)
    LinearLayout layoutnodatafound;
    @BindView(R.id.imgHeaderLogoOuter)
    CircleImageView imgLogoOuterRing;
    @BindView(R.id.txtHeaderName)
    TextView txtName;
    @BindView(R.id.txtHeaderClass)
    TextView txtClass;
    @BindView(R.id.txtHeaderType)
    TextView txtType;
    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    @BindView(R.id.viewheader)
    View viewHeader;
    @BindView(R.id.fabEvents)
    ImageButton fab;
    @BindView(R.id.fabyoutube)
    TextView fabyoutube;

    /**
     * Looked up by hand in onCreate rather than bound along with the other views.
     */
    RecyclerView eventsList;
    /**
     * Read once in onCreate. It decides the header's second line and whether the add button shows,
     * and it is passed to each EventsAdapter.
     */
    String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppController app = AppController.getInstance();
        userType = app.getUserType();
        txtMainSchoolName.setText(app.getSchoolName());
        txtType.setText(getResources().getString(R.string.events));
        txtType.setTextColor(getResources().getColor(R.color.gallery));
        txtName.setText(app.getUserName());
        // Example: for "Parent" the line shows the section name; for "Teacher" it shows the word
        // Teacher; for any other type it shows the admin role name.
        txtClass.setText("Parent".equals(userType) ? app.getSectionName() : "Teacher".equals(userType) ? "Teacher" : app.getadminrollName());
        imgPic.setVisibility(View.GONE);
        imgLogo.setBackgroundResource(R.drawable.gallery);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.gallery));
        viewHeader.setBackgroundColor(getResources().getColor(R.color.gallery));
        // the channel's videos are browsed from the add-event screen
        layyoutube.setVisibility(View.GONE);

        eventsList = findViewById(R.id.eventsList);
        eventsList.setLayoutManager(new LinearLayoutManager(this));

        // the same users as may edit an event (EventsAdapter) may add one
        if ("Parent".equals(userType) || "Teacher".equals(userType) || "SuperAdmin".equals(userType)) {
            // Hidden only for these three exact strings. Any other user type, null included,
            // leaves the button visible.
            fab.setVisibility(View.GONE);
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding is allowed only while the selected academic year equals the one in force
                // at login. Otherwise a short alert explains why and nothing opens.
                if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {
                    startActivity(new Intent(EventsActivity.this, AddEventActivity.class).putExtra("from", "new"));
                } else {
                    Alert.shortMessage(EventsActivity.this, "You are Not in Current Academic Year.. Change it to Current Academic Year");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so each return to this
        // screen reloads the events.
        Global.getEventsList(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void requestCompleted(Object response, String reqType) {
        // Other request types are ignored.
        if (reqType.equals("events")) {
            ArrayList<EventsObjects> events = (ArrayList<EventsObjects>) response;
            // An empty list shows the no-data panel. The adapter is still replaced, so earlier
            // cards go away.
            layoutnodatafound.setVisibility(events.isEmpty() ? View.VISIBLE : View.GONE);
            // The month names from resources go to the adapter together with the events and the
            // user type.
            eventsList.setAdapter(new EventsAdapter(events, getResources().getStringArray(R.array.months_list), this, userType));
        }
    }

    @Override
    public void requestError(VolleyError error) {
        // Only the panel is shown; the list's current adapter is left as it was.
        layoutnodatafound.setVisibility(View.VISIBLE);
    }
}
