/*
 * Lists the contacts marked as favourite. Contacts load through ContactsHelper.getContacts in
 * three cases: on create, on resume while App.isAdPending is set, and on each refreshContacts
 * call. Each of those three callbacks hands its list to showFavourites, which keeps entries with
 * starred == 1 and passes the result to an ActionRunnable on the UI thread. hideToolbar and
 * showToolbar toggle the toolbar, and openContact starts Activity_mycontact_Viewcontact with the
 * contact's id.
 */
package com.bravelix.vpnmaster;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.LinearLayout;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import app.contacts.LocalizedActivity;

import com.bravelix.vpnmaster.activities.Activity_mycontact_Viewcontact;

import app.contacts.helpers.ContactsHelper;

import app.contacts.ui.ActionClickListener2;
import app.contacts.ui.ActionRunnable;
import app.contacts.ui.InsetsControllerHelper;

import com.simplemobiletools.commons.views.MyRecyclerView;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import app.contacts.interfaces.ContactsRefresher;

import kotlin.jvm.functions.Function1;

import app.contacts.models.Contact;

public final class Favourites_Activity extends LocalizedActivity implements ContactsRefresher {
   /**
    * Bound in onCreate and returned by getContactList, so it is null before onCreate.
    */
   public MyRecyclerView contactList;
   public LinearLayout backButton;
   /**
    * This instance's toolbar. hideToolbar and showToolbar throw NullPointerException before
    * onCreate.
    */
   public Toolbar contactToolbar;

   public Favourites_Activity() {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_favourites);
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

      View view = this.findViewById(R.id.fragment_list);
      this.contactList = (MyRecyclerView) view;
      // The back button is optional. If the layout has no ic_back, findViewById returns null and
      // no listener is attached.
      this.backButton = (LinearLayout) this.findViewById(R.id.ic_back);

      view = this.findViewById(R.id.contact_toolbar);
      contactToolbar = (Toolbar) view;

      if (this.backButton != null) {
         this.backButton.setOnClickListener(new ActionClickListener2(this, 0));
      }

      // The callback casts its argument to ArrayList, so the helper must deliver one. The same
      // false flag is passed on every load path.
      ContactsHelper helper = new ContactsHelper(this);
      ContactsLoadedOnCreate callback = new ContactsLoadedOnCreate();
      helper.getContacts(false, callback);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Reloads only while App.isAdPending is true. Otherwise the list from the last load stays on
      // screen.
      if (App.isAdPending) {
         ContactsHelper helper = new ContactsHelper(this);
         ContactsLoadedOnResume callback = new ContactsLoadedOnResume();
         helper.getContacts(false, callback);
      }

   }

   @Override
   public final void refreshContacts(int refreshType) {
      ContactsHelper helper = new ContactsHelper(this);
      ContactsLoadedOnRefresh callback = new ContactsLoadedOnRefresh();
      helper.getContacts(false, callback);
   }

   public final void openContact(final Contact contact) {
      Intent intent = new Intent(this, Activity_mycontact_Viewcontact.class);
      // The contact must not be null, because its id is read directly. Only that id travels in the
      // intent, under "contact_id".
      intent.putExtra("contact_id", contact.id);
      startActivity(intent);
   }

   // Keeps only the contacts marked as favourite and shows them on the UI thread.
   public final void showFavourites(ArrayList<Contact> contacts) {
      // Example: contacts with starred values 1, 0, 1 give a list of the first and third, in input
      // order. Any value other than 1 is dropped, and an empty input still posts an empty list.
      ArrayList result = new ArrayList();
      Iterator<Contact> iterator = contacts.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if ((((Contact)element).starred == 1)) {
            result.add(element);
         }
      }

      // runOnUiThread runs the runnable at once when already on the UI thread and posts it
      // otherwise, so this works from whatever thread the helper calls back on.
      this.runOnUiThread(new ActionRunnable(this, result, 0));
   }

   public final MyRecyclerView getContactList() {
      return this.contactList;
   }

   public final void hideToolbar(ActionMode mode) {
      // GONE rather than INVISIBLE, so the toolbar also gives up its layout space; showToolbar
      // restores it.
      contactToolbar.setVisibility(View.GONE);
   }

   /**
    * Pairs with hideToolbar and likewise needs onCreate to have bound contactToolbar.
    */
   public final void showToolbar(ActionMode mode) {
      contactToolbar.setVisibility(View.VISIBLE);
   }

   /**
    * A Kotlin Function1 of arity 1, as super(1) declares. invoke casts its argument to ArrayList,
    * forwards it to showFavourites and returns Unit.INSTANCE as Kotlin expects.
    */
   private final class ContactsLoadedOnCreate extends kotlin.jvm.internal.Lambda implements Function1 {
      ContactsLoadedOnCreate() {
         super(1);
      }

      @Override
      public final Object invoke(Object it) {
         showFavourites((ArrayList) it);
         return Unit.INSTANCE;
      }
   }

   /**
    * Same as the onCreate callback, used from onResume.
    */
   private final class ContactsLoadedOnResume extends kotlin.jvm.internal.Lambda implements Function1 {
      ContactsLoadedOnResume() {
         super(1);
      }

      @Override
      public final Object invoke(Object it) {
         showFavourites((ArrayList) it);
         return Unit.INSTANCE;
      }
   }

   /**
    * Same as the onCreate callback, used from refreshContacts.
    */
   private final class ContactsLoadedOnRefresh extends kotlin.jvm.internal.Lambda implements Function1 {
      ContactsLoadedOnRefresh() {
         super(1);
      }

      @Override
      public final Object invoke(Object it) {
         showFavourites((ArrayList) it);
         return Unit.INSTANCE;
      }
   }
}
