package dex.model;

import values.Name;
import values.Value;

/**
 * Immutable tuple of a name and a value.
 */
public final class NamedValue implements Comparable<NamedValue> {
    /** {@code non-null;} the name */
    private final Name name;

    /** {@code non-null;} the value */
    private final Value value;

    /**
     * Constructs an instance.
     * 
     * @param name  {@code non-null;} the name
     * @param value {@code non-null;} the value
     */
    public NamedValue(Name name, Value value) {
        // Both fields are rejected eagerly when null, so equals, hashCode and compareTo can
        // dereference them without checks.
        if (name == null) {
            throw new NullPointerException("name == null");
        }

        if (value == null) {
            throw new NullPointerException("value == null");
        }

        this.name = name;
        this.value = value;
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean equals(Object other0) {
        if (! (other0 instanceof NamedValue)) {
            return false;
        }
        
        NamedValue other = (NamedValue) other0;
        return (name.equals(other.name)) && (value.equals(other.value));
    }
    
    /**
     * Gets the name.
     * 
     * @return {@code non-null;} the name
     */
    public Name getName() {
        return name;
    }
    
    /**
     * Gets the value.
     * 
     * @return {@code non-null;} the value
     */
    public Value getValue() {
        return value;
    }
    
    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        // This uses the same two fields as equals, so equal instances always hash equally.
        return (name.hashCode() * 31) + value.hashCode();
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return name.toHuman() + ":" + value;
    }
    
    /** {@inheritDoc} */
    @Override
    public int compareTo(NamedValue other) {
        // Ordering is by name first, then by value. It agrees with equals only as far as Name and
        // Value compareTo agree with their own equals.
        int result = name.compareTo(other.name);
        if (result != 0) {
            return result;
        }
        return value.compareTo(other.value);
    }
}
