/*
 * Shows an after-call screen: it reads the newest call-log entry, looks up the matching contact,
 * and fills in the name, photo, duration, call type and time, above a banner ad and a four-tab
 * pager. The number arrives as the "mobile_number" extra and is kept in the static mobileNumber,
 * which the nested CallNumberHolder reads back. onCreate and onNewIntent write that number,
 * showLastCall may replace an empty value with the newest call's number, and the direct-call
 * permission result dials it. onCreate must run first, because it binds the views that
 * showLastCall and the tab listeners use and gives mobileNumber its first value.
 */
package com.bravelix.vpnmaster;

import app.view.AppUtils;
import kotlin.collections.CollectionsKt;

import android.content.pm.PackageManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ads.overlay.NullChecks;
import app.calllog.MainPagerAdapter;
import app.contacts.ui.ActionClickListener2;
import ui.BannerAdListener;
import ui.CallButtonClickListener;
import ui.ContactInfo;
import app.contacts.ui.DrawerClickListener;
import app.contacts.ui.InsetsControllerHelper;
import app.database.wrapper.CallLogPermissionRunnable;
import kotlin.io.CloseableKt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public final class NewCallActivity extends AppCompatActivity {
   /**
    * Backing store for findCachedViewById, keyed by the boxed view id; only views that were found
    * are stored.
    */
   public LinkedHashMap viewCache = new LinkedHashMap();
   public TextView currentTimeView;
   public TextView durationView;
   public ImageView backButton;
   public ImageView closeButton;
   public TextView privateNumberView;
   public ImageView callIcon;
   public RelativeLayout bannerLayout;
   public static boolean selectSecondTab = true;
   /**
    * Number the screen is about; an empty string means none was handed in. It is static, so every
    * instance and CallNumberHolder see the same value.
    */
   public static String mobileNumber;
   /**
    * Request code whose grant leads to a CALL_PHONE check and then the dialer, as handled in
    * onRequestPermissionsResult.
    */
   public final int phonePermissionRequestCode = 1;
   /**
    * Request code whose grant places a direct call to numberHolder's number.
    */
   public final int directCallRequestCode = 100;
   /**
    * Reads mobileNumber through getNumber, which throws while the field is still null.
    */
   public static final NewCallActivity.CallNumberHolder numberHolder = new NewCallActivity.CallNumberHolder();
   /**
    * Second name for the same holder instance.
    */
   public static final NewCallActivity.CallNumberHolder companion = numberHolder;
   /**
    * Icon for each tab position, in the order onCreate adds the tabs. onTabUnselected indexes it
    * by position, so it needs one entry per tab.
    */
   public final List<Integer> tabIcons;
   public ImageView contactImage;
   public TextView typeView;
   public TabLayout tabLayout;
   public ViewPager viewPager;
   /**
    * Built in onCreate and cancelled in onDestroy.
    */
   public TranslateAnimation slideAnimation;

   public NewCallActivity() {
      this.tabIcons = CollectionsKt.listOf(
         new Integer[]{
            R.drawable.ic_taboneclr, R.drawable.ic_tabtwoclr, R.drawable.notification, R.drawable.ic_menusclr
         }
      );
   }

   /**
    * Returns the tab bar bound in onCreate; before that it throws through NullChecks instead of
    * handing back null.
    */
   public final TabLayout getTabLayout() {
      TabLayout layout = this.tabLayout;
      if (layout != null) {
         return layout;
      } else {
         NullChecks.throwUninitializedProperty("tabLayout");
          return null;
      }
   }

   /**
    * Same contract as getTabLayout, for the pager.
    */
   public final ViewPager getViewPager() {
      ViewPager pager = this.viewPager;
      if (pager != null) {
         return pager;
      } else {
         NullChecks.throwUninitializedProperty("viewPager");
          return null;
      }
   }

   /**
    * Looks up a contact through the PhoneLookup filter URI, with the number URI-encoded, and
    * returns a ContactInfo holding the name and photo URI of the first match. Returns null when
    * the query fails, yields no cursor or finds no row; errors while reading are printed and also
    * give null.
    */
   public final ContactInfo findContactByNumber(Context context, String phoneNumber) {
      ContactInfo result = null;
      Cursor cursor;

      try {
         Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
         String[] projection = new String[]{"display_name", "photo_uri", "photo_thumb_uri", "contact_id"};
         cursor = context.getContentResolver().query(uri, projection, null, null, null);
         if (cursor == null) {
            return null;
         }
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }

      try {
         // the cursor is closed on both the normal and the failing path
         try {
            // Only the first row is read, so with several matching contacts the provider's first
            // one wins.
            if (cursor.moveToFirst()) {
               ContactInfo contact = new ContactInfo();
               String contactId = cursor.getString(cursor.getColumnIndexOrThrow("contact_id"));
               if (contactId != null) {
                  int hash = Math.abs(contactId.hashCode());
                  String[] colors = ContactInfo.AVATAR_COLORS;
                  int colorIndex = AppUtils.clampToRange(hash % 7, 6);

                  try {
                     Color.parseColor(colors[colorIndex]);
                  } catch (IllegalArgumentException e) {
                     e.printStackTrace();
                  }
               }

               // getColumnIndexOrThrow throws if the column is absent; that closes the cursor and
               // is caught below, so result stays null.
               contact.name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
               contact.photoUri = cursor.getString(cursor.getColumnIndexOrThrow("photo_uri"));
               result = contact;
            }
         } catch (Throwable e) {
            CloseableKt.closeFinally(cursor, e);
            throw e;
         }

         // Normal path: close with no pending exception.
         CloseableKt.closeFinally(cursor, null);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return result;
   }

   // Shows the most recent call-log entry together with the matching contact.
   public final void showLastCall(Context context) {
      // Below Q the call-log provider is addressed by a literal URI string.
      Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? CallLog.Calls.CONTENT_URI : Uri.parse("content://call_log/calls");
      // Sorted newest first, so moveToFirst lands on the most recent call. Reading the call log
      // needs READ_CALL_LOG; onNewIntent checks it before calling.
      Cursor cursor = context.getContentResolver().query(uri, null, null, null, "date DESC");
      if (cursor != null) {
         try {
            if (cursor.moveToFirst()) {
               // Each column is found by name, and a missing one (index -1) becomes null. The
               // value then falls back to a default: "Unknown" for the number, "0" seconds, missed
               // type and the current time.
               Number columnIndex = cursor.getColumnIndex("number");
               boolean found = false;
               if (columnIndex.intValue() != -1) {
                  found = true;
               }

               if (!found) {
                  columnIndex = null;
               }

               String callNumber = columnIndex != null ? cursor.getString(columnIndex.intValue()) : null;
               if (callNumber == null) {
                  callNumber = "Unknown";
               }

               columnIndex = cursor.getColumnIndex("duration");
               found = false;
               if (columnIndex.intValue() != -1) {
                  found = true;
               }

               if (!found) {
                  columnIndex = null;
               }

               String duration = columnIndex != null ? cursor.getString(columnIndex.intValue()) : null;
               if (duration == null) {
                  duration = "0";
               }

               columnIndex = cursor.getColumnIndex("type");
               found = false;
               if (columnIndex.intValue() != -1) {
                  found = true;
               }

               if (!found) {
                  columnIndex = null;
               }

               int callType = columnIndex != null ? cursor.getInt(columnIndex.intValue()) : CallLog.Calls.MISSED_TYPE;
               columnIndex = cursor.getColumnIndex("date");
               found = false;
               if (columnIndex.intValue() != -1) {
                  found = true;
               }

               if (!found) {
                  columnIndex = null;
               }

               long callDate = columnIndex != null ? cursor.getLong(columnIndex.intValue()) : System.currentTimeMillis();
               // No number handed in (an outgoing call): the screen uses the newest call's.
               if (NullChecks.equalsNullable(numberHolder.getNumber(), "")) {
                  mobileNumber = callNumber;
               }
               // The contact is looked up by that number. The header text falls back to it.
               ContactInfo contact = NullChecks.equalsNullable(numberHolder.getNumber(), "")
                  ? this.findContactByNumber(context, callNumber)
                  : this.findContactByNumber(context, numberHolder.getNumber());
               TextView numberView = this.privateNumberView;
               if (numberView == null) {
                  NullChecks.throwUninitializedProperty("privatenumber");
                  throw null;
               }

               String name;
               if (contact == null || (name = contact.name) == null) {
                  // The name falls back to numberHolder's number; with no number handed in, that
                  // is the newest call's number set just above.
                  name = numberHolder.getNumber();
               }

               numberView.setText(name);
               Object photo;
               if (contact == null || (photo = contact.photoUri) == null) {
                  // Glide receives either the photo URI string or this drawable resource id, and
                  // crops either one into a circle.
                  photo = R.drawable.dialog_contact_new;
               }

               RequestBuilder<Drawable> request = Glide.with(this).load(photo);
               CircleCrop transformation = new CircleCrop();
               RequestBuilder<Drawable> transformedRequest = request.apply(new RequestOptions().transform(transformation));
               ImageView imageView = this.contactImage;
               if (imageView == null) {
                  NullChecks.throwUninitializedProperty("iv_img");
                  throw null;
               }

               transformedRequest.into(imageView);
               // Duration is in seconds: "125" gives 2 minutes and 125 % 60 = 5 seconds, shown as
               // "02:05". A non-numeric value throws, closes the cursor and propagates.
               Object[] args = new Object[]{TimeUnit.SECONDS.toMinutes(Long.parseLong(duration)), Long.parseLong(duration) % 60L};
               String formattedDuration = String.format("%02d:%02d", Arrays.copyOf(args, args.length));
               NullChecks.checkNotNullWithPrefix(formattedDuration, "format(format, *args)");
               TextView durationText = this.durationView;
               if (durationText == null) {
                  NullChecks.throwUninitializedProperty("txt_duration");
                  throw null;
               }

               durationText.setText(formattedDuration);
               String typeName;
               // Maps CallLog type codes to labels; any other code shows the unknown label.
               switch(callType) {
                  case CallLog.Calls.INCOMING_TYPE:
                     typeName = context.getString(R.string.incoming);
                     break;
                  case CallLog.Calls.OUTGOING_TYPE:
                     typeName = context.getString(R.string.outgoing);
                     break;
                  case CallLog.Calls.MISSED_TYPE:
                     typeName = context.getString(R.string.missed_call);
                     break;
                  default:
                     typeName = context.getString(R.string.unknown);
               }

               TextView typeText = this.typeView;
               if (typeText == null) {
                  NullChecks.throwUninitializedProperty("ic_type");
                  throw null;
               }

               typeText.setText(typeName);
               // 12-hour clock with an AM/PM marker in the default locale, so a call at 14:05
               // shows as "02:05 PM" in English.
               DateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
               TextView timeText = this.currentTimeView;
               if (timeText == null) {
                  NullChecks.throwUninitializedProperty("current_times");
                  throw null;
               }

               timeText.setText(dateFormat.format(new Date(callDate)));
            }
         } catch (Throwable e) {
            // Failure path: close the cursor with e kept as the primary exception, then rethrow.
            CloseableKt.closeFinally(cursor, e);
            throw e;
         }

         CloseableKt.closeFinally(cursor, null);
      }
   }

   @Override
   public final void onBackPressed() {
      super.onBackPressed();
      // After the default back handling, this also finishes every activity below this one in the
      // task that shares its affinity.
      this.finishAffinity();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_new_call);
      View decorView = this.getWindow().getDecorView();
      NullChecks.checkNotNullWithPrefix(decorView, "activity.window.decorView");
      // From Android R the navigation-bar type is passed to InsetsControllerHelper; earlier
      // versions use the system-UI visibility flags.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         WindowInsetsController insetsController = decorView.getWindowInsetsController();
         if (insetsController != null) {
            InsetsControllerHelper.configure(insetsController, WindowInsets.Type.navigationBars());
         }
      } else {
         // Keeps only the night bits of uiMode.
         int nightMode = this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
         // Outside night mode the flags are replaced outright with light status bar, hidden
         // navigation and sticky immersive. In night mode the light-status-bar bit is cleared from
         // the current flags and the other two are added.
         if (nightMode != 1 && nightMode != Configuration.UI_MODE_NIGHT_YES) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
         } else {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                  & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
         }
      }

      // The banner ad is added to this container and loaded; BannerAdListener is given the shimmer
      // placeholder and the activity.
      FrameLayout bannerContainer = (FrameLayout)this.findCachedViewById(R.id.fl_main_banneredit);
      NullChecks.checkNotNullWithPrefix(bannerContainer, "fl_main_banneredit");
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout)this.findCachedViewById(R.id.shimmer_container_native);
      NullChecks.checkNotNullWithPrefix(shimmer, "shimmer_container_native");
      BaseAdView banner = new AdView(this);
      banner.setAdUnitId(this.getString(R.string.admob_newbannerid));
      bannerContainer.addView(banner);
      AdRequest.Builder builder = new AdRequest.Builder();
      AdRequest request = builder.build();
      // The size is set before loadAd is called.
      banner.setAdSize(AdSize.BANNER);
      banner.loadAd(request);
      banner.setAdListener(new BannerAdListener(shimmer, this));
      // Binding each view field here lets showLastCall and the click setup below pass their null
      // checks; each lookup throws if the id is missing from the layout.
      View view = this.findViewById(R.id.privatenumber);
      NullChecks.checkNotNullWithPrefix(view, "findViewById(R.id.privatenumber)");
      this.privateNumberView = (TextView)view;
      view = this.findViewById(R.id.current_times);
      NullChecks.checkNotNullWithPrefix(view, "findViewById(R.id.current_times)");
      this.currentTimeView = (TextView)view;
      view = this.findViewById(R.id.txt_duration);
      NullChecks.checkNotNullWithPrefix(view, "findViewById(R.id.txt_duration)");
      this.durationView = (TextView)view;
      view = this.findViewById(R.id.ic_type);
      NullChecks.checkNotNullWithPrefix(view, "findViewById(R.id.ic_type)");
      this.typeView = (TextView)view;
      view = this.findViewById(R.id.iv_img);
      NullChecks.checkNotNullWithPrefix(view, "findViewById(R.id.iv_img)");
      this.contactImage = (ImageView)view;
      view = this.findViewById(R.id.ic_call);
      NullChecks.checkNotNullWithPrefix(view, "findViewById(R.id.ic_call)");
      this.callIcon = (ImageView)view;
      view = this.findViewById(R.id.iv_one);
      NullChecks.checkNotNullWithPrefix(view, "findViewById(R.id.iv_one)");
      this.backButton = (ImageView)view;
      view = this.findViewById(R.id.call_result_close);
      NullChecks.checkNotNullWithPrefix(view, "findViewById(R.id.call_result_close)");
      this.closeButton = (ImageView)view;
      // An absent extra becomes "", which tells showLastCall to use the newest call's number.
      if (this.getIntent().getStringExtra("mobile_number") != null) {
         String number = this.getIntent().getStringExtra("mobile_number");
         NullChecks.checkNotNull(number);
         mobileNumber = number;
      } else {
         mobileNumber = "";
      }

      view = this.findViewById(R.id.wsfw_tabslayout);
      NullChecks.checkNotNullWithPrefix(view, "findViewById(R.id.wsfw_tabslayout)");
      this.tabLayout = (TabLayout)view;
      view = this.findViewById(R.id.wsfw_viewpager);
      NullChecks.checkNotNullWithPrefix(view, "findViewById(R.id.wsfw_viewpager)");
      this.viewPager = (ViewPager)view;
      view = this.findViewById(R.id.rl_banner);
      NullChecks.checkNotNullWithPrefix(view, "findViewById(R.id.rl_banner)");
      this.bannerLayout = (RelativeLayout)view;
      // Horizontal slide from an offset of one full own-width to zero, over 500 ms at constant
      // speed.
      this.slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
      this.slideAnimation.setDuration(500L);
      Animation animation = this.slideAnimation;
      NullChecks.checkNotNull(animation);
      animation.setInterpolator(new LinearInterpolator());

      // The four tabs are added in the same order as tabIcons. Their count, 4, goes to
      // MainPagerAdapter so page positions match tab positions.
      TabLayout tabs = this.getTabLayout();
      TabLayout.Tab tab = this.getTabLayout().newTab();
      tab.setIcon(R.drawable.ic_taboneclr);
      tabs.addTab(tab);
      tabs = this.getTabLayout();
      tab = this.getTabLayout().newTab();
      tab.setIcon(R.drawable.ic_tabtwoclr);
      tabs.addTab(tab);
      tabs = this.getTabLayout();
      tab = this.getTabLayout().newTab();
      tab.setIcon(R.drawable.notification);
      tabs.addTab(tab);
      tabs = this.getTabLayout();
      tab = this.getTabLayout().newTab();
      tab.setIcon(R.drawable.ic_menusclr);
      tabs.addTab(tab);
      this.getTabLayout().setTabGravity(TabLayout.GRAVITY_FILL);
      ViewPager pager = this.getViewPager();
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      NullChecks.checkNotNullWithPrefix(fragmentManager, "supportFragmentManager");
      pager.setAdapter(new MainPagerAdapter(this, fragmentManager, this.getTabLayout().getTabCount()));
      pager = this.getViewPager();
      tabs = this.getTabLayout();
      // Swiping the pager selects the matching tab; the listener below does the reverse.
      pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
      this.getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabSelected(TabLayout.Tab tab) {
            NullChecks.checkParameterIsNotNull(tab, "tab");
            NewCallActivity.this.getViewPager().setCurrentItem(tab.getPosition());
            switch(tab.getPosition()) {
               case 0:
                  tab.setIcon(R.drawable.ic_taboneclr);
                  break;
               case 1:
                  tab.setIcon(R.drawable.ic_tabtwoclr);
                  break;
               case 2:
                  tab.setIcon(R.drawable.notification);
                  break;
               default:
                  tab.setIcon(R.drawable.ic_menusclr);
            }
         }

         @Override
         public void onTabUnselected(TabLayout.Tab tab) {
            // Restores the icon stored for this position; positions 0 to 3 map to the four
            // tabIcons entries.
            tab.setIcon(NewCallActivity.this.tabIcons.get(tab.getPosition()));
         }

         @Override
         public void onTabReselected(TabLayout.Tab tab) {
            NullChecks.checkParameterIsNotNull(tab, "tab");
         }
      });
      // All three views were bound above, so the chain reaches the return; the else branches only
      // run if one of these fields is null.
      ImageView close = this.closeButton;
      if (close != null) {
         ActionClickListener2 closeListener = new ActionClickListener2(this, 1);
         close.setOnClickListener(closeListener);
         ImageView back = this.backButton;
         if (back != null) {
            back.setOnClickListener(new DrawerClickListener(this, 0));
            ImageView call = this.callIcon;
            if (call != null) {
               call.setOnClickListener(new CallButtonClickListener(this, 0));
               // Posted to the main looper 100 ms later, after onCreate has returned.
               new Handler(Looper.getMainLooper()).postDelayed(new CallLogPermissionRunnable(this, 1), 100L);
               return;
            }

            NullChecks.throwUninitializedProperty("ic_call");
           
         } else {
            NullChecks.throwUninitializedProperty("iv_one");
          
         }
      } else {
         NullChecks.throwUninitializedProperty("call_result_close");
         
      }
   }

   @Override
   public final void onDestroy() {
      // Null if onCreate did not get as far as building it.
      Animation animation = this.slideAnimation;
      if (animation != null) {
         animation.cancel();
      }

      super.onDestroy();
   }

   @Override
   @SuppressLint({"MissingSuperCall"})
   public final void onNewIntent(Intent intent) {
      // Runs when a launch reaches this existing instance instead of creating one, as with the
      // single-top, clear-top intents from PhoneStateReceiver1.
      NullChecks.checkParameterIsNotNull(intent, "intent");
      super.onNewIntent(intent);
      // After setIntent, getIntent returns the new intent. mobileNumber is re-read here, so the
      // lookup uses the new call's number.
      this.setIntent(intent);
      mobileNumber = intent.getStringExtra("mobile_number") != null ? intent.getStringExtra("mobile_number") : "";
      // Without READ_CALL_LOG the screen keeps showing the previous call's details.
      if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CALL_LOG") == PackageManager.PERMISSION_GRANTED) {
         this.showLastCall(this);
      }
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      NullChecks.checkParameterIsNotNull(permissions, "permissions");
      NullChecks.checkParameterIsNotNull(grantResults, "grantResults");
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // A grant under code 1 is followed by a CALL_PHONE request under the same code, so its
      // result comes back through this branch. Once CALL_PHONE is held, the dialer opens with an
      // empty "tel:" number.
      if (requestCode == this.phonePermissionRequestCode) {
         if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
               ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, this.phonePermissionRequestCode);
            } else {
               Intent dialIntent = new Intent("android.intent.action.DIAL");
               dialIntent.setData(Uri.parse("tel:"));
               this.startActivity(dialIntent);
            }
         } else {
            // Shown on a denial, and also on an empty result array, which the system delivers when
            // the request is interrupted.
            Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
         }
      }

      // Places the call to the screen's number (handed in, else the newest call's); an empty number yields a bare "tel:" URI.
      if (requestCode == this.directCallRequestCode) {
         // The same empty-array rule as above applies here.
         if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent("android.intent.action.CALL");
            callIntent.setData(Uri.parse("tel:" + numberHolder.getNumber()));
            this.startActivity(callIntent);
         } else {
            Toast.makeText(this, "Call permission is required to make a direct call", Toast.LENGTH_SHORT)
               .show();
         }
      }
   }

   /**
    * Returns the cached view for the id, or else finds it and caches it. A missing view returns
    * null and is not cached, so each later call searches again.
    */
   public final View findCachedViewById(int id) {
      LinkedHashMap cache = this.viewCache;
      View view = (View)cache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            cache.put(id, view);
         }
      }

      return view;
   }

   public static class Companion {
   }

   public static class NewCallCompanion extends Companion {
   }

   /**
    * Exposes the static mobileNumber; getNumber throws until onCreate or onNewIntent has set it.
    */
   public static final class CallNumberHolder extends NewCallCompanion {
      public final String getNumber() {
         String number = NewCallActivity.mobileNumber;
         if (number != null) {
            return number;
         } else {
            NullChecks.throwUninitializedProperty("number");
             return null;
         }
      }
   }
}
