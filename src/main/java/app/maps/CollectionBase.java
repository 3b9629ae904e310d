package app.maps;

/** Common base of the collection helper facades. */
public abstract class CollectionBase {
}
