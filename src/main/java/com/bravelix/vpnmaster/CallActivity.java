/*
 * Builds a call result screen. onCreate styles the system bars by API level and night mode,
 * prepares a slide-in animation, binds three text views and four icons, and schedules a
 * ShowLastCallTask on the main thread 100 ms later. Each icon gets a listener built with this
 * activity and 0. startDialer and onRequestPermissionsResult form a loop: without CALL_PHONE a
 * request goes out with code 1, and a grant in the reply calls startDialer again, which then opens
 * the dial screen. onDestroy cancels the animation, and the back key closes the whole task
 * affinity.
 */
package com.bravelix.vpnmaster;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import tasks.ShowLastCallTask;

import app.contacts.ui.CallClickListener;
import app.contacts.ui.ContactClickListener;
import app.contacts.ui.InsetsControllerHelper;
import app.contacts.ui.NavigationClickListener;
import app.contacts.ui.SettingsClickListener;

/**
 * Shows a call result with a slide-in animation and four icon actions.
 */
public final class CallActivity extends AppCompatActivity {
   public static final int DEFAULT_VALUE = 0;
   public TextView callResultName;
   public TextView callNumber;
   public TextView callResultEndTime;
   public ImageView phonesIcon;
   public ImageView closeIcon;
   public ImageView contactIcon;
   public ImageView messagesIcon;
   /**
    * Set in onCreate and cancelled in onDestroy, which checks it for null first.
    */
   public TranslateAnimation slideAnimation;
   /**
    * Sent with the CALL_PHONE request and matched in onRequestPermissionsResult, so results with
    * any other request code are ignored.
    */
   public final int callPermissionRequestCode = 1;

   public CallActivity() {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.call_activity);
      View decorView = this.getWindow().getDecorView();
      // On API 30 and up the insets controller handles the navigation bar. When the decor view
      // returns no controller, nothing is configured on that path.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         WindowInsetsController insetsController = decorView.getWindowInsetsController();
         if (insetsController != null) {
            InsetsControllerHelper.configure(insetsController, WindowInsets.Type.navigationBars());
         }
      } else {
         // UI_MODE_NIGHT_MASK keeps uiMode's night bits. Only UI_MODE_NIGHT_YES reaches the else
         // branch, because mode can never equal 1 after this mask.
         int mode = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
         if (mode != 1 && mode != Configuration.UI_MODE_NIGHT_YES) {
            // Outside night mode: light status bar, immersive sticky and hidden navigation.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
         } else {
            // In night mode this clears the light status bar bit and adds hidden navigation with
            // immersive sticky.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                  & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
         }
      }

      // Moves the view from one full own width to the right (fromX 1.0 relative to self) to its
      // laid-out position, with no vertical change. For example, a 300 px wide view starts 300 px
      // to the right and ends at 0.
      TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
      this.slideAnimation = translateAnimation;
      // A linear interpolator over 500 ms gives constant speed, with no easing at either end.
      translateAnimation.setDuration(500L);
      translateAnimation.setInterpolator(new LinearInterpolator());
      // The casts assume these ids point at TextView and ImageView widgets. A widget of another
      // type throws ClassCastException here.
      View view = this.findViewById(R.id.call_result_name);
      this.callResultName = (TextView) view;
      view = this.findViewById(R.id.call_number);
      this.callNumber = (TextView) view;
      view = this.findViewById(R.id.call_result_end_time);
      this.callResultEndTime = (TextView) view;
      view = this.findViewById(R.id.ic_phones);
      this.phonesIcon = (ImageView) view;
      view = this.findViewById(R.id.call_result_close);
      this.closeIcon = (ImageView) view;
      view = this.findViewById(R.id.ic_contact);
      this.contactIcon = (ImageView) view;
      view = this.findViewById(R.id.ic_messages);
      this.messagesIcon = (ImageView) view;
      // Posted only after every view above is bound. The task gets this activity and 1 and runs on
      // the main looper.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.postDelayed(new ShowLastCallTask(this, 1), 100L);
      // What each tap does lives in these listener classes, each built with this activity and 0.
      // Read the class before changing an icon's behaviour.
      this.phonesIcon.setOnClickListener(new ContactClickListener(this, 0));
      this.contactIcon.setOnClickListener(new CallClickListener(this, 0));
      this.messagesIcon.setOnClickListener(new NavigationClickListener(this, 0));
      this.closeIcon.setOnClickListener(new SettingsClickListener(this, 0));
   }

   @Override
   public final void onDestroy() {
      // Cancelled before super.onDestroy. It is null if onCreate stopped before creating it.
      Animation anim = this.slideAnimation;
      if (anim != null) {
         anim.cancel();
      }

      super.onDestroy();
   }

   @Override
   public final void onBackPressed() {
      // Finishes this activity and the ones below it with the same affinity.
      this.finishAffinity();
   }

   /**
    * Without CALL_PHONE this only asks for it and returns, and the dial screen opens on the later
    * call from onRequestPermissionsResult. With the permission it starts ACTION_DIAL with a bare
    * "tel:" URI, so no number is filled in.
    */
   public final void startDialer() {
      if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
         ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, callPermissionRequestCode);
      } else {
         Intent dialIntent = new Intent("android.intent.action.DIAL");
         dialIntent.setData(Uri.parse("tel:"));
         this.startActivity(dialIntent);
      }

   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode ==callPermissionRequestCode) {
         // An empty grantResults array, which the platform delivers when the request is cancelled,
         // counts as a denial and shows the toast.
         if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.startDialer();
         } else {
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
         }
      }

   }
}
