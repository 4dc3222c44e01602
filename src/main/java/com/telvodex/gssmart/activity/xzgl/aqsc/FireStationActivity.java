/*
 * Shows the fire-station screen by inflating activity_fire_station in onCreate and adds no
 * behaviour of its own.
 */
package com.telvodex.gssmart.activity.xzgl.aqsc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telvodex.gssmart.R;

public class FireStationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fire_station);
    }
}
