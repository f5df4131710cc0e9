/*
 * Shows a payments screen whose header is themed in the payments colour, with two tabs for pending
 * fees and paid payments. onCreate binds the views, fills the header from the AppController
 * singleton, wires the two radio buttons and asks Global for pending fee details when a connection
 * exists. Replies come back through requestCompleted, keyed by request type, which builds the
 * matching RecyclerView and adapter or shows a no-data panel. FeeStudentDetailsAdapter reports its
 * computed totals through onMethodCallback, which writes them into the three total labels.
 */
package com.welderio.school.growinians.payments;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.NetworkConncetion;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * This one instance is both the listener that Global reports network results to, through
 * ApiInterface, and the callback target that FeeStudentDetailsAdapter reports totals to, so both
 * are always handed this activity.
 */
public class PaymentsActivity extends AppCompatActivity implements ApiInterface,FeeStudentDetailsAdapter.AdapterCallback{
    @BindView(R.id.imgHeaderLogo)
    CircleImageView imgLogo;
    @BindView(R.id.imgHeaderLogoOuter)
    CircleImageView imgLogoOuterRing;
    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    @BindView(R.id.imgHeaderPic)
    CircleImageView imgPic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtHeaderClass)
    TextView txtClass;
    @BindView(R.id.txtHeaderName)
    TextView txtName;
    @BindView(R.id.txtHeaderType)
    TextView txtType;
    @BindView(R.id.viewheader)
    View viewheader;
    @BindView(R.id.listfeestudentdetails)
    RecyclerView listfeestudentdetails;
    @BindView(R.id.listpaymentstudentdetails)
    RecyclerView listpaymentstudentdetails;
    @BindView(R.id.txttotalfeecharges)
    TextView txttotalfeecharges;
    @BindView(R.id.txttotaldiscount)
    TextView txttotaldiscount;
    @BindView(R.id.txttotaldues)
    TextView txttotaldues;
    @BindView(R.id.paynowbutton)
    TextView paynowbutton;
    @BindView(R.id.txtnodata)
    RelativeLayout txtnodata;
    @BindView(R.id.txtnodata1)
    RelativeLayout txtnodata1;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.laynodata)
    LinearLayout laynodata;
    @BindView(R.id.rbpending)
    RadioButton rbpending;
    @BindView(R.id.rbpaid)
    RadioButton rbpaid;

    /**
     * Holds the most recent pending-fee list delivered by requestCompleted; each reply replaces it
     * rather than adding to it.
     */
    private ArrayList<FeeStudentdetailsMasterdataObject> arrayListfeestudentdetails;
    /**
     * A new adapter is built for every non-empty pending reply, so it always wraps the latest
     * list.
     */
    private FeeStudentDetailsAdapter mAdapter;
    /**
     * Most recent paid-payments list; its adapter is made in requestCompleted and kept in no field.
     */
    private ArrayList<ListpaymentdetailsObject> listpaymentdetailsObjectArrayList;

    /**
     * Shows the three totals the adapter passes in, in the order fee, discount, dues;
     * concatenating with an empty string gives the float's default text, so 1500f appears as
     * "1500.0".
     */
    @Override
    public void onMethodCallback(float selectedBalance , float selectedDiscount , float totaldues) {
        txttotalfeecharges.setText(""+selectedBalance);
        txttotaldiscount.setText(""+selectedDiscount);
        txttotaldues.setText(""+totaldues);
        Log.e("txttotalfeecharges",""+selectedBalance);
        Log.e("txttotaldiscount",""+selectedDiscount);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments);
        // Every @BindView field stays null until this call, so it must come right after
        // setContentView and before any view is touched.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // setSupportActionBar must run first, or getSupportActionBar would have no bar to return
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtType.setText(getResources().getString(R.string.payments));
        txtName.setText(AppController.getInstance().getUserName());

        txtType.setTextColor(getResources().getColor(R.color.payments));
        imgLogo.setBackgroundResource(R.drawable.payments);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.payments));
        viewheader.setBackgroundResource(R.color.payments);

        // Paints the status bar in the payments colour; setStatusBarColor exists only from
        // Lollipop, hence the version check, while the window flags are changed on every version.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.payments));
        }

        // First setting of the class line; the try block below sets it again for every user type,
        // so this text stays only if that block throws before writing.
        if (AppController.getInstance().getUserType().equals("Parent")) {
            txtClass.setText(AppController.getInstance().getSectionName());
        } else {
            txtClass.setText(AppController.getInstance().getSchoolName());
        }

        imgPic.setVisibility(View.GONE);

        // Picks the class line by user type; any exception from the AppController getters is only
        // logged, leaving the earlier text in place.
        try{
            if (AppController.getInstance().getUserType().equals("Parent")) {
                txtClass.setText(AppController.getInstance().getSectionName());
            }
            else if(AppController.getInstance().getUserType().equals("Teacher")){

                // The teacher label depends on which subjects are set: neither gives "Teacher",
                // both give e.g. "Maths , Science (Class Teacher)", and one alone gives e.g.
                // "Maths(Class Teacher)" with no space before the bracket.
                if(AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()){
                    txtClass.setText("Teacher");
                }
                else if(!AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()){
                    txtClass.setText(AppController.getInstance().getfirstsubject() + " , " + AppController.getInstance().getsecondsubject() + " (Class Teacher)");
                }
                else if(!AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()){
                    txtClass.setText(AppController.getInstance().getfirstsubject() + "(Class Teacher)");
                }
                else if(AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()){
                    txtClass.setText(AppController.getInstance().getsecondsubject() + "(Class Teacher)");
                }

            }
            else{
                txtClass.setText(AppController.getInstance().getadminrollName());
            }
        }catch (Exception e){
            Log.e("Exception",""+e.toString());
        }

        // Each time the pending tab becomes checked, lay1 is shown, lay2 hidden and fee details
        // are requested again; offline, the panel keeps whatever it last showed.
        rbpending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    lay1.setVisibility(View.VISIBLE);
                    lay2.setVisibility(View.GONE);

                    if(NetworkConncetion.CheckInternetConnection(PaymentsActivity.this)) {
                        Global.getFeeStudentDetails(PaymentsActivity.this);
                    }
                }
            }
        });

        // The paid tab mirrors the pending one: it shows lay2 and requests the payment list, whose
        // reply arrives with the type "listPaymentDetails".
        rbpaid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    lay2.setVisibility(View.VISIBLE);
                    lay1.setVisibility(View.GONE);
                    if(NetworkConncetion.CheckInternetConnection(PaymentsActivity.this)) {
                        Global.getListPaymentdetails(PaymentsActivity.this);
                    }
                }
            }
        });


        // Initial load for the pending tab, made directly because no radio listener fires at
        // start; nothing is requested when offline.
        if(NetworkConncetion.CheckInternetConnection(this)) {
            Global.getFeeStudentDetails(this);
        }
        paynowbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay now only shows a message: one when the selected academic year equals the
                // login's current year, and one asking to switch years otherwise; no payment is
                // started here.
                if( AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())){
                    Alert.shortMessage(PaymentsActivity.this,"Please contact to your school Admin to utilize this opportunity..");
                }
                else{
                    Alert.shortMessage(PaymentsActivity.this,"You are Not in Current Academic Year.. Change it to Current Academic Year");
                }

            }
        });
    }

    @Override
    public void requestError(VolleyError error) {

    }

    /**
     * Dispatches on requestType and ignores any other value; objRx is cast unchecked to the list
     * type expected for that request, so Global must deliver an ArrayList of the matching element
     * type.
     */
    @Override
    public void requestCompleted(Object objRx, String requestType) {
        if (requestType.equals("listFeeMasterdata")) {
            arrayListfeestudentdetails = (ArrayList<FeeStudentdetailsMasterdataObject>) objRx;
            Log.e("size", "" + arrayListfeestudentdetails.size());
            if (arrayListfeestudentdetails.size() > 0) {

                // Each non-empty reply sets a fresh layout manager and adapter on the same
                // RecyclerView, so the previous list is dropped.
                listfeestudentdetails.setLayoutManager(new LinearLayoutManager(this));
                mAdapter = new FeeStudentDetailsAdapter(this, arrayListfeestudentdetails);
                listfeestudentdetails.setAdapter(mAdapter);
                listfeestudentdetails.startAnimation(AnimationUtils.loadAnimation(this, R.anim.custom_bounce_entry));
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(listfeestudentdetails.getContext(), DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_divider));
                // One divider only, though each reply comes here again.
                if (listfeestudentdetails.getItemDecorationCount() == 0) {
                    listfeestudentdetails.addItemDecoration(dividerItemDecoration);
                }

                // Undoes an earlier empty reply's no-data view.
                txtnodata.setVisibility(View.GONE);
                listfeestudentdetails.setVisibility(View.VISIBLE);
                laynodata.setVisibility(View.VISIBLE);

            } else {
                // Empty reply: shows the no-data view, hides laynodata and the list, and stops any
                // running entry animation on it.
                txtnodata.setVisibility(View.VISIBLE);
                laynodata.setVisibility(View.GONE);
                listfeestudentdetails.clearAnimation();
                listfeestudentdetails.setVisibility(View.GONE);


                Alert.shortMessage(PaymentsActivity.this, "no data found");
            }
        }

        else if (requestType.equals("listPaymentDetails")) {
            // Same shape as the pending branch, but for the paid tab's list and its own no-data
            // view txtnodata1.
            listpaymentdetailsObjectArrayList = (ArrayList<ListpaymentdetailsObject>) objRx;
            Log.e("size", "" + listpaymentdetailsObjectArrayList.size());
            if (listpaymentdetailsObjectArrayList.size() > 0) {

                 listpaymentstudentdetails.setLayoutManager(new LinearLayoutManager(this));
                listpaymentstudentdetails.setAdapter(new ListpaymentdetailsAdapter(this, listpaymentdetailsObjectArrayList));
                listpaymentstudentdetails.startAnimation(AnimationUtils.loadAnimation(this, R.anim.custom_bounce_entry));
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(listpaymentstudentdetails.getContext(), DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_divider));
                if (listpaymentstudentdetails.getItemDecorationCount() == 0) {
                    listpaymentstudentdetails.addItemDecoration(dividerItemDecoration);
                }

                // This branch also makes the list visible again and hides its no-data view, so
                // after an earlier empty reply the paid tab shows data again.
                txtnodata1.setVisibility(View.GONE);
                listpaymentstudentdetails.setVisibility(View.VISIBLE);
            } else {
                txtnodata1.setVisibility(View.VISIBLE);
                listpaymentstudentdetails.setVisibility(View.GONE);
                listpaymentstudentdetails.clearAnimation();

                Alert.shortMessage(PaymentsActivity.this, "no data found");
            }
        }



    }
}
