/*
 * Decides which daily heartbeat is due for a library tag, using the per-day records in
 * HeartBeatInfoStorage. component() registers it with the Firebase components framework, whose
 * factory calls create with the app Context and the set of HeartBeatConsumer implementations. The
 * storage is reached through a Lazy provider, so its preferences file is opened on the first
 * getHeartBeatCode call and reused afterwards.
 */
package app.heartbeat;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultHeartBeatInfo implements HeartBeatInfo {

  /**
   * Threads get a fixed name, so heartbeat work can be told apart in thread dumps.
   */
  private static final ThreadFactory THREAD_FACTORY =
      (runnable) -> newThread(runnable);

  /**
   * Lazy builds the storage once, on the first get, from the Context captured in the private
   * constructor.
   */
  private Provider<HeartBeatInfoStorage> storageProvider;
  private final Set<HeartBeatConsumer> heartbeatProviders;
  /**
   * Zero core threads, at most one thread and an unbounded queue: queued tasks run one at a time,
   * and the thread ends after 30 idle seconds.
   */
  private final Executor executor;

  private DefaultHeartBeatInfo(Context context, Set<HeartBeatConsumer> heartbeatProviders) {
    this(
        new Lazy<HeartBeatInfoStorage>(() -> createStorage(context)),
        heartbeatProviders,
        new ThreadPoolExecutor(
            /* corePoolSize= */ 0,
            /* maximumPoolSize= */ 1,
            /* keepAliveTime= */ 30L,
            /* unit= */ TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            THREAD_FACTORY));
  }

  /**
   * Package-private; it takes the storage provider and executor as given, while the private
   * constructor builds the defaults.
   */
  DefaultHeartBeatInfo(Provider<HeartBeatInfoStorage> storageProvider,
                           Set<HeartBeatConsumer> heartbeatProviders,
                           Executor executor) {
    this.storageProvider = storageProvider;
    this.heartbeatProviders = heartbeatProviders;
    this.executor = executor;
  }

  public static Component<HeartBeatInfo> component() {
    return Component
        .builder(HeartBeatInfo.class)
        .add(Dependency.required(Context.class))
        .add(Dependency.setOf(HeartBeatConsumer.class))
        .factory((container) -> create(container))
        .build();
  }

  /**
   * Builds the instance from the container's Context and the set of HeartBeatConsumer providers that
   * component() declares as dependencies.
   */
  private static HeartBeatInfo create(ComponentContainer container) {
    return new DefaultHeartBeatInfo(
        container.get(Context.class), container.setOf(HeartBeatConsumer.class));
  }

  private static HeartBeatInfoStorage createStorage(Context application) {
    return HeartBeatInfoStorage.create(application);
  }

  private static Thread newThread(Runnable r) {
    return new Thread(r, "heartbeat-information-executor");
  }

  @Override
  public HeartBeatInfo.HeartBeat getHeartBeatCode(String heartbeatTag) {
    // One timestamp is taken so both checks judge the same moment. Both always run before the
    // result is chosen.
    long now = System.currentTimeMillis();
    // Each check records today when it returns true. On the first call of a day with tag "x" both
    // are true and COMBINED is returned. A second call with "x" that day gives NONE, and a call
    // with a new tag "y" gives SDK.
    boolean shouldSendSdkHeartbeat =
      storageProvider.get().shouldSendSdkHeartBeat(heartbeatTag, now);
    boolean shouldSendGlobalHeartbeat =
        storageProvider.get().shouldSendGlobalHeartBeat(now);

    // Priority order: COMBINED when both checks pass, then GLOBAL, then SDK, else NONE.
    if (shouldSendSdkHeartbeat && shouldSendGlobalHeartbeat) {
      return HeartBeatInfo.HeartBeat.COMBINED;
    } else if (shouldSendGlobalHeartbeat) {
      return HeartBeatInfo.HeartBeat.GLOBAL;
    } else if (shouldSendSdkHeartbeat) {
      return HeartBeatInfo.HeartBeat.SDK;
    } else {
      return HeartBeatInfo.HeartBeat.NONE;
    }
  }
}
