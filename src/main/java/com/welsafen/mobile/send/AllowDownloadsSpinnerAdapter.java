/*
 * Spinner adapter for AllowDownloadsOption values: the closed spinner shows each option's toString
 * label through the stock ArrayAdapter row, while drop-down rows show both the label and its
 * description text.
 */
package com.welsafen.mobile.send;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welsafen.mobile.R;

public final class AllowDownloadsSpinnerAdapter extends ArrayAdapter<AllowDownloadsOption> {

    public AllowDownloadsSpinnerAdapter(Context context, AllowDownloadsOption[] values) {
        // The platform simple_spinner_item layout serves the selected item; the drop-down resource
        // set next is the same one that getDropDownView inflates itself.
        super(context, android.R.layout.simple_spinner_item, values);
        setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when given; only a fresh row is inflated, with attachToRoot
        // false so the spinner attaches it itself.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false);
        }

        AllowDownloadsOption optionFromPosition = getItem(position);

        TextView optionName = convertView.findViewById(android.R.id.text1);
        optionName.setText(optionFromPosition.toString());

        TextView optionDescription = convertView.findViewById(android.R.id.text2);
        // getDescResId returns a resource id, so this calls the setText(int) overload, which looks
        // the string up.
        optionDescription.setText(optionFromPosition.getDescResId());

        return convertView;
    }
}
