package com.bravelix.vpnmaster.activities;

import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.LanguagePrefs;

import com.bravelix.vpnmaster.R;

/**
 * Last onboarding step: asks for the call-screening role, which lets SimpleCallScreeningService
 * show the caller-ID popup, then opens the launcher's next step whatever the answer: the language
 * screen on a first start, else the main screen.
 */
public final class Activity_Permission_DefaultScreen extends AppCompatActivity {
    public static final int ROLE_REQUEST_CODE = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_default_screen);
        findViewById(R.id.btn_set_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestScreeningRole();
            }
        });
    }

    /** Opens the system role dialog, or goes on at once when the role is held or unavailable. */
    public final void requestScreeningRole() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = getSystemService(RoleManager.class);
            if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_CALL_SCREENING)
                    && !roleManager.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)) {
                startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING), ROLE_REQUEST_CODE);
                return;
            }
        }
        goToMain();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ROLE_REQUEST_CODE) {
            goToMain();
        }
    }

    public final void goToMain() {
        startActivity(new Intent(this, SplashActivity.nextScreen(new LanguagePrefs(this))));
        finish();
    }
}
