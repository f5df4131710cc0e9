package Utils;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;
import com.welderio.school.growinians.homework.BottomAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Date helpers for the month strips, period names for the timetables, photo shrinking before an
 * upload, the shared header and choice sheet of the module screens, and the digest that stands
 * in for a kept password.
 */
public class Util {

    /** Days in the month, month counted from 0. */
    public static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** One date per day from start up to, not including, end. */
    public static List<Date> getCalendersList(Date start, Date end) {
        List<Date> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        while (calendar.getTime().before(end)) {
            dates.add(calendar.getTime());
            calendar.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /** The ordinal suffix of a period number: 1 "st", 2 "nd", 3 "rd", 11 "th". */
    public static String peroidName(int number) {
        if (number % 100 >= 11 && number % 100 <= 13) {
            return "th";
        }
        switch (number % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    /**
     * Shrinks a photo to at most 1024 pixels a side into a JPEG beside the temporary files and
     * returns that file's path; a file that is no image, or is small enough, is returned as it is.
     */
    public static String decodeFile(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int scale = 1;
        while (bounds.outWidth / scale > 1024 || bounds.outHeight / scale > 1024) {
            scale *= 2;
        }
        if (scale == 1) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        try {
            File out = File.createTempFile("upload", ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            stream.close();
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        }
    }

    /**
     * Fills a module screen's shared header (layout "header"): the bar with the school name and the
     * up button, the module's name, logo and colour, and the user's name over the child's section,
     * "Teacher" or the admin's role.
     */
    public static void moduleHeader(AppCompatActivity activity, int name, int color, int logo) {
        activity.setSupportActionBar((Toolbar) activity.findViewById(R.id.toolbar));
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppController app = AppController.getInstance();
        String userType = app.getUserType();
        int paint = activity.getResources().getColor(color);
        ((TextView) activity.findViewById(R.id.txtMainSchoolName)).setText(app.getSchoolName());
        TextView type = activity.findViewById(R.id.txtHeaderType);
        type.setText(activity.getResources().getString(name));
        type.setTextColor(paint);
        ((TextView) activity.findViewById(R.id.txtHeaderName)).setText(app.getUserName());
        ((TextView) activity.findViewById(R.id.txtHeaderClass)).setText("Parent".equals(userType) ? app.getSectionName() : "Teacher".equals(userType) ? "Teacher" : app.getadminrollName());
        activity.findViewById(R.id.imgHeaderPic).setVisibility(View.GONE);
        activity.findViewById(R.id.imgHeaderLogo).setBackgroundResource(logo);
        ((CircleImageView) activity.findViewById(R.id.imgHeaderLogoOuter)).setBorderColor(paint);
        activity.findViewById(R.id.viewheader).setBackgroundColor(paint);
    }

    /** A choice sheet from the bottom in the module's colour: the tapped item goes to the listener. */
    public static void chooseSheet(AppCompatActivity activity, int color, String title, String[] items, final AdapterView.OnItemClickListener listener) {
        View dialogView = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_emp_cov, null);
        dialogView.findViewById(R.id.lay1).setBackgroundColor(activity.getResources().getColor(color));
        ((TextView) dialogView.findViewById(R.id.txtBottomTitle)).setText(title);
        final Dialog sheet = new Dialog(activity, R.style.MaterialDialogSheet);
        sheet.setContentView(dialogView);
        sheet.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        sheet.getWindow().setGravity(Gravity.BOTTOM);
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sheet.dismiss();
            }
        };
        dialogView.findViewById(R.id.txtBottomOK).setOnClickListener(close);
        dialogView.findViewById(R.id.txtBottomCancel).setOnClickListener(close);
        ListView listDialog = dialogView.findViewById(R.id.listDialog);
        listDialog.setAdapter(new BottomAdapter(activity, R.layout.item_bottom, items));
        listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sheet.dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        sheet.show();
    }

    /**
     * A one-way SHA-256 digest of a password, in hex, so that a stored copy can be compared with
     * what the user types without the password itself being kept; null for none.
     */
    public static String digest(String password) {
        if (password == null) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(Charset.forName("UTF-8")))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
