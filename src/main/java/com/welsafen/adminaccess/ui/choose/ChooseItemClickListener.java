/*
 * Dispatches a row click to a list handler along with the row position captured when the listener
 * was created. One constructor takes an adapter, a position, a view holder and an id. The other
 * serves ChooseAdapter and fixes the id at 0. Because the position is stored once, it stays the
 * bind-time value even if rows shift before the click.
 */
package com.welsafen.adminaccess.ui.choose;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.project.countryselect.select.CountrySelectAdapter;
import com.welsafen.uploadlinks.ui.linkexpiry.LinkExpiryAdapter;
import com.pspdfkit.internal.tb_2;

// Forwards list row clicks, with the row position, to the handler selected by handlerId.
public final class ChooseItemClickListener implements View.OnClickListener {
    public final int handlerId;
    public final Object target;
    public final int position;
    public final Object other;

    /**
     * Here target is the adapter and other is the view holder, the order that every branch except
     * case 0 expects.
     */
    public ChooseItemClickListener(RecyclerView.h_2 hVar, int i, RecyclerView.g0_2 g0Var, int i2) {
        this.handlerId = i2;
        this.target = hVar;
        this.position = i;
        this.other = g0Var;
    }

    /**
     * Here target is the view holder and other is the adapter, the reverse of the general
     * constructor, matching the order case 0 expects.
     */
    public ChooseItemClickListener(ChooseAdapter.ViewHolder viewHolder, ChooseAdapter chooseAdapter, int i) {
        this.handlerId = 0;
        this.target = viewHolder;
        this.other = chooseAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                // Case 0 passes holder, adapter, position, while the other branches pass adapter,
                // position, holder.
                ChooseAdapter.onItemClick((ChooseAdapter.ViewHolder) this.target, (ChooseAdapter) this.other, this.position, view);
                return;
            case 1:
                CountrySelectAdapter.CountryViewHolder.onItemClicked((CountrySelectAdapter) this.target, this.position, (CountrySelectAdapter.CountryViewHolder) this.other, view);
                return;
            case 2:
                LinkExpiryAdapter.onItemClicked((LinkExpiryAdapter) this.target, this.position, (LinkExpiryAdapter.ViewHolder) this.other, view);
                return;
            default:
                tb_2.b((tb_2) this.target, this.position, (tb_2.a_2) this.other, view);
                return;
        }
    }
}
