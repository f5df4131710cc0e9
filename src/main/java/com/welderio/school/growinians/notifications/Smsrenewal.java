/*
 * Prices an SMS top-up for the logged-in user. onCreate fills the shared header from AppController
 * and, when a connection exists, asks Global for package info. The reply comes back through
 * requestCompleted, which stores the per-SMS cost and the combined CGST and SGST percentage in
 * fields. The proceed button then reads the typed count, requires at least 2000, and shows the
 * amount, the tax and the total worked out from those fields, so pressing it before the reply
 * arrives shows zeros. The payment button only records a timestamp in paymentdate.
 */
package com.welderio.school.growinians.notifications;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.NetworkConncetion;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Smsrenewal extends AppCompatActivity implements ApiInterface {

    @BindView(R.id.imgHeaderPic)
    CircleImageView imgPic;
    @BindView(R.id.imgHeaderLogo)
    CircleImageView imgLogo;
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
    @BindView(R.id.button_payment)
    Button button_payment;
    @BindView(R.id.button_proceed)
    Button button_proceed;

    @BindView(R.id.txtsmsinput)
    EditText txtsmsinput;
    @BindView(R.id.packll)
    LinearLayout packll;

    @BindView(R.id.txtamt)
    TextView txtamt;
    @BindView(R.id.txttaxamt)
    TextView txttaxamt;
    @BindView(R.id.txtfinalamt)
    TextView txtfinalamt;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * taxamt holds a percentage, the sum of CGST and SGST. taxtotal, amount and finalamt hold the
     * rupee values last computed by the proceed button.
     */
    double taxtotal;
    double taxamt;
    double finalamt;
    double amount;
    String paymentdate;
    String payableamt;

    /**
     * Replaced by the server reply in requestCompleted, which reads only its first entry.
     */
    private List<SmsPackagebean> smspackageList = new ArrayList<>();
    /**
     * The per-SMS cost and the requested count. Both stay 0.0 until the reply arrives and a count
     * is accepted, so every quote before then works out to 0.
     */
    double smsprice = 0.0;
    double ismscount = 0.0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_renewal);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtType.setText(getResources().getString(R.string.notification));
        txtType.setTextColor(getResources().getColor(R.color.notifications));
        txtName.setText(AppController.getInstance().getUserName());
        txtClass.setText(AppController.getInstance().getSchoolName());
        imgLogo.setBackgroundResource(R.drawable.notifications);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.notifications));
        viewHeader.setBackgroundColor(getResources().getColor(R.color.notifications));
        // Formats with two decimals and at least one integer digit: 472 prints as 472.00 and 0.5
        // prints as 0.50.
        final DecimalFormat df = new DecimalFormat("#0.00");

        Window window = getWindow();

        // draw the status bar background and clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // setStatusBarColor exists only from API 21, which is why the call is guarded by the
        // version check.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.notifications));
        }

        // With no connection no request is sent, so smsprice and taxamt keep 0 and every quote
        // reads 0.00.
        if (NetworkConncetion.CheckInternetConnection(Smsrenewal.this)) {
            Global.getsmspackageinfo(Smsrenewal.this);
        }

        // The breakdown stays hidden until a count of 2000 or more is accepted.
        packll.setVisibility(View.GONE);

        imgPic.setVisibility(View.GONE);


        button_payment.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                // This local df hides the DecimalFormat of the same name. The kk pattern gives the
                // hour as 1 to 24, so midnight prints as 24.
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss");
                paymentdate = df.format(c.getTime());


            }
        });

        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(txtsmsinput.getText().toString())) {
                    Alert.shortMessage(Smsrenewal.this, "Enter sms count");
                } else {

                    // Integer.parseInt accepts only a whole number within int range, and the
                    // result is widened to double.
                    ismscount = Integer.parseInt(txtsmsinput.getText().toString());
                    // A count of 1999 hides the breakdown again, while 2000 passes.
                    if (ismscount<2000) {
                        packll.setVisibility(View.GONE);
                        Alert.shortMessage(Smsrenewal.this, "Please enter SMS Count more than 2000");
                    }
                    else {
                        packll.setVisibility(View.VISIBLE);

                        try {
                            // Example: smsprice 0.2, count 2000 and taxamt 18 give amount 400,
                            // taxtotal 72 and finalamt 472.
                            amount = smsprice * ismscount;
                            taxtotal = amount * (taxamt / 100);
                            finalamt = amount + taxtotal;
                        } catch (Exception e) {

                        }

                        txtamt.setText(getResources().getString(R.string.Rs) + df.format(amount));
                        txttaxamt.setText(getResources().getString(R.string.Rs) + df.format(taxtotal));
                        // Only the final total puts a space between the currency string and the
                        // number.
                        txtfinalamt.setText(getResources().getString(R.string.Rs) + " " + df.format(finalamt));
                        // payableamt keeps the formatted string, for example "472.00", rather than
                        // the double.
                        payableamt = df.format(finalamt);
                    }

                }

            }
        });


    }
    @Override
    public void requestCompleted(Object response, String RequestMethod) {
        // Only the smspackageinfo reply is handled; any other method name leaves the fields
        // unchanged.
        if (RequestMethod.contentEquals("smspackageinfo")) {
            smspackageList = (List<SmsPackagebean>) response;
            // CGST and SGST must be whole-number strings, because they are parsed with parseInt
            // and summed; 9 and 9 give a rate of 18 percent.
            taxamt = (Integer.parseInt(smspackageList.get(0).getCGST()) + Integer.parseInt(smspackageList.get(0).getSGST()));
            // The per-SMS cost may have decimals because it is parsed as a double.
            smsprice = Double.parseDouble(smspackageList.get(0).getSmsCost());

        }

    }
    @Override
    public void requestError(VolleyError error) {

    }
}
