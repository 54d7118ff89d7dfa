/*
 * Spinner adapter whose closed view is a fixed button layout and whose drop-down lists operations
 * below a hidden placeholder at position 0. Positions are shifted by one: getCount adds the
 * placeholder, and getItem maps position p to list index p-1. Subclasses supply only fetchResId,
 * the string resource for each operation's label, and each drop-down row carries its operation as
 * the view tag.
 */
package com.welsafen.mobile.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.welsafen.mobile.R;

import java.util.ArrayList;

public abstract class OperationSpinnerAdapter<T> extends BaseAdapter implements SpinnerAdapter {

    private ArrayList<T> availableOperations;
    private Context context;
    /**
     * Position reserved for the placeholder, which is also a spinner's default selection, so the
     * initial state selects no operation.
     */
    private static final int DUMMY = 0;

    public OperationSpinnerAdapter(ArrayList<T> availableOperations, Context context) {
        this.availableOperations = availableOperations;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // For example, three operations give a count of 4: the placeholder plus positions 1 to 3.
        return availableOperations.size() + 1;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_stream_more_dropdown,
                    parent, false);
        }
        if (position == DUMMY) {
            convertView.findViewById(R.id.activity_stream_more_dropdown_label).setVisibility(View.GONE);
        } else {
            // The label is made visible again because a recycled view may come from the hidden
            // placeholder row.
            convertView.findViewById(R.id.activity_stream_more_dropdown_label).setVisibility(View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.activity_stream_more_dropdown_label)).setText(
                    fetchResId(getItem(position)));
            convertView.setTag(getItem(position));
        }
        return convertView;
    }

    public abstract int fetchResId(T item);

    @Override
    public final T getItem(int position) {
        // Valid only for position 1 or more; position 0 would index -1 and throw.
        return availableOperations.get(position - 1);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_stream_more_button,
                    parent, false);
        }
        return convertView;
    }

}
