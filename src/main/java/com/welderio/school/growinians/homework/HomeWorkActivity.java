/*
 * Shows a horizontal strip of the days of one month, with the homework for the selected day listed
 * below it. The homework is fetched from the server for a parent's student or for a teacher's
 * chosen section. onResume builds today's month with addingCalenderData, which calls updateDate to
 * label the day, build the date strings and start a fetch. getHomeWorkData sends the request
 * through Global, and requestCompleted handles homework, no-data and section results. The arrow
 * buttons rebuild the strip for another month through addingCalenderData1 without fetching, while
 * a calupdate callback through updateDate(String, int) reaches updateDate1, which fetches for that
 * day. The fields cYear, cMonth, cDay, monthName, beanList, scrollPostion, selectDate and
 * requestDate are shared state that these methods read and overwrite in that order.
 */
package com.welderio.school.growinians.homework;

import Objects.HomeWork;
import Objects.TeacherSections;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.CalenderInterface;
import Utils.MonthBean;
import Utils.NetworkConncetion;
import Utils.Urls;
import Utils.Util;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

/**
 * Acts as its own ApiInterface, receiving network results in requestCompleted, and as the
 * CalenderInterface that the day strip's adapter is handed.
 */
public class HomeWorkActivity extends AppCompatActivity implements ApiInterface, CalenderInterface {

    /**
     * tempmonthname keeps the short name of today's month, set once per onResume, and is compared
     * with the selected day to decide on the "Today" prefix.
     */
    String AssignmentID, tempmonthname;
    /**
     * The year, zero-based month and day-of-month being browsed. The arrows change cYear and
     * cMonth, while cDay stays today's day and picks which day of any shown month is highlighted.
     */
    int cYear, cDay, cMonth;
    /**
     * Short month names from months_list, indexed by zero-based month. They must be spelled
     * exactly like the month field of the strip's date strings, because lookups compare them as
     * exact text.
     */
    String[] monthShortList;
    /**
     * Parallel to monthShortList: entry i is the month number text used for month i in the request
     * dates, so both arrays need the same length and order.
     */
    String[] monthNumbersList;
    /**
     * Bounds of the month range handed to Util, rewritten on every rebuild of the strip.
     */
    int sYear, eYear, sDay, eDay, sMonth, eMonth;
    Calendar endC, startC;
    //class variables
    @BindView(R.id.viewheader)
    View viewHeader;
    /**
     * Replaced with a new adapter on every rebuild of the strip.
     */
    HomeWorkCalenderAdapter adapter;
    CalenderInterface anInterface;
    /**
     * Today's year, fixed at onResume and compared with cYear for the "Today" label.
     */
    int aYear;
    String ClassID;

    @BindView(R.id.imgHeaderLogo)
    CircleImageView imgLogo;
    @BindView(R.id.imgHeaderLogoOuter)
    CircleImageView imgLogoOuterRing;
    @BindView(R.id.imgHeaderPic)
    CircleImageView imgPic;

    String Assignment;
    @BindView(R.id.imgArrowRight)
    ImageView imgRight;
    @BindView(R.id.imgArrowLeft)
    ImageView imgLeft;

    @BindView(R.id.txtHmToday)
    TextView txtToday;
    @BindView(R.id.txtHMSections)
    TextView txtSections;


    String CreatedDate;

    @BindView(R.id.homeWork_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.listDates)
    RecyclerView listDates;
    @BindView(R.id.layoutHMSections)
    LinearLayout layoutSections;
    @BindView(R.id.layoutHMToday)
    LinearLayout layoutToday;

    @BindView(R.id.txtDemoTitle)
    TextView txtMonthName;
    @BindView(R.id.txtHeaderName)
    TextView txtName;
    @BindView(R.id.txtHeaderClass)
    TextView txtClass;
    @BindView(R.id.txtHeaderType)
    TextView txtType;
    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;

    /**
     * Replaced wholesale by each homework response; the visible list is always a date-filtered
     * copy of it.
     */
    private List<HomeWork> homeWorkList = new ArrayList<>();
    /**
     * Filled by a sectionsList response; sectionLIst holds its class names at the same indices.
     */
    private List<TeacherSections> teachersectionsList = new ArrayList<>();
    /**
     * Section chosen in the dialog; until one is picked, teachers and admins build no homework
     * URL.
     */
    private String SectionID;
    private String usertype = null;
    String ClassName = "";
    /**
     * One entry per day of the shown month, each holding day name, month, day number and year as
     * text; updateDate indexes into it by scrollPostion.
     */
    private List<MonthBean> beanList = new ArrayList<>();
    private String[] months, yearsFullNames, yearShortNames;
    /**
     * selectDate holds the selected day as day/month/year text, which is matched against each
     * item's created date. originalDate keeps the month/day/year form of the first day selected.
     */
    private String selectDate = null, originalDate;
    /**
     * The selected day as year-month-day text, sent as the Currentdate query parameter.
     */
    private String requestDate = null;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.homework_fab)
    ImageButton fab;

    @BindView(R.id.layoutnodatafound)
    LinearLayout layoutnodatafound;

    @BindView(R.id.txtNoData)
    TextView txtNoData;
    /**
     * Index in beanList of the selected day; it is also passed to the strip adapter and used for
     * scrolling.
     */
    int scrollPostion = 0;
    /**
     * Null until a sectionsList response arrives.
     */
    String[] sectionLIst;
    /**
     * Short name of the month currently shown, used to find the day to highlight while the strip
     * is built.
     */
    String monthName;

    /**
     * initView must run here, before onResume, because onResume indexes monthShortList, which
     * initView loads.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_recyvleview);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        anInterface = this;

        usertype = AppController.getInstance().getUserType();
        initView();

        getIntent().getStringExtra("SmsType");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fresh calendars on every resume, so returning to the screen jumps back to today's month
        // even after the arrows moved away.
        startC = Calendar.getInstance();
        endC = Calendar.getInstance();

        cYear = startC.get(Calendar.YEAR);
        cMonth = startC.get(Calendar.MONTH);
        cDay = startC.get(Calendar.DAY_OF_MONTH);

        // cMonth is zero-based and matches the array index; for example, April gives index 3.
        monthName = monthShortList[cMonth];
        tempmonthname = monthName;
        aYear = cYear;
        // addingCalenderData takes a one-based month, so April is passed as 4. It also selects
        // today and triggers the first fetch through updateDate.
        addingCalenderData(cYear,(cMonth+1),cDay);

        // Fetches with the requestDate that updateDate has just set; for a parent, updateDate has
        // already issued the same request once.
        getHomeWorkData();
    }

    /**
     * Builds the strip for the month the arrows moved to and highlights day cDay of it. Unlike
     * addingCalenderData, it neither calls updateDate nor fetches, so the header date and the list
     * keep the earlier selection until a calupdate callback arrives.
     */
    public void addingCalenderData1(int year, int month, int days) {

        sYear = year;
        eYear = year;
        sMonth = month;
        eMonth = month;
        sDay = 1;
        // Example: for April 2024, month is 4 and Util receives 3. With a 30-day month, eDay
        // becomes 31, and the default lenient SimpleDateFormat reads "31/4/2024" as 1 May 2024, so
        // the range ends one day past the month.
        eDay = Util.getMonthDays(year, month - 1) + 1;// as currentDate need to
        // be Inclusive

        String fromDate = sDay + "/" + sMonth + "/" + sYear;

        String toDate = eDay + "/" + eMonth + "/" + eYear;

        System.out.println("date   " + toDate);


        // Day and month are not zero-padded ("1/4/2024"), which the dd/MM pattern still parses.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");


        startC = Calendar.getInstance();
        endC = Calendar.getInstance();

        // If parsing fails, startC and endC stay at the current moment set just above, and the
        // strip covers that range instead.
        try {
            startC.setTime(sdf.parse(fromDate));
            endC.setTime(sdf.parse(toDate));

        } catch (ParseException e) {

            e.printStackTrace();
        }
        Date start = new Date(startC.getTimeInMillis());
        Date end = new Date(endC.getTimeInMillis());

        System.out.println("SCROLL_POSTION :" + scrollPostion);
        // Cleared before refilling, so any saved index now refers to the new month.
        beanList.clear();
        // The list from Util is computed twice per iteration. Each entry's text is split on spaces
        // and read at positions 0, 1, 2 and 5, which are the day name, month, day and year of the
        // java.util.Date toString layout, e.g. "Mon Apr 01 00:00:00 GMT 2024".
        for (int i = 0; i < Util.getCalendersList(start, end).size(); i++) {
            String[] sDate = Util.getCalendersList(start, end).get(i).toString().split(" ");
            MonthBean bean = new MonthBean();
            bean.setsDay(sDate[0]);
            bean.setsMonth(sDate[1]);
            bean.setsDate(sDate[2]);
            bean.setsYear(sDate[5]);

            // Marks the one day matching cYear, monthName and cDay; "01" parses to 1, so padding
            // does not matter. If cDay is past the end of the shown month, for example 31 in
            // April, nothing is checked and scrollPostion keeps its previous value.
            if (cYear == Integer.valueOf(sDate[5]) && monthName.contentEquals(sDate[1]) && cDay == Integer.valueOf(sDate[2])) {
                bean.setChecked(true);
                scrollPostion = i;
            } else {
                bean.setChecked(false);
            }
            beanList.add(bean);
        }

        if (beanList.size() > 0) {
            adapter = new HomeWorkCalenderAdapter(HomeWorkActivity.this, beanList, scrollPostion,"yes", anInterface);
            LinearLayoutManager layoutManager = new LinearLayoutManager(HomeWorkActivity.this, LinearLayoutManager.HORIZONTAL, false);
            listDates.setLayoutManager(layoutManager);
            listDates.setAdapter(adapter);
            // Positions the strip three cells before the selection, so a few earlier days show to
            // its left.
            listDates.scrollToPosition(scrollPostion-3);
        }
    }
    /**
     * Builds the strip for the given one-based month and highlights day cDay of it. It then hands
     * the selected index to updateDate, which sets the labels and date strings and starts a fetch;
     * onResume is the caller.
     */
    public void addingCalenderData(int year, int month, int days) {

        sYear = year;
        eYear = year;
        sMonth = month;
        eMonth = month;
        sDay = 1;
        eDay = Util.getMonthDays(year, month - 1) + 1;// as currentDate need to
        // be Inclusive

        String fromDate = sDay + "/" + sMonth + "/" + sYear;

        String toDate = eDay + "/" + eMonth + "/" + eYear;


        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");


        startC = Calendar.getInstance();
        endC = Calendar.getInstance();

        try {
            startC.setTime(sdf.parse(fromDate));
            endC.setTime(sdf.parse(toDate));

        } catch (ParseException e) {

            e.printStackTrace();
        }
        Date start = new Date(startC.getTimeInMillis());
        Date end = new Date(endC.getTimeInMillis());

        Log.e("SCROLL_POSTION ", "" + scrollPostion);
        beanList.clear();
        for (int i = 0; i < Util.getCalendersList(start, end).size(); i++) {
            String[] sDate = Util.getCalendersList(start, end).get(i).toString().split(" ");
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


        if (beanList.size() > 0) {
            adapter = new HomeWorkCalenderAdapter(HomeWorkActivity.this, beanList, scrollPostion,"no",anInterface);
            LinearLayoutManager layoutManager = new LinearLayoutManager(HomeWorkActivity.this, LinearLayoutManager.HORIZONTAL, false);
            listDates.setLayoutManager(layoutManager);
            listDates.setAdapter(adapter);
            listDates.scrollToPosition(scrollPostion-3);
        }
        // Called with the field itself, so updateDate sees the index found in the loop, or the old
        // one if no day matched.
        updateDate(scrollPostion);
    }

    /**
     * Turns the selected strip index into the header label, the month title and the two request
     * date strings, then fetches. Teachers and admins go through Global.getAssignmentList, parents
     * through getHomeWorkData, and nothing is requested without a connection. scrollPostion must
     * be a valid index into beanList.
     */
    public void updateDate(int scrollPostion) {
        // "Today, " is prefixed only when the day number, today's month name and the browsed year
        // all match today; every other branch builds the same text without it.
        if (cDay == Integer.valueOf(beanList.get(scrollPostion).getsDate())) {
            if (tempmonthname.equalsIgnoreCase(beanList.get(scrollPostion).getsMonth())) {

                if (cYear == aYear) {
                    // Ordinal suffix by day number: 1, 21 and 31 take "st", 2 and 22 "nd", 3 and
                    // 23 "rd", and all other days above 3 "th", so 11 to 13 get "th". The day
                    // keeps its padding, e.g. "22" gives "Today, 22nd Apr" and "03" gives "03rd
                    // Apr". The literals 01, 02 and 03 are octal but equal their decimal values.
                    if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 03 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 23)
                        txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "rd " + beanList.get(scrollPostion).getsMonth());
                    else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 02 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 22)
                        txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "nd " + beanList.get(scrollPostion).getsMonth());

                    else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 01 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 21 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 31)
                        txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "st " + beanList.get(scrollPostion).getsMonth());

                    else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) > 03)
                        txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "th " + beanList.get(scrollPostion).getsMonth());

                } else {
                    if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 03 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 23)
                        txtToday.setText(beanList.get(scrollPostion).getsDate() + "rd " + beanList.get(scrollPostion).getsMonth());
                    else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 02 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 22)
                        txtToday.setText(beanList.get(scrollPostion).getsDate() + "nd " + beanList.get(scrollPostion).getsMonth());

                    else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 01 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 21 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 31)
                        txtToday.setText(beanList.get(scrollPostion).getsDate() + "st " + beanList.get(scrollPostion).getsMonth());

                    else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) > 03)
                        txtToday.setText(beanList.get(scrollPostion).getsDate() + "th " + beanList.get(scrollPostion).getsMonth());

                }

            } else {

                if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 03 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 23)
                    txtToday.setText(beanList.get(scrollPostion).getsDate() + "rd " + beanList.get(scrollPostion).getsMonth());
                else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 02 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 22)
                    txtToday.setText(beanList.get(scrollPostion).getsDate() + "nd " + beanList.get(scrollPostion).getsMonth());

                else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 01 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 21 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 31)
                    txtToday.setText(beanList.get(scrollPostion).getsDate() + "st " + beanList.get(scrollPostion).getsMonth());

                else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) > 03)
                    txtToday.setText(beanList.get(scrollPostion).getsDate() + "th " + beanList.get(scrollPostion).getsMonth());

            }

        } else {

            if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 03 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 23)
                txtToday.setText(beanList.get(scrollPostion).getsDate() + "rd " + beanList.get(scrollPostion).getsMonth());
            else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 02 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 22)
                txtToday.setText(beanList.get(scrollPostion).getsDate() + "nd " + beanList.get(scrollPostion).getsMonth());

            else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 01 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 21 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 31)
                txtToday.setText(beanList.get(scrollPostion).getsDate() + "st " + beanList.get(scrollPostion).getsMonth());

            else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) > 03)
                txtToday.setText(beanList.get(scrollPostion).getsDate() + "th " + beanList.get(scrollPostion).getsMonth());

        }


        // Month title such as "Apr-2024", taken from the selected entry rather than from cMonth.
        txtMonthName.setText(beanList.get(scrollPostion).getsMonth() + "-" + beanList.get(scrollPostion).getsYear());

        String monthnumber = null;
        // Finds the month number by position in monthShortList. If no name matches, monthnumber
        // stays null and the text "null" ends up in both dates.
        for (int i = 0; i < monthShortList.length; i++) {
            if (monthShortList[i].contentEquals(beanList.get(scrollPostion).getsMonth())) {

                monthnumber = monthNumbersList[i];
            }
        }
        String selectedDay = beanList.get(scrollPostion).getsDate();
        // Example: day "03", year "2024" and a month number entry "04" give "03/04/2024" here and
        // "2024-04-03" in requestDate.
        selectDate = selectedDay + "/" + monthnumber + "/" + beanList.get(scrollPostion).getsYear();
        // Only the first selected day is kept here, month first, e.g. "04/03/2024".
        if (TextUtils.isEmpty(originalDate)) {
            originalDate = monthnumber + "/" + selectedDay + "/" + beanList.get(scrollPostion).getsYear();
        }
        // Stores the argument into the field it shadows, so later rebuilds and callers start from
        // this selection.
        this.scrollPostion = scrollPostion;

        requestDate = beanList.get(scrollPostion).getsYear() + "-" + monthnumber + "-" + selectedDay;
        requestDate = beanList.get(scrollPostion).getsYear() + "-" + monthnumber + "-" + selectedDay;

        if (NetworkConncetion.CheckInternetConnection(HomeWorkActivity.this)) {
            // Teachers and admins refresh the assignment data through Global; every other role
            // requests homework directly with requestDate.
            if ((!TextUtils.isEmpty(usertype) && usertype.equals("Teacher")) || usertype.contentEquals("Admin")) {
                Global.getAssignmentList(HomeWorkActivity.this);
            } else {
                getHomeWorkData();
            }
        }

    }

    /**
     * Does the same labelling and date building as updateDate and is reached through the calupdate
     * callback. It differs at the end by calling getHomeWorkData for every role and without the
     * connection check.
     */
    public void updateDate1(int scrollPostion) {
        if (cDay == Integer.valueOf(beanList.get(scrollPostion).getsDate())) {
            if (tempmonthname.equalsIgnoreCase(beanList.get(scrollPostion).getsMonth())) {

                if (cYear == aYear) {
                    if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 03 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 23)
                        txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "rd " + beanList.get(scrollPostion).getsMonth());
                    else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 02 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 22)
                        txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "nd " + beanList.get(scrollPostion).getsMonth());

                    else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 01 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 21 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 31)
                        txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "st " + beanList.get(scrollPostion).getsMonth());

                    else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) > 03)
                        txtToday.setText("Today, " + beanList.get(scrollPostion).getsDate() + "th " + beanList.get(scrollPostion).getsMonth());

                } else {
                    if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 03 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 23)
                        txtToday.setText(beanList.get(scrollPostion).getsDate() + "rd " + beanList.get(scrollPostion).getsMonth());
                    else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 02 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 22)
                        txtToday.setText(beanList.get(scrollPostion).getsDate() + "nd " + beanList.get(scrollPostion).getsMonth());

                    else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 01 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 21 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 31)
                        txtToday.setText(beanList.get(scrollPostion).getsDate() + "st " + beanList.get(scrollPostion).getsMonth());

                    else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) > 03)
                        txtToday.setText(beanList.get(scrollPostion).getsDate() + "th " + beanList.get(scrollPostion).getsMonth());

                }

            } else {

                if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 03 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 23)
                    txtToday.setText(beanList.get(scrollPostion).getsDate() + "rd " + beanList.get(scrollPostion).getsMonth());
                else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 02 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 22)
                    txtToday.setText(beanList.get(scrollPostion).getsDate() + "nd " + beanList.get(scrollPostion).getsMonth());

                else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 01 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 21 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 31)
                    txtToday.setText(beanList.get(scrollPostion).getsDate() + "st " + beanList.get(scrollPostion).getsMonth());

                else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) > 03)
                    txtToday.setText(beanList.get(scrollPostion).getsDate() + "th " + beanList.get(scrollPostion).getsMonth());

            }

        } else {

            if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 03 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 23)
                txtToday.setText(beanList.get(scrollPostion).getsDate() + "rd " + beanList.get(scrollPostion).getsMonth());
            else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 02 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 22)
                txtToday.setText(beanList.get(scrollPostion).getsDate() + "nd " + beanList.get(scrollPostion).getsMonth());

            else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 01 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 21 || Integer.valueOf(beanList.get(scrollPostion).getsDate()) == 31)
                txtToday.setText(beanList.get(scrollPostion).getsDate() + "st " + beanList.get(scrollPostion).getsMonth());

            else if (Integer.valueOf(beanList.get(scrollPostion).getsDate()) > 03)
                txtToday.setText(beanList.get(scrollPostion).getsDate() + "th " + beanList.get(scrollPostion).getsMonth());

        }


        txtMonthName.setText(beanList.get(scrollPostion).getsMonth() + "-" + beanList.get(scrollPostion).getsYear());

        String monthnumber = null;
        for (int i = 0; i < monthShortList.length; i++) {
            if (monthShortList[i].contentEquals(beanList.get(scrollPostion).getsMonth())) {

                monthnumber = monthNumbersList[i];
            }
        }
        String selectedDay = beanList.get(scrollPostion).getsDate();
        selectDate = selectedDay + "/" + monthnumber + "/" + beanList.get(scrollPostion).getsYear();
        if (TextUtils.isEmpty(originalDate)) {
            originalDate = monthnumber + "/" + selectedDay + "/" + beanList.get(scrollPostion).getsYear();
        }
        this.scrollPostion = scrollPostion;

        // Only requestDate goes into the request; selectDate is kept for filtering the response.
        requestDate = beanList.get(scrollPostion).getsYear() + "-" + monthnumber + "-" + selectedDay;

        // The response is handled in requestCompleted, which filters it by selectDate.
        getHomeWorkData();

    }



    /**
     * Filters the stored homeWorkList by selectDate and shows the matches with a fresh adapter and
     * a bounce animation, or the no-data panel when none match. If selectDate or the stored list
     * is empty, the screen is left unchanged.
     */
    public void filterHOmework() {

        List<HomeWork> newlist = new ArrayList<>();
        if (!TextUtils.isEmpty(selectDate)) {
            if (homeWorkList.size() > 0) {
                newlist.clear();
                for (int i = 0; i < homeWorkList.size(); i++) {

                    // Exact text comparison, so the created date must use the same day/month/year
                    // form and padding as selectDate.
                    if (homeWorkList.get(i).getCreatedDate().contentEquals(selectDate)) {
                        newlist.add(homeWorkList.get(i));
                    }

                }
                if (newlist.size() > 0) {
                    layoutnodatafound.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView = findViewById(R.id.homeWork_recycler_view);

                    // use a linear layout manager
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));

                    // specify an adapter
                    recyclerView.setAdapter(new com.welderio.school.growinians.adapters.HomeWorkAdapter(this, newlist, usertype));
                    recyclerView.startAnimation(AnimationUtils.loadAnimation(HomeWorkActivity.this, R.anim.custom_bounce_entry));

                } else {
                    newlist.clear();
                    recyclerView.setVisibility(View.GONE);
                    layoutnodatafound.setVisibility(View.VISIBLE);

                }


            }
        }
    }

    /**
     * Loads the month name arrays and fills the coloured header from AppController by role. It
     * shows either the add button (teachers and admins) or the user's photo (everyone else), and
     * wires the arrows and the section picker. It runs once, from onCreate.
     */
    public void initView() {


        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // onResume and updateDate need these two arrays, so they must be loaded before either
        // runs.
        monthShortList = getResources().getStringArray(R.array.months_list);
        monthNumbersList = getResources().getStringArray(R.array.months_list_number);
        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtType.setText(getResources().getString(R.string.homeWork));
        txtType.setTextColor(getResources().getColor(R.color.homwork));
        txtName.setText(AppController.getInstance().getUserName());
        imgLogo.setBackgroundResource(R.drawable.homework);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.homwork));

        months = getResources().getStringArray(R.array.months_fullnames_list);
        yearsFullNames = getResources().getStringArray(R.array.year_fullnames);
        yearShortNames = getResources().getStringArray(R.array.year_fullshort);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The status bar colour is set only on API 21 and later, where setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(HomeWorkActivity.this, R.color.homwork));
        }
        viewHeader.setBackgroundColor(getResources().getColor(R.color.homwork));
        // A null user type or subject throws inside this block; the exception is logged and the
        // class line stays as the layout left it.
        try {
            if (AppController.getInstance().getUserType().equals("Parent")) {
                txtClass.setText(AppController.getInstance().getSectionName());

            } else if (AppController.getInstance().getUserType().equals("Teacher")) {
                // Teacher line: with no subjects it shows "Teacher"; with one or both subjects it
                // shows them followed by "(Class Teacher)", two subjects joined by " , ".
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

        // Teachers and admins get the add button instead of a profile picture.
        if ((!TextUtils.isEmpty(usertype) && usertype.equals("Teacher")) || usertype.equals("Admin")) {
            fab.setVisibility(View.VISIBLE);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // New homework can be created only while the selected academic year equals the
                    // one at login; otherwise a short alert asks the user to switch.
                    if (AppController.getInstance().getCurrentAcadmicYear().equals(AppController.getInstance().getCurrentAcadmicYearlogin())) {
                        Intent in = new Intent(HomeWorkActivity.this, TeacherGivenHomeworkActivity.class);
                        in.putExtra("from", "new");
                        startActivity(in);
                    } else {
                        Alert.shortMessage(HomeWorkActivity.this, "You are Not in Current Academic Year.. Change it to Current Academic Year");
                    }
                }
            });

            imgPic.setVisibility(View.GONE);
        } else {

            // Example: "~/Photos/a b.jpg" becomes "/Photos/a%20b.jpg" and is appended to
            // Urls.ImageUrl; Picasso shows no_media if loading fails.
            String profPic = AppController.getInstance().getPhoto().replace("~/", "/");
            profPic = profPic.replaceAll(" ", "%20");
            Picasso.get().load(Urls.ImageUrl + profPic).error(R.drawable.no_media).into(imgPic);
        }
        anInterface = this;
        // Previous month: January wraps to December of the year before. monthName is updated
        // before the rebuild, because addingCalenderData1 uses it to find the day to highlight.
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cMonth == 0) {
                    cMonth = 11;
                    cYear = (cYear - 1);
                    monthName = monthShortList[cMonth];

                    // Passes the one-based month, so cMonth 11 becomes 12.
                    addingCalenderData1(cYear, (cMonth + 1), cDay);
                } else {

                    cMonth = cMonth - 1;
                    monthName = monthShortList[cMonth];

                    addingCalenderData1(cYear, (cMonth + 1), cDay);
                }


                System.out.println("SCROLL_POSTION :" + monthName + "-" + cYear);
                // The title is set here because addingCalenderData1 does not touch the labels.
                txtMonthName.setText(monthName + "-" + cYear);


            }
        });

        // Next month: December wraps to January of the next year, again updating monthName before
        // the rebuild.
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cMonth == 11) {
                    cMonth = 0;
                    cYear = (cYear + 1);
                    monthName = monthShortList[cMonth];


                    addingCalenderData1(cYear, (cMonth + 1), cDay);
                } else {

                    cMonth = cMonth + 1;
                    monthName = monthShortList[cMonth];

                    addingCalenderData1(cYear, (cMonth + 1), cDay);
                }


                System.out.println("SCROLL_POSTION :" + monthName + " - " + cYear);

                txtMonthName.setText(monthName + "-" + cYear);

            }
        });
        // Opens the section picker only once sectionLIst is filled. Before a sectionsList response
        // it is null, and the exception is caught and ignored, so the tap does nothing.
        layoutSections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (sectionLIst.length > 0)
                        chooseSectionsDialog();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Builds the homework URL for the selected day and passes it with this activity to
     * Global.gettingHomeWorkData. Parents query by student id with SectionId=0, and the section
     * row is hidden for them. Other roles query by the chosen SectionID with StudentId=0.
     */
    public void getHomeWorkData() {
        String HomeworkUrl = "";
        if (!TextUtils.isEmpty(usertype) && usertype.equals("Parent")) {
            HomeworkUrl = Urls.rootUrl + Urls.weldeRio_HOMEWORK + "StudentId=" + AppController.getInstance().getStudentId() + "&SectionId=0&Currentdate=" + requestDate;
            layoutSections.setVisibility(View.GONE);
        } else {
            // With no section chosen, the URL stays empty and the empty string is still passed on.
            if (!TextUtils.isEmpty(SectionID)) {
                HomeworkUrl = Urls.rootUrl + Urls.weldeRio_HOMEWORK + "StudentId=0&SectionId=" + SectionID + "&Currentdate=" + requestDate;
            }
        }
        // Spaces are percent-encoded; any other characters in the ids or the date are sent as they
        // are.
        HomeworkUrl = HomeworkUrl.replace(" ", "%20");
        Global.gettingHomeWorkData(HomeWorkActivity.this, HomeworkUrl);
    }

    /**
     * Dispatches on the status string: homeworknodata shows the empty panel, homework replaces and
     * filters the list, and sectionsList fills the picker data. Any other status is ignored.
     */
    @Override
    public void requestCompleted(Object object, String status) {

        if (status.equals("homeworknodata")) {
            recyclerView.setVisibility(View.GONE);
            layoutnodatafound.setVisibility(View.VISIBLE);

        } else if (status.equals("homework")) {
            // For this status the object must be an ArrayList of HomeWork; the cast fails
            // otherwise.
            homeWorkList = (ArrayList<HomeWork>) object;

            Log.e("homeWorkList", "" + homeWorkList.size());
            List<HomeWork> newlist = new ArrayList<>();
            if (homeWorkList.size() > 0) {
                newlist.clear();
                for (int i = 0; i < homeWorkList.size(); i++) {
                    // When selectDate contains dashes, its first three dash-separated parts are
                    // rejoined and compared; otherwise the slash form built by updateDate is
                    // compared directly. Either way, only items whose created date equals it as
                    // text are shown.
                    if (selectDate.contains("-")) {
                        String[] datesp = selectDate.split("-");
                        String dashedDate = datesp[0] + "-" + datesp[1] + "-" + datesp[2];
                        Log.e("created date1", ">>>>" + homeWorkList.get(i).getCreatedDate());
                        Log.e("selectDate1", ">>>>" + dashedDate);
                        if (homeWorkList.get(i).getCreatedDate().contentEquals(dashedDate)) {
                            newlist.add(homeWorkList.get(i));
                        }

                    } else {
                        Log.e("created date", ">>>>" + homeWorkList.get(i).getCreatedDate());
                        Log.e("selectDate", ">>>>" + selectDate);
                        if (homeWorkList.get(i).getCreatedDate().contentEquals(selectDate)) {
                            newlist.add(homeWorkList.get(i));
                        }
                    }
                }

                // Matches get a new adapter each time; no match, or an empty response, shows the
                // no-data panel instead.
                if (newlist.size() > 0) {
                    layoutnodatafound.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView = findViewById(R.id.homeWork_recycler_view);
                    // use a linear layout manager
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));

                    // specify an adapter
                    recyclerView.setAdapter(new com.welderio.school.growinians.adapters.HomeWorkAdapter(HomeWorkActivity.this, newlist, usertype));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());

                } else {

                    recyclerView.setVisibility(View.GONE);
                    layoutnodatafound.setVisibility(View.VISIBLE);
                }

            } else {
                recyclerView.setVisibility(View.GONE);
                layoutnodatafound.setVisibility(View.VISIBLE);
            }

        } else if (status.equals("sectionsList")) {

            // Section names are copied in order, so index i of sectionLIst and of
            // teachersectionsList refers to the same section.
            teachersectionsList = (ArrayList<TeacherSections>) object;

            sectionLIst = new String[teachersectionsList.size()];
            for (int i = 0; i < teachersectionsList.size(); i++) {
                sectionLIst[i] = teachersectionsList.get(i).getClassName();
            }
        }
    }


    /**
     * Failures change nothing: the list, the panels and the selection keep their last state.
     */
    @Override
    public void requestError(VolleyError volleyError) {

    }

    /**
     * Lists the section names in a full-width dialog anchored to the bottom of the screen and
     * styled MaterialDialogSheet.
     */
    public void chooseSectionsDialog() {


        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);
        LinearLayout parent = view.findViewById(R.id.lay1);
        parent.setBackgroundColor(getResources().getColor(R.color.homwork));
        ImageView txtBottomOK = view.findViewById(R.id.txtBottomOK);
        ImageView txtBottomCancel = view.findViewById(R.id.txtBottomCancel);
        TextView txtBottomTitle = view.findViewById(R.id.txtBottomTitle);
        txtBottomTitle.setText("Select Sections");
        ListView listDialog = view.findViewById(R.id.listDialog);

        final Dialog mBottomSheetDialog = new Dialog(HomeWorkActivity.this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        // Not cancelable, so the back key does not close it; only Cancel or picking a section
        // dismisses it.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        txtBottomOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        txtBottomCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });


        listDialog.setAdapter(new BottomAdapter(HomeWorkActivity.this, R.layout.item_bottom, sectionLIst));
        // Picking a section stores its id and class name, closes the dialog and refetches for the
        // current requestDate. The id is found by name, so with duplicate class names the last
        // matching entry wins.
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                txtSections.setText(sectionLIst[i]);
                for (int k = 0; k < teachersectionsList.size(); k++) {
                    if ((sectionLIst[i].equals(teachersectionsList.get(k).getClassName()))) {
                        SectionID = teachersectionsList.get(k).getSectionID();
                        ClassName = teachersectionsList.get(k).getClassName();
                    }
                }
                mBottomSheetDialog.dismiss();
                getHomeWorkData();

            }
        });


    }

    /**
     * CalenderInterface callback: only the "calupdate" key is handled, passing the index to
     * updateDate1; other keys are ignored.
     */
    @Override
    public void updateDate(String key, int pos) {
        if (key.contentEquals("calupdate")) {
            updateDate1(pos);
        }
    }

}
