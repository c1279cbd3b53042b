/*
 * Shows a pop-up screen. It inflates its layout and applies the same system bar setup as the other
 * activities here: the insets controller on API 30 and up, otherwise visibility flags chosen by
 * night mode. It then attaches a FrenchSelectListener, built with this activity and 0, to the OK
 * button.
 */
package com.bravelix.vpnmaster;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;

import app.contacts.ui.FrenchSelectListener;
import app.contacts.ui.InsetsControllerHelper;

public final class Con_PopUpActivity extends AppCompatActivity {
   public static final int DEFAULT_FLAG = 0;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_con_pop_up);
      View decorView = this.getWindow().getDecorView();
      // Below API 30 the older visibility flags are used, because WindowInsetsController only
      // exists from API 30.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         WindowInsetsController insetsController = decorView.getWindowInsetsController();
         if (insetsController != null) {
            InsetsControllerHelper.configure(insetsController, WindowInsets.Type.navigationBars());
         }
      } else {
         // The mask keeps uiMode's night bits; only UI_MODE_NIGHT_YES reaches the else branch.
         int mode = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
         if (mode != 1 && mode != Configuration.UI_MODE_NIGHT_YES) {
            // Outside night mode the flags are set outright and any others are dropped. In night
            // mode the current flags are kept, the light status bar bit is cleared and the two
            // navigation flags are added.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
         } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                  & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
         }
      }

      // The result is not null-checked, so the layout must contain btn_ok or onCreate throws
      // NullPointerException.
      this.findViewById(R.id.btn_ok).setOnClickListener(new FrenchSelectListener(this, 0));
   }
}
