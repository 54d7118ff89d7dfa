/*
 * Parses one page of a JSON search response into its file entries plus paging data, namely the
 * hasMore flag, realOffset and searchId. fromJson reads the four keys and hands the array to
 * resultsFromJSON, which converts each element with FileItem.fromJsonObject in array order.
 */
package search;

import com.welsafen.mobile.FileItem;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Encapsulates the results part of search results response.
 */
public final class SearchResultPage {

  private int realOffset;
  private boolean hasMore;
  private String searchId;
  private ArrayList<FileItem> results;

  public SearchResultPage(ArrayList<FileItem> results, boolean hasMore, int realOffset,
                          String searchId) {
    this.results = results;
    this.hasMore = hasMore;
    this.realOffset = realOffset;
    this.searchId = searchId;
  }

  /**
   * If any element is not an object or fails FileItem parsing, the whole page is abandoned with
   * that exception; an empty array gives an empty list.
   */
  private static ArrayList<FileItem> resultsFromJSON(JSONArray array)
      throws JSONException, ParseException {
    ArrayList<FileItem> results = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      FileItem entry = FileItem.fromJsonObject(array.getJSONObject(i));
      results.add(entry);
    }
    return results;
  }

  public static SearchResultPage fromJson(JSONObject results) throws JSONException, ParseException {
    // All four keys are required, because the getJSONArray, getBoolean, getInt and getString calls
    // throw JSONException when a key is missing or has the wrong type.
    ArrayList<FileItem> parsedResults = resultsFromJSON(results.getJSONArray("results"));
    return new SearchResultPage(parsedResults, results.getBoolean("hasMore"),
        results.getInt("realOffset"), results.getString("searchId"));
  }

  public int getRealOffset() {
    return realOffset;
  }

  public ArrayList<FileItem> getResults() {
    // Returns the stored list itself, so changes a caller makes to it are seen by this page.
    return results;
  }

  public String getSearchId() {
    return searchId;
  }

  public boolean isHasMore() {
    return hasMore;
  }

}
