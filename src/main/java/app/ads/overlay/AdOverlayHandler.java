/*
 * Serves several small roles from one class, chosen by the kind field. handleEvent forwards an
 * event object to one callback method, and provide returns either -1 or a built parameters object.
 * createPrimitive wraps a symmetric key's cipher with its output prefix, and asInterface turns an
 * IBinder into a local interface or a proxy. parseGradient reads a flat run of floats from a JSON
 * token reader, four per color stop followed by optional position and opacity pairs, and builds a
 * GradientColor, merging the two stop lists when opacities are present. launchAdOverlay either
 * runs the overlay's launch target directly or starts AdActivity with the parcel attached.
 * parseGradient both reads and writes kind, so that field is state shared between calls on one
 * instance.
 */
package app.ads.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import app.ads.activity.ActivityStarter;
import app.ads.launch.AdOverlayCallback;
import app.ads.launch.IntentLauncher;
import app.ads.launch.LaunchIntentInfo;
import app.ads.runtime.AdsRuntime;
import app.animation.json.JsonReadException;
import app.animation.json.JsonTokenReader;
import app.animation.model.GradientColor;
import app.animation.parser.ValueParser;
import app.animation.util.MathUtils;
import app.common.RemoteInterfaceFactory;
import app.core.AdCallbacks;
import app.core.AdLoadListener;
import app.core.AdOverlayHook;
import app.core.CallbackInvoker;
import app.core.CipherFactory;
import app.core.CodedEvent;
import app.core.CryptoKey;
import app.core.EventInvoker;
import app.core.EventSource;
import app.core.HandlerInvoker;
import app.core.KeyFormatProvider;
import app.core.KeyRegistry;
import app.core.ListenerInvoker;
import app.core.ParametersBuilder;
import app.core.PrefixedCipher;
import app.core.PrimitiveFactory;
import app.core.RegistryEntry;
import app.core.SymmetricKey;
import app.core.OutputPrefix;
import app.events.EventDispatcher;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;

public final class AdOverlayHandler implements RemoteInterfaceFactory, ListenerInvoker, CallbackInvoker, EventInvoker, HandlerInvoker,
                                               KeyFormatProvider, PrimitiveFactory, ValueParser {
    
    /**
     * Selects the branch taken by handleEvent and provide. parseGradient instead reads it as the
     * number of color stops, where -1 means the count is derived from the input, and it may
     * overwrite it.
     */
    public int kind;
    
    public AdOverlayHandler(int kind) {
        this.kind = kind;
    }
    
    /**
     * Defaults kind to 2, which handleEvent and provide send to their default branches and
     * parseGradient reads as two color stops.
     */
    public AdOverlayHandler() {
        this.kind = 2;
    }
    
    @Override
    public void handleEvent(Object o) {
        // Each case casts o to the one callback type it expects, so an object of another type
        // throws ClassCastException. Kinds without a case, including the default 2, go to
        // AdCallbacks.onCallback.
        switch (kind) {
            case 4: {
                final AdOverlayCallback callback = (AdOverlayCallback)o;
                callback.onOverlayEvent();
                return;
            }
            
            case 5: {
                final EventSource eventSource = (EventSource)o;
                // getClass() makes a null source fail with NullPointerException before anything is
                // dispatched.
                eventSource.getClass();
                EventDispatcher.dispatch(eventSource.listeners, new CodedEvent(14, null));
                return;
            }
            
            case 7: {
                ((AdEventCallback)o).onAdOpened();
                return;
            }
            
            case 8: {
                ((AdLoadListener)o).onAdLoaded();
                return;
            }
            
            default: {
                ((AdCallbacks)o).onCallback();
                return;
            }
        }
    }
    
    /**
     * Each color stop takes four values: position, red, green and blue. The color components are
     * fractions that the code multiplies by 255, and any values past kind * 4 are read as position
     * and opacity pairs. For example, with kind 2 the values 0, 1, 0, 0, 1, 0, 0, 1 give a red
     * stop at 0 and a blue stop at 1.
     */
    @Override
    public Object parseGradient(JsonTokenReader reader, float scale) throws JsonReadException {
        final ArrayList positionValues = new ArrayList();
        // A peek result of 1 means the values are wrapped in an array, which is opened here and
        // closed again once every value has been read.
        final boolean isArrayStart = reader.peek() == 1;
        if (isArrayStart) {
            reader.beginArray();
        }
        // Every remaining value is read as a double and stored as a Float, so the whole run is
        // buffered before any stop is built.
        while (reader.hasNext()) {
            positionValues.add(Float.valueOf((float)reader.nextDouble()));
        }
        // A lone stop whose position is 1 becomes two stops of the same color at 0 and 1. The
        // values 1, r, g, b turn into 0, r, g, b, 1, r, g, b, and kind becomes 2 to match.
        if (positionValues.size() == 4 && ((Float)positionValues.get(0))
            .floatValue() == 1.0f) {
            positionValues.set(0, 0.0f);
            positionValues.add(1.0f);
            positionValues.add(
                (Float)positionValues.get(1));
            positionValues.add(
                (Float)positionValues.get(2));
            positionValues.add(
                (Float)positionValues.get(3));
            this.kind = 2;
        }
        if (isArrayStart) {
            reader.endArray();
        }
        // Derives the stop count from the buffered values, so 12 values give 3 stops. Because the
        // count is written back to kind, later calls on this instance use it instead of deriving
        // it again.
        if (this.kind == -1) {
            this.kind = positionValues.size() / 4;
        }
        final float[] positions = new float[this.kind];
        final int[] colors = new int[this.kind];
        // red and green persist across iterations: components 1 and 2 set them, and they are
        // consumed when component 3 supplies blue and the opaque color is built.
        int red = 0;
        int green = 0;
        // index / 4 picks the stop and index % 4 the component. A channel value of 0.5 becomes
        // (int)(0.5 * 255.0), which truncates to 127.
        for (int index = 0; index < this.kind * 4; ++index) {
            final int stop = index / 4;
            final double doubleValue =
                ((Float)positionValues.get(index)).floatValue();
            final int component = index % 4;
            if (component != 0) {
                if (component != 1) {
                    if (component != 2) {
                        if (component == 3) {
                            colors[stop] = Color.argb(255, red, green,
                                (int)(doubleValue * 255.0));
                        }
                    } else {
                        green = (int)(255.0 * doubleValue);
                    }
                } else {
                    red = (int)(doubleValue * 255.0);
                }
            } else if (stop > 0) {
                // Positions must increase; nudge a repeated or smaller one forward.
                if (positions[stop - 1] >= (float)doubleValue) {
                    // The comparison uses the stored previous position, so 0.5 following 0.5
                    // becomes 0.51.
                    positions[stop] = (float)doubleValue + 0.01f;
                } else {
                    positions[stop] = (float)doubleValue;
                }
            } else {
                positions[stop] = (float)doubleValue;
            }
        }
        GradientColor gradient =
            new GradientColor(positions, colors);
        // Runs only when there are values beyond the color stops; with none, the plain color
        // gradient is returned.
        if (positionValues.size() > this.kind * 4) {
            // Remaining values are (position, opacity) pairs.
            final int opacityCount =
                (positionValues.size() - this.kind * 4) / 2;
            // The integer division drops an odd leftover value, so 5 extra values give 2 pairs.
            final float[] opacityPositions = new float[opacityCount];
            final float[] opacities = new float[opacityCount];
            int opacityIndex = 0;
            for (int index = this.kind * 4; index < this.kind * 4 + opacityCount * 2;
                 ++index) {
                // index starts at kind * 4, which is even, so even indexes hold positions and odd
                // ones hold opacities. opacityIndex advances after each complete pair.
                if (index % 2 == 0) {
                    opacityPositions[opacityIndex] = (Float)positionValues.get(index);
                } else {
                    opacities[opacityIndex] = (Float)positionValues.get(index);
                    ++opacityIndex;
                }
            }
            float[] mergedPositions = gradient.positions;
            // With no color stops, the opacity positions are used as they are.
            if (mergedPositions.length == 0) {
                mergedPositions = opacityPositions;
            } else if (opacityCount != 0) {
                // Sorted merge of color and opacity positions, dropping duplicates.
                final int mergedLength = mergedPositions.length + opacityCount;
                final float[] merged = new float[mergedLength];
                int out = 0;
                int colorCursor = 0;
                int opacityCursor = 0;
                int duplicates = 0;
                // Both lists are expected to be ascending. NaN marks an exhausted list, and an
                // equal pair is written once and counted in duplicates. For example, color
                // positions 0 and 1 with opacity positions 0 and 0.5 give 0, 0.5, 1 and one
                // duplicate. The spare fourth slot gets NaN once both lists run out, and the copy
                // below cuts it off.
                while (out < mergedLength) {
                    float colorPosition;
                    if (colorCursor < mergedPositions.length) {
                        colorPosition = mergedPositions[colorCursor];
                    } else {
                        colorPosition = Float.NaN;
                    }
                    float opacityPosition;
                    if (opacityCursor < opacityCount) {
                        opacityPosition = opacityPositions[opacityCursor];
                    } else {
                        opacityPosition = Float.NaN;
                    }
                    // Takes the opacity position when it is not above the color position or the
                    // color list is done. Inside, an equal pair takes the shared value and
                    // advances both cursors.
                    if (!Float.isNaN(opacityPosition) && (colorPosition >= opacityPosition ||
                        Float.isNaN(colorPosition))) {
                        if (!Float.isNaN(colorPosition) && (opacityPosition >= colorPosition ||
                            Float.isNaN(opacityPosition))) {
                            merged[out] = colorPosition;
                            ++colorCursor;
                            ++opacityCursor;
                            ++duplicates;
                            ++out;
                        } else {
                            merged[out] = opacityPosition;
                            ++opacityCursor;
                            ++out;
                        }
                    } else {
                        merged[out] = colorPosition;
                        ++colorCursor;
                        ++out;
                    }
                }
                if (duplicates != 0) {
                    mergedPositions = Arrays.copyOf(merged, mergedLength - duplicates);
                } else {
                    mergedPositions = merged;
                }
            }
            final int[] mergedColors =
                new int[mergedPositions.length];
            // Builds one color per merged position. binarySearch finds whether the position is an
            // exact color stop and where it sits among the opacity positions.
            for (int k = 0; k < mergedPositions.length; ++k) {
                final float position = mergedPositions[k];
                final int colorSearch = Arrays.binarySearch(positions, position);
                int opacitySearch = Arrays.binarySearch(opacityPositions, position);
                // Taken when the position is an exact color stop and is either absent from the
                // opacity positions or equal to the first of them. The stop keeps its RGB and
                // takes an alpha from the opacity stops.
                if (colorSearch >= 0 && opacitySearch <= 0) {
                    final int color = colors[colorSearch];
                    // With fewer than two opacity stops, or at or before the first one, the first
                    // opacity applies: 0.5 gives alpha (int)(0.5 * 255) = 127.
                    if (opacityCount < 2 || position <= opacityPositions[0]) {
                        mergedColors[k] = Color.argb(
                            (int)(opacities[0] * 255.0f),
                            Color.red(color), Color.green(color),
                            Color.blue(color));
                    } else {
                        // Scans to the first opacity position not below this one, stopping at the
                        // last index at the latest. The loop therefore always ends at the break,
                        // and the throw after it is not reached.
                        int i = 1;
                        while (true) {
                            if (i < opacityCount) {
                                if (opacityPositions[i] < position && i != opacityCount - 1) {
                                    ++i;
                                    continue;
                                }
                                int alpha;
                                if (opacityPositions[i] <= position) {
                                    alpha = (int)(opacities[i] * 255.0f);
                                } else {
                                    // Interpolates linearly between neighbouring opacities. Stops
                                    // (0, 1) and (1, 0) at position 0.25 give fraction 0.25 and
                                    // alpha (int)((0.25 * -1 + 1) * 255) = 191.
                                    final float fraction =
                                        (position - opacityPositions[i - 1]) /
                                            (opacityPositions[i] - opacityPositions[i - 1]);
                                    final float previousOpacity = opacities[i - 1];
                                    final float nextOpacity = opacities[i];
                                    PointF pointF = MathUtils.tempPoint;
                                    alpha = (int)((fraction * (nextOpacity - previousOpacity) +
                                        previousOpacity) * 255.0f);
                                }
                                mergedColors[k] =
                                    Color.argb(alpha, Color.red(color),
                                        Color.green(color),
                                        Color.blue(color));
                                break;
                            }
                            throw new IllegalArgumentException("Unreachable code.");
                        }
                    }
                } else {
                    // A negative result encodes the insertion point as -(insertion point) - 1.
                    // Computing -(r + 1) recovers the index of the first opacity position above
                    // this one, and that opacity is used without interpolation.
                    if (opacitySearch < 0) {
                        opacitySearch = -(opacitySearch + 1);
                    }
                    final float opacity = opacities[opacitySearch];
                    // With fewer than two color stops, or at the first stop's position, the first
                    // color is used as is, including its alpha of 255, and the looked-up opacity
                    // is not applied.
                    if (this.kind < 2 ||
                        position == positions[0]) {
                        mergedColors[k] = colors[0];
                    } else {
                        // Finds the color stops on either side with the same scan as above, then
                        // blends each channel by fraction. With red at 0 and blue at 1, position
                        // 0.5 gives fraction 0.5, a color halfway between in each channel, at the
                        // looked-up opacity.
                        int j = 1;
                        while (true) {
                            if (j < this.kind) {
                                if (positions[j] < position && j != this.kind - 1) {
                                    ++j;
                                    continue;
                                }
                                final int nextColor = colors[j];
                                final float fraction =
                                    (position - positions[j - 1]) /
                                        (positions[j] - positions[j - 1]);
                                final int previousColor = colors[j - 1];
                                mergedColors[k] =
                                    Color.argb((int)(opacity * 255.0f),
                                        MathUtils.lerp(
                                            Color.red(previousColor), Color.red(nextColor),
                                            fraction),
                                        MathUtils.lerp(
                                            Color.green(previousColor),
                                            Color.green(nextColor), fraction),
                                        MathUtils.lerp(
                                            Color.blue(previousColor),
                                            Color.blue(nextColor), fraction));
                                break;
                            }
                            throw new IllegalArgumentException("Unreachable code.");
                        }
                    }
                }
            }
            // The merged result replaces the plain color gradient.
            gradient = new GradientColor(mergedPositions, mergedColors);
        }
        return gradient;
    }
    
    /**
     * Kind 11 yields -1 boxed as an Integer. Every other kind builds a fresh parameters object
     * with a 32-byte key, a 16-byte IV and the NO_PREFIX variant.
     */
    @Override
    public Object provide() {
        switch (kind) {
            case 11: {
                return -1;
            }
            
            default: {
                final ParametersBuilder builder = new ParametersBuilder();
                builder.setKeySizeBytes(32);
                builder.setIvSizeBytes(16);
                builder.variant = OutputPrefix.NO_PREFIX;
                return builder.build();
            }
        }
    }
    
    /**
     * On the direct path the context may be swapped for the host activity. Otherwise the given
     * context starts AdActivity, and callOverlayOpened travels with it as an extra.
     */
    public static final void launchAdOverlay(Context context,
                                       final AdOverlayInfoParcel parcel, final boolean callOverlayOpened) {
        // When parcel.type is 4 and parcel.overlayListener is null, the target is launched directly
        // and AdActivity is never started, so callOverlayOpened has no effect on this path.
        if (parcel.type == 4 && parcel.overlayListener == null) {
            // The ad listener and the hook both run before the launch, and each is skipped when
            // null.
            final OverlayAdListener listener = parcel.adListener;
            if (listener != null) {
                listener.onAdClicked();
            }
            final AdOverlayHook hook = parcel.hook;
            if (hook != null) {
                hook.beforeLaunch();
            }
            final Activity activity = parcel.host.getActivity();
            final LaunchIntentInfo info = parcel.launchInfo;
            // The activity context is used only when the launch info asks for it and the host has
            // an activity; otherwise the caller's context is kept.
            if (info != null && info.useActivityContext && activity != null) {
                context = activity;
            }
            final IntentLauncher launcher = AdsRuntime.instance.intentLauncher;
            IntentLauncher.launch(context, info, parcel.intentListener,
                (info != null) ? info.launchListener : null);
            return;
        }
        final Intent intent = new Intent();
        intent.setClassName(context,
            "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar",
            parcel.versionInfo.useClientJar);
        intent.putExtra("shouldCallOnOverlayOpened", callOverlayOpened);
        // The parcel travels inside a one-entry Bundle, and the same key string names both the
        // Bundle entry and the intent extra.
        final Bundle bundle = new Bundle(1);
        bundle.putParcelable(
            "com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel);
        intent.putExtra(
            "com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context,
        // so the flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        final ActivityStarter starter = AdsRuntime.instance.activityStarter;
        ActivityStarter.startActivity(context, intent);
    }
    
    /**
     * Requires a SymmetricKey, otherwise the cast throws ClassCastException. The cipher is built
     * from the key bytes and wrapped with the key's output prefix bytes.
     */
    @Override
    public Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
        final SymmetricKey symmetricKey = (SymmetricKey)key;
        final RegistryEntry entry = KeyRegistry.entry;
        return new PrefixedCipher(CipherFactory.forKey(symmetricKey.parameters.keyBytes).create(), symmetricKey.prefix.toByteArray());
    }
    
    /**
     * Returns null for a null binder. When the binder's local interface for this descriptor is
     * already a SettingManagerCreatorProxy, it is returned directly; otherwise a new proxy wraps
     * the binder.
     */
    @Override
    public Object asInterface(final Object o) {
        if (o == null) {
            return null;
        }
        final IInterface queryLocalInterface =
            ((IBinder)o).queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        return (SettingManagerCreatorProxy)((queryLocalInterface instanceof SettingManagerCreatorProxy) ? queryLocalInterface :
            new SettingManagerCreatorProxy((IBinder)o));
    }

}
