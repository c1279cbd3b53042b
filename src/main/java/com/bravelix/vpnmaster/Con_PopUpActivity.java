package com.bravelix.vpnmaster;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.LinearLayout;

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
      // Same system bar setup as the other screens: the insets helper on API 30+, otherwise flags
      // chosen by night mode.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         WindowInsetsController insetsController = decorView.getWindowInsetsController();
         if (insetsController != null) {
            InsetsControllerHelper.configure(insetsController, 2);
         }
      } else {
         // 48 masks uiMode's night bits; only 32, night on, reaches the else branch.
         int mode = this.getResources().getConfiguration().uiMode & 48;
         if (mode != 1 && mode != 32) {
            this.getWindow().getDecorView().setSystemUiVisibility(12290);
         } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~8192 | 2 | 4096);
         }
      }

      ((LinearLayout) this.findViewById(R.id.btn_ok)).setOnClickListener(new FrenchSelectListener(this, 0));
   }
}
