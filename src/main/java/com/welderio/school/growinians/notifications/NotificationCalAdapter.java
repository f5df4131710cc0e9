package com.welderio.school.growinians.notifications;

import android.content.Context;

import com.welderio.school.growinians.homework.HomeWorkCalenderAdapter;

import java.util.List;

import Utils.CalenderInterface;
import Utils.MonthBean;

/**
 * The month strip of the notifications screen, the same as the homework one.
 */
public class NotificationCalAdapter extends HomeWorkCalenderAdapter {

    public NotificationCalAdapter(Context context, List<MonthBean> days, int checkedPosition, String flag, CalenderInterface calenderInterface) {
        super(context, days, checkedPosition, flag, calenderInterface);
    }
}
