/*
 * Lets a parent send a feedback message to the school or to the app and see earlier messages.
 * onCreate fills the header, wires a live character count and the send button, and asks Global for
 * the list. Sending disables the button until Global answers through requestCompleted
 * ("feedbacksent") or requestError. A successful send clears the text and reloads the list, and
 * that answer ("feedbacklist") replaces the adapter.
 */
package com.welderio.school.growinians.feedback;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.welderio.school.growinians.AppController;
import com.welderio.school.growinians.R;

import java.util.ArrayList;

import ServiceCalls.Global;
import Utils.Alert;
import Utils.ApiInterface;
import Utils.FixedHeightRecyclerView;
import butterknife.BindView;
import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A parent's feedback ("Feedback" tile): a message to the school or to the app's makers, sent
 * and then listed with the parent's earlier ones.
 */
public class SendfeedBackActivity extends AppCompatActivity implements ApiInterface {

    @BindView(R.id.txtHeaderClass)
    TextView txtClass;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgHeaderLogo)
    CircleImageView imgLogo;
    @BindView(R.id.imgHeaderLogoOuter)
    CircleImageView imgLogoOuterRing;
    @BindView(R.id.txtMainSchoolName)
    TextView txtMainSchoolName;
    @BindView(R.id.txtHeaderName)
    TextView txtName;
    @BindView(R.id.txtHeaderType)
    TextView txtType;
    @BindView(R.id.imgHeaderPic)
    CircleImageView imgPic;
    @BindView(R.id.viewheader)
    View viewheader;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.editmessage)
    EditText editmessage;
    @BindView(R.id.txtMessageCount)
    TextView txtMessageCount;
    @BindView(R.id.rbschoolid)
    RadioButton rbschoolid;
    @BindView(R.id.rbappid)
    RadioButton rbappid;
    @BindView(R.id.listfeedback)
    FixedHeightRecyclerView listfedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_feedback);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppController app = AppController.getInstance();
        txtMainSchoolName.setText(app.getSchoolName());
        txtType.setText(getResources().getString(R.string.feedback));
        txtType.setTextColor(getResources().getColor(R.color.feedback));
        txtName.setText(app.getUserName());
        txtClass.setText(app.getSectionName());
        imgPic.setVisibility(View.GONE);
        imgLogo.setBackgroundResource(R.drawable.feedback);
        imgLogoOuterRing.setBorderColor(getResources().getColor(R.color.feedback));
        viewheader.setBackgroundColor(getResources().getColor(R.color.feedback));

        // Set here so the list can show as soon as the first adapter arrives.
        listfedback.setLayoutManager(new LinearLayoutManager(this));
        editmessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole text after every change, spaces included. Clearing the box
                // after a send brings the count back to 0.
                txtMessageCount.setText("Total Characters " + s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a message of only spaces counts as empty and is
                // refused.
                String message = editmessage.getText().toString().trim();
                if (TextUtils.isEmpty(message)) {
                    Alert.shortMessage(SendfeedBackActivity.this, "Please Enter Message");
                } else {
                    // The button stays disabled until the send answers or fails, so repeated taps
                    // cannot post the same message twice.
                    send.setEnabled(false);
                    // The recipient is "App" only when the app button is checked. Otherwise,
                    // including when neither button is checked, it is "School". The trimmed text
                    // is sent, not the raw box contents.
                    Global.sendFeedback(SendfeedBackActivity.this, message, rbappid.isChecked() ? "App" : "School");
                }
            }
        });
        // The earlier feedback loads once at start, and again only after a successful send.
        Global.getFeedbackList(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void requestCompleted(Object response, String reqType) {
        // On success the button comes back, the box empties, and the list is fetched again so the
        // new message appears in it.
        if (reqType.equals("feedbacksent")) {
            send.setEnabled(true);
            editmessage.setText("");
            Alert.shortMessage(this, "Feedback Sent Successfully");
            Global.getFeedbackList(this);
        } else if (reqType.equals("feedbacklist")) {
            // Each list answer builds a new adapter over the received list. Any other request type
            // is ignored.
            listfedback.setAdapter(new FeedbackAdapter((ArrayList<FeedbackBean>) response));
        }
    }

    @Override
    public void requestError(VolleyError error) {
        // Only the button is re-enabled. The typed message stays, so the parent can try again; no
        // alert is shown.
        send.setEnabled(true);
    }

    /** The parent's earlier feedback: message, to whom and the day. */
    static class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {

        /**
         * The list as received, held by reference.
         */
        private final ArrayList<FeedbackBean> feedback;

        FeedbackAdapter(ArrayList<FeedbackBean> feedback) {
            this.feedback = feedback;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            FeedbackBean item = feedback.get(position);
            holder.txtMessage.setText(item.getMessage());
            // Example: a message sent to the school shows "To School, " followed by its date
            // string exactly as received.
            holder.txtDetails.setText("To " + item.getSentTo() + ", " + item.getDate());
        }

        @Override
        public int getItemCount() {
            return feedback.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtMessage, txtDetails;

            ViewHolder(View itemView) {
                super(itemView);
                txtMessage = itemView.findViewById(R.id.txtFeedbackMessage);
                txtDetails = itemView.findViewById(R.id.txtFeedbackDetails);
            }
        }
    }
}
