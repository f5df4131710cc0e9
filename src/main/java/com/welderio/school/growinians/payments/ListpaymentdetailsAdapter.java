/*
 * Shows a student's past payments in a RecyclerView, one row per ListpaymentdetailsObject taken
 * from the list passed in. Each row inflates item_studentpaymentdetails and shows the fee field
 * name, the receipt number with the paid date, and the amount. Values are shown as the strings
 * they are, with no parsing or formatting. The adapter keeps the list it was given, so changes to
 * that list show up after the adapter is notified.
 */
package com.welderio.school.growinians.payments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderio.school.growinians.R;

import java.util.ArrayList;

public class ListpaymentdetailsAdapter extends
        RecyclerView.Adapter<ListpaymentdetailsAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ListpaymentdetailsObject> arrayList;


    public ListpaymentdetailsAdapter(Context mContext, ArrayList<ListpaymentdetailsObject> arrayList) {
        this.arrayList = arrayList;
        this.mContext = mContext;

    }

    @Override
    public ListpaymentdetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_studentpaymentdetails, viewGroup, false);

        return new ViewHolder(v);
    }

    /**
     * The receipt number and the paid date share one TextView on two lines, and the amount goes
     * into the balance view unchanged.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final ListpaymentdetailsObject bean = arrayList.get(i);
        viewHolder.txtfeetype.setText(bean.getFieldname());
        viewHolder.txttotalfees.setText(" Reciept No : " +bean.getRecieptNo() + "\n Paid Date    : " + bean.getPaidDate());
        viewHolder.txtbalanceamount.setText(bean.getAmount());
    }
    /**
     * Looks up the three text views once per inflated row and reuses them on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtfeetype;
        public TextView txttotalfees;
        public TextView txtbalanceamount;


        public ViewHolder(View view) {
            super(view);

            txtfeetype = view.findViewById(R.id.txtfeetype);
            txttotalfees = view.findViewById(R.id.txttotalfees);
            txtbalanceamount = view.findViewById(R.id.txtbalanceamount);

        }
    }
    @Override
    public int getItemCount() {
        return arrayList.size();
    }

}
