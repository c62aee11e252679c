package com.Zaltalin.TgApp.V2.Staff.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A row of the staff lists: its views are bound on creation, then bindTo fills them.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Binding in the base constructor means subclass @BindView fields are set once super()
        // returns, so a subclass constructor can use them.
        ButterKnife.bind(this, itemView);
    }

    public abstract void bindTo(T item, int position);
}
