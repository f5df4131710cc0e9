/*
 * Lists fee heads for one student, each with a checkbox, and keeps running sums of the selected
 * balances and discounts. Rows whose FeestructureId is "0" start checked and are added once, when
 * the adapter is made.
 * For other rows, toggling the checkbox adds the row's values to the sums or takes them away.
 * After every change, the sums and the dues (balance total minus discount total) go to the hosting
 * Context through AdapterCallback, so the Context passed to the constructor must implement that
 * interface.
 */
package com.welderio.school.growinians.payments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welderio.school.growinians.R;

import java.util.ArrayList;

public class FeeStudentDetailsAdapter extends
        RecyclerView.Adapter<FeeStudentDetailsAdapter.ViewHolder> {

    private Context mContext;
    private float Total = 0;
    /**
     * Running sum of the balances of the selected rows, reported as the first callback value.
     */
    private float selectedBalance = 0;
    private float balance = 0;
    private float Discount = 0;
    private float totaldiscount = 0;
    /**
     * Running sum of the discounts of the selected rows, reported as the second callback value.
     */
    private float selectedDiscount = 0;
    private float totaldues = 0;
    private ArrayList<FeeStudentdetailsMasterdataObject> arrayList;
    /**
     * Whether each row is checked, by position, so that a recycled holder shows its new row's state.
     */
    private boolean[] checked;
    private AdapterCallback adapterCallback;
    public interface AdapterCallback{

        /**
         * selectedBalance is the selected balance total, selectedDiscount is the selected discount
         * total and totaldues is their difference.
         */
        void onMethodCallback(float selectedBalance, float selectedDiscount, float totaldues);
    }
    public FeeStudentDetailsAdapter(Context mContext, ArrayList<FeeStudentdetailsMasterdataObject> arrayList) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        try {
            // The Context must be the host that implements AdapterCallback. Any other Context
            // fails here, in the constructor, instead of on the first selection.
            this.adapterCallback = ((AdapterCallback) mContext);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
        // Rows with FeestructureId "0" start checked, and their Balance and Discount are added to
        // the sums here, once. Both fields must be numeric strings for Float.parseFloat.
        checked = new boolean[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            FeeStudentdetailsMasterdataObject bean = arrayList.get(i);
            if (bean.getFeestructureId().equals("0")) {
                checked[i] = true;
                selectedBalance = selectedBalance + Float.parseFloat(bean.getBalance());
                selectedDiscount = selectedDiscount + Float.parseFloat(bean.getDiscount());
            }
        }
        this.totaldues = (selectedBalance - selectedDiscount);
        adapterCallback.onMethodCallback(selectedBalance, selectedDiscount, this.totaldues);

    }

    @Override
    public FeeStudentDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_feestudentdetails, viewGroup, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        final FeeStudentdetailsMasterdataObject bean = arrayList.get(i);
        viewHolder.txtfeetype.setText(bean.getFeeStructureField());

        viewHolder.txttotalfees.setText("Total Fee Amount : " + bean.getTotalFeeAmount()
                + "\nPaid Amount          : " + bean.getPaidAmount());
        viewHolder.txtbalanceamount.setText(bean.getBalance());
        // Removes any listener left on the recycled holder before this row's state is set, so that
        // setting it changes no sums.
        viewHolder.addfeedetails.setOnCheckedChangeListener(null);
        viewHolder.addfeedetails.setChecked(checked[i]);
        viewHolder.addfeedetails.setClickable(false);

        // A row is left without a listener, and locked, only when both FeestructureId and FeeType
        // are "0"; every other row can be toggled.
        if (!bean.getFeestructureId().equals("0") || !bean.getFeeType().equals("0")){
            viewHolder.addfeedetails.setClickable(true);
            viewHolder.addfeedetails.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    checked[i] = b;
                    // Example: checking a row with Balance "5000" and Discount "500" from zero
                    // makes the sums 5000 and 500 and the dues 4500. Unchecking it subtracts the
                    // same values and brings everything back to 0.
                    if (b) {

                        balance = Float.parseFloat((bean.getBalance()));
                        selectedBalance = selectedBalance + balance;
                        Discount = Float.parseFloat((bean.getDiscount()));
                        selectedDiscount = selectedDiscount + Discount;
                        Log.e("Total", "" + Total);
                        Log.e("totaldiscount", "" + totaldiscount);

                        totaldues = (selectedBalance - selectedDiscount);

                        adapterCallback.onMethodCallback(selectedBalance,selectedDiscount,totaldues);

                    } else {

                        balance = Float.parseFloat((bean.getBalance()));
                        selectedBalance = selectedBalance - balance;
                        Discount = Float.parseFloat((bean.getDiscount()));
                        selectedDiscount = selectedDiscount - Discount;
                        Log.e("Totalminus", "" + Total);
                        Log.e("totaldiscountminus", "" + totaldiscount);
                        totaldues = (selectedBalance - selectedDiscount);
                        adapterCallback.onMethodCallback(selectedBalance,selectedDiscount,totaldues);

                    }

                }
            });
        }
    }

    /**
     * Looks up the row's views once per inflated layout so that binding only sets their values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtfeetype;
        public TextView txttotalfees;
        public TextView txtbalanceamount;
        public LinearLayout lay1;
         public CheckBox addfeedetails;

        public ViewHolder(View view) {
            super(view);

            txtfeetype = view.findViewById(R.id.txtfeetype);
            txttotalfees = view.findViewById(R.id.txttotalfees);
            txtbalanceamount = view.findViewById(R.id.txtbalanceamount);
            lay1 = view.findViewById(R.id.lay1);
            addfeedetails = view.findViewById(R.id.addfeedetails);

        }
    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

}
