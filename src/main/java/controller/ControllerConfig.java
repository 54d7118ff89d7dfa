/*
 * Holds one optional integer field, the controller configuration type, as a protobuf-style
 * message. clear() turns the presence bit off and sets the type to the
 * GVR_CONTROLLER_CONFIGURATION_UNKNOWN number. mergeFrom accepts only values 0 to 3 for that field
 * and keeps every other tag or value as unknown-field data. computeSerializedSize and writeTo
 * count or emit the field only when its presence bit is set and the value is non-null, so a
 * cleared default is never written.
 */
package controller;

import com.google.vr.sdk.deps.m7_2;
import com.google.vr.sdk.deps.n7_2;
import com.google.vr.sdk.deps.p7_2;
import com.google.vr.sdk.proto.e_2;
import kotlinx.coroutines.internal.h_2;

import java.io.IOException;

public final class ControllerConfig extends p7_2<ControllerConfig> implements Cloneable {
    private Integer controllerConfigType_;
    /**
     * Bit 0 marks controllerConfigType_ as explicitly set; clear() leaves a default value but
     * turns this bit off.
     */
    private int bitField0_;

    public ControllerConfig() {
        this.clear();
    }

    public final ControllerConfig clear() {
        this.bitField0_ = 0;
        e_2 defaultType;
        this.controllerConfigType_ = (defaultType = e_2.GVR_CONTROLLER_CONFIGURATION_UNKNOWN) == null ? null : defaultType.getNumber();
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public final ControllerConfig clone() {
        try {
            return (ControllerConfig)super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            Integer configType;
            if ((configType = this.controllerConfigType_) != null) {
                size = h_2.c(configType, 1, size);
            }
        }

        return size;
    }

    @Override
    public final ControllerConfig mergeFrom(m7_2 input) throws IOException {
        while(true) {
            int tag;
            // A zero tag ends the merge and returns this message.
            if ((tag = input.a()) == 0) {
                return this;
            }

            // Tag 8 is field number 1 with varint wire type (1 << 3 | 0).
            if (tag != 8) {
                if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // The position is saved before reading the value so the default branch can rewind
                // to it.
                int position = input.i();
                int value;
                switch(value = input.b()) {
                // For example, value 5 falls to the default branch: the field and its bit stay
                // unchanged and the raw entry is stored as unknown.
                case 0:
                case 1:
                case 2:
                case 3:
                    this.controllerConfigType_ = value;
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown enum value: rewind and keep it as an unknown field
                    input.e(position);
                    this.storeUnknownField(input, tag);
                }
            }
        }
    }

    @Override
    public final void writeTo(n7_2 output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            Integer configType;
            if ((configType = this.controllerConfigType_) != null) {
                output.a(1, configType);
            }
        }

        // Unknown fields are written after field 1.
        super.writeTo(output);
    }
}
