/*
 * Lets a user create a new holiday with a date range and message, or edit an existing one, and
 * then broadcast the message as an SMS. onCreate binds the views, fills the header from
 * AppController, prefills the form from intent extras through intiview, requests the template
 * list, and wires the listeners. The Send button either validates and confirms a new entry
 * (postHoliday) or confirms an edit (AddHolidayEdit). Global reports server results back through
 * requestCompleted with a tag string, which drives the next step: storing templates, posting the
 * SMS after a holiday save, or closing the screen. selectionType is shared state that tells
 * selectDate and onDateSetListener which date field is being picked.
 */
package com.welderio.school.growinians.holidays;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.Urls;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.homework.BottomAdapter;
import com.welderio.school.growinians.notifications.TemplatesBean;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiInterface so the asynchronous Global calls made here report back through
 * requestCompleted and requestError.
 */
public class AddHolidaysActivity extends AppCompatActivity implements ApiInterface {
    @BindView(R.id.btnHolidaySend)
    Button btnSend;
    @BindView(R.id.editAddHolidayName)
    EditText editTitle;
    @BindView(R.id.editAddHolidayMessage)
    EditText editMessage;
    @BindView(R.id.layFromDate)
    LinearLayout layFrom;
    @BindView(R.id.layToDate)
    LinearLayout layTo;
    @BindView(R.id.laySNTemplate)
    LinearLayout layTemplate;
    @BindView(R.id.txtAddHolidaysFrom)
    TextView txtFrom;
    @BindView(R.id.txtAddHolidaysTo)
    TextView txtTo;
    @BindView(R.id.txtSNTemplate)
    TextView txtTemplate;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    @BindView(R.id.txtHeaderName)
    TextView txtName;
    @BindView(R.id.txtHeaderClass)
    TextView txtClass;
    @BindView(R.id.txtHeaderType)
    TextView txtType;
    @BindView(R.id.imgHeaderLogoOuter)
    CircleImageView imgLogoOuterRing;
    @BindView(R.id.imgHeaderLogo)
    CircleImageView imgLogo;
    @BindView(R.id.imgHeaderPic)
    CircleImageView imgPic;
    @BindView(R.id.viewheader)
    View viewHeader;
    @BindView(R.id.txtHolidayMsgCount)
    TextView txtMessageCount;
    @BindView(R.id.chAddSchool)
    CheckBox chAddSchoolName;

    /**
     * Holds the titles copied from templateBeanList in requestCompleted; it stays null until the
     * template response arrives, and the template click listener ignores taps until then.
     */
    String[] templateList;
    private List<TemplatesBean> templateBeanList = new ArrayList<>();
    String Holidayname;
    String Description;
    String Holidaydatefrom;
    String Holidaydateto;
    String SchoolID;
    String Academicyear;
    String HolidayID;
    String Classs;
    /**
     * Copy of Description whose first line intiview shows as the template label.
     */
    String Templateduplicate;
    /**
     * Set to 1 by the From layout and 2 by the To layout just before selectDate; both selectDate
     * and onDateSetListener read it to pick the minimum date and the target TextView.
     */
    int selectionType = 0;
    int fromDate = 0;
    int fromMonth = 0;
    int toDate = 0;
    int toMonth = 0;
    int toyear = 0;
    int fromyear = 0;
    /**
     * Set only when an item is tapped in chooseTemplate, so new-holiday validation still fails if
     * the label was only prefilled by intiview.
     */
    String template;
    String acadmicYear;
    /**
     * Set true by the Yes button of either confirm dialog; when the holiday response arrives,
     * requestCompleted posts the SMS only while it is true and otherwise closes the screen.
     */
    private Boolean sendSMS = false;
    /**
     * Mirrors the school-name checkbox state as written by its change listener.
     */
    Boolean checkSchoolName =false;

    /**
     * The school-name checkbox tint calls need API 21, so this annotation and the one on intiview
     * cover setButtonTintList.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_holidays);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // intiview runs before the checkbox listener is attached, so its setChecked call does not
        // append the school name a second time to the prefilled message.
        intiview();
        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtType.setText(getResources().getString(R.string.holidays));
        txtType.setTextColor(getResources().getColor(R.color.holidays));
        txtName.setText(AppController.getInstance().getUserName());

        try {
            // Any exception thrown while reading the user type or subjects is only logged, leaving
            // the class line at its layout default.
            if (AppController.getInstance().getUserType().equals("Parent")){
                txtClass.setText(AppController.getInstance().getSectionName());
            }else if (AppController.getInstance().getUserType().equals("Admin")||
                    AppController.getInstance().getUserType().equals("SuperAdmin")){
                txtClass.setText(AppController.getInstance().getadminrollName());
            }else {
                //Teacher
                if (AppController.getInstance().getfirstsubject().isEmpty()&&
                        AppController.getInstance().getsecondsubject().isEmpty()){
                    txtClass.setText("Teacher");
                }else if (!AppController.getInstance().getfirstsubject().isEmpty()&&
                        !AppController.getInstance().getsecondsubject().isEmpty()){
                    // First and second subject entry there
                    txtClass.setText(AppController.getInstance().getfirstsubject()+" , "+AppController.getInstance().getsecondsubject()+" (Class Teacher)");
                }else if (!AppController.getInstance().getfirstsubject().isEmpty()&&
                        AppController.getInstance().getsecondsubject().isEmpty()){
                    //Only firstsubject having entry
                    txtClass.setText(AppController.getInstance().getfirstsubject()+"(Class Teacher)");
                }else if (AppController.getInstance().getfirstsubject().isEmpty()&&
                        !AppController.getInstance().getsecondsubject().isEmpty()){
                    //Only second subject filled
                    txtClass.setText(AppController.getInstance().getsecondsubject()+"(Class Teacher)");
                }

            }

        } catch (Exception e){
            Log.e("Exception",""+e.toString());
        }
        // A missing or empty user type falls through to the photo load branch.
        if (!TextUtils.isEmpty(AppController.getInstance().getUserType())
                && AppController.getInstance().getUserType().contentEquals("Teacher")) {
            imgPic.setVisibility(View.GONE);
        } else {
            // Turns the stored relative path into a URL suffix; for example "~/Photos/a b.jpg"
            // becomes "/Photos/a%20b.jpg", which is appended to Urls.ImageUrl.
            String imgUrl = AppController.getInstance().getPhoto().replace("~/", "/");
            imgUrl = imgUrl.replaceAll(" ", "%20");
            Picasso.get()
                    .load(Urls.ImageUrl + imgUrl)
                    .error(R.drawable.no_media)
                    .into(imgPic);
        }

        imgPic.setVisibility(View.GONE);
        Window window = this.getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is cleared, hence these two flag changes.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.holidays));
        }

        imgLogo.setBackgroundResource(R.drawable.holidays);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.holidays));
        viewHeader.setBackgroundColor(getResources().getColor(R.color.holidays));
        // Starts the asynchronous template request; the result comes back in requestCompleted
        // under the tag "templatelist".
        Global.templateList(this);
        layFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectionType must be set before selectDate because both the minimum date and
                // the field written by onDateSetListener depend on it.
                selectionType = 1;
                selectDate();
            }
        });
        layTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectionType = 2;
                selectDate();
            }
        });
        layTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against opening the picker before the template list has loaded or when it
                // came back empty.
                if (templateList != null && templateList.length > 0) {
                    chooseTemplate();
                }
            }
        });

        chAddSchoolName.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On check, " - " plus the school name is appended to the current text; on
                // uncheck, every occurrence of that suffix is removed with String.replace, so
                // "Closed - ABC" becomes "Closed" for school name "ABC".
                String Message = editMessage.getText().toString();
                if (isChecked){
                    chAddSchoolName.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
                }else {
                    chAddSchoolName.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.hashcolor)));
                }
                // The cursor is moved to the end after each rewrite because setText resets the
                // selection.
                if (!chAddSchoolName.isChecked()){
                    String replaced2  = editMessage.getText().toString();
                    replaced2 = replaced2.replace(" - "+AppController.getInstance().getSchoolName(),"");
                    editMessage.setText(replaced2);
                    editMessage.setSelection(editMessage.getText().length());
                    checkSchoolName = false;

                } else {
                    checkSchoolName = true;
                    editMessage.setText(Message+" - " +AppController.getInstance().getSchoolName());
                    editMessage.setSelection(editMessage.getText().length());
                }
            }
        });

        editMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the character count and the number of 160-character SMS parts by ceiling
                // division: 160 characters give 1, 161 give (161+159)/160 = 2, and an empty
                // message gives 0.
                int length = editMessage.getText().length();
                int countPerSms = ((length + 159) / 160);
                String total = "Total Characters " + String.valueOf(editMessage.getText().length()) + "/" + countPerSms;
                txtMessageCount.setText(total);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "from" extra picks the mode; only "new" is validated here, and any other
                // value goes straight to the edit confirmation.
                if (getIntent().getStringExtra("from").equals("new")) {
                    if (TextUtils.isEmpty(editTitle.getText().toString())) {
                        Alert.shortMessage(AddHolidaysActivity.this, "Please Enter holiday name");
                    } else if (TextUtils.isEmpty(template)) {
                        Alert.shortMessage(AddHolidaysActivity.this, "Please Select Template");
                    } else if (txtFrom.getText().toString().contentEquals("From") || TextUtils.isEmpty(txtFrom.getText().toString())) {
                        Alert.shortMessage(AddHolidaysActivity.this, "Please Select From Date");
                    } else if (txtTo.getText().toString().contentEquals("To") || TextUtils.isEmpty(txtTo.getText().toString())) {
                        Alert.shortMessage(AddHolidaysActivity.this, "Please Select To Date");
                    } else if (TextUtils.isEmpty(editMessage.getText().toString())) {
                        Alert.shortMessage(AddHolidaysActivity.this, "Please Enter Message");
                    } else {
                        sendSms();
                    }
                } else {
                    sendsmsEditholiday();

                }

            }
        });

    }

    /**
     * Asks for confirmation before saving an edit; Yes sets sendSMS and posts the edit, No only
     * clears the flag, and dismissing the cancelable dialog leaves the flag as it was.
     */
    private void sendsmsEditholiday(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to Submit")
                .setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        sendSMS = true;
                        AddHolidayEdit();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        sendSMS = false;

                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Sends a one-element JSON array whose record carries the HolidayID from the intent; the dates
     * are sent exactly as shown in txtFrom and txtTo, so they are in the picker's M-d-yyyy form
     * only if the user picked them again.
     */
    private void AddHolidayEdit () {
        try {
            JSONArray data = new JSONArray();

            JSONObject allData = new JSONObject();
            allData.put("HolidayID", HolidayID);
            allData.put("School_ID", AppController.getInstance().getSchoolID());
            allData.put("HolidayName", editTitle.getText().toString());
            allData.put("Description", editMessage.getText().toString());
            allData.put("HolidayDate", txtFrom.getText().toString());
            allData.put("HolidayDate_End", txtTo.getText().toString());
            allData.put("AcadamicYear", AppController.getInstance().getAcadmicYear());
            allData.put("Status", "1");
            allData.put("CreatedUser_id", AppController.getInstance().getEmpId());
            allData.put("LastModifiedUser_id", AppController.getInstance().getEmpId());
            data.put(allData);

            Global.postEditHoliday(this, data.toString());
        } catch (JSONException e) {
        }
    }

    /**
     * Prefills the form from the intent extras; when Description is absent the split below throws,
     * the exception is logged, and every field after it keeps its layout default.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void intiview () {
        try {
            Holidayname = getIntent().getStringExtra("Holidayname");
            Description = getIntent().getStringExtra("Description");
            Templateduplicate = Description;
            // Only the first line of the description is shown as the template label, matching the
            // "template newline title" layout that chooseTemplate writes.
            String[] parts = Templateduplicate.split("\n");
            String subStr = parts[0];
            Holidaydatefrom = getIntent().getStringExtra("Holidaydatefrom");
            Holidaydateto = getIntent().getStringExtra("Holidaydateto");
            SchoolID = getIntent().getStringExtra("SchoolID");
            Academicyear = getIntent().getStringExtra("Academicyear");
            HolidayID = getIntent().getStringExtra("HolidayID");
            String Holidaynamee = getIntent().getStringExtra("Holidayname");
            String Descriptionn = getIntent().getStringExtra("Description");
            String Holidaydatefromm = getIntent().getStringExtra("Holidaydatefrom");
            String Holidaydatetoo = getIntent().getStringExtra("Holidaydateto");

            txtTemplate.setText(subStr);
            editTitle.setText(Holidaynamee);
            editMessage.setText(Descriptionn);
            txtFrom.setText(Holidaydatefromm);
            txtTo.setText(Holidaydatetoo);
            // The checkbox starts checked when the saved description already contains the school
            // name, so unchecking later strips the " - name" suffix.
            if (Descriptionn.contains(AppController.getInstance().getSchoolName().toString() + "")) {
                chAddSchoolName.setChecked(true);
                chAddSchoolName.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            }else {
                chAddSchoolName.setChecked(false);
                chAddSchoolName.setButtonTintList(ColorStateList.valueOf(getResources().getColor(R.color.hashcolor)));
            }
            Log.e("checked status",""+chAddSchoolName.isChecked());

        } catch (Exception e) {
            Log.e("intiview: ", ""+e.toString());

        }
    }

    /**
     * Opens a date picker that starts on today; the minimum date is set after show() through the
     * dialog's DatePicker.
     */
    public void selectDate() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        acadmicYear = String.valueOf(year);

        DatePickerDialog datePickerDialog=new DatePickerDialog(this,
                onDateSetListener, year, month, day);
        datePickerDialog.setTitle("Select the date");
        datePickerDialog.show();
        DatePicker datePicker = datePickerDialog.getDatePicker();
        if (selectionType == 1) {
            // A From date cannot be earlier than the current moment.
            datePicker.setMinDate(c.getTimeInMillis());
        } else {
            // The To minimum comes from parsing txtFrom as MM-dd-yyyy; SimpleDateFormat also
            // accepts the unpadded "M-d-yyyy" text written by onDateSetListener, and if parsing
            // fails c keeps the current time, so the minimum falls back to today.
            String fromDateText = txtFrom.getText().toString();
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
            try {
                c.setTime(sdf.parse(fromDateText));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            datePicker.setMinDate(c.getTimeInMillis());
        }
    }


    /**
     * Confirms a new holiday with a dialog that cannot be dismissed by touching outside; Yes sets
     * sendSMS and posts the holiday, and No only clears the flag.
     */
    public void sendSms(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to Submit")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        sendSMS = true;
                        postHoliday();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        sendSMS = false;

                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Builds the same one-record payload as AddHolidayEdit, but HolidayID is sent as "0" instead
     * of an ID taken from the intent.
     */
    public void postHoliday () {
        try {
            JSONArray data = new JSONArray();

            JSONObject allData = new JSONObject();
            allData.put("HolidayID", "0");
            allData.put("School_ID", AppController.getInstance().getSchoolID());
            allData.put("HolidayName", editTitle.getText().toString());
            allData.put("Description", editMessage.getText().toString());
            allData.put("HolidayDate", txtFrom.getText().toString());
            allData.put("HolidayDate_End", txtTo.getText().toString());
            allData.put("AcadamicYear", AppController.getInstance().getAcadmicYear());
            allData.put("Status", "1");
            allData.put("CreatedUser_id", AppController.getInstance().getEmpId());
            allData.put("LastModifiedUser_id", AppController.getInstance().getEmpId());
            data.put(allData);

            Global.postHoliday(this, data.toString());
        } catch (JSONException e) {
        }
    }


    /**
     * Shows the template titles in a bottom-anchored dialog; OK and Cancel both just dismiss it,
     * and only an item tap changes the form.
     */
    public void chooseTemplate () {
        View dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);

        LinearLayout lay1 = dialogView.findViewById(R.id.lay1);
        lay1.setBackgroundColor(getResources().getColor(R.color.holidays));
        ImageView txtBottomOK = dialogView.findViewById(R.id.txtBottomOK);
        ImageView txtBottomCancel = dialogView.findViewById(R.id.txtBottomCancel);
        TextView txtBottomTitle = dialogView.findViewById(R.id.txtBottomTitle);
        txtBottomTitle.setText("Select Template");
        ListView listDialog = dialogView.findViewById(R.id.listDialog);

        final Dialog mBottomSheetDialog = new Dialog(AddHolidaysActivity.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(dialogView);
        // Not cancelable, so the back key and outside taps do not close the sheet; only the OK,
        // Cancel or item handlers do.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        txtBottomOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        txtBottomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
        listDialog.setAdapter(new BottomAdapter(AddHolidaysActivity.this, R.layout.item_bottom, templateList));
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Tapping a template replaces the whole message with the template, a newline and a
                // space, and then the current title, discarding earlier edits.
                txtTemplate.setText(templateList[i]);
                template = templateList[i];
                String msgt = template + "\n "+  editTitle.getText().toString();
                editMessage.setText(msgt);
                editMessage.setSelection(editMessage.getText().length());
                // Unchecking after setText means the checkbox listener works on the new text; with
                // the box already checked it fires and removes any " - school" suffix, otherwise
                // nothing changes.
                chAddSchoolName.setChecked(false);
                mBottomSheetDialog.dismiss();
            }
        });
    }

    @Override
    public void requestCompleted(Object response, String from) {
        if (from.contentEquals("templatelist")) {
            // Titles are copied in list order, so row i in chooseTemplate's adapter matches bean
            // i.
            templateBeanList = (List<TemplatesBean>) response;
            templateList = new String[templateBeanList.size()];
            for (int i = 0; i < templateBeanList.size(); i++) {
                templateList[i] = (templateBeanList.get(i).getTitle());
            }
        } else if (from.contentEquals("holidayres")) {
            // On a holiday save response, sendSMS decides whether the current message text is also
            // sent as an SMS or whether the screen simply closes.
            btnSend.setClickable(true);

            if (sendSMS == true){
                try {
                    JSONArray data = new JSONArray();

                    JSONObject allData = new JSONObject();
                    allData.put("SchoolID", AppController.getInstance().getSchoolID());
                    allData.put("IsEmployee", "0");
                    allData.put("SmsType", "A");
                    allData.put("Message", editMessage.getText().toString());
                    allData.put("CreatedBy", AppController.getInstance().getEmpId());
                    allData.put("ModifiedBy", AppController.getInstance().getEmpId());

                    JSONArray groups = new JSONArray();

                    JSONObject groupsobj = new JSONObject();
                    // The SMS goes to a single group entry with id "ALL" and type "0", using the
                    // message text as it is when the response arrives, not as it was when it was
                    // posted.
                    groupsobj.put("groupid", "ALL");
                    groupsobj.put("grouptype", "0");
                    groups.put(groupsobj);

                    allData.put("Groups", groups);
                    data.put(allData);

                    Global.sendSms(this, data.toString());
                } catch (JSONException e) {
                }
            } else {
                // Without a confirmed submit, a holiday response just closes the screen with no
                // success message.
                finish();
            }

        }else if (from.contentEquals("message")) {
            // The "message" tag marks the end of the chain that starts with a confirmed submit and
            // continues with the SMS post, so only then is success shown and the screen closed.
            Alert.shortMessage1(AddHolidaysActivity.this, "Submitted Successfully");
            finish();

        }
    }

    @Override
    public void requestError(VolleyError volleyError) {

    }

    /**
     * One listener serves both pickers, and selectionType routes the result; dates are written as
     * month-day-year without zero padding.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener=
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year,
                                      int month, int day) {
                    // DatePicker months are zero-based, so picker month 0 becomes 1 and the text
                    // reads "1-7-yyyy" for the seventh day of the first month.
                    month = month + 1;

                    final int year1 = (Integer.valueOf(year));
                    if (selectionType == 1) {
                        txtFrom.setText(String.valueOf(month + "-" + day + "-" + year1));
                        // Picking a new From date clears To, so a To date earlier than the new
                        // minimum cannot remain selected.
                        txtTo.setText("");
                    } else {
                        txtTo.setText(String.valueOf(month + "-" + day + "-" + year1));
                    }
                }
            };
}
