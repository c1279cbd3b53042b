/*
 * Click handler shared by several screens; the kind fixed at construction picks the branch and the
 * type that host is cast to. Kind 0 opens a create-group dialog, 1 starts adding a reminder, 2
 * asks for missing permissions or else the overlay permission, and 3 adds a website field. Kind 4
 * opens the main drawer, 5 launches customization with icon ids and launcher name, 6 edits the
 * current group, and 7 handles app icon colour behind a one-time warning. Any other kind deletes a
 * PIN digit. A host of the wrong type throws ClassCastException when clicked.
 */
package app.contacts.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.contacts.GroupRenamedCallback;
import app.dialogs.CreateGroupDialog;
import app.dialogs.GroupEditDialog;

import kotlin.jvm.internal.Intrinsics;

import com.bravelix.vpnmaster.Group_Activity;
import com.bravelix.vpnmaster.R;
import com.bravelix.vpnmaster.activities.Activity_PermissionScreen;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Main;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Settings;
import com.bravelix.vpnmaster.activities.Activity_mycontact_groupcontact;
import com.simplemobiletools.commons.activities.CustomizationActivity;
import com.simplemobiletools.commons.views.PinTab;

import app.util.MessageDialog;
import app.view.SessionUtils;
import app.customization.IconWarningCallback;

public final class ScreenActionClickListener implements View.OnClickListener {

    /**
     * Values above 7 all go to the PIN branch.
     */
    public final int kind;
    public final Object host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final Group_Activity group_Activity = (Group_Activity) host;
                Intrinsics.checkNotNullParameter(group_Activity, "this$0");
                // TabSelectAction, built around the same activity, is the dialog's callback.
                new CreateGroupDialog(group_Activity, new TabSelectAction(group_Activity));
                return;
            }
            case 1: {
                // On Android 12 and later, when exact alarms are not allowed, this opens the
                // exact-alarm settings page instead of the dialog, and the user must tap again
                // afterwards.
                NotificationsFragment.scheduleReminder((NotificationsFragment) host);
                return;
            }
            case 2: {
                final Activity_PermissionScreen permissionActivity = (Activity_PermissionScreen) host;
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                // Runtime permissions are requested only while any are missing; once all are
                // granted, the same button moves on to the overlay permission.
                if (!permissionActivity.hasAllPermissions()) {
                    String[] permissions = permissionActivity.requiredPermissions;
                    if (permissions != null) {
                        // The result comes back through the activity's permission callback under
                        // PERMISSION_REQUEST_CODE.
                        ActivityCompat.requestPermissions(permissionActivity, permissions, permissionActivity.PERMISSION_REQUEST_CODE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("per");
                        throw null;
                    }
                }
                permissionActivity.requestOverlayPermission();
                return;
            }
            case 3: {
                Activity_mycontact_Edit editActivity = (Activity_mycontact_Edit) host;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                editActivity.addWebsiteField();
                return;
            }
            case 4: {
                Activity_mycontact_Main mainActivity = (Activity_mycontact_Main) host;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                DrawerLayout drawerLayout = (DrawerLayout) mainActivity.findCachedViewById(R.id.main_holder);
                // Opens the start-side drawer of main_holder.
                // If there is no start-side drawer, openDrawer throws IllegalArgumentException
                // rather than ignoring the click.
                drawerLayout.openDrawer(Gravity.START);
                return;
            }
            case 5: {
                final Activity_mycontact_Settings settingsActivity = (Activity_mycontact_Settings) host;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The extras give the customization screen this app's icon ids and launcher name.
                Intent intent = new Intent(settingsActivity.getApplicationContext(), CustomizationActivity.class);
                intent.putExtra("app_icon_ids", settingsActivity.getAppIconIds());
                intent.putExtra("app_launcher_name", settingsActivity.getAppLauncherName());
                settingsActivity.startActivity(intent);
                return;
            }
            case 6: {
                Activity_mycontact_groupcontact groupContactActivity = (Activity_mycontact_groupcontact) host;
                Intrinsics.checkNotNullParameter(groupContactActivity, "this$0");
                // The dialog receives the current group, its contacts and a GroupRenamedCallback
                // bound to this activity.
                new GroupEditDialog(groupContactActivity, groupContactActivity.currentGroup, groupContactActivity.groupContacts, new GroupRenamedCallback(groupContactActivity));
                return;
            }
            case 7:
                final CustomizationActivity customizationActivity = (CustomizationActivity) host;
                Intrinsics.checkNotNullParameter(customizationActivity, "this$0");
                // Once the warning flag is true, the colour picker opens directly; until then a
                // warning dialog with IconWarningCallback is shown, and this branch never sets the
                // flag itself.
                if (SessionUtils.getBaseConfig(customizationActivity).prefs.getBoolean("was_app_icon_customization_warning_shown", false)) {
                    customizationActivity.pickAppIconColor();
                    return;
                } else {
                    new MessageDialog(customizationActivity, "", R.string.app_icon_color_warning, R.string.ok, 0, new IconWarningCallback(customizationActivity));
                    return;
                }
            default: {
                final PinTab pinTab = (PinTab) host;
                Intrinsics.checkNotNullParameter(pinTab, "this$0");
                // Drops the last character of the PIN, so "1234" becomes "123". On an empty PIN
                // nothing is removed, but the haptic feedback still runs.
                if (pinTab.pinCode.length() > 0) {
                    String pin = pinTab.pinCode;
                    String trimmed = pin.substring(0, pin.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    pinTab.pinCode = trimmed;
                    pinTab.updatePinCode();
                }
                com.simplemobiletools.commons.extensions.ViewKt.performHapticFeedback(pinTab);
                return;
            }
        }
    }

    /**
     * host must match the type that kind expects; no check happens before a click.
     */
    public ScreenActionClickListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

}
