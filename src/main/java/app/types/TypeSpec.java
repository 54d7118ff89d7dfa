/*
 * Describes a type by its basic and frame type codes, value type and constant flag.
 */
package app.types;

import com.android.dx.util.ToHuman;

public interface TypeSpec extends ToHuman {

    int getBasicType();

    int getBasicFrameType();

    ValueType getType();

    TypeSpec getFrameType();
    @Override
    String toHuman();

    boolean isConstant();

}
