package game;

/**
 * An entry of the catalog, GameProtocol.catalogEntries. Callers only look it up and pass it on.
 */
public final class Product {
}
