/*
 * A base RecyclerView holder: onBind records the position and then calls the subclass's clear.
 * Subclasses that override onBind have to call super to keep getCurrentPosition accurate.
 */
package com.welderio.school.growinians;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    private int mCurrentPosition;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void clear();

    public void onBind(int position) {
        mCurrentPosition = position;
        clear();

        // Do something here, will be overridden by child viewHolders
    }

    /**
     * Returns the position from the latest onBind call, or 0 before the first bind.
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }
}
