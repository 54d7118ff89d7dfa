package dex.model;

/**
 * <p>List of {@link Constant} implementations.</p>
 * 
 * <p><b>Note:</b> Instances of this class may be immutable.</p>
 */
public final class ConstantList extends com.android.dx.util.FixedSizeList {
    /** {@code non-null;} empty instance of this class */
    public static final ConstantList EMPTY = new ConstantList(0);
        
    /**
     * Constructs an instance.
     * 
     * @param size {@code >= 0;} the size of the list
     */
    public ConstantList(int size) {
        super(size);
    }

    /**
     * Combines two {@link ConstantList}s element-wise, via {@link Constant#combine}.
     * The result is a new instance, which is immutable.
     *
     * @param list1 {@code non-null;} first list to combine
     * @param list2 {@code non-null;} second list to combine
     * @return {@code non-null;} combined list
     */
    public static ConstantList combine(ConstantList list1, ConstantList list2) {
        int sz = list1.size();
        
        // Elements are paired by index, so differing sizes throw instead of silently truncating to
        // the shorter list.
        if (sz != list2.size()) {
            throw new IllegalArgumentException(
                    "list1.size() != list2.size()");
        }
        
        ConstantList result = new ConstantList(sz);
        
        for (int i = 0; i < sz; i++) {
            Constant v1 = list1.get(i);
            Constant v2 = list2.get(i);
            
            result.set(i, Constant.combine(v1, v2));
        }
        
        // The result is sealed before it is returned, so callers always get an immutable list, as
        // documented.
        result.setImmutable();
        
        return result;
    }
    
    /**
     * Gets the element at the given index.
     * 
     * @param n {@code n >= 0, n < size();} which index
     * @return element at that index
     */
    public Constant get(int n) {
        return (Constant) get0(n);
    }
    
    /**
     * Sets the item at the given index.
     * 
     * @param n {@code n >= 0, n < size();} which index
     * @param v {@code non-null;} the value to set it to
     */
    public void set(int n, Constant v) {
        // The value is checked before set0 runs, so a rejected value never reaches the list. A
        // null v fails here with a NullPointerException.
        v.throwIfMutable();
        set0(n, v);
    }
}
