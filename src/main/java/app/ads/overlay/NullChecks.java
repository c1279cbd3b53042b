/*
 * Provides static helpers that throw when a value is null, or throw unconditionally, each trimming
 * the stack trace so it starts at the calling code. It also offers small helpers for nullable
 * equality and int comparison. On the instance side, the type field selects the behaviour.
 * handleEvent forwards an object to one listener method, and provide returns the type.
 * createFetchers returns a single DefaultFetcher, parseParameters turns a proto-serialized key
 * template into AES-EAX or HMAC parameters, and asInterface wraps an IBinder. The static and
 * instance parts share no state.
 */
package app.ads.overlay;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.ShadedInvalidProtocolBufferException;

import app.common.HmacParametersBuilder;
import app.common.RemoteInterfaceFactory;
import app.core.AdOverlayCreator;
import app.core.AdOverlayCreatorProxy;
import app.core.AdQueryListener;
import app.core.AdResultCallback;
import app.core.AesEaxKeyFormat;
import app.core.AesEaxSerialization;
import app.core.CallbackInvoker;
import app.core.ClickListenerHook;
import app.core.DefaultFetcher;
import app.core.EnumConverter;
import app.core.EventInvoker;
import app.core.Fetcher;
import app.core.FetcherFactory;
import app.core.HandlerInvoker;
import app.core.HashType;
import app.core.HmacKeyFormat;
import app.core.HmacSerialization;
import app.core.HmacVariant;
import app.core.ImpressionListener;
import app.core.ListenerInvoker;
import app.core.ParametersParser;
import app.core.ParametersParserRef;
import app.core.PendingNotification;
import app.core.Probe;
import app.core.ProtoRegistry;
import app.core.ProtoSerializedParameters;
import app.core.SerializedParameters;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Map;

import kotlin.KotlinNullPointerException;
import kotlin.UninitializedPropertyAccessException;

public final class NullChecks implements RemoteInterfaceFactory, FetcherFactory, CallbackInvoker, ListenerInvoker, EventInvoker, ParametersParser, HandlerInvoker
{
	/**
	 * Chooses the handleEvent and parseParameters branches. The no-argument constructor sets -1,
	 * which reaches the default branch of both.
	 */
	public final int type;
	
	public NullChecks()
	{
		this.type = -1;
	}
	
	public NullChecks(int type)
	{
		this.type = type;
	}
	
	/**
	 * Throws an IllegalStateException with the message "$message must not be null"
	 * if the given value is null.
	 */
	public static void checkStateNotNull(final Object value, final String message)
	{
		if (value == null)
		{
			IllegalStateException exception = new IllegalStateException(message + " must not be null");
			// Trimming removes this method's own frame, so the reported trace begins at the caller
			// that passed null.
			throw (IllegalStateException) trimStackTrace(exception, NullChecks.class.getName());
		}
	}
	
	/**
	 * Throws a NullPointerException without a message if the given value is null.
	 */
	public static void checkNotNull(final Object value)
	{
		if (value == null)
		{
			NullPointerException exception = new NullPointerException();
			throw (NullPointerException) trimStackTrace(exception, NullChecks.class.getName());
		}
	}
	
	/**
	 * Throws a NullPointerException with the given message if the given value is null.
	 */
	public static void checkNotNullMessage(final Object value, final String message)
	{
		if (value == null)
		{
			NullPointerException exception = new NullPointerException(message);
			throw (NullPointerException) trimStackTrace(exception, NullChecks.class.getName());
		}
	}
	
	/**
	 * Throws a NullPointerException with the message "$message must not be null"
	 * if the given value is null.
	 */
	public static void checkNotNullWithPrefix(final Object value, final String message)
	{
		if (value == null)
		{
			NullPointerException exception = new NullPointerException(message + " must not be null");
			throw (NullPointerException) trimStackTrace(exception, NullChecks.class.getName());
		}
	}
	
	/**
	 * Same as checkNotNullWithPrefix: a NullPointerException with "$expression must not be
	 * null".
	 */
	public static void checkNotNullExpressionValue(final Object value, final String expression)
	{
		// Delegating adds a second NullChecks frame, and trimStackTrace drops it along with the
		// first.
		checkNotNullWithPrefix(value, expression);
	}
	
	/**
	 * Throws NullPointerException with a message naming the calling method and the given parameter
	 * name, as built by buildNullParameterMessage.
	 */
	public static void checkParameterIsNotNull(final Object value, final String message)
	{
		if (value == null)
		{
			NullPointerException exception = new NullPointerException(buildNullParameterMessage(message));
			throw (NullPointerException) trimStackTrace(exception, NullChecks.class.getName());
		}
	}
	
	/**
	 * Builds the same message as checkParameterIsNotNull but throws it as
	 * IllegalArgumentException.
	 */
	public static void checkArgumentNotNull(final Object value, final String message)
	{
		if (value == null)
		{
			IllegalArgumentException exception = new IllegalArgumentException(buildNullParameterMessage(message));
			throw (IllegalArgumentException) trimStackTrace(exception, NullChecks.class.getName());
		}
	}
	
	/**
	 * Two nulls count as equal, and a null first value never calls equals; otherwise the result
	 * comes from first.equals(second).
	 */
	public static boolean equalsNullable(final Object first, final Object second)
	{
		return (first == null) ? second == null : first.equals(second);
	}
	
	/**
	 * Builds "Parameter specified as non-null is null: method Class.method, parameter name"
	 * for the first caller outside this class on the current thread's stack.
	 */
	public static String buildNullParameterMessage(final String message)
	{
		final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		final String className = NullChecks.class.getName();
		
		// The first scan skips frames above the first NullChecks frame, and the second skips the
		// run of NullChecks frames, landing on their caller. For example, a stack of
		// Thread.getStackTrace, buildNullParameterMessage, checkParameterIsNotNull, Foo.bar names
		// method Foo.bar. Without any NullChecks frame, the first scan runs past the end and
		// throws ArrayIndexOutOfBoundsException, so the method relies on being called from this
		// class.
		int index;
		for (index = 0; !stackTrace[index].
			getClassName().equals(className); index++)
			;
		
		for (; stackTrace[index].
			getClassName().equals(className); index++)
			;
		
		final StackTraceElement stackTraceElement = stackTrace[index];
		
		return "Parameter specified as non-null is null: method "
				+ stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter "
				+ message;
	}
	
	/**
	 * Compares rather than subtracts, so compareInts(Integer.MIN_VALUE, 1) is -1, whereas
	 * MIN_VALUE - 1 would overflow to a positive value.
	 */
	public static int compareInts(final int n, final int other)
	{
		int result;
		if (n < other)
		{
			result = -1;
		}
		else if (n == other)
		{
			result = 0;
		}
		else
		{
			result = 1;
		}
		return result;
	}
	
	/**
	 * Drops every stack trace element up to and including the last one that belongs
	 * to the given class.
	 */
	public static Throwable trimStackTrace(final Throwable e, final String thisName)
	{
		StackTraceElement[] stackTrace = e.getStackTrace();
		int length = stackTrace.length;
		
		// lastIndex stays -1 when no frame matches, and copying from index 0 then keeps the whole
		// trace. For example, frames checkNotNullWithPrefix, checkNotNullExpressionValue,
		// Caller.run give lastIndex 1 and a trace starting at Caller.run. Because the last match
		// anywhere counts, a NullChecks frame further up, such as handleEvent, also cuts every
		// frame below it.
		int lastIndex = -1;
		for (int i = 0; i < length; i++)
		{
			if (thisName.equals(stackTrace[i].getClassName()))
			{
				lastIndex = i;
			}
		}
		
		StackTraceElement[] range = Arrays.copyOfRange(stackTrace, lastIndex + 1, length);
		
		// The trace is replaced on the same throwable, which is returned so callers can throw it
		// in one expression.
		e.setStackTrace(range);
		return e;
	}
	
	/**
	 * Throws unconditionally, with the same trimming as the checks above.
	 */
	public static void throwNpe()
	{
		KotlinNullPointerException exception = new KotlinNullPointerException();
		throw (KotlinNullPointerException) trimStackTrace(exception, NullChecks.class.getName());
	}
	
	/**
	 * Always throws. The name count, for example, gives the message "lateinit property count has
	 * not been initialized".
	 */
	public static void throwUninitializedProperty(String str)
	{
		String message = "lateinit property " + str + " has not been initialized";
		UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(
				message);
		throw (UninitializedPropertyAccessException) trimStackTrace(exception, NullChecks.class.getName());
	}
	
	/**
	 * Checks nothing and always throws through throwUninitializedProperty; the extra frame is
	 * trimmed as well.
	 */
	public static void checkUninitializedProperty(String propertyName)
	{
		throwUninitializedProperty(propertyName);
	}
	
	@Override
	public void handleEvent(final Object o)
	{
		// Each branch casts o to the type it needs, so a mismatched object throws
		// ClassCastException. Type 5 performs only that cast and calls nothing.
		switch (type)
		{
			case 5:
			{
				AdQueryListener listener = (AdQueryListener) o;
				return;
			}
			
			case 6:
			{
				ImpressionListener impressionListener = (ImpressionListener) o;
				
				impressionListener.onImpression();
				return;
			}
			
			case 7:
			{
				ClickListenerHook clickHook = (ClickListenerHook) o;
				clickHook.onClick();
				return;
			}
			
			case 8:
			{
				PendingNotification notification = (PendingNotification) o;
				
				// Deliver only once.
				if (!notification.delivered)
				{
					// delivered is set only after deliver returns. If deliver throws, the flag
					// stays false and a later call delivers again.
					notification.target.deliver(notification.payload);
					notification.delivered = true;
				}
				return;
			}
			
			case 9:
			{
				AdEventCallback callback = (AdEventCallback) o;
				callback.onAdClosed();
				return;
			}
			
			default:
			{
				AdResultCallback resultCallback = (AdResultCallback) o;
				resultCallback.onResult();
				return;
			}
		}
	}

	/**
	 * Ignores the uri and map and returns a new one-element array on each call.
	 */
	@Override
	public Fetcher[] createFetchers(Uri uri, Map map) {
		return new Fetcher[] { new DefaultFetcher() };
	}

	/**
	 * Returns type boxed as an Integer, which is -1 for the no-argument constructor.
	 */
	@Override
	public Object provide() {
		return type;
	}

	@Override
	public Probe parseParameters(SerializedParameters serialized) throws GeneralSecurityException {
		// Type 11 parses AES-EAX parameters and every other type parses HMAC. Both branches
		// require a ProtoSerializedParameters and check the template's type URL first, throwing
		// IllegalArgumentException on a mismatch. A protobuf parse failure is then wrapped in
		// GeneralSecurityException.
		switch (this.type) {
			case 11: {
				ProtoSerializedParameters parameters = (ProtoSerializedParameters)serialized;
				ParametersParserRef serialization = AesEaxSerialization.parametersParser;
				if (!parameters.template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
					throw new IllegalArgumentException("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: ".concat(String.valueOf(parameters.template.getTypeUrl())));
				}
				AesEaxKeyFormat proto;
				try {
					proto = AesEaxKeyFormat.parseFrom(parameters.template.getValue(), ProtoRegistry.EMPTY);
				}
				catch (ShadedInvalidProtocolBufferException e) {
					throw new GeneralSecurityException("Parsing AesEaxParameters failed: ", e);
				}
				androidx.fragment.app.AesEaxParametersBuilder builder = new androidx.fragment.app.AesEaxParametersBuilder(null);
				// The key and IV sizes come from the proto. The tag size is set through
				// setTagSizeBytes16 rather than read, and the template's output prefix type is
				// mapped to a variant.
				builder.setKeySizeBytes(proto.getKeySize());
				builder.setIvSizeBytes(proto.getParams().getIvSize());
				builder.setTagSizeBytes16();
				builder.outputPrefix = AesEaxSerialization.toVariant(parameters.template.getOutputPrefixType());
				return builder.build();
			}
			default: {
				ProtoSerializedParameters parameters = (ProtoSerializedParameters)serialized;
				EnumConverter serialization = HmacSerialization.variantConverter;
				if (!parameters.template.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
					throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseParameters: ".concat(String.valueOf(parameters.template.getTypeUrl())));
				}
				HmacKeyFormat proto;
				try {
					proto = HmacKeyFormat.parseFrom(parameters.template.getValue(), ProtoRegistry.EMPTY);
				}
				catch (ShadedInvalidProtocolBufferException e) {
					throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
				}
				// Only version 0 is accepted, and any other version is rejected before the builder
				// is filled.
				if (proto.getVersion() != 0) {
					throw new GeneralSecurityException("Parsing HmacParameters failed: unknown Version " + proto.getVersion());
				}
				HmacParametersBuilder builder = new HmacParametersBuilder();
				builder.setKeySizeBytes(proto.getKeySize());
				builder.setTagSizeBytes(proto.getParams().getTagSize());
				// The hash type and the template's output prefix type are each mapped from their
				// proto enums through converters.
				builder.hashType = (HashType)HmacSerialization.hashTypeConverter.fromProto(proto.getParams().getHash());
				builder.variant = (HmacVariant)HmacSerialization.variantConverter.fromProto(parameters.template.getOutputPrefixType());
				return builder.build();
			}
		}
	}
	
	/**
	 * Returns null for a null binder. An in-process AdOverlayCreator found for the descriptor is
	 * returned as is; otherwise an AdOverlayCreatorProxy wraps the binder.
	 */
	@Override
	public Object asInterface(final Object o) {
		if (o == null) {
			return null;
		}
		IInterface queryLocalInterface = ((IBinder)o).queryLocalInterface(
				"com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
		return (queryLocalInterface instanceof AdOverlayCreator) ? ((AdOverlayCreator)queryLocalInterface) : new AdOverlayCreatorProxy((IBinder)o);
	}
}
