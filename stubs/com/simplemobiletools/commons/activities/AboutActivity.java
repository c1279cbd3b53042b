// Stand-in for the Simple-Commons AboutActivity: shows the app's name and version from the intent.
package com.simplemobiletools.commons.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("app_name") + " " + getIntent().getStringExtra("app_version_name"));
        setContentView(text);
    }
}
