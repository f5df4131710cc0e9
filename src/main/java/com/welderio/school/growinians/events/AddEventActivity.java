/*
 * Lets a user create a new school event or edit an existing one, attach photos, and browse the
 * videos of the school's YouTube channel. The launching intent's "from" extra chooses the mode:
 * "edit" fills the form from intent extras and loads the event's existing gallery, while "new"
 * starts empty. Picked photos go through an upload chain, one file per AsyncTask. Each returned
 * server path is collected in serversPath, and saveEvent or SaveEditEvent send those paths with
 * the form fields through Global.postEvent. Replies arrive in requestCompleted, keyed by method
 * name, and that method either finishes the screen or merges the existing gallery into the shared
 * lists.
 */
package com.welderio.school.growinians.events;

import Objects.GalleryObject;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.AndroidMultiPartEntity;
import Utils.ApiInterface;
import Utils.FixedHeightGridView;
import Utils.Loader;
import Utils.PermissionPage;
import Utils.Urls;
import Utils.Util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ApiInterface so that Global's calls report back through requestCompleted and
 * requestError. The query-text listener is attached to the search box of the YouTube dialog.
 */
public class AddEventActivity extends AppCompatActivity implements ApiInterface, SearchView.OnQueryTextListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    @BindView(R.id.imgHeaderLogo)
    CircleImageView imgLogo;
    @BindView(R.id.imgHeaderLogoOuter)
    CircleImageView imgLogoOuterRing;
    @BindView(R.id.txtHeaderType)
    TextView txtType;
    @BindView(R.id.txtHeaderName)
    TextView txtName;
    @BindView(R.id.txtHeaderClass)
    TextView txtClass;
    @BindView(R.id.imgHeaderPic)
    CircleImageView imgPic;
    @BindView(R.id.viewheader)
    View viewHeader;

    @BindView(R.id.layoutAddEventDate)
    LinearLayout layoutDate;
    @BindView(R.id.txtAddEventSelectDate)
    TextView txtDate;
    @BindView(R.id.editAddEventName)
    EditText editEventName;
    @BindView(R.id.editAddEventLocation)
    EditText editEventLocation;
    @BindView(R.id.txtaddphotosrr)
    LinearLayout txtaddphotosrr;

    @BindView(R.id.txtAddPhotos)
    TextView txtAddPhotos;
    @BindView(R.id.galleryAddEvents)
    FixedHeightGridView gridView;
    @BindView(R.id.layoutAddEventUpload)
    LinearLayout layUpload;

    /**
     * Index in dataT of the file the next UploadFileToServer will send. It is reset to 0 for each
     * new batch of picked photos and advanced in onPostExecute.
     */
    private int count = 0;
    CustomGalleryAdapter adapter;
    private CustomAdapter customAdapter;

    /**
     * Holds only the photos from the latest pick. The upload chain walks this list, so it is
     * cleared before each new batch.
     */
    ArrayList<CustomGallery> dataT = new ArrayList<>();
    /**
     * Builds up every photo shown so far, both from earlier picks and, in edit mode, the event's
     * existing gallery images. It is never cleared by this class.
     */
    ArrayList<CustomGallery> dataTAll = new ArrayList<>();

    /**
     * Collects the server-side image paths that saveEvent and SaveEditEvent send as model2. Both
     * the upload chain and the "gallery" reply add to it, and the "imagelist" reply replaces it.
     */
    List<String> serversPath = new ArrayList<>();
    ArrayList<GalleryObject> arrayList = new ArrayList<>();
    ImageLoader imageLoader;
    Bitmap myBitmap = null;
    String School_ID, EventID, EventDescription, EventLocation, EventDate;
    /**
     * Pixel size of one square grid cell, computed in InitilizeGridLayout and read by
     * CustomAdapter for each image view.
     */
    private int columnWidth;

    @BindView(R.id.layoutMapYoutube)
    LinearLayout layoutMapYoutube;
    String link = "";
    String VideoLink = "";
    String[] split;
    String eventID;
    String dateedit;
    private CustomAdapterYT customAdapterYT;
    private SearchView searchView;
    private RecyclerView lvVideos;
    private ArrayList<YoutubeVideos> youtubeVideosList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters here: ButterKnife.bind must run after setContentView so that the bound
        // views exist, and before intitview, which writes into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_events);
        ButterKnife.bind(this);

        youtubeVideosList = new ArrayList<>();
        // A channel link is reduced to the text after "channel/". For example, a link ending in
        // "channel/ABC" gives split[1] = "ABC", which LoadVideos then uses as the channelId. An
        // empty link, or one without "channel/", leaves VideoLink empty, and the video button only
        // shows a toast.
        link = AppController.getInstance().getvideolink();
        Log.e("link", ">>>>>>" + link);
        if (link.equals("")) {
            Toast.makeText(AddEventActivity.this, "No Channel Available", Toast.LENGTH_SHORT).show();
        } else {
            split = link.split("channel/");
            Log.e("split", "" + split);
            VideoLink = split.length > 1 ? split[1] : "";
            Log.e("VideoLink", "" + VideoLink);
        }
        Log.e("Videolink", "" + VideoLink);

        // intitview reads the "from" extra with equals, so the launching intent must always supply
        // it.
        intitview();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initImageLoader();

        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtType.setText(getResources().getString(R.string.events));
        txtType.setTextColor(getResources().getColor(R.color.gallery));
        txtName.setText(AppController.getInstance().getUserName());

        // Chooses the header's second line by role: parents see the section name and admins see
        // their role name. Teachers see their subjects, for example "Maths , Science (Class
        // Teacher)" when both are set, or just "Teacher" when neither is. The try block keeps a
        // missing value from stopping onCreate.
        try {
            if (AppController.getInstance().getUserType().equals("Parent")) {
                txtClass.setText(AppController.getInstance().getSectionName());
            } else if (AppController.getInstance().getUserType().equals("Admin") || AppController.getInstance().getUserType().equals("SuperAdmin")) {
                txtClass.setText(AppController.getInstance().getadminrollName());

            } else {
                if (AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {
                    txtClass.setText("Teacher");

                } else if (!AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {
                    txtClass.setText(AppController.getInstance().getfirstsubject() + " , " + AppController.getInstance().getsecondsubject() + " (Class Teacher)");

                } else if (!AppController.getInstance().getfirstsubject().isEmpty() && AppController.getInstance().getsecondsubject().isEmpty()) {
                    txtClass.setText(AppController.getInstance().getfirstsubject() + "(Class Teacher)");

                } else if (AppController.getInstance().getfirstsubject().isEmpty() && !AppController.getInstance().getsecondsubject().isEmpty()) {
                    txtClass.setText(AppController.getInstance().getsecondsubject() + "(Class Teacher)");
                }
            }
        } catch (Exception e) {
            Log.e("Exception",""+e.toString());
        }

        if (!TextUtils.isEmpty(AppController.getInstance().getUserType()) && AppController.getInstance().getUserType().contentEquals("Teacher")) {
            imgPic.setVisibility(View.GONE);

        } else {

            String url = AppController.getInstance().getPhoto().replace("~/", "/");
            url = url.replaceAll(" ", "%20");
            Picasso.get()
                    .load(Urls.ImageUrl + url)
                    .error(R.drawable.no_media)
                    .into(imgPic);

        }


        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set, and the translucent flag cleared, for
        // setStatusBarColor to have an effect. That call exists only from Lollipop on, hence the
        // version check.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.gallery));
        }

        imgPic.setVisibility(View.GONE);
        imgLogo.setBackgroundResource(R.drawable.gallery);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.gallery));
        viewHeader.setBackgroundColor(getResources().getColor(R.color.gallery));


        layoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate();
            }
        });


        // Opens a multi-picker through the custom "welderio.ACTION_MULTIPLE_PICK" action with request
        // code 200, but only when PermissionPage.readPermission returns true. The chosen paths
        // come back to onActivityResult.
        txtaddphotosrr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (PermissionPage.readPermission(AddEventActivity.this)) {

                    AddEventActivity.this.startActivityForResult(new Intent("welderio.ACTION_MULTIPLE_PICK"), 200);

                    for (int i = 0; i < dataTAll.size(); i++) {
                        Log.e("Testing", "" + dataTAll.get(i).sdcardPath.toString());
                    }

                }
            }
        });

        // In "new" mode the date, name and location are checked in that order, and only the first
        // missing one is reported. The "SelectDate" text counts as no date. In both modes the
        // photo count does not change the path: the loader is shown and the matching save method
        // is called either way.
        layUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().getStringExtra("from").equals("new")) {

                    if (txtDate.getText().toString().contentEquals("SelectDate") || TextUtils.isEmpty(txtDate.getText().toString())) {
                        Alert.shortMessage(AddEventActivity.this, "Please Select Date");
                    } else if (TextUtils.isEmpty(editEventName.getText().toString())) {
                        Alert.shortMessage(AddEventActivity.this, "Please Enter Event Name");
                    } else if (TextUtils.isEmpty(editEventLocation.getText().toString())) {
                        Alert.shortMessage(AddEventActivity.this, "Please Enter Event Location");
                    } else {

                        if (dataT.size() > 0) {
                            Loader.showDialog(AddEventActivity.this);
                            saveEvent();


                        } else {
                            Loader.showDialog(AddEventActivity.this);
                            saveEvent();

                        }
                    }
                } else {
                    if (dataT.size() > 0) {
                        Loader.showDialog(AddEventActivity.this);
                        SaveEditEvent();


                    } else {
                        Loader.showDialog(AddEventActivity.this);
                        SaveEditEvent();

                    }
                }
            }
        });

        layoutMapYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("click", "working----" + link);
                if (!VideoLink.equals("")) {
                    LoadVideos();
                } else {
                    Toast.makeText(AddEventActivity.this, "No Channel Available", Toast.LENGTH_SHORT).show();
                }
            }
        });


        gridView.setFastScrollEnabled(true);
        // This adapter shows the picked local photos. In edit mode, requestCompleted may replace
        // it with CustomAdapter for the existing gallery, and onPostExecute puts this one back
        // after each upload.
        adapter = new CustomGalleryAdapter(getApplicationContext(), imageLoader);
        adapter.setMultiplePick(false);
        gridView.setAdapter(adapter);


    }

    /**
     * Fetches up to 50 search results for the channel in VideoLink from the YouTube Data API and
     * rebuilds youtubeVideosList from the "items" array. Once parsing succeeds, it opens the video
     * dialog. A JSON error is only printed, so no dialog appears.
     */
    private void LoadVideos() {

        // A new Volley queue is made on each call, using the application context so that it does
        // not hold on to this activity.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());

        String URL = Urls.VideoSearchUrl + "search?part=snippet&channelId=" + VideoLink + "&maxResults=50&key=YOUR_YOUTUBE_API_KEY";
        Log.e("URLyoutube", "" + URL);

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {

                            JSONObject mainObj = new JSONObject(response);
                            JSONArray jsonArray = mainObj.getJSONArray("items");
                            Log.e("jsonArray", "" + jsonArray);

                            // The list is shared with the dialog's adapter, so it is cleared first
                            // to keep a repeated tap from adding duplicate entries.
                            youtubeVideosList.clear();

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObjItem = jsonArray.getJSONObject(i);
                                JSONObject jsonObjId = jsonObjItem.getJSONObject("id");
                                JSONObject jsonObjSnippet = jsonObjItem.getJSONObject("snippet");
                                JSONObject jsonObjThumbnails = jsonObjSnippet.getJSONObject("thumbnails");
                                JSONObject jsonObjMedium = jsonObjThumbnails.getJSONObject("medium");
                                String videoId = "";

                                // Search results can be channels or playlists as well as videos.
                                // Only an id object with neither channelId nor playlistId is read
                                // as a video, and the others are still added, with an empty
                                // videoId.
                                if (!jsonObjId.has("channelId") && !jsonObjId.has("playlistId")) {
                                    videoId = jsonObjId.getString("videoId");
                                }

                                Log.e(" New Video Id", videoId);
                                youtubeVideosList.add(new YoutubeVideos(

                                        videoId,
                                        jsonObjMedium.getString("url"),
                                        jsonObjSnippet.getString("title"),
                                        jsonObjSnippet.getString("description")
                                ));

                            }

                            YouTubeChannelVideosDialog();

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                });

        // Sets a 30-second timeout per attempt, with Volley's default retry count and backoff
        // multiplier.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(jsonObjectRequest);
    }

    /**
     * Shows the fetched videos in a full-screen, cancelable dialog, using a RecyclerView with
     * YoutubeAdapter over youtubeVideosList and a divider between rows. The close icon dismisses
     * it. The dialog's views are kept in the searchView and lvVideos fields so that
     * setupSearchView can configure them.
     */
    private void YouTubeChannelVideosDialog() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.youtubechannelvideos);

        ImageView ivClose = dialog.findViewById(R.id.ivClose);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        searchView = dialog.findViewById(R.id.searchView1);
        lvVideos = dialog.findViewById(R.id.listView1);
        lvVideos.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        lvVideos.setAdapter(new YoutubeAdapter(AddEventActivity.this, youtubeVideosList));
        lvVideos.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration itemDecorator = new DividerItemDecoration(lvVideos.getContext(), DividerItemDecoration.VERTICAL);
        itemDecorator.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_divider));
        lvVideos.addItemDecoration(itemDecorator);
        setupSearchView();
        dialog.show();

    }

    /**
     * Must run after YouTubeChannelVideosDialog has assigned searchView from the dialog layout.
     * The box stays expanded, shows a submit button, and routes query events to this activity.
     */
    private void setupSearchView() {
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(true);
        searchView.setQueryHint("Search Here");
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView carry out its default submit behaviour.
        return false;
    }

    /**
     * In edit mode, copies the event's fields from the intent into the form and asks Global for
     * the event's gallery. That reply arrives in requestCompleted as "gallery". The grid layout is
     * set up in both modes.
     */
    private void intitview() {
        if (getIntent().getStringExtra("from").equals("edit")) {
            EventID = getIntent().getStringExtra("EventID");
            School_ID = getIntent().getStringExtra("School_ID");
            EventDescription = getIntent().getStringExtra("EventDescription");
            EventLocation = getIntent().getStringExtra("EventLocation");
            EventDate = getIntent().getStringExtra("EventDate");
            String name = getIntent().getStringExtra("EventDescription");
            String loc = getIntent().getStringExtra("EventLocation");
            Log.e("EventDate", "" + EventDate);

            editEventName.setText(name);
            editEventLocation.setText(loc);
            // The stored date is split on "-" or "/" and its three parts are reversed, so "A-B-C"
            // or "A/B/C" is shown as "C-B-A". The value needs at least three parts, or the array
            // index fails.
            if (EventDate.contains("-")) {
                String[] dateArry = EventDate.split("-");
                txtDate.setText(dateArry[2] + "-" + dateArry[1] + "-" + dateArry[0]);
            } else {
                String[] dateArry = EventDate.split("/");
                txtDate.setText(dateArry[2] + "-" + dateArry[1] + "-" + dateArry[0]);
            }

            Global.getGalleryList(AddEventActivity.this, EventID);

        }
        InitilizeGridLayout();
    }

    /**
     * Configures the ImageLoader singleton passed to CustomGalleryAdapter. Images are cached on
     * disc and scaled exactly to the view. RGB_565 uses 2 bytes per pixel instead of 4. The weak
     * memory cache lets bitmaps be reclaimed under memory pressure.
     */
    private void initImageLoader() {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(AddEventActivity.this)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache())
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }


    /**
     * Builds the edit payload: a one-element JSON array holding the event fields and the current
     * EventID, followed by "&model2=" with one {img, type "2"} object per entry in serversPath,
     * and "&mode=2". The whole string goes to Global.postEvent. A JSONException is caught and
     * nothing is sent.
     */
    private void SaveEditEvent() {
        try {

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EventID", EventID);
            jsonObject.put("EventDescription", editEventName.getText().toString());
            jsonObject.put("EventLocation", editEventLocation.getText().toString());
            jsonObject.put("EventDate", txtDate.getText().toString());
            jsonObject.put("GalleryPictures", "");
            jsonObject.put("LastModifiedUser_ID", AppController.getInstance().getEmpId());
            jsonObject.put("School_ID", AppController.getInstance().getSchoolID());
            Log.e("object1", "" + jsonObject);

            JSONArray imageArray = new JSONArray();
            for (int i = 0; i < serversPath.size(); i++) {

                JSONObject image = new JSONObject();
                image.put("img", serversPath.get(i));
                image.put("type", "2");
                imageArray.put(image);
            }

            String images = "&model2=" + imageArray.toString() + "&mode=2";
            Log.e("images", "images" + images);
            jsonArray.put(jsonObject);
            Global.postEvent(AddEventActivity.this, jsonArray.toString() + images);


        } catch (JSONException e) {
        }

    }

    /**
     * Builds the same payload as SaveEditEvent, but with an empty EventID and "&mode=1". Any
     * photos that finished uploading are listed through serversPath. The date is sent exactly as
     * txtDate shows it.
     */
    public void saveEvent() {

        try {

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EventID", "");
            jsonObject.put("EventDescription", editEventName.getText().toString());
            jsonObject.put("EventLocation", editEventLocation.getText().toString());
            jsonObject.put("EventDate", txtDate.getText().toString());
            jsonObject.put("GalleryPictures", "");
            jsonObject.put("LastModifiedUser_ID", AppController.getInstance().getEmpId());
            jsonObject.put("School_ID", AppController.getInstance().getSchoolID());
            Log.e("object1", "" + jsonObject);


            JSONArray imageArray = new JSONArray();
            for (int i = 0; i < serversPath.size(); i++) {

                JSONObject image = new JSONObject();
                image.put("img", serversPath.get(i));
                image.put("type", "2");
                imageArray.put(image);
            }

            String images = "&model2=" + imageArray.toString() + "&mode=1";
            Log.e("images", "images" + images);
            jsonArray.put(jsonObject);
            Global.postEvent(AddEventActivity.this, jsonArray.toString() + images);


        } catch (JSONException e) {

        }
    }

    public void selectDate() {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, onDateSetListener, mYear, mMonth, mDay);
        dialog.setTitle("Select the date");
        // The minimum date is the current time minus one second, so past days are disabled while
        // today stays selectable.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();

    }

    /**
     * DatePicker months start at 0, so one is added before formatting. Single digits are
     * zero-padded. For example, a month index of 8 with day 5 becomes "09" and "05", and txtDate
     * shows year-month-day.
     */
    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            month = month + 1;
            String datetxt, monthtxt;
            datetxt = (day < 10) ? ("0" + String.valueOf(day)) : String.valueOf(day);
            monthtxt = (month < 10) ? ("0" + String.valueOf(month)) : String.valueOf(month);

            txtDate.setText(String.valueOf(year) + "-" + monthtxt + "-" + datetxt);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 200:

                if (resultCode == RESULT_OK){

                if (requestCode == 200) {
                    // The picker returns its selection in the "all_path" string array. Each path
                    // becomes a CustomGallery in a freshly cleared dataT, and count goes back to 0
                    // so that the upload chain starts at the first new file.
                    String[] all_path = data.getStringArrayExtra("all_path");
                    count = 0;
                    dataT.clear();
                    for (String string : all_path) {
                        CustomGallery item = new CustomGallery();
                        item.sdcardPath = string;

                        dataT.add(item);
                    }


                    if (dataT.size() > 0) {
                        Loader.showDialog(AddEventActivity.this);
                        // Only the first upload is started here. Each finished task starts the
                        // next one, so the loader stays up until the whole batch is done.
                        new UploadFileToServer().execute();


                    }
                    // The new batch is added to the running total, and the grid is refreshed with
                    // everything picked so far, including earlier batches and any existing gallery
                    // images.
                    dataTAll.addAll(dataT);
                    adapter.addAll(dataTAll);
                    Log.e("dataT", "" + dataTAll.size() + dataT.size());
                    gridView.setExpanded(true);

                    for (int i = 0; i < dataTAll.size(); i++) {
                        Log.e("Testing", "" + dataTAll.get(i).sdcardPath.toString());
                    }


                }

                }
                break;
        }
    }

    @Override
    public void requestCompleted(Object result, String methodName) {
        // "addevent" is the reply to Global.postEvent, for both creating and editing. It shows a
        // toast and closes the screen.
        if (methodName.contentEquals("addevent")) {
            Toast.makeText(this, "Event Successfully Created", Toast.LENGTH_SHORT).show();
            finish();
        } else if (methodName.contentEquals("imagelist")) {
            serversPath = (List<String>) result;
            if (getIntent().getStringExtra("from").equals("new")) {
                saveEvent();
            } else {
                SaveEditEvent();
            }

        } else if (methodName.equals("gallery")) {
            try {

                arrayList = (ArrayList<GalleryObject>) result;
                for (int i = 0; i < arrayList.size(); i++) {

                    serversPath.add(arrayList.get(i).getLarge());

                    // The photo grid loads a server photo by its URL.
                    CustomGallery item = new CustomGallery();
                    item.sdcardPath = Urls.ImageUrl + arrayList.get(i).getLarge().replace("~/", "/").replaceAll(" ", "%20");
                    dataTAll.add(item);


                }
                if (arrayList.size() > 0) {
                    customAdapter = new CustomAdapter(AddEventActivity.this, arrayList);
                    gridView.setFastScrollEnabled(true);
                    gridView.setAdapter(customAdapter);
                    gridView.setExpanded(true);
                }
                Log.e("arrayList.size", arrayList.size() + "---" + serversPath.size());
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void requestError(VolleyError error) {

    }

    /**
     * Uploads dataT[count] as a multipart POST on a background thread. onPostExecute then advances
     * count and starts a fresh task for the next file. Each AsyncTask instance can run only once,
     * which is why a new one is created for every file.
     */
    private class UploadFileToServer extends AsyncTask<Void, Integer, String> {

        /** Whether the server took the file, so that the result is its path. */
        private boolean uploaded;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {

            return uploadFile();
        }

        /**
         * Sends the file under "PostedFile" along with the fields type "Event", StateID and
         * school. It returns the response body on status 200, an "Error occurred!" text with the
         * status code otherwise, or the exception text if the request fails.
         */
        private String uploadFile() {
            Log.e("yppstatus", "imageupload");
            String responseString = null;
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Urls.PortalUrl + "/Home/fileUploadFromMobile");

            try {
                AndroidMultiPartEntity entity = new AndroidMultiPartEntity(new AndroidMultiPartEntity.ProgressListener() {

                    @Override
                    public void transferred(long num) {
                    }
                });

                // The path is passed through Util.decodeFile before it is opened, and count picks
                // which file in the current batch is sent.
                File sourceFile = new File(Util.decodeFile(dataT.get(count).sdcardPath));
                entity.addPart("PostedFile", new FileBody(sourceFile));

                entity.addPart("type", new StringBody("Event"));
                String stateShortName = AppController.getInstance().getstateshortname();
                String school = AppController.getInstance().getSchoolID();
                entity.addPart("StateID", new StringBody(stateShortName));
                entity.addPart("school", new StringBody(school));

                httppost.setEntity(entity);
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity r_entity = response.getEntity();

                int statusCode = response.getStatusLine().getStatusCode();
                Log.e("yppstatus", "" + statusCode);
                if (statusCode == 200) {

                    responseString = EntityUtils.toString(r_entity);
                    uploaded = true;
                } else {
                    responseString = "Error occurred! Http Status Code: "
                            + statusCode;
                }

            } catch (ClientProtocolException e) {
                responseString = e.toString();
                layUpload.setClickable(true);
            } catch (IOException e) {
                responseString = e.toString();
                layUpload.setClickable(true);
            }

            return responseString;

        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("yppstatus", "" + result);
            // Runs on the main thread. It records the returned path in serversPath when the upload
            // succeeded; an error text is only logged. For example, with 3 files, count reaches 1
            // and then 2 and starts the next task each time; after the third, count is 3, the
            // check 2 >= 3 fails, and the loader is hidden.
            count++;
            if (uploaded) {
                serversPath.add(result);
            }
            // Files are uploaded one after another; start the next one if any remain
            if (dataT.size() - 1 >= count) {
                new UploadFileToServer().execute();

            } else {
                Loader.hideDialog();

            }

            // Puts the local-photo adapter back on the grid after each upload, which replaces
            // CustomAdapter if the edit-mode gallery had set it.
            gridView.setAdapter(adapter);
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {


        }

    }

    /**
     * Shows the event's existing server images in the grid. Each cell is a square ImageView sized
     * to columnWidth and filled by Picasso from Urls.ImageUrl plus the item's large path, with
     * "~/" replaced by "/". The profile image appears while loading and on error.
     */
    private class CustomAdapter extends BaseAdapter {
        private final AddEventActivity mContext;
        private final ArrayList<GalleryObject> arrayList;

        public CustomAdapter(AddEventActivity addEventActivity, ArrayList<GalleryObject> arrayList) {
            this.arrayList = arrayList;
            this.mContext = addEventActivity;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // A recycled view is reused as is. The scale type, size and image are set again every
            // time, so a reused cell never keeps an earlier picture.
            if (convertView == null) {
                imageView = new ImageView(mContext);
            } else {
                imageView = (ImageView) convertView;
            }

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnWidth));
            String url = arrayList.get(position).getLarge().replace("~/", "/");
            url = url.replaceAll(" ", "%20");
            Log.e("URL", Urls.ImageUrl + url);

            Picasso.get()
                    .load(Urls.ImageUrl + url)
                    .placeholder(R.drawable.profile_image)
                    .error(R.drawable.profile_image)
                    .into(imageView);
            return imageView;
        }
    }

    /**
     * Lays the grid out in 3 columns with 8dp of padding and spacing. Four gaps are subtracted
     * before dividing: on a 1080px screen at density 3, padding is 24px and columnWidth = (1080 -
     * 96) / 3 = 328. NO_STRETCH keeps the cells at exactly that width.
     */
    private void InitilizeGridLayout() {
        float padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());

        columnWidth = (int) ((Global.getScreenWidth(this) - ((3 + 1) * padding)) / 3);

        gridView.setNumColumns(3);
        gridView.setColumnWidth(columnWidth);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setPadding((int) padding, (int) padding, (int) padding,
                (int) padding);
        gridView.setHorizontalSpacing((int) padding);
        gridView.setVerticalSpacing((int) padding);
    }

}
