package app.heartbeat;

/** Marks a library that takes part in heartbeats; DefaultHeartBeatInfo receives the set of them. */
public interface HeartBeatConsumer {
}
