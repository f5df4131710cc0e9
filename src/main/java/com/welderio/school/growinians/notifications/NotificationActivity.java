/*
 * Shows the notifications, or voice calls, recorded for one chosen day, with a horizontal strip of
 * that month's days for picking the date. onResume stores today's date in the c* fields and calls
 * addingCalenderData, which builds the strip with today marked and then calls updateDate1.
 * updateDate1 sets the header labels and calls gettingNotificationData, which posts a one-day
 * request through Global.getNotificationsList. The reply comes back through requestCompleted and
 * fills the list. The arrow buttons only move cMonth and cYear and rebuild the strip through
 * addingCalenderData1, and picking a day arrives through updateDate(String, int). All of these
 * share beanList, scrollPostion and the c* fields.
 */
package com.welderio.school.growinians.notifications;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.CalenderInterface;
import Utils.MonthBean;
import Utils.Navigation;
import Utils.NetworkConncetion;
import Utils.Urls;
import Utils.Util;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own ApiInterface, receiving the request result in requestCompleted, and as its own
 * CalenderInterface, so the date strip adapter can report a tapped day through updateDate(String,
 * int).
 */
public class NotificationActivity extends AppCompatActivity implements ApiInterface, CalenderInterface
{

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.homeWork_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.btnAddNotification)
    ImageButton fab;

    @BindView(R.id.imgHeaderPic)
    CircleImageView imgPic;

    @BindView(R.id.imgHeaderLogo)
    CircleImageView imgLogo;

    @BindView(R.id.imgHeaderLogoOuter)
    CircleImageView imgLogoOuterRing;

    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;

    @BindView(R.id.txtHeaderName)
    TextView txtName;

    @BindView(R.id.txtHeaderClass)
    TextView txtClass;

    @BindView(R.id.txtHeaderType)
    TextView txtType;

    @BindView(R.id.viewheader)
    View viewHeader;

    @BindView(R.id.txtsheduled)
    TextView txtsheduled;

    @BindView(R.id.txtNoData)
    TextView txtNoData;

    @BindView(R.id.layoutnodatafound)
    LinearLayout layoutnodatafound;

    @BindView(R.id.layoutHMToday)
    LinearLayout layoutToday;

    @BindView(R.id.listDates)
    RecyclerView listDates;

    @BindView(R.id.imgArrowLeft)
    ImageView imgLeft;

    @BindView(R.id.imgArrowRight)
    ImageView imgRight;

    @BindView(R.id.txtDemoTitle)
    TextView txtMonthName;

    /**
     * Label for the selected day, such as "Today, 5th Mar" or "5th Mar", set by updateDate and
     * updateDate1.
     */
    @BindView(R.id.txtHmToday)
    TextView txtToday;
    @BindView(R.id.layschedulerhistory)
    LinearLayout layschedulerhistory;

    /**
     * Replaced wholesale by each "notificationslist" reply; it is never appended to.
     */
    private List<NotificationBean> notifList = new ArrayList<>();
    private String[] months;
    private String[] yearsFullNames;
    private String[] yearShortNames;
    private String selectDate;
    private String originalDate;
    /**
     * One MonthBean per day of the month on the strip, rebuilt in place by both addingCalenderData
     * methods; scrollPostion indexes into it.
     */
    private List<MonthBean> beanList = new ArrayList<>();
    /**
     * Bounds of the month being built; onResume also uses startC to read today's date.
     */
    Calendar startC, endC;
    String monthName, tempmonthname;
    /**
     * s* and e* are the one-based start and end of the strip's month; gettingNotificationData
     * reuses sMonth as the month of the request dates.
     */
    int sDay, sMonth, sYear, eDay, eMonth, eYear;
    /**
     * cDay, cMonth and cYear hold today's date as set in onResume; cMonth is zero-based (0 to 11),
     * and the arrows move cMonth and cYear. aYear keeps the resume-time year, so updateDate1 can
     * tell when the strip has moved to another year.
     */
    int cDay, cMonth, cYear, aYear;
    CalenderInterface anInterface;
    NotificationCalAdapter adapter;
    /**
     * Index in beanList of the selected day. It keeps its old value when a rebuilt month has no
     * day matching cDay.
     */
    int scrollPostion = 0;
    String[] monthShortList, monthNumbersList;

    /**
     * The "from" intent extra. "Voice" selects voice-call styling; any other value selects
     * notification styling. It is also forwarded with every list request.
     */
    String from = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView, or the @BindView fields stay unset.
        setContentView(R.layout.activity_notification);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read before any styling below, because the whole header theme depends on it.
        from = getIntent().getStringExtra("from");
        // monthShortList and monthNumbersList are parallel arrays: the entry at index i in one
        // matches the entry at index i in the other. The short names must equal the month tokens
        // of Date.toString (such as "Mar") for day matching to work.
        monthShortList = getResources().getStringArray(R.array.months_list);
        monthNumbersList = getResources().getStringArray(R.array.months_list_number);

        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());

        Window window = this.getWindow();
        // The system bar background flag must be set and the translucent status flag cleared
        // before setStatusBarColor can recolour the status bar on API 21 and above.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        Log.e("from", "" + from);
        // The voice branch hides the add button for every user type; only the notification branch
        // shows it, and only to an Admin.
        if (from.equals("Voice")) {
            txtType.setText(getResources().getString(R.string.voicecalls));
            imgLogo.setBackgroundResource(R.drawable.voice);
            imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.voicenotifications));
            toolbar.setBackgroundColor(getResources().getColor(R.color.voicenotifications));
            txtType.setTextColor(getResources().getColor(R.color.voicenotifications));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.voicenotifications));
            }
            viewHeader.setBackgroundColor(getResources().getColor(R.color.voicenotifications));
            fab.setVisibility(View.GONE);

            // Admin and Teacher users have no personal photo slot, so it is hidden; any other user
            // type gets a photo loaded, with no_media shown if the load fails.
            if (!TextUtils.isEmpty(AppController.getInstance().getUserType()) && AppController.getInstance().getUserType().equals("Admin")) {
                imgPic.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(AppController.getInstance().getUserType())&& AppController.getInstance().getUserType().contentEquals("Teacher")) {
                imgPic.setVisibility(View.GONE);
            } else {
                String urlFirst = AppController.getInstance().getPhoto();
                String modifiedUrl = urlFirst.replace("~/", "/");
                modifiedUrl = modifiedUrl.replaceAll(" ", "%20");
                String url = Urls.ImageUrl + modifiedUrl;
                Picasso.get().load(url).error(R.drawable.no_media).into(imgPic);
            }
            txtToday.setTextColor(getResources().getColor(R.color.voicenotifications));
            layschedulerhistory.setVisibility(View.GONE);

        } else {
            txtType.setText(getResources().getString(R.string.notification));
            imgLogo.setBackgroundResource(R.drawable.notifications);
            imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.notifications));
            txtType.setTextColor(getResources().getColor(R.color.notifications));
            toolbar.setBackgroundColor(getResources().getColor(R.color.notifications));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.notifications));
            }
            viewHeader.setBackgroundColor(getResources().getColor(R.color.notifications));

            if (!TextUtils.isEmpty(AppController.getInstance().getUserType()) && AppController.getInstance().getUserType().equals("Admin")) {
                fab.setVisibility(View.VISIBLE);

                // Sending is allowed only while the selected academic year equals the one held at
                // login; otherwise a short alert asks the user to switch years.
                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {
                            Navigation.navigationDefault(NotificationActivity.this, SendNotificationActivity.class);
                        }
                        else
                        {
                            Alert.shortMessage(NotificationActivity.this,"You are Not in Current Academic Year.. Change it to Current Academic Year");
                        }

                    }
                });
                imgPic.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(AppController.getInstance().getUserType())&& AppController.getInstance().getUserType().contentEquals("Teacher")) {
                fab.setVisibility(View.GONE);
                imgPic.setVisibility(View.GONE);
            } else {
                String urlFirst = AppController.getInstance().getPhoto();
                String modifiedUrl = urlFirst.replace("~/", "/");
                modifiedUrl = modifiedUrl.replaceAll(" ", "%20");
                String url = Urls.ImageUrl + modifiedUrl;
                Picasso.get().load(url).error(R.drawable.no_media).into(imgPic);
            }
            txtToday.setTextColor(getResources().getColor(R.color.notifications));
            layschedulerhistory.setVisibility(View.GONE);

        }

        txtName.setText(AppController.getInstance().getUserName());
        months = getResources().getStringArray(R.array.months_fullnames_list);
        yearsFullNames = getResources().getStringArray(R.array.year_fullnames);
        yearShortNames = getResources().getStringArray(R.array.year_fullshort);

        // getUserType may be null here, and the equals call would then throw. The catch only logs
        // it, leaving the class line blank rather than ending onCreate early.
        try {
            if (AppController.getInstance().getUserType().equals("Parent")) {
                txtClass.setText(AppController.getInstance().getSectionName());

            } else if (AppController.getInstance().getUserType().equals("Teacher")) {
                // A teacher's subtitle lists whichever of the two subjects are non-empty and
                // appends "(Class Teacher)". With both empty, it falls back to plain "Teacher".
                if (AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {
                    txtClass.setText("Teacher");
                } else if (!AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {
                    txtClass.setText(AppController.getInstance().getfirstsubject() + " , " + AppController.getInstance().getsecondsubject() + " (Class Teacher)");
                } else if (!AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {
                    txtClass.setText(AppController.getInstance().getfirstsubject() + "(Class Teacher)");
                } else if (AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {
                    txtClass.setText(AppController.getInstance().getsecondsubject() + "(Class Teacher)");
                }

            } else {
                txtClass.setText(AppController.getInstance().getadminrollName());
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }

        // This load runs for every user type, after the branches above, including when imgPic was
        // hidden there.
        String urlFirst = AppController.getInstance().getPhoto();
        String modifiedUrl = urlFirst.replace("~/", "/");
        modifiedUrl = modifiedUrl.replaceAll(" ", "%20");
        String url = Urls.ImageUrl + modifiedUrl;
        Picasso.get().load(url).error(R.drawable.no_media).into(imgPic);

        // Kept as a field so both addingCalenderData methods can hand this activity to
        // NotificationCalAdapter as its CalenderInterface callback.
        anInterface = this;

        try {
            imgLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Steps back one month, wrapping from January to December of the previous
                    // year. For example, cMonth 0 of 2024 becomes cMonth 11 of 2023, and the strip
                    // is rebuilt for month 12 of 2023. This rebuilds the strip only; no
                    // notifications are fetched until a day is picked.
                    if (cMonth == 0) {
                        cMonth = 11;
                        cYear = cYear - 1;
                        monthName = monthShortList[cMonth];
                        addingCalenderData1(cYear, cMonth + 1, cDay);
                    } else {
                        cMonth = cMonth - 1;
                        monthName = monthShortList[cMonth];
                        addingCalenderData1(cYear, cMonth + 1, cDay);
                    }
                    System.out.println("SCROLL_POSTION :" + monthName + "-" + cYear);
                    txtMonthName.setText(monthName + "-" + cYear);
                }
            });
        } catch (Exception e) {

        }

        try {
            imgRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Steps forward one month, wrapping from December to January of the next year.
                    // For example, cMonth 11 of 2024 becomes cMonth 0 of 2025, shown as month 1.
                    if (cMonth == 11) {
                        cMonth = 0;
                        cYear = cYear + 1;
                        monthName = monthShortList[cMonth];
                        addingCalenderData1(cYear, cMonth + 1, cDay);
                    } else {
                        cMonth = cMonth + 1;
                        monthName = monthShortList[cMonth];
                        addingCalenderData1(cYear, cMonth + 1, cDay);
                    }
                    System.out.println("SCROLL_POSTION :" + monthName + "-" + cYear);
                    txtMonthName.setText(monthName + "-" + cYear);
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Builds the day strip for a one-based monthNumber without fetching data, and is used by the
     * arrow buttons. The day argument is not read; the marked day comes from cDay, cYear and
     * monthName instead.
     */
    public void addingCalenderData1(int year, int monthNumber, int day) {
        sYear = year;
        eYear = year;
        sMonth = monthNumber;
        eMonth = monthNumber;
        sDay = 1;
        // The end day is one past the value from Util.getMonthDays. SimpleDateFormat is lenient by
        // default, so an out-of-range day such as 32/1/2024 parses as a date in the following
        // month instead of throwing.
        eDay = Util.getMonthDays(year, monthNumber - 1) + 1;
        String date = sDay + "/" + sMonth + "/" + sYear,
                edate = eDay + "/" + eMonth + "/" + eYear;
        System.out.println("date   " + edate);

        SimpleDateFormat form = new SimpleDateFormat("dd/MM/yyyy");
        startC = Calendar.getInstance();
        endC = Calendar.getInstance();
        try {

            startC.setTime(form.parse(date));
            endC.setTime(form.parse(edate));

        } catch (ParseException st) {
            st.printStackTrace();
        }

        Date dateS = new Date(startC.getTimeInMillis());
        Date dateE = new Date(endC.getTimeInMillis());
        System.out.println("SCROLL_POSTION :" + scrollPostion);
        beanList.clear();
        for (int i = 0; i < Util.getCalendersList(dateS, dateE).size(); i++) {
            String dateText = Util.getCalendersList(dateS, dateE).get(i).toString();
            // Assumes each element prints in the Date.toString layout "EEE MMM dd HH:mm:ss zzz
            // yyyy". Token 0 is then the weekday, 1 the month abbreviation, 2 the two-digit day
            // and 5 the year; for example "Tue Mar 05 00:00:00 IST 2024" gives Tue, Mar, 05, 2024.
            String[] sDate = dateText.split(" ");
            MonthBean bean = new MonthBean();
            bean.setsDay(sDate[0]);
            bean.setsMonth(sDate[1]);
            bean.setsDate(sDate[2]);
            bean.setsYear(sDate[5]);

            // Marks the day whose year, month abbreviation and day number match cYear, monthName
            // and cDay. Integer.valueOf turns "05" into 5. After an arrow move cDay stays
            // unchanged, so the same day number is marked in the new month if it exists. If it
            // does not, as with the 31st when moving into a 30-day month, nothing is marked.
            if (cYear == Integer.valueOf(sDate[5]) && monthName.contentEquals(sDate[1]) && cDay == Integer.valueOf(sDate[2])) {
                bean.setChecked(true);
                scrollPostion = i;
            } else {
                bean.setChecked(false);
            }
            beanList.add(bean);
        }
        try {
            if (beanList.size() > 0) {
                // The "yes" flag passed here differs from the "no" used by addingCalenderData.
                adapter = new NotificationCalAdapter(this, beanList, scrollPostion, "yes", anInterface);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                listDates.setLayoutManager(layoutManager);
                listDates.setAdapter(adapter);
                // Targets three items before the selected day, so the selected day lands a few
                // cells in from the left edge rather than flush with it.
                listDates.scrollToPosition(scrollPostion - 3);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the strip like addingCalenderData1 but passes "no" to the adapter. It then selects
     * the marked day through updateDate1, which also fetches that day's notifications. onResume
     * uses it to open on today.
     */
    public void addingCalenderData(int year, int monthNumber, int day) {
        sYear = year;
        eYear = year;
        sMonth = monthNumber;
        eMonth = monthNumber;
        sDay = 1;
        eDay = Util.getMonthDays(year, monthNumber - 1) + 1;
        String date = sDay + "/" + sMonth + "/" + sYear,
                edate = eDay + "/" + eMonth + "/" + eYear;

        SimpleDateFormat form = new SimpleDateFormat("dd/MM/yyyy");
        startC = Calendar.getInstance();
        endC = Calendar.getInstance();
        try {

            startC.setTime(form.parse(date));
            endC.setTime(form.parse(edate));

        } catch (ParseException st) {
            st.printStackTrace();
        }

        Date dateS = new Date(startC.getTimeInMillis());
        Date dateE = new Date(endC.getTimeInMillis());
        System.out.println("SCROLL_POSTION :" + scrollPostion);
        beanList.clear();
        for (int i = 0; i < Util.getCalendersList(dateS, dateE).size(); i++) {
            String dateText = Util.getCalendersList(dateS, dateE).get(i).toString();
            String[] sDate = dateText.split(" ");
            MonthBean bean = new MonthBean();
            bean.setsDay(sDate[0]);
            bean.setsMonth(sDate[1]);
            bean.setsDate(sDate[2]);
            bean.setsYear(sDate[5]);

            if (cYear == Integer.valueOf(sDate[5]) && monthName.contentEquals(sDate[1]) && cDay == Integer.valueOf(sDate[2])) {
                bean.setChecked(true);
                scrollPostion = i;
            } else {
                bean.setChecked(false);
            }
            beanList.add(bean);
        }
        try {
            if (beanList.size() > 0) {
                adapter = new NotificationCalAdapter(this, beanList, scrollPostion, "no", anInterface);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                listDates.setLayoutManager(layoutManager);
                listDates.setAdapter(adapter);
                listDates.scrollToPosition(scrollPostion - 3);
            }
            // Runs even when beanList is empty. get then throws and the surrounding catch absorbs
            // it, so no fetch happens.
            updateDate1(scrollPostion);
        } catch (Exception e) {

        }
    }


    /**
     * Selects the day at scrollPostion: it sets the labels, derives selectDate and originalDate,
     * and fetches that day's notifications. Unlike updateDate1, the label always starts with
     * "Today, ".
     */
    public void updateDate(int scrollPostion) {
        // Ordinal suffix rules: 3 and 23 take "rd"; 2 and 22 take "nd"; 1, 21 and 31 take "st";
        // every other day above 3 takes "th". So 11, 12 and 13 give "11th", "12th" and "13th", and
        // every day from 1 to 31 gets a suffix.
        if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 3 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 23) {
            txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "rd " + beanList.get(scrollPostion).getsMonth());
        } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 2 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 22) {
            txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "nd " + beanList.get(scrollPostion).getsMonth());
        } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 1 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 21 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 31) {
            txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "st " + beanList.get(scrollPostion).getsMonth());
        } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) > 3) {
            txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "th " + beanList.get(scrollPostion).getsMonth());
        }
        txtMonthName.setText(beanList.get(scrollPostion).getsMonth() + "-" + beanList.get(scrollPostion).getsYear());
        // Maps the bean's month abbreviation to the entry at the same index in monthNumbersList.
        // It stays null if no abbreviation matches.
        String monthNumber = null;
        for (int i = 0; i < monthShortList.length; i++) {
            if (monthShortList[i].contentEquals(beanList.get(scrollPostion).getsMonth())) {
                monthNumber = monthNumbersList[i];
            }
        }

        String dateTemp = beanList.get(scrollPostion).getsDate();
        selectDate = dateTemp + "/" + monthNumber + "/" + beanList.get(scrollPostion).getsYear();

        // originalDate is set only while empty, so it keeps the first day selected in this
        // activity instance, in month/day/year order. Later selections and later onResume calls do
        // not change it. It is what NotificationAdapter receives.
        if (TextUtils.isEmpty(originalDate)) {
            originalDate = monthNumber + "/" + dateTemp + "/" + beanList.get(scrollPostion).getsYear();
        }
        this.scrollPostion = scrollPostion;
        gettingNotificationData();

    }


    /**
     * Same job as updateDate, except the "Today, " prefix is added only when the selected day
     * truly is the resume-time date. The tapped-day callback and addingCalenderData both route
     * here.
     */
    public void updateDate1(int scrollPostion) {


        //To get selected Date
        int selectedday = Integer.valueOf(beanList.get(scrollPostion).getsDate());

        //selected MOntyText
        String month_text = beanList.get(scrollPostion).getsMonth();


        // All three must hold for the "Today, " prefix: the same day number as cDay, the same
        // month abbreviation as tempmonthname (case-insensitive), and cYear equal to aYear. For
        // example, after resuming on 5 Mar 2024, moving back twelve months and picking 5 Mar 2023
        // fails the year check, so the label reads "5th Mar" with no prefix.
        if (cDay == selectedday) {
            if (tempmonthname.equalsIgnoreCase(month_text)) {

                if (cYear == aYear) {

                    if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 3 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 23) {
                        txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "rd " + beanList.get(scrollPostion).getsMonth());
                    } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 2 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 22) {
                        txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "nd " + beanList.get(scrollPostion).getsMonth());
                    } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 1 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 21 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 31) {
                        txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "st " + beanList.get(scrollPostion).getsMonth());
                    } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) > 3) {
                        txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "th " + beanList.get(scrollPostion).getsMonth());
                    }
                } else {

                    if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 3 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 23) {
                        txtToday.setText(beanList.get(scrollPostion).getsDate() + "rd " + beanList.get(scrollPostion).getsMonth());
                    } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 2 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 22) {
                        txtToday.setText(beanList.get(scrollPostion).getsDate() + "nd " + beanList.get(scrollPostion).getsMonth());
                    } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 1 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 21 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 31) {
                        txtToday.setText(beanList.get(scrollPostion).getsDate() + "st " + beanList.get(scrollPostion).getsMonth());
                    } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) > 3) {
                        txtToday.setText(beanList.get(scrollPostion).getsDate() + "th " + beanList.get(scrollPostion).getsMonth());
                    }
                }
            } else {

                if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 3 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 23) {
                    txtToday.setText(beanList.get(scrollPostion).getsDate() + "rd " + beanList.get(scrollPostion).getsMonth());
                } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 2 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 22) {
                    txtToday.setText(beanList.get(scrollPostion).getsDate() + "nd " + beanList.get(scrollPostion).getsMonth());
                } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 1 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 21 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 31) {
                    txtToday.setText(beanList.get(scrollPostion).getsDate() + "st " + beanList.get(scrollPostion).getsMonth());
                } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) > 3) {
                    txtToday.setText(beanList.get(scrollPostion).getsDate() + "th " + beanList.get(scrollPostion).getsMonth());
                }
            }

        } else {
            if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 3 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 23) {
                txtToday.setText(beanList.get(scrollPostion).getsDate() + "rd " + beanList.get(scrollPostion).getsMonth());
            } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 2 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 22) {
                txtToday.setText(beanList.get(scrollPostion).getsDate() + "nd " + beanList.get(scrollPostion).getsMonth());
            } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 1 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 21 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 31) {
                txtToday.setText(beanList.get(scrollPostion).getsDate() + "st " + beanList.get(scrollPostion).getsMonth());
            } else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) > 3) {
                txtToday.setText(beanList.get(scrollPostion).getsDate() + "th " + beanList.get(scrollPostion).getsMonth());
            }
        }


        txtMonthName.setText(beanList.get(scrollPostion).getsMonth() + "-" + beanList.get(scrollPostion).getsYear());
        String monthNumber = null;
        for (int i = 0; i < monthShortList.length; i++) {
            if (monthShortList[i].contentEquals(beanList.get(scrollPostion).getsMonth())) {
                monthNumber = monthNumbersList[i];
            }
        }

        // selectDate is day/month/year, while originalDate below uses month/day/year.
        String dateTemp = beanList.get(scrollPostion).getsDate();
        selectDate = dateTemp + "/" + monthNumber + "/" + beanList.get(scrollPostion).getsYear();

        if (TextUtils.isEmpty(originalDate)) {
            originalDate = monthNumber + "/" + dateTemp + "/" + beanList.get(scrollPostion).getsYear();
        }
        // Stored before fetching, because gettingNotificationData reads the field rather than this
        // parameter.
        this.scrollPostion = scrollPostion;
        gettingNotificationData();

    }

    /**
     * Resets the strip to today on every resume, discarding any month reached with the arrows.
     * tempmonthname and aYear record the resume-time month and year for updateDate1's "Today"
     * test.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startC = Calendar.getInstance();
        endC = Calendar.getInstance();

        cYear = startC.get(Calendar.YEAR);
        cMonth = startC.get(Calendar.MONTH);
        cDay = startC.get(Calendar.DAY_OF_MONTH);

        // Must be set before addingCalenderData, which compares it with each day's month token to
        // find today.
        monthName = monthShortList[cMonth];
        tempmonthname = monthName;
        aYear = cYear;
        addingCalenderData(cYear, cMonth + 1, cDay);

    }

    /**
     * Asks for one day's notifications. Without a connection it returns silently, and the list
     * keeps showing the previous day's results.
     */
    public void gettingNotificationData() {
        if (NetworkConncetion.CheckInternetConnection(this)) {
            try {
                JSONArray jaar = new JSONArray();
                JSONObject jobj = new JSONObject();
                jobj.put("SchoolID", AppController.getInstance().getSchoolID());
                // FromDate and ToDate are the same day, so the range covers a single date. The
                // month is the unpadded sMonth and the day keeps the bean's leading zero. For 5
                // March 2024, both become "2024-3-05".
                jobj.put("FromDate", beanList.get(scrollPostion).getsYear() + "-" + sMonth + "-" + beanList.get(scrollPostion).getsDate());
                jobj.put("ToDate", beanList.get(scrollPostion).getsYear() + "-" + sMonth + "-" + beanList.get(scrollPostion).getsDate());
                jaar.put(jobj);
                String studentId = AppController.getInstance().getStudentId();
                String empId=AppController.getInstance().getEmpId();
                // Stops any fling of the list in progress before the request replaces its
                // contents.
                recyclerView.stopScroll();
                // Sends both the student id and the employee id, whichever this user has, along
                // with the "from" mode, so the same call serves voice and notification lists.
                Global.getNotificationsList(this, jaar.toString(), studentId, empId,from);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles only the "notificationslist" tag and ignores every other tag. Any exception,
     * including a failed cast of the result, is caught, leaving the screen as it was.
     */
    @Override
    public void requestCompleted(Object object, String tag) {

        try {
            if (tag.equals("notificationslist")) {
                // Empties the previous list object before the field is pointed at the newly
                // delivered one.
                notifList.clear();
                notifList = (ArrayList<NotificationBean>) object;
                Log.e("Size", "" + notifList.size());

                try {
                    if (notifList.size() > 0) {
                        txtNoData.setVisibility(View.GONE);
                        layoutnodatafound.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // A new layout manager and NotificationAdapter are made on every reply.
                        // The adapter receives originalDate, the first date selected in this
                        // activity.
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        recyclerView.setAdapter(new NotificationAdapter(this, notifList, originalDate));
                        recyclerView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.custom_bounce_entry));
                    } else {
                        // An empty reply hides the list and shows the no-data layout. txtNoData
                        // itself stays hidden in both branches.
                        recyclerView.clearAnimation();
                        recyclerView.setVisibility(View.GONE);
                        layoutnodatafound.setVisibility(View.VISIBLE);
                        txtNoData.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Nothing changes on a failed request, so whatever list was shown before stays visible.
     */
    @Override
    public void requestError(VolleyError error) {

    }

    /**
     * The date strip's callback. Only the "calupdate" action is acted on, and it selects and
     * fetches the tapped position through updateDate1; any other action is ignored.
     */
    @Override
    public void updateDate(String action, int position) {
        if (action.contentEquals("calupdate")) {
            updateDate1(position);
        }
    }

}
