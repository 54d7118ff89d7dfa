/*
 * Static helpers that, for a given context and resource id, return a color state list through
 * ContextCompat and a drawable through AppCompat's shared ResourceManagerInternal instance.
 */
package ui.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ResourceManagerInternal;

import androidx.core.content.ContextCompat;

@SuppressLint("RestrictedAPI")
public final class AppCompatResources
{

	@NonNull
	public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int resId)
	{
		return ContextCompat.getColorStateList(context, resId);
	}

	@Nullable
	public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {
		// May return null, as the annotation allows, so callers must check the result.
		return ResourceManagerInternal.get().getDrawable(context, resId);
	}

	/**
	 * A private constructor keeps this class a static-only holder.
	 */
	private AppCompatResources() {}
}
