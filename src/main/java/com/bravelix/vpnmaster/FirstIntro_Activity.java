package com.bravelix.vpnmaster;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.ads.LanguagePrefs;

import app.contacts.ui.InsetsControllerHelper;
import app.contacts.ui.MenuClickListener;
import app.contacts.ui.TermsCheckedListener;

import androidx.appcompat.app.AppCompatActivity;

public final class FirstIntro_Activity extends AppCompatActivity {
   public AppCompatCheckBox policyCheckBox;
   public TextView policyText;
   public TextView continueText;
   /**
    * Created in onCreate with this activity, so it is null before that.
    */
   public LanguagePrefs store;
   public static final int DEFAULT_FLAG = 0;

   public FirstIntro_Activity() {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_first_intro);
      View decorView = this.getWindow().getDecorView();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         WindowInsetsController insetsController = decorView.getWindowInsetsController();
         if (insetsController != null) {
            InsetsControllerHelper.configure(insetsController, WindowInsets.Type.navigationBars());
         }
      } else {
         int mode = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
         if (mode != 1 && mode != Configuration.UI_MODE_NIGHT_YES) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
         } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                  & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
         }
      }

      // The generic findViewById infers TextView here, so no cast is needed. The next two lookups
      // cast explicitly.
      continueText = this.findViewById(R.id.txtcontinue);
      this.policyCheckBox = (AppCompatCheckBox)this.findViewById(R.id.ac_cb_policy);
      this.policyText = (TextView)this.findViewById(R.id.tvPolicyText);
      this.store = new LanguagePrefs(this);
      SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
      spannableStringBuilder.append("I have read and agree to the ");
      // Spans are set on this string before it is appended, covering 0 to 14 ("Privacy Policy" is
      // 14 characters). After the 29-character prefix they sit at 29 to 43 in the builder, so the
      // prefix stays plain and unclickable.
      SpannableString privacyPolicyText = new SpannableString("Privacy Policy");
      // Exclusive at both ends, so text inserted at either edge does not take the span.
      privacyPolicyText.setSpan(new StyleSpan(Typeface.BOLD), 0, privacyPolicyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      privacyPolicyText.setSpan(new UnderlineSpan(), 0, privacyPolicyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      privacyPolicyText.setSpan(new ForegroundColorSpan(Color.BLUE), 0, privacyPolicyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The anonymous span keeps a reference to this activity so it can call startActivity.
      privacyPolicyText.setSpan(new ClickableSpan() {
         @Override
         public final void onClick(View widget) {
            // If no app can handle ACTION_VIEW for this URI, startActivity throws
            // ActivityNotFoundException, and nothing here catches it.
            Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://policy.example/privacypolicy.html"));
            startActivity(browserIntent);
         }
      }, 0, privacyPolicyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableStringBuilder.append(privacyPolicyText);
      this.policyText.setText(spannableStringBuilder);
      // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
      // link would do nothing.
      this.policyText.setMovementMethod(LinkMovementMethod.getInstance());
      this.policyCheckBox.setOnCheckedChangeListener(new TermsCheckedListener(this));
      this.getContinueText().setOnClickListener(new MenuClickListener(this, 0));
   }

   /**
    * Returns the view bound in onCreate, and null before it.
    */
   public final TextView getContinueText() {
      return continueText;
   }
}
