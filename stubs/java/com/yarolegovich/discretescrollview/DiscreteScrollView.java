// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), not served by any registry here.
// A horizontal RecyclerView that snaps one item to the centre, transforms the items by their distance
// from it and tells its listeners about scrolls and the current item.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    private final List<ScrollStateChangeListener<ViewHolder>> scrollStateChangeListeners = new ArrayList<>();
    private final List<OnItemChangedListener<ViewHolder>> onItemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) updateCurrentItem();
                ViewHolder holder = getViewHolder(currentItem);
                if (holder == null) return;
                for (ScrollStateChangeListener<ViewHolder> l : scrollStateChangeListeners) {
                    if (newState == SCROLL_STATE_DRAGGING) l.onScrollStart(holder, currentItem);
                    else if (newState == SCROLL_STATE_IDLE) l.onScrollEnd(holder, currentItem);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                transformItems();
                View current = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
                if (current == null || current.getWidth() == 0 || currentItem == NO_POSITION) return;
                if (getChildAdapterPosition(current) != currentItem) current = getLayoutManager().findViewByPosition(currentItem);
                if (current == null) return;
                float offset = (getWidth() / 2f - (current.getLeft() + current.getWidth() / 2f)) / current.getWidth();
                float scrollPosition = Math.max(-1f, Math.min(1f, offset));
                int newPosition = currentItem + (scrollPosition > 0 ? 1 : -1);
                for (ScrollStateChangeListener<ViewHolder> l : scrollStateChangeListeners) {
                    l.onScroll(scrollPosition, currentItem, newPosition, getViewHolder(currentItem), getViewHolder(newPosition));
                }
            }
        });
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        transformItems();
    }

    @SuppressWarnings("unchecked")
    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> listener) {
        scrollStateChangeListeners.add((ScrollStateChangeListener<ViewHolder>) listener);
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        onItemChangedListeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public ViewHolder getViewHolder(int position) {
        return position == NO_POSITION ? null : findViewHolderForAdapterPosition(position);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        post(this::updateCurrentItem);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (currentItem == NO_POSITION && getAdapter() != null && getAdapter().getItemCount() > 0) updateCurrentItem();
        transformItems();
    }

    private void updateCurrentItem() {
        View center = findChildViewUnder(getWidth() / 2f, getHeight() / 2f);
        int position = center != null ? getChildAdapterPosition(center) : (getAdapter() != null && getAdapter().getItemCount() > 0 ? 0 : NO_POSITION);
        if (position == NO_POSITION || position == currentItem) return;
        currentItem = position;
        for (OnItemChangedListener<ViewHolder> l : onItemChangedListeners) l.onCurrentItemChanged(getViewHolder(position), position);
    }

    private void transformItems() {
        if (itemTransformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() == 0) continue;
            float position = ((child.getLeft() + child.getWidth() / 2f) - getWidth() / 2f) / child.getWidth();
            itemTransformer.transformItem(child, position);
        }
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newHolder);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }
}
