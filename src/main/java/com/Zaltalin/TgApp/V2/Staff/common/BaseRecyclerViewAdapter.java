package com.Zaltalin.TgApp.V2.Staff.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

/**
 * Adapter of the staff lists over a list of models; the list is null until setModelList.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    private final LayoutInflater layoutInflater;
    /**
     * Null until the first setModelList, so subclasses must treat null as an empty list.
     */
    private List<T> modelList;

    public BaseRecyclerViewAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public List<T> getModelList() {
        return modelList;
    }

    /**
     * Shows the given list as it is (it may be immutable).
     */
    public void setModelList(List<T> modelList) {
        this.modelList = modelList;
        // Every row is redrawn; no diff is computed between the old list and the new one.
        notifyDataSetChanged();
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }
}
