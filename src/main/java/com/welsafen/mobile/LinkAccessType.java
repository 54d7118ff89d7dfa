/*
 * Packs the ways a shared link may be opened into an int bit mask: anyone is 1, password 2, domain
 * 4 and recipients 8. Masks come from a JSON string array, from four flags or from a raw int. Each
 * accessibility check tests one bit.
 */
package com.welsafen.mobile;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Represents enum like class for LinkAccessType which we get from
 * folder/files response.
 */
public final class LinkAccessType implements Serializable {
	private static final long serialVersionUID = 1L;
	private int mMask;

	public static LinkAccessType fromJson(JSONArray json) throws JSONException {
		// A missing array means no link access, a mask of 0. Strings other than the four known
		// ones add nothing; for example, ["anyone", "domain"] gives 1 + 4 = 5.
		if (json == null) {
			return new LinkAccessType(0);
		}
		int mask = 0;
		for (int i = 0; i < json.length(); i++) {
			String value = json.getString(i);
			if (value.equals("anyone")) {
				mask += 1;
			} else if (value.equals("password")) {
				mask += 2;
			} else if (value.equals("domain")) {
				mask += 4;
			} else if (value.equals("recipients")) {
				mask += 8;
			}
		}
		return new LinkAccessType(mask);
	}

	/**
	 * All four arguments are unboxed, so none may be null.
	 */
	public static LinkAccessType fromPermissions(Boolean anyone, Boolean password, Boolean domain, Boolean recipients) {
		int mask = 0;
		if (anyone) {
			mask += 1;
		}
		if (password) {
			mask += 2;
		}
		if (domain) {
			mask += 4;
		}
		if (recipients) {
			mask += 8;
		}
		LinkAccessType linkAccessType = new LinkAccessType(mask);
		return linkAccessType;
	}

	public LinkAccessType(int mask) {
		mMask = mask;
	}

	public int toInt() {
		return mMask;
	}

	/**
	 * True when any bit is set, including bits outside the four known ones if the mask came from
	 * the int constructor.
	 */
	public boolean isLinkAccessible() {
		return !(0 == mMask);
	}

	public boolean isLinkAccessibleByAnyone() {
		return !(0 == (mMask & 1));
	}

	public boolean isLinkAccessibleByAnyoneWithPswd() {
		return !(0 == (mMask & 2));
	}

	public boolean isLinkAccessibleByAllAccountUsers() {
		return !(0 == (mMask & 4));
	}

	public boolean isLinkAccessibleByReceipentsOnly() {
		return !(0 == (mMask & 8));
	}
}
