/*
 * Base dialog that shows a header and a list in a centered window, with one button that dismisses
 * it. Subclasses supply the header string resource and the RecyclerView adapter. onCreateView
 * inflates the layout and centers the dialog window; onViewCreated fills the header, sets up a
 * vertical list with separator dividers and attaches the adapter. The nested LoginListAdapter
 * holds a typed list and publishes row taps on an Rx PublishSubject, so callers subscribe through
 * getPositionClicks and subclasses only fill rows in populateView.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DialogLoginListBinding;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.LoginView;
import com.welsafen.mobile.login.viewmodel.LoginInjectors;
import com.welsafen.mobile.view.DividerDecoration;

import java.util.ArrayList;

import rx.Observable;

public abstract class LoginListDialog extends DialogFragment {

    /**
     * Not read in this class; injection is requested in onActivityCreated, which the fragment
     * lifecycle calls after onCreateView and onViewCreated.
     */
    LoginView loginFlowDelegate;

    private DialogLoginListBinding binding;

    public void cancelButtonClicked() {
        getDialog().dismiss();
    }

    public abstract RecyclerView.Adapter buildAdapter();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LoginInjectors.inject(this);
    }

    public abstract int getHeaderStringResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogLoginListBinding.inflate(inflater, container, false);
        // Relies on the fragment being shown as a dialog, because getDialog is dereferenced here;
        // setAttributes is what applies the changed gravity to the window.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.domainListHeaderText.setText(getString(getHeaderStringResId()));
        binding.domainListRecyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.domainListRecyclerView.setLayoutManager(layoutManager);
        binding.domainListRecyclerView.addItemDecoration(new DividerDecoration(new ColorDrawable(requireContext().getColor(R.color.colorSeparator))));
        // buildAdapter is called each time the view is created, so a recreated view gets a new
        // adapter, and a subscription made on an earlier adapter's clicks no longer receives taps.
        binding.domainListRecyclerView.setAdapter(buildAdapter());
        binding.domainListButton.setOnClickListener(v -> cancelButtonClicked());
    }

    public static abstract class LoginListAdapter<T> extends RecyclerView.Adapter<LoginListAdapter.ServerViewHolder> {
        /**
         * One subject per adapter; each tap emits the bound item to all current subscribers, and
         * because a PublishSubject does not replay, subscribers that join later miss earlier taps.
         */
        private final rx.subjects.PublishSubject<T> onClickSubject = rx.subjects.PublishSubject.create();
        /**
         * Stored as given, without a copy; the item count and the clicked items are both read from
         * this same list.
         */
        private ArrayList<T> data;

        public LoginListAdapter(ArrayList<T> data) {

            this.data = data;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public Observable<T> getPositionClicks() {
            return onClickSubject.asObservable();
        }

        @Override
        public void onBindViewHolder(final ServerViewHolder holder, int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time instead of being captured from the bind
                    // call, because rows can shift after binding. NO_POSITION occurs, for example,
                    // while a row is being removed, and such a tap is ignored.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onClickSubject.onNext(data.get(adapterPosition));
                }
            });
            populateView(holder, data.get(position));
        }

        public abstract void populateView(ServerViewHolder holder, T object);

        @Override
        public ServerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Every row uses the same cell layout, so populateView only has to fill the holder's
            // title and url views.
            final View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.dialog_login_cell, viewGroup, false);
            return new ServerViewHolder(view);
        }

        /**
         * Looks up the two TextViews once, when the holder is created, so they are not searched
         * for again on every bind.
         */
        public static final class ServerViewHolder extends RecyclerView.ViewHolder {
           TextView serverName;
           TextView serverUrl;

           public ServerViewHolder(View itemView) {
                super(itemView);
                serverName = (TextView) itemView.findViewById(R.id.title);
                serverUrl = (TextView) itemView.findViewById(R.id.url);
            }
        }
    }

}
