/*
 * Shows one event's details and a three-column grid of its photos. onCreate fills the header from
 * the logged-in user's data in AppController and sizes the grid. It writes the event text from
 * intent extras, then asks Global for the gallery. The answer comes back through requestCompleted,
 * which swaps in the new list and builds the grid adapter. Tapping a photo opens
 * FullScreenViewActivity at that index. The download button, if shown, starts one background copy
 * per image into external storage.
 */
package com.welderio.school.growinians.events;

import Objects.GalleryObject;

import ServiceCalls.Global;

import Utils.Alert;
import Utils.ApiInterface;
import Utils.Urls;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class GalleryActivity extends AppCompatActivity implements ApiInterface {

    /**
     * Replaced wholesale by requestCompleted; the click and download handlers read whatever list
     * is current at tap time.
     */
    ArrayList<GalleryObject> arrayList = new ArrayList<>();
    @BindView(R.id.EventDescription)
    TextView txtDes;
    @BindView(R.id.EventLocation)
    TextView txtLocation;
    @BindView(R.id.txtdate)
    TextView txtdate;
    @BindView(R.id.grid_view)
    GridView gridView;
    /**
     * Set by InitilizeGridLayout and passed to the adapter, so it must be computed before the
     * gallery reply arrives.
     */
    int columnWidth;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    @BindView(R.id.btndownload)
    View btndownload;
    /**
     * Shared by every download task; each new task assigns its own dialog here.
     */
    ProgressDialog progressDialog;
    GalleryAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        // Must follow setContentView so the annotated fields find their views.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        txtMainSchoolName.setText(AppController.getInstance().getSchoolName());
        txtType.setText(getResources().getString(R.string.events));
        txtType.setTextColor(getResources().getColor(R.color.gallery));
        txtName.setText(AppController.getInstance().getUserName());

        // Teachers and admins get no profile photo; every other user type loads theirs from the
        // image server.
        if (AppController.getInstance().getUserType().contentEquals("Teacher") || AppController.getInstance().getUserType().contentEquals("Admin")) {
            imgPic.setVisibility(View.GONE);
        } else {
            String photo = AppController.getInstance().getPhoto();
            // Stored photo paths may begin with "~/"; only that first occurrence becomes "/"
            // before the base URL is prepended.
            photo = photo.replace("~/", "/");
            photo = photo.replaceAll(" ", "%20");
            Picasso.get()
                    .load(Urls.ImageUrl + photo)
                    .error(R.drawable.no_media)
                    .into(imgPic);
        }
        // Any failure while building the class line is only logged, so the header still renders.
        try {
            if (AppController.getInstance().getUserType().equals("Parent")) {
                txtClass.setText(AppController.getInstance().getSectionName());
            } else if (AppController.getInstance().getUserType().equals("Teacher")) {
                // The four branches cover every empty/non-empty mix; e.g. first "Maths" and second
                // "" gives "Maths(Class Teacher)", while both set gives "Maths , Science (Class
                // Teacher)".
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
                // Any other user type shows the admin role name.
                txtClass.setText(AppController.getInstance().getadminrollName());
            }
        } catch (Exception e) {
            Log.e("Exception", "" + e.toString());
        }

        Window window = GalleryActivity.this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor exists only from API 21; older devices keep their default bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(GalleryActivity.this, R.color.gallery));

        }

        // Runs before the gallery request so columnWidth is ready when the adapter is built.
        InitilizeGridLayout();
        imgLogo.setBackgroundResource(R.drawable.gallery);

        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.gallery));
        viewHeader.setBackgroundColor(getResources().getColor(R.color.gallery));

        txtDes.setText(getIntent().getStringExtra("eventdes"));
        txtLocation.setText(getIntent().getStringExtra("eventlocation"));
        txtdate.setText(getIntent().getStringExtra("eventdate"));

        // Asynchronous; the list arrives later in requestCompleted tagged "gallery".
        Global.getGalleryList(GalleryActivity.this, getIntent().getStringExtra("eventId"));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The photos are shown full screen, starting at the tapped one.
                Intent i = new Intent(GalleryActivity.this, FullScreenViewActivity.class);
                i.putExtra("position", position);
                i.putExtra("imglist", arrayList);
                startActivity(i);
            }
        });

        // Hidden, so the download handler below runs only if something shows the button again.
        btndownload.setVisibility(View.GONE);

        btndownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts one task per image, each with its own progress dialog.
                for (int i = 0; i < arrayList.size(); i++) {
                    new DownloadFileFromURL().execute(arrayList.get(i).getLarge());
                }
            }
        });

    }

    /**
     * Fits three square columns with 8dp gaps: four gaps (two edges, two between) are removed from
     * the screen width and the rest is split three ways. For example, a 1080 px screen at density
     * 3 gives 24 px padding and (1080 − 96) / 3 = 328 px columns.
     */
    private void InitilizeGridLayout() {
        float padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());

        // The padding is truncated to whole pixels for the view calls, while columnWidth uses the
        // exact float.
        int GRID_PADDING = (int) padding;
        columnWidth = (int) ((Global.getScreenWidth(this) - ((3 + 1) * padding)) / 3);
        gridView.setNumColumns(3);

        gridView.setColumnWidth(columnWidth);
        // NO_STRETCH keeps columns at the computed width instead of filling leftover space.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setPadding(GRID_PADDING, GRID_PADDING, GRID_PADDING,
                GRID_PADDING);
        gridView.setHorizontalSpacing(GRID_PADDING);
        gridView.setVerticalSpacing(GRID_PADDING);
    }

    /**
     * Handles replies from Global; only the "gallery" type is acted on, and any other tag is
     * ignored.
     */
    @Override
    public void requestCompleted(Object result, String Urltype) {
        try {
            if (Urltype.equals("gallery")) {
                try {
                    // If the cast throws, the exception is swallowed and the previous list stays,
                    // so the adapter below is still built from it.
                    arrayList = (ArrayList<GalleryObject>) result;
                    // An empty list shows a toast but still sets an adapter, which clears any old
                    // grid.
                    if (arrayList.size() <= 0) {
                        Alert.shortMessage(getApplicationContext(), "No data found");
                    }
                } catch (Exception e) {
                }
                // A new adapter on every reply, sized with the column width computed in onCreate.
                adapter = new GalleryAdapter(GalleryActivity.this, R.layout.item_gallery, arrayList, columnWidth);
                gridView.setAdapter(adapter);
            }
        } catch (Exception e) {
            Log.e("galleryimages", "" + e.toString());
        }
    }

    @Override
    public void requestError(VolleyError error) {

    }

    /**
     * Copies one image URL to external storage off the main thread and shows a blocking dialog
     * meanwhile.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(GalleryActivity.this);
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Loading Please wait...");
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // The server-reported size is used as the denominator for the progress percentage.
                int lenghtOfFile = connection.getContentLength();
                // The body is read through a second stream from the URL, buffered in 8 KB.
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                String transFormatId = "welderio/";

                File root = Environment.getExternalStorageDirectory();
                String filepath = root.getAbsolutePath() + "/weldeRio_images/" + transFormatId;
                File wallpaperDirectory = new File(filepath);

                // mkdirs creates every missing parent folder.
                if (!wallpaperDirectory.exists()) {
                    wallpaperDirectory.mkdirs();
                }
                OutputStream output = new FileOutputStream(wallpaperDirectory + String.valueOf(System.currentTimeMillis() + ".png"));

                byte data[] = new byte[1024];

                long total = 0;

                // read returns -1 at end of stream; each chunk adds to total before being written,
                // so progress reaches 100 on the last chunk.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // Any failure is logged and the task still moves on to onPostExecute.
                Log.e("Error: ", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String message) {
            // Runs on the main thread after doInBackground returns, whatever its outcome.
            Alert.shortMessage(GalleryActivity.this, "Downloaded Successfully");
            progressDialog.dismiss();
        }

    }
}
