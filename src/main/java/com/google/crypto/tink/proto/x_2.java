package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class x_2 extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<x_2, x_2.b_2> implements y_2 {
    private static final x_2 DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile com.google.crypto.tink.shaded.protobuf.Parser<x_2> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    public static final class b_2 extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<x_2, b_2> implements y_2 {
        public b_2 clearKeySize() {
            copyOnWrite();
            ((x_2) this.instance).clearKeySize();
            return this;
        }

        public b_2 clearVersion() {
            copyOnWrite();
            ((x_2) this.instance).clearVersion();
            return this;
        }

        @Override
        public int getKeySize() {
            return ((x_2) this.instance).getKeySize();
        }

        @Override
        public int getVersion() {
            return ((x_2) this.instance).getVersion();
        }

        public b_2 setKeySize(int i) {
            copyOnWrite();
            ((x_2) this.instance).setKeySize(i);
            return this;
        }

        public b_2 setVersion(int i) {
            copyOnWrite();
            ((x_2) this.instance).setVersion(i);
            return this;
        }

        private b_2() {
            super(x_2.DEFAULT_INSTANCE);
        }
    }

    static {
        x_2 defaultInstance = new x_2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(x_2.class, defaultInstance);
    }

    private x_2() {
    }

    private void clearKeySize() {
        this.keySize_ = 0;
    }

    private void clearVersion() {
        this.version_ = 0;
    }

    public static x_2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static b_2 newBuilder() {
        return (b_2) DEFAULT_INSTANCE.createBuilder();
    }

    public static x_2 parseDelimitedFrom(InputStream in) throws IOException {
        return (x_2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
    }

    public static x_2 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (x_2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.google.crypto.tink.shaded.protobuf.Parser<x_2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setKeySize(int i) {
        this.keySize_ = i;
    }

    private void setVersion(int i) {
        this.version_ = i;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new x_2();
            case NEW_BUILDER:
                return new b_2();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"keySize_", "version_"};
                return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u000b\u0003\u000b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.crypto.tink.shaded.protobuf.Parser<x_2> parser = PARSER;
                if (parser == null) {
                    synchronized (x_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public int getKeySize() {
        return this.keySize_;
    }

    @Override
    public int getVersion() {
        return this.version_;
    }

    public static b_2 newBuilder(x_2 prototype) {
        return (b_2) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static x_2 parseDelimitedFrom(InputStream in, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (x_2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, extensionRegistry);
    }

    public static x_2 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (x_2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static x_2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (x_2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static x_2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (x_2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static x_2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (x_2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static x_2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (x_2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static x_2 parseFrom(InputStream input) throws IOException {
        return (x_2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static x_2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (x_2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static x_2 parseFrom(CodedInputStream input) throws IOException {
        return (x_2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static x_2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (x_2) com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
