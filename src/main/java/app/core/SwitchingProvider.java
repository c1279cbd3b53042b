/*
 * One provider class whose get builds a different object depending on switchId, with the two
 * wrapped providers as inputs. Ids 0 to 3 have their own cases, and every other id goes to the
 * default. Depending on the case, the provider fields are either called through get or cast to
 * specific provider types, so each id needs providers of matching types.
 */
package app.core;

import android.content.Context;

import app.ads.overlay.AdSettings;
import app.runtime.ServiceRegistry;
import app.util.DeviceUtil;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class SwitchingProvider implements DependencyFactory {

    public final int switchId;
    public final DependencyProvider first;
    public final DependencyProvider second;

    public SwitchingProvider(DependencyProvider firstProvider, DependencyProvider secondProvider, int switchId) {
        this.switchId = switchId;
        first = firstProvider;
        second = secondProvider;
    }

    @Override
    public final Object get() {
        switch (switchId) {
            case 0: {
                ClientVersionsSource clientVersionsProvider = (ClientVersionsSource) first.get();
                AppExecutor executor = AppExecutors.DEFAULT;
                dagger.internal.Preconditions.checkNotNullFromProvides(executor);

                ConfigFlag sendClientHintsFlag = ConfigFlags.sendClientHints;
                Set clientsAndClientHintsProviders;
                // The set holds one executor-bound versions source when the sendClientHints flag
                // is on and is empty otherwise, so consumers of the set see no source while the
                // flag is off.
                if ((Boolean) AdSettings.instance.flags.read(sendClientHintsFlag)) {
                    clientsAndClientHintsProviders = Collections.singleton(new ExecutorBound(clientVersionsProvider, executor));
                } else {
                    clientsAndClientHintsProviders = Collections.emptySet();
                }
                dagger.internal.Preconditions.checkNotNullFromProvides(clientsAndClientHintsProviders);
                return clientsAndClientHintsProviders;
            }
            case 1: {
                ClientHintsRetriever clientHintsRetriever = (ClientHintsRetriever) first.get();
                AppExecutor executor = AppExecutors.DEFAULT;
                dagger.internal.Preconditions.checkNotNullFromProvides(executor);
                return new ExecutorBound(clientHintsRetriever, executor);
            }
            case 2: {
                VersionsSource clientVersionsProvider = (VersionsSource) first.get();
                // Unlike cases 0 and 1, this case binds to the executor supplied by the second
                // provider rather than the default one.
                Executor originalExecutor = (Executor) second.get();
                return new ExecutorBound(clientVersionsProvider, originalExecutor);
            }
            case 3: {
                // Here first is used as the BaseParamsFactory itself rather than called, and
                // second must be a ContextProvider.
                BaseParamsFactory baseParams = (BaseParamsFactory) first;
                Objects.requireNonNull(baseParams);
                AppExecutor executor = AppExecutors.DEFAULT;
                dagger.internal.Preconditions.checkNotNullFromProvides(executor);
                Context context = ((ContextProvider) baseParams.contextProvider).getContext();
                RecognitionTask recognitionTask = new RecognitionTask(executor, context);
                Context context2 = ((ContextProvider) second).getContext();
                ConfigFlag activityDetectionFlag = ConfigFlags.activityDetection;
                PendingResult recognizer;
                // A TaskResult wrapping the recognition task is returned only when the
                // activityDetection flag is on and the device check passes for the second
                // provider's context; otherwise the result is ImmediateResult.EMPTY. The task is
                // created in every case.
                if ((Boolean) AdSettings.instance.flags.read(activityDetectionFlag)) {
                    DeviceUtil androidUtil = ServiceRegistry.INSTANCE.deviceUtil;
                    if (DeviceUtil.isSupported(context2)) {
                        recognizer = new TaskResult(recognitionTask);
                    } else {
                        recognizer = ImmediateResult.EMPTY;
                    }
                } else {
                    recognizer = ImmediateResult.EMPTY;
                }
                dagger.internal.Preconditions.checkNotNullFromProvides(recognizer);
                return recognizer;
            }
            default: {
                // Any id above 3, and any negative id, lands here; both providers are cast
                // directly to their provider types.
                Context context = ((ContextProvider) first).getContext();
                AppInfo appInfo = ((AppInfoProvider) second).get();
                return new ContextInfoTask(context, appInfo);
            }
        }
    }
}
