package g2;

/** Marks a library that takes part in heartbeats; d_2 receives the set of them. */
public interface e_2 {
}
