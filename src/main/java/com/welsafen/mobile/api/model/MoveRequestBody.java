/*
 * JSON body for a move request. It holds "_method" set to "MOVE" and a "resources" array with one
 * {"path": ...} object per FileRow, in list order.
 */
package com.welsafen.mobile.api.model;

import com.welsafen.mobile.model.FileRow;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MoveRequestBody extends JSONObject {

    public MoveRequestBody(List<FileRow> files) {
        try {
            put("_method", "MOVE");
            put("resources", getPaths(files));
        } catch (JSONException exception) {
            //it really shouldn't happen
        }
    }

    private JSONArray getPaths(List<FileRow> files) {
        JSONArray jsonArray = new JSONArray();
        for (FileRow file : files) {
            try {
                // A row that fails to serialize is printed and skipped, so the array can be
                // shorter than the list.
                jsonArray.put(getSinglePath(file));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray;
    }

    private JSONObject getSinglePath(FileRow file) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(
                "path",
                file.getPath());
        return jsonObject;
    }
}
