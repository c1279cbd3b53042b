/*
 * Runs process-wide startup and tracks the most recently started activity. onCreate applies a
 * locale, runs ProcessInitializer and starts the mobile ads settings manager at most once, picking
 * a thread by flags. It then initializes Audience Network. Because the class registers itself for
 * activity callbacks and observes the process lifecycle, onActivityStarted records the current
 * activity. onMoveToForeground then uses that activity, the stored "start" preference and
 * adsDisabled to decide whether to load an app-open ad.
 */
package com.bravelix.vpnmaster;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.adload.AdLoader;

import com.bravelix.vpnmaster.activities.Activity_PermissionScreen;
import com.bravelix.vpnmaster.activities.Activity_mycontact_Edit;
import com.bravelix.vpnmaster.activities.SplashActivity;
import com.facebook.ads.AudienceNetworkAds;

import config.AdInitFlags;
import config.EmptyCallback;
import config.FlagKey;
import config.InitPolicies;

import java.util.Locale;
import java.util.Objects;

import localization.LocaleHelper;

import overlay.AdsSettingsManager;
import overlay.BackgroundInitTask;
import overlay.CallingInitTask;
import overlay.InitializationListener;
import app.ads.overlay.NullChecks;
import overlay.SdkSettings;

import app.ads.LanguagePrefs;

import adrequest.LoadRequest;

import sdk.AdsLog;
import sdk.ExecutorHolder;

import settings.AppSettings;

import startup.ProcessInitializer;

import app.contacts.ui.AppOpenShowCallback;

public final class App extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set in onActivityStarted; null until the first activity starts, in which case
     * onMoveToForeground skips the ad branch and only calls setStart(false).
     */
    public Activity currentActivity;
    public LanguagePrefs preferences;
    public static int maxAdAttempts = 2;
    /**
     * When true, onMoveToForeground loads no app-open ad even on an eligible screen.
     */
    public static boolean adsDisabled;
    public static boolean isAdLoaded;
    public static boolean isAdPending;
    public static final Lock lock = new Lock();

    @Override
    public final void onCreate() {
        super.onCreate();

        // Registering itself is what makes onActivityStarted run for every activity and keep
        // currentActivity current.
        this.registerActivityLifecycleCallbacks(this);

        // Makes onMoveToForeground run on the process ON_START event, when the app as a whole
        // comes to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // The saved-language steps below run after this and call config.setLocale with the saved
        // locale, so that locale is the one last written to the configuration.
        if (AppSettings.get(this).useEnglish() && !LocaleHelper.systemSetsLanguage()) {
            Configuration configuration = getResources()
                    .getConfiguration();
            configuration.locale = Locale.ENGLISH;
            getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        }
        ProcessInitializer.initialize(this);
        // Initialize LanguagePrefs
        preferences = new LanguagePrefs(this);

        String savedLanguage = preferences.getLanguage();
        Locale locale = new Locale(savedLanguage);
        LanguagePrefs prefs = preferences;
        NullChecks.checkNotNull(prefs);
        prefs.setLanguage(savedLanguage);
        // Sets the JVM default too, so code that formats with Locale.getDefault() matches the
        // resource locale.
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        AdsSettingsManager settingsManager = AdsSettingsManager.getInstance();
        Object stateLock = settingsManager.lock;
        // Mobile ads initialization, skipped when it has already been started
        initBlock:
        {
            // The flags are checked and initialized is set under one lock, so among concurrent or
            // repeated calls only the first gets past this block. Later calls break out and go
            // straight to the Audience Network step.
            synchronized (stateLock) {
                if (settingsManager.initialized) {
                    break initBlock;
                }
                if (settingsManager.initializing) {
                    break initBlock;
                }
                // Marked before the slow work starts, so a second onCreate-time call sees it and
                // skips.
                settingsManager.initialized = true;
            }
            synchronized (settingsManager.initLock) {
                // A RemoteException from the service setup calls is only logged; warm-up and
                // initialization below still run.
                try {
                    settingsManager.loadSettings(this);
                    settingsManager.service.setInitListener(new InitializationListener(settingsManager));
                    settingsManager.service.setCallback(new EmptyCallback());
                    Objects.requireNonNull(settingsManager.requestConfiguration);
                    Objects.requireNonNull(settingsManager.requestConfiguration);
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }

                AdInitFlags.warmUp(this);
                threadChoice:
                {
                    // Example: if backgroundThreadFlag is false, callingThreadFlag is true and the
                    // background key flag is true, a CallingInitTask goes to the calling executor.
                    // If either of the last two is false, initialize runs synchronously here.
                    // Background execution needs both backgroundThreadFlag and the key flag.
                    if ((Boolean) InitPolicies.backgroundThreadFlag.get()) {
                        FlagKey key = AdInitFlags.backgroundInitKey;
                        if ((Boolean) SdkSettings.instance.flags.get(key)) {
                            AdsLog.info("Initializing on bg thread");
                            ExecutorHolder.backgroundExecutor.execute(new BackgroundInitTask(settingsManager, this));
                            break threadChoice;
                        }
                    }
                    if ((Boolean) InitPolicies.callingThreadFlag.get()) {
                        FlagKey key = AdInitFlags.backgroundInitKey;
                        if ((Boolean) SdkSettings.instance.flags.get(key)) {
                            // This path logs nothing, unlike the two synchronous branches.
                            ExecutorHolder.callingExecutor.execute(new CallingInitTask(settingsManager, this));
                        } else {
                            AdsLog.info("Initializing on calling thread");
                            settingsManager.initialize(this);
                        }
                    } else {
                        AdsLog.info("Initializing on calling thread");
                        settingsManager.initialize(this);
                    }
                }
            }
        }

        // Runs on every onCreate, including when the mobile ads block above broke out early.
        AudienceNetworkAds.initialize(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {

        // The ad branch is taken only when an activity is known and the "start" preference is
        // false, and it returns without resetting anything. In every other case, for example start
        // = true, setStart(false) is called, so the next foreground event can take the ad branch.
        if (this.currentActivity != null) {
            LanguagePrefs prefs = this.preferences;
            NullChecks.checkNotNull(prefs);
            if (!prefs.sharedPreferences.getBoolean("start", false)) {
                Activity activity = this.currentActivity;
                // Six screen types are excluded, so an app-open ad never loads over the splash,
                // call, permission, intro or contact-edit screens.
                if (!(activity instanceof SplashActivity)
                        && !(activity instanceof NewCallActivity) && !(activity instanceof Activity_PermissionScreen)
                        && !(activity instanceof SecondIntro_Activity) && !(activity instanceof FirstIntro_Activity)
                        && !(activity instanceof Activity_mycontact_Edit) && !adsDisabled) {
                    NullChecks.checkNotNull(activity);
                    LoadRequest.Builder builder = new LoadRequest.Builder();
                    // A request built from a builder with no options set.
                    LoadRequest request = new LoadRequest(builder);
                    // The ad unit id comes from a string resource of the current activity, and the
                    // same activity is handed to the show callback.
                    AdLoader.load(activity, activity.getResources().getString(R.string.admob_appopen_id), request, new AppOpenShowCallback(activity));
                }
                return;
            }
        }
        LanguagePrefs prefs = this.preferences;
        NullChecks.checkNotNull(prefs);
        prefs.setStart(false);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // This and the other empty callbacks only validate their arguments; onActivityStarted
        // alone keeps state.
        NullChecks.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        NullChecks.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        NullChecks.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        NullChecks.checkParameterIsNotNull(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        NullChecks.checkParameterIsNotNull(activity, "activity");
        NullChecks.checkParameterIsNotNull(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        NullChecks.checkParameterIsNotNull(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        NullChecks.checkParameterIsNotNull(activity, "activity");
    }

    /**
     * A holder class with no members, whose single static instance is the lock field above.
     */
    public static final class Lock {
    }

}
