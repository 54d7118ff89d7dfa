/*
 * Immutable holder for one URL string.
 */
package com.welsafen.mobile.api.model;

public final class ResourceUrl {

	private final String url;

	public ResourceUrl(String url){
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
