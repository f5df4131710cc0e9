/*
 * Shows one row per school in a RecyclerView, with its name, available, sent-today and total SMS
 * counts taken from a list of SMSAdapterAllobject items. The adapter keeps the caller's list, and
 * getItemCount and onBindViewHolder both read it by position. onCreateViewHolder inflates
 * item_smsadapterall, and each ViewHolder looks up its four TextViews once so that rebinding a
 * reused row only sets text.
 */
package com.welderio.school.growinians.superadmin.notification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welderio.school.growinians.R;

import java.util.ArrayList;

public class SMSAdapterAll extends RecyclerView.Adapter<SMSAdapterAll.ViewHolder>{

    private Context mContext;
    private ArrayList<SMSAdapterAllobject> smsAdapterAllobjectArrayList;

    public class ViewHolder extends RecyclerView.ViewHolder{

      public  TextView txtbranchname,txttotalsms,txtavailable,txttodaysent;

        public ViewHolder(View itemView) {
            super(itemView);
            txtbranchname=itemView.findViewById(R.id.txtbranchname);
            txttotalsms=itemView.findViewById(R.id.txttotalsms);
            txtavailable=itemView.findViewById(R.id.txtavailable);
            txttodaysent=itemView.findViewById(R.id.txttodaysent);

        }
    }

    /**
     * Stores the given list itself, so later edits to it show only after the caller notifies the
     * adapter.
     */
    public SMSAdapterAll(Context context,ArrayList<SMSAdapterAllobject> smsAdapterAllobjectArrayList) {
        this.smsAdapterAllobjectArrayList=smsAdapterAllobjectArrayList;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_smsadapterall,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SMSAdapterAllobject smsAdapterAllobject=smsAdapterAllobjectArrayList.get(position);

        holder.txtbranchname.setText(smsAdapterAllobject.getSchoolName());
        holder.txtavailable.setText(smsAdapterAllobject.getAvailable());
        holder.txttodaysent.setText(smsAdapterAllobject.getTodaysent());

        // The total arrives as text and is parsed as an int, so "2500" shows as is while "1000000"
        // or more shows "Unlimited"; text that is not an integer makes parseInt throw
        // NumberFormatException out of this method.
        if(Integer.parseInt(smsAdapterAllobject.getTotalSMS()) >=1000000)
        {
            holder.txttotalsms.setText("Unlimited");
        }else{
            holder.txttotalsms.setText(smsAdapterAllobject.getTotalSMS());
        }

    }

    @Override
    public int getItemCount() {
        return smsAdapterAllobjectArrayList.size();
    }


}
