package g2;

/** Tells which heartbeat is due for a tag. */
public interface f_2 {

  /** Which heartbeat to send: none, the tag's own, the global one, or both. */
  enum a_2 {
    NONE,
    SDK,
    GLOBAL,
    COMBINED
  }

  a_2 a(String heartbeatTag);
}
