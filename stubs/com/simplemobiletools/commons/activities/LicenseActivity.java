// Stand-in for the Simple-Commons LicenseActivity: the screen that lists third-party licenses.
package com.simplemobiletools.commons.activities;

import androidx.appcompat.app.AppCompatActivity;

public class LicenseActivity extends AppCompatActivity {
}
