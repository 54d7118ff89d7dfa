/*
 * Serializable holder for a local revision's state: two Integer markers, an eid string and a Long
 * timestamp, each null until its setter is called.
 */
package com.welsafen.mobile;

import java.io.Serializable;

public final class LocalRevisionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer mIsLocal;

	private Integer mIsUpToDate;

	private String mLocalEid;

	private Long mLocalTimestamp;

	public Integer getIsLocal() {
		return mIsLocal;
	}

	public Integer getIsUpToDate() {
		return mIsUpToDate;
	}

	public String getLocalEid() {
		return mLocalEid;
	}

	public Long getLocalTimestamp() {
		return mLocalTimestamp;
	}

	public void setIsLocal(Integer isLocal) {
		mIsLocal = isLocal;
	}

	public void setIsUpToDate(Integer isUpToDate) {
		mIsUpToDate = isUpToDate;
	}

	/**
	 * Setter names differ from their getters: setLocalRevEid pairs with getLocalEid and
	 * setLocalRevTimestamp with getLocalTimestamp.
	 */
	public void setLocalRevEid(String localEid) {
		mLocalEid = localEid;
	}

	public void setLocalRevTimestamp(Long localTimestamp) {
		mLocalTimestamp = localTimestamp;
	}
}
