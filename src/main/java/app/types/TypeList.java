package app.types;

/**
 * A list of types.
 * <p>
 * - {@link #size()} returns the size of the list
 * - {@link #getType(int)} returns the type at the given index
 */
public interface TypeList {

    int getWordCount();
    int size();
    ValueType getType(int n);
    boolean isMutable();
    /**
     * Returns a TypeList, so several added types can be chained.
     */
    TypeList withAddedType(ValueType toAdd);
}
