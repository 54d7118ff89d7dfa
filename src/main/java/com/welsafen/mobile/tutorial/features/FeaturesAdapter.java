/*
 * Supplies a ListView with one row per Feature, using a single row layout and reusing recycled
 * rows. GetView inflates a row only when no convertView is passed, and attaches a ViewHolder to it
 * as the view's tag through ButterKnife. PopulateView then reads that tag to set the texts, the
 * main icon and the extra icon for the feature.
 */
package com.welsafen.mobile.tutorial.features;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welsafen.mobile.R;
import com.welsafen.mobile.promo.PromoAnimations;

import java.util.List;

public class FeaturesAdapter extends BaseAdapter {

    private final List<Feature> data;
    private final Context context;

    public FeaturesAdapter(List<Feature> data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * PopulateView casts the tag stored here. Every row that getView returns must therefore pass
     * through this method first.
     */
    private void initHolder(View v) {
        ViewHolder holder = new ViewHolder();
        ButterKnife.bind(holder, v);
        v.setTag(holder);
    }

    /**
     * Passes the container, the feature id and the container's own context to
     * PromoAnimations.initAnimation. PopulateView has already stripped earlier extras from the
     * container.
     */
    private void populateExtraIcon(Feature feature, FrameLayout container) {
        PromoAnimations.initAnimation(container, feature.getId(), container.getContext());
    }

    private void populateView(View v, Feature feature) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.name.setText(feature.getNameResId());
        holder.description.setText(feature.getDescriptionResId());
        holder.mainIcon.setImageResource(feature.getMainIconResId());
        // keep only the main icon, drop extra icons left from a recycled view
        while (holder.iconLayout.getChildCount() > 1) {
            holder.iconLayout.removeViewAt(1);
        }
        populateExtraIcon(feature, holder.iconLayout);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the Feature's hashCode widened to long, not its position.
        return data.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type (getViewTypeCount returns 1), so every convertView handed back
        // comes from the same layout and already carries a ViewHolder tag.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View resultView = convertView;
        if (convertView == null) {
            resultView = LayoutInflater.from(context).inflate(R.layout.new_feature_view_left_sided, parent, false);
            initHolder(resultView);
        }
        populateView(resultView, (Feature) getItem(position));
        return resultView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    static class ViewHolder {
        @BindView(R.id.new_feature_name) TextView name;
        @BindView(R.id.new_feature_description) TextView description;
        @BindView(R.id.new_feature_main_icon) ImageView mainIcon;
        @BindView(R.id.new_feature_icons_container) FrameLayout iconLayout;
    }

}
