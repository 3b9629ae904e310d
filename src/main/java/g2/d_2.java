package g2;

import android.content.Context;

import d2.q_2;
import d2.w_2;

import h2.b_2;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class d_2 implements f_2 {

  /**
   * Threads get a fixed name, so heartbeat work can be told apart in thread dumps.
   */
  private static final ThreadFactory d =
      (runnable) -> h(runnable);

  private b_2<g_2> a;
  private final Set<e_2> b;
  private final Executor c;

  private d_2(Context context, Set<e_2> heartbeatProviders) {
    this(
        new w_2<g_2>(() -> g(context)),
        heartbeatProviders,
        new ThreadPoolExecutor(
            /* corePoolSize= */ 0,
            /* maximumPoolSize= */ 1,
            /* keepAliveTime= */ 30L,
            /* unit= */ TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            d));
  }

  d_2(b_2<g_2> storageProvider,
                           Set<e_2> heartbeatProviders,
                           Executor executor) {
    this.a = storageProvider;
    this.b = heartbeatProviders;
    this.c = executor;
  }

  public static d2.d_2<f_2> e() {
    return d2.d_2
        .c(f_2.class)
        .b(q_2.h(Context.class))
        .b(q_2.i(e_2.class))
        .e((container) -> f(container))
        .c();
  }

  /**
   * Builds the instance from the container's Context and the set of e_2 providers that e()
   * declares as dependencies.
   */
  private static f_2 f(d2.e_2 container) {
    return new d_2(
        container.a(Context.class), container.d(e_2.class));
  }

  private static g_2 g(Context application) {
    return g_2.a(application);
  }

  private static Thread h(Runnable r) {
    return new Thread(r, "heartbeat-information-executor");
  }

  @Override
  public f_2.a_2 a(String heartbeatTag) {
    // One timestamp is taken so both checks judge the same moment. Both always run before the
    // result is chosen.
    long now = System.currentTimeMillis();
    boolean shouldSendSdkHeartbeat =
      a.get().d(heartbeatTag, now);
    boolean shouldSendGlobalHeartbeat =
        a.get().c(now);

    // Priority order: COMBINED when both checks pass, then GLOBAL, then SDK, else NONE.
    if (shouldSendSdkHeartbeat && shouldSendGlobalHeartbeat) {
      return f_2.a_2.COMBINED;
    } else if (shouldSendGlobalHeartbeat) {
      return f_2.a_2.GLOBAL;
    } else if (shouldSendSdkHeartbeat) {
      return f_2.a_2.SDK;
    } else {
      return f_2.a_2.NONE;
    }
  }
}
