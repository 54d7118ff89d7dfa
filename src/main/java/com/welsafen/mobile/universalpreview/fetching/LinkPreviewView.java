package com.welsafen.mobile.universalpreview.fetching;

import com.welsafen.mobile.api.model.LinkInfo;
import app.domain.DomainSwitchView;

import java.util.List;

public interface LinkPreviewView extends DomainSwitchView {
	/**
	 * Every screen the preview can show, set through applyViewType.
	 */
	enum ViewState {
		PROGRESS,
		PASSWORD_REQUIRED,
		PASSWORD_INVALID,
		PASSWORD_NO_NETWORK,
		ERROR_INVALID,
		ERROR_NO_NETWORK,
		LOADING_ERROR,
		NO_PERMISSION,
		NOT_ACCEPTABLE,
		MONTHLY_DATA_LIMIT_REACHED,
		HOURLY_DATA_LIMIT_REACHED,
		IS_BLOCKED_DUE_TO_CONTENT_SENSITIVITY,
	}

	@Override
	void login(String domain, boolean isUrl);

	@Override
	void showDomainSwitchingDialog(List domains);

	@Override
	void cantShowDomainSwitchingDialog();

	void applyViewType(final ViewState viewState);

	void showPreview(LinkInfo data);

	void exit();

	void applyLinkInfo(LinkInfo linkInfo);

	/**
	 * Called with the repository's requested link type just before PASSWORD_REQUIRED is applied.
	 */
	void applyLinkType(String requestedLinkType);
}
