// Stand-in for Google Play services' open-source licences screen (com.google.android.gms.oss.licenses),
// not served by any registry here. As the library does, it lists the libraries of the app's
// res/raw/third_party_license_metadata (lines "offset:length name", each a part of
// res/raw/third_party_licenses); a tap shows the library's licence.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) setTitle(activityTitle);
        byte[] licenses = raw("third_party_licenses");
        List<String> names = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        for (String line : new String(raw("third_party_license_metadata"), StandardCharsets.UTF_8).split("\n")) {
            int colon = line.indexOf(':'), space = line.indexOf(' ');
            if (colon < 0 || space < colon) continue;
            names.add(line.substring(space + 1));
            texts.add(new String(licenses, Integer.parseInt(line.substring(0, colon)),
                    Integer.parseInt(line.substring(colon + 1, space)), StandardCharsets.UTF_8));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // In this stub a tap shows the licence text in a dialog over the list, while the library
        // opens it in a separate licence activity.
        list.setOnItemClickListener((parent, view, position, id) ->
                new AlertDialog.Builder(this).setTitle(names.get(position)).setMessage(texts.get(position)).show());
        setContentView(list);
    }

    private byte[] raw(String name) {
        int id = getResources().getIdentifier(name, "raw", getPackageName());
        if (id == 0) return new byte[0];
        try (InputStream in = getResources().openRawResource(id)) {
            return in.readAllBytes();
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
