/*
 * Builds file-type icons from a file extension. get() lowercases the extension and checks a
 * weak-reference cache. On a miss it looks up the extension's category in a JSON raw resource that
 * is parsed once and kept. Categories with a finished icon return that icon as is; any other
 * category gets its base icon copied into a bitmap with a short uppercase label drawn over it. The
 * parsed JSON, the font and the cache are static and shared by every caller. The shortcut and
 * stack helpers read the same category maps.
 */
package com.welsafen.uicomponents.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.welsafen.uicomponents.DrawableResources;
import com.welsafen.uicomponents.FileTypeIds;
import com.welsafen.uicomponents.StringResources;

import androidx.core.content.ContextCompat;

import crashlog.CrashLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Generates Drawables with a file type and the file type extension.
 * <p/>
 * Uses filetypes.json parsed from a JSON object in resources named with R.raw.filetypes
 */
public final class FileIconDrawableFactory {

    private static final int DEFAULT_DRAWABLE = DrawableResources.ic_file_unknown;
    private static final int DEFAULT_SHORTCUT_DRAWABLE = DrawableResources.ic_shortcut_unknown;
    private static final String TAG = "FileIconDrawableFactory";
    /**
     * Values are weak, so an icon no view still holds can be collected; a cleared entry is rebuilt
     * on the next get().
     */
    private static HashMap<String, WeakReference<Drawable>> cache = new HashMap<>();
    /**
     * Base icons for generated labels. The "" key catches extensions with no category, because
     * getCategoryForExtension returns "" for those.
     */
    private static HashMap<String, Integer> drawableMap = new HashMap<>();
    /**
     * Categories whose icons are complete and are used without a drawn label, both in get() and
     * for shortcuts.
     */
    private static HashMap<String, Integer> regularIconMap = new HashMap<>();
    private static HashMap<String, Integer> drawableMultipleMap = new HashMap<>();
    private static HashMap<String, Integer> shortcutsIconMap = new HashMap<>();
    public static Integer folderIcon = DrawableResources.ic_folder;
    public static Integer projectFolderIcon = DrawableResources.ic_project_folder;
    public static Integer documentRoomIcon = DrawableResources.ic_document_room_folder;


    /**
     * Stays null until obtainFileTypes first parses the resource successfully, then is reused by
     * every lookup.
     */
    private static JSONObject mJSON;
    private static Typeface font;

    private static final float marginMultiplier = 200.0f;
    /**
     * Label text size as a fraction of icon height, so a 100 px icon gets 24 px text.
     */
    private static final float fontSizeScale = 0.24f;
    private static final float leftRectMargin = 0.05f;
    private static final float rightTextMargin = 0.4f;

    static {
        shortcutsIconMap.put("audio", DrawableResources.ic_shortcut_audio);
        shortcutsIconMap.put("video", DrawableResources.ic_shortcut_video);
        shortcutsIconMap.put("pdf", DrawableResources.ic_shortcut_pdf);
        shortcutsIconMap.put("", DEFAULT_SHORTCUT_DRAWABLE);

        drawableMap.put("code", DrawableResources.ic_file_htm);
        drawableMap.put("text", DrawableResources.ic_file_txt);
        drawableMap.put("url", DrawableResources.ic_file_txt);
        drawableMap.put("email", DEFAULT_DRAWABLE);
        drawableMap.put("compressed", DrawableResources.ic_file_zip);
        drawableMap.put("audio", DrawableResources.ic_file_mp3);
        drawableMap.put("video", DrawableResources.ic_file_video);
        drawableMap.put("cad", DrawableResources.ic_file_cad);
        drawableMap.put("pdf", DrawableResources.ic_file_pdf);
        drawableMap.put("", DEFAULT_DRAWABLE);

        regularIconMap.put("presentation", DrawableResources.ic_file_powerpoint);
        regularIconMap.put("word_processing", DrawableResources.ic_file_word);
        regularIconMap.put("spreadsheet", DrawableResources.ic_file_excel);
        regularIconMap.put("google_doc", DrawableResources.ic_file_docs);
        regularIconMap.put("google_sheet", DrawableResources.ic_file_spreadsheets);
        regularIconMap.put("google_slide", DrawableResources.ic_file_slides);
        regularIconMap.put("google_drawing", DrawableResources.ic_file_drawings);
        regularIconMap.put("directory_shortcut", DrawableResources.ic_folder_shortcut);
        regularIconMap.put("file_shortcut", DrawableResources.ic_file_shortcut);

        drawableMultipleMap.put("folders", DrawableResources.ic_file_multiple_folders);
        drawableMultipleMap.put("items", DrawableResources.ic_file_multiple_items);
        drawableMultipleMap.put("files", DrawableResources.ic_file_multiple_files);
    }

    private FileIconDrawableFactory() {
    }

    /**
     * A null result tells get() to draw a labelled icon instead.
     */
    private static Drawable checkAndGetRegularIcon(Context context, String category) {
        if (regularIconMap.containsKey(category)) {
            int resource = regularIconMap.get(category);
            return ContextCompat.getDrawable(context, resource);
        }
        return null;
    }

    /**
     * The cache key joins the lowercase extension, height and width, so "PDF" at 48x48 becomes
     * "pdf4848". Height and width affect only the key, not the drawing.
     */
    public static Drawable get(Context context, String extension, int height, int
            width) {
        String lowerExtension = extension.toLowerCase(Locale.ROOT);
        String key = lowerExtension + height + width;
        WeakReference<Drawable> reference = cache.get(key);
        if (reference != null) {
            Drawable drawable = reference.get();
            if (drawable != null) {
                return drawable;
            }
        }
        String category;
        try {
            category = getCategoryForExtension(context, lowerExtension);
        } catch (IOException | JSONException e) {
            return ContextCompat.getDrawable(context, DEFAULT_DRAWABLE);
        }
        Drawable drawable = checkAndGetRegularIcon(context, category);
        if (drawable == null) {
            drawable = writeOnDrawable(context, lowerExtension);
        }
        // Both finished and generated icons are cached under the same key.
        reference = new WeakReference<>(drawable);
        cache.put(key, reference);
        return drawable;
    }

    /**
     * Loads the JSON first, so the lookup below always sees a parsed object. An extension missing
     * from the JSON, or one without a "category" field, yields "".
     */
    private static String getCategoryForExtension(Context context, String extension) throws IOException, JSONException {
        obtainFileTypes(context);
        String result;
        try {
            JSONObject jo = mJSON.getJSONObject(extension);
            result = jo.getString("category");
        } catch (JSONException e) {
            result = "";
        }
        return result;
    }

    /**
     * Depends on mJSON already being loaded; its callers reach it only after
     * getCategoryForExtension has run. Without a "display" entry, the trimmed extension itself is
     * used, or "?" if it is empty.
     */
    private static String getDisplayForExtension(String extension) {
        extension = extension.trim();
        String result;
        try {
            JSONObject jo = mJSON.getJSONObject(extension);
            result = jo.getString("display");
        } catch (JSONException e) {
            result = TextUtils.isEmpty(extension) ? "?" : extension;
        }
        return result;
    }

    private static Drawable getDrawableForExtension(Context context, String extension) {
        return ContextCompat.getDrawable(context, getDrawableResourceForExtension(context, extension));
    }

    /**
     * A category missing from drawableMap, such as "presentation", falls back to the default icon
     * as well.
     */
    private static int getDrawableResourceForExtension(Context context, String extension) {
        String category;
        try {
            category = getCategoryForExtension(context, extension);
        } catch (IOException | JSONException e) {
            return DEFAULT_DRAWABLE;
        }
        if (drawableMap.containsKey(category)) {
            return drawableMap.get(category);
        } else {
            return DEFAULT_DRAWABLE;
        }
    }

    /**
     * Finished icons take precedence over shortcut icons. "presentation" gives the PowerPoint
     * icon, "audio" gives the audio shortcut, and an unknown extension's "" gives the default
     * shortcut.
     */
    public static int getDrawableResourceForShortcut(Context context, String extension) {
        extension = extension.toLowerCase(Locale.ROOT);
        String category;
        try {
            category = getCategoryForExtension(context, extension);
        } catch (IOException | JSONException e) {
            return DEFAULT_SHORTCUT_DRAWABLE;
        }
        if (regularIconMap.containsKey(category)) {
            return regularIconMap.get(category);
        } else if (shortcutsIconMap.containsKey(category)) {
            return shortcutsIconMap.get(category);
        } else {
            return DEFAULT_SHORTCUT_DRAWABLE;
        }
    }

    /**
     * Both stack methods read drawableMultipleMap entries that the static block always fills.
     */
    public static Drawable getMixedStack(Context context) {
        return ContextCompat.getDrawable(context, drawableMultipleMap.get("items"));
    }

    public static Drawable getStack(Context context, boolean isFiles) {
        if (isFiles) {
            return ContextCompat.getDrawable(context, drawableMultipleMap.get("files"));
        } else {
            return ContextCompat.getDrawable(context, drawableMultipleMap.get("folders"));
        }
    }

    private static TextPaint getTextPaint(int iconHeight) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(fontSizeScale * iconHeight);
        textPaint.setTextAlign(Paint.Align.LEFT);

        textPaint.setTypeface(font);
        return textPaint;
    }

    /**
     * The resource is read line by line and joined without newlines before parsing. On failure the
     * error is logged and rethrown while mJSON stays null, so the next call retries.
     */
    private static void obtainFileTypes(Context context) throws IOException, JSONException {
        if (mJSON == null) {

            try {
                StringBuilder builder = new StringBuilder();
                InputStream is = context.getResources().openRawResource(FileTypeIds.filetypes);
                BufferedReader bReader = new BufferedReader(new InputStreamReader(is));
                String line;

                while ((line = bReader.readLine()) != null) {
                    builder.append(line);
                }

                bReader.close();

                String mJSONFile = new String(builder);
                mJSON = new JSONObject(mJSONFile);
            } catch (IOException e) {
                provideCrashLogController().log(TAG, "IOException", e, context);
                throw e;
            } catch (JSONException e) {
                provideCrashLogController().log(TAG, "JSONException", e, context);
                throw e;
            }
        }
    }

    private static void obtainFont(Context context) {
        if (font == null) {
            // Style 0 is the normal, non-bold, non-italic style; the family name comes from a
            // string resource.
            font = Typeface.create(context.getString(StringResources.font_text_normal), 0);
        }
    }

    /**
     * Resolves the logger through Koin on each call, only when a load fails.
     */
    private static CrashLogger provideCrashLogController() {
        return KoinJavaComponent.get(CrashLogger.class);
    }

    /**
     * The bitmap takes the base icon's intrinsic size, and the base icon is drawn first so the
     * label lands on top of it.
     */
    private static BitmapDrawable writeOnDrawable(Context context, String extension) {
        obtainFont(context);
        String display = getDisplayForExtension(extension);

        Drawable drawable = getDrawableForExtension(context, extension);
        Bitmap b = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        drawable.setBounds(0, 0, c.getWidth(), c.getHeight());
        drawable.draw(c);
        TextPaint paint = getTextPaint(drawable.getIntrinsicHeight());
        int h = c.getHeight() / 2;
        // Centres the text vertically: ascent is negative, so with a height of 100, an ascent of
        // -20 and a descent of 5, the baseline is 50 - (-15)/2 = 57.5.
        float verticalTextOffset = h - (paint.descent() + paint.ascent()) / 2;
        // The label may use 55% of the icon width, for example 55 px on a 100 px icon.
        float desiredWidth = c.getWidth() * 0.55f;

        // Drop trailing characters until the label fits the icon
        float textWidth = paint.measureText(display);
        while (textWidth > desiredWidth && display.length() > 0) {
            display = display.substring(0, display.length() - 1);
            textWidth = paint.measureText(display);
        }

        // If every character had to be dropped, "?" is shown instead of an empty label.
        display = display.isEmpty() ? "?" : display;
        display = display.toUpperCase(Locale.getDefault());

        // Text starts a fixed 10 px from the left edge, whatever the icon size.
        c.drawText(display, 10.0f, verticalTextOffset, paint);
        BitmapDrawable bd = new BitmapDrawable(context.getResources(), b);
        return bd;
    }
}
