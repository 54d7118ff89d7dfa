/*
 * Shows the domains assigned to a user as a list dialog and reports the chosen one to the login
 * flow. The list travels in the fragment arguments as a Parceler-wrapped ArrayList. buildAdapter
 * unwraps it into a DomainInfoListAdapter whose click stream, on each tap, passes the domain and
 * the username from the arguments to loginFlowDelegate and then closes the dialog.
 */
package com.welsafen.mobile.login.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.DomainInfo;
import com.welsafen.mobile.login.ui.LoginBundleWrapper;
import org.parceler.Parcels;
import rx.functions.Action1;

import java.util.ArrayList;

/**
 * Lists domains that are assigned to a user
 */
public class LoginDomainListDialog extends LoginListDialog {

    private static final String DOMAIN_INFOS = "domainInfos";

    public static LoginDomainListDialog newInstance(Bundle args, ArrayList<DomainInfo> domainInfos) {
        LoginDomainListDialog fragment = new LoginDomainListDialog();
        // The given bundle is modified in place; unwrapData reads the list back under the same
        // DOMAIN_INFOS key.
        args.putParcelable(DOMAIN_INFOS, Parcels.wrap(domainInfos));
        fragment.setArguments(args);
        return fragment;
    }

    private ArrayList<DomainInfo> unwrapData() {
        return (ArrayList<DomainInfo>) Parcels.unwrap(getArguments().getParcelable(DOMAIN_INFOS));
    }

    @Override public RecyclerView.Adapter buildAdapter() {
        LoginListDialog.LoginListAdapter<DomainInfo> loginListAdapter = new DomainInfoListAdapter(unwrapData());
        loginListAdapter.getPositionClicks().subscribe(new Action1<DomainInfo>() {
            @Override public void call(DomainInfo domainInfo) {
                loginFlowDelegate.didSetDomainInfo(domainInfo, LoginBundleWrapper.unwrapUsername(null, LoginDomainListDialog.this));
                getDialog().dismiss();
            }
        });
        return loginListAdapter;
    }

    @Override public int getHeaderStringResId() {
        return R.string.login_domain_list_header;
    }

    public static final class DomainInfoListAdapter extends LoginListDialog.LoginListAdapter<DomainInfo> {
        public DomainInfoListAdapter(ArrayList<DomainInfo> data) {
            super(data);
        }

        @Override
        public void populateView(ServerViewHolder viewHolder, DomainInfo item) {
            // Each row shows the file server label as the server name and the domain URL beneath
            // it.
            viewHolder.serverName.setText(item.getFileServerLabel());
            viewHolder.serverUrl.setText(item.getUrl());
        }
    }
}
