package tcp;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TcpProtos {
    public static Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor kvDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable kvFieldAccessorTable;
    public static final Descriptors.Descriptor kvListDescriptor;
    public static final Descriptors.Descriptor tcpRequestDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable tcpRequestFieldAccessorTable;
    public static final Descriptors.Descriptor tcpResponseDescriptor;
    public static final GeneratedMessageV3.FieldAccessorTable tcpResponseFieldAccessorTable;

    static {
        String[] descriptorData = new String[]{
                "\n" +
                        "\ttcp.proto\"\u001e\n" +
                        "\u0002Kv\u0012\u000b\n" +
                        "\u0003key\u0018\u0001 \u0002(\t\u0012\u000b\n" +
                        "\u0003val\u0018\u0002 \u0001(\t\"\u0019\n" +
                        "\u0006KvList\u0012\u000f\n" +
                        "\u0002kv\u0018\u0001 \u0003(\u000b2\u0003.Kv\"X\n" +
                        "\n" +
                        "TcpRequest\u0012\u000b\n" +
                        "\u0003seq\u0018\u0001 \u0002(\u0005\u0012\u000e\n" +
                        "\u0006method\u0018\u0002 \u0002(\t\u0012\u000b\n" +
                        "\u0003url\u0018\u0003 \u0001(\t\u0012\u000f\n" +
                        "\u0002kv\u0018\u0004 \u0003(\u000b2\u0003.Kv\u0012\u000f\n" +
                        "\u0007dataLen\u0018\u0005 \u0002(\u0005\"c\n" +
                        "\u000bTcpResponse\u0012\u0017\n" +
                        "\u0004type\u0018\u0001 \u0002(\u000e2\t.RespType\u0012\u000b\n" +
                        "\u0003seq\u0018\u0002 \u0001(\u0005\u0012\f\n" +
                        "\u0004code\u0018\u0003 \u0002(\u0005\u0012\u000f\n" +
                        "\u0002kv\u0018\u0004 \u0003(\u000b2\u0003.Kv\u0012\u000f\n" +
                        "\u0007dataLen\u0018\u0005 \u0002(\u0005*\u001e\n" +
                        "\bRespType\u0012\b\n" +
                        "\u0004Resp\u0010\u0001\u0012\b\n" +
                        "\u0004Push\u0010\u0002B \n" +
                        "\u0013com.acme.push.protoB\tTcpProtos"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                fileDescriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
        }, assigner);
        kvDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(0);
        String[] str = new String[]{"Key", "Val"};
        kvFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                kvDescriptor,
                str);
        kvListDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(1);
        String[] str2 = new String[]{"Kv"};
        new GeneratedMessageV3.FieldAccessorTable(
                kvListDescriptor,
                str2);
        tcpRequestDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(2);
        String[] str3 = new String[]{"Seq", "Method", "Url", "Kv", "DataLen"};
        tcpRequestFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                tcpRequestDescriptor,
                str3);
        tcpResponseDescriptor = (Descriptors.Descriptor) fileDescriptor.getMessageTypes().get(3);
        String[] str4 = new String[]{"Type", "Seq", "Code", "Kv", "DataLen"};
        tcpResponseFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                tcpResponseDescriptor,
                str4);
    }

    public static interface KvOrBuilder extends
            MessageOrBuilder {
    }

    public static final class Kv extends
            GeneratedMessageV3 implements
            KvOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int KEY_FIELD_NUMBER = 1;
        private volatile Object key_;
        public static final int VAL_FIELD_NUMBER = 2;
        private volatile Object val_;
        private byte memoizedIsInitialized = -1;

        public static final Descriptors.Descriptor getDescriptor() {
            return kvDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return kvFieldAccessorTable.ensureFieldAccessorsInitialized(Kv.class, KvBuilder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte result = this.memoizedIsInitialized;
            if (result == 1) {
                return true;
            }
            if (result == 0) {
                return false;
            }
            if (!hasKey()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public boolean hasKey() {
            return (bitField0_ & 0x00000001) == 0x00000001;
        }

        public String getKey() {
            Object obj = this.key_;
            if (obj instanceof String) {
                return (String) obj;
            } else {
                ByteString bs = (ByteString) obj;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.key_ = s;
                }
                return s;

            }
        }

        public ByteString getKeyBytes() {
            Object obj = this.key_;
            if (obj instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) obj);
                this.key_ = b;
                return b;
            } else {
                return (ByteString) obj;
            }
        }

        public boolean hasVal() {
            return (this.bitField0_ & 0x00000002) == 0x00000002;
        }

        public String getVal() {
            Object obj = this.val_;
            if (obj instanceof String) {
                return (String) obj;
            } else {
                ByteString bs = (ByteString) obj;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.val_ = s;
                }
                return s;
            }
        }

        public ByteString getValBytes() {
            Object obj = this.val_;
            if (obj instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) obj);
                this.val_ = b;
                return b;
            } else {
                return (ByteString) obj;
            }
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) {
            try {
                if ((this.bitField0_ & 0x00000001) == 1) {
                    GeneratedMessageV3.writeString(codedOutputStream, 1, this.key_);
                }
                if ((this.bitField0_ & 0x00000002) == 2) {
                    GeneratedMessageV3.writeString(codedOutputStream, 2, this.val_);
                }
                unknownFields.writeTo(codedOutputStream);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public int getSerializedSize() {
            int memoizedSize = this.memoizedSize;
            if (memoizedSize != -1) {
                return memoizedSize;
            }
            int i = 0;
            if ((this.bitField0_ & 0x00000001) == 0x00000001) {
                i += GeneratedMessageV3.computeStringSize(1, this.key_);
            }
            if ((this.bitField0_ & 0x00000002) == 0x00000002) {
                i += GeneratedMessageV3.computeStringSize(2, this.val_);
            }
            int serializedSize = i + unknownFields.getSerializedSize();
            this.memoizedSize = serializedSize;
            return serializedSize;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Kv)) {
                return super.equals(o);
            }
            Kv other = (TcpProtos.Kv) o;

            boolean result = true;
            result = result && (hasKey() == other.hasKey());
            if (hasKey()) {
                result = result && getKey()
                        .equals(other.getKey());
            }
            result = result && (hasVal() == other.hasVal());
            if (hasVal()) {
                result = result && getVal()
                        .equals(other.getVal());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasKey()) {
                hash = (37 * hash) + KEY_FIELD_NUMBER;
                hash = (53 * hash) + getKey()
                        .hashCode();
            }
            if (hasVal()) {
                hash = (37 * hash) + VAL_FIELD_NUMBER;
                hash = (53 * hash) + getVal()
                        .hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public static Kv parseDelimitedFrom(InputStream i) {
            try {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, i);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static Kv parseFrom(ByteString byteString) {
            try {
                return PARSER.parseFrom(byteString);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static Kv parseFrom(byte[] bytes) {
            try {
                return PARSER.parseFrom(bytes);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static Kv parseDelimitedFrom(InputStream i,
                                            ExtensionRegistryLite extensionRegistryLite) {
            try {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, i, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static Kv parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
            try {
                return PARSER.parseFrom(byteString, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static Kv parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) {
            try {
                return PARSER.parseFrom(bytes, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static Kv parseFrom(InputStream i) {
            try {
                return GeneratedMessageV3.parseWithIOException(PARSER, i);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static Kv parseFrom(InputStream i, ExtensionRegistryLite extensionRegistryLite) {
            try {
                return GeneratedMessageV3.parseWithIOException(PARSER, i, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static Kv parseFrom(CodedInputStream input) {
            try {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static Kv parseFrom(CodedInputStream input,
                                   ExtensionRegistryLite extensionRegistryLite) {
            try {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public KvBuilder newBuilderForType() {
            return newBuilder();
        }

        public static KvBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static KvBuilder newBuilder(Kv prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeKv(prototype);
        }

        @Override
        public KvBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new KvBuilder() : new KvBuilder().mergeKv(this);
        }

        @Override
        public KvBuilder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            KvBuilder builder = new KvBuilder(builderParent);
            return builder;
        }

        public static Kv getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Kv> parser() {
            return PARSER;
        }

        @Override
        public Parser<Kv> getParserForType() {
            return PARSER;
        }

        @Override
        public Kv getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final Kv DEFAULT_INSTANCE;
        @Deprecated
        public static final Parser<Kv> PARSER;

        static {
            DEFAULT_INSTANCE = new Kv();
            PARSER = new AbstractParser<Kv>() {

                @Override
                public Kv parsePartialFrom(CodedInputStream codedInputStream,
                                           ExtensionRegistryLite extensionRegistryLite) {
                    return new Kv(codedInputStream, extensionRegistryLite);
                }
            };
        }

        public Kv(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public Kv() {
            this.key_ = "";
            this.val_ = "";
        }

        public Kv(CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry) {
            this();
            try {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                ByteString key = input.readBytes();
                                this.bitField0_ = this.bitField0_ | 1;
                                this.key_ = key;
                                break;
                            }
                            case 18: {
                                ByteString val = input.readBytes();
                                this.bitField0_ = this.bitField0_ | 2;
                                this.val_ = val;
                                break;
                            }
                            default:
                                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class KvBuilder extends
                GeneratedMessageV3.Builder implements
                KvOrBuilder {
            public int bitField0;
            public Object key_ = "";
            public Object val_ = "";

            public KvBuilder() {
                maybeForceBuilderInitialization();
            }

            public KvBuilder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                    // Kv has no nested message fields to initialize eagerly.
                }
            }

            @Override
            public KvBuilder clear() {
                super.clear();
                this.key_ = "";
                this.bitField0 &= ~0x00000001;
                this.val_ = "";
                this.bitField0 &= ~0x00000002;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return Kv.getDescriptor();
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return kvFieldAccessorTable.ensureFieldAccessorsInitialized(Kv.class, KvBuilder.class);
            }

            @Override
            public Message getDefaultInstanceForType() {
                return Kv.getDefaultInstance();
            }

            @Override
            public Kv build() {
                Kv result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result);
                }
                return result;
            }

            @Override
            public Kv buildPartial() {
                Kv result = new Kv(this);
                int from_bitField0_ = this.bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) == 0x00000001) {
                    to_bitField0_ = to_bitField0_ | 0x00000001;
                }
                result.key_ = this.key_;
                if ((from_bitField0_ & 0x00000002) == 0x00000002) {
                    to_bitField0_ = to_bitField0_ | 0x00000002;
                }
                result.val_ = this.val_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public GeneratedMessageV3.Builder clone() {
                return (TcpProtos.Kv.KvBuilder) super.clone();
            }

            @Override
            public GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field,
                                                       Object value) {
                return (TcpProtos.Kv.KvBuilder) super.setField(field, value);
            }

            @Override
            public GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
                return (TcpProtos.Kv.KvBuilder) super.clearField(field);
            }

            @Override
            public GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (TcpProtos.Kv.KvBuilder) super.clearOneof(oneof);
            }

            @Override
            public GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field,
                                                               int index,
                                                               Object value) {
                return (TcpProtos.Kv.KvBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field,
                                                               Object value) {
                return (TcpProtos.Kv.KvBuilder) super.addRepeatedField(field, value);
            }

            @Override
            public AbstractMessage.Builder mergeFrom(Message other) {
                KvBuilder builder;
                if (other instanceof Kv) {
                    builder = mergeKv((Kv) other);
                } else {
                    super.mergeFrom(other);
                    builder = this;
                }
                return builder;
            }

            public KvBuilder mergeKv(Kv other) {
                if (other == Kv.getDefaultInstance()) {
                    return this;
                }
                if (other.hasKey()) {
                    this.bitField0 = this.bitField0 | 0x00000001;
                    this.key_ = other.key_;
                    onChanged();
                }
                if (other.hasVal()) {
                    this.bitField0 = this.bitField0 | 0x00000002;
                    this.val_ = other.val_;
                    onChanged();
                }
                KvBuilder kvBuilder = (KvBuilder) super.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                if (!((this.bitField0 & 0x00000001) == 0x00000001)) {
                    return false;
                }
                return true;
            }

            @Override
            public KvBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                try {
                    Kv parsedMessage = null;
                    try {
                        parsedMessage = Kv.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Kv) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeKv(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            public KvBuilder setKey(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 = (this.bitField0 | 0x00000001);
                this.key_ = value;
                onChanged();
                return this;
            }

            public KvBuilder setVal(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0 = (this.bitField0 | 0x00000002);
                this.val_ = value;
                onChanged();
                return this;
            }

            @Override
            public GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (TcpProtos.Kv.KvBuilder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (TcpProtos.Kv.KvBuilder) super.setUnknownFields(unknownFields);
            }
        }
    }

    public enum ResponseType
            implements ProtocolMessageEnum {
        Resp(1),
        Push(2);

        public static final int Resp_VALUE = 1;
        public static final int Push_VALUE = 2;

        public static ResponseType forNumber(int value) {
            switch (value) {
                case 1:
                    return Resp;
                case 2:
                    return Push;
                default:
                    return null;
            }
        }

        public static final Internal.EnumLiteMap<ResponseType> internalValueMap
                = new Internal.EnumLiteMap<ResponseType>() {
            @Override
            public ResponseType findValueByNumber(int number) {
                return ResponseType.forNumber(number);
            }
        };

        public static Internal.EnumLiteMap<ResponseType> internalGetValueMap() {
            return internalValueMap;
        }

        public final int getNumber() {
            return value;
        }

        @Deprecated
        public static ResponseType valueOf(int value) {
            return forNumber(value);
        }

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            return fileDescriptor.getEnumTypes().get(0);
        }

        public static final ResponseType[] VALUES = values();

        public static ResponseType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private ResponseType(int val) {
            this.value = val;
        }
    }

    public static final class TcpRequest extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return tcpRequestDescriptor;
        }

        public static TcpRequestBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static TcpRequest parseDelimitedFrom(InputStream i) {
            try {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, i);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpRequest parseFrom(ByteString byteString) {
            try {
                return PARSER.parseFrom(byteString);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static Parser<TcpRequest> parser() {
            return PARSER;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return tcpRequestFieldAccessorTable.ensureFieldAccessorsInitialized(TcpRequest.class, TcpRequestBuilder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte result = this.memoizedIsInitialized;
            if (result == 1) {
                return true;
            }
            if (result == 0) {
                return false;
            }
            if (!hasSeq()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMethod()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDataLen()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getKvCount(); i++) {
                if (!getKv(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public boolean hasSeq() {
            return (this.bitField0_ & 0x00000001) == 0x00000001;
        }

        public int getSeq() {
            return seq_;
        }

        public boolean hasMethod() {
            return (this.bitField0_ & 0x00000002) == 0x00000002;
        }

        public String getMethod() {
            Object obj = this.method_;
            if (obj instanceof String) {
                return (String) obj;
            } else {
                ByteString bs = (ByteString) obj;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.method_ = s;
                }
                return s;
            }
        }

        public ByteString getMethodBytes() {
            Object obj = this.method_;
            if (obj instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) obj);
                this.method_ = b;
                return b;
            } else {
                return (ByteString) obj;
            }
        }

        public boolean hasUrl() {
            return (this.bitField0_ & 0x00000004) == 0x00000004;
        }

        public String getUrl() {
            Object obj = this.url_;
            if (obj instanceof String) {
                return (String) obj;
            } else {
                ByteString bs = (ByteString) obj;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.url_ = s;
                }
                return s;
            }
        }

        public ByteString getUrlBytes() {
            Object obj = this.url_;
            if (obj instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) obj);
                this.url_ = b;
                return b;
            } else {
                return (ByteString) obj;
            }
        }

        public List<Kv> getKvList() {
            return kv_;
        }

        public List<? extends KvOrBuilder> getKvOrBuilderList() {
            return kv_;
        }

        public int getKvCount() {
            return kv_.size();
        }

        public Kv getKv(int index) {
            return kv_.get(index);
        }

        public KvOrBuilder getKvOrBuilder(int index) {
            return kv_.get(index);
        }

        public boolean hasDataLen() {
            return (this.bitField0_ & 0x00000008) == 0x00000008;
        }

        public int getDataLen() {
            return dataLen_;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) {
            try {
                if ((this.bitField0_ & 0x00000001) == 1) {
                    codedOutputStream.writeInt32(1, this.seq_);
                }
                if ((this.bitField0_ & 0x00000002) == 2) {
                    GeneratedMessageV3.writeString(codedOutputStream, 2, this.method_);
                }
                if ((this.bitField0_ & 0x00000004) == 4) {
                    GeneratedMessageV3.writeString(codedOutputStream, 3, this.url_);
                }
                for (int i = 0; i < kv_.size(); i++) {
                    codedOutputStream.writeMessage(4, kv_.get(i));
                }
                if ((this.bitField0_ & 0x00000008) == 8) {
                    codedOutputStream.writeInt32(5, this.dataLen_);
                }
                unknownFields.writeTo(codedOutputStream);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if ((this.bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputStream
                        .computeInt32Size(1, this.seq_);
            }
            if ((this.bitField0_ & 0x00000002) == 0x00000002) {
                size += GeneratedMessageV3.computeStringSize(2, this.method_);
            }
            if ((this.bitField0_ & 0x00000004) == 0x00000004) {
                size += GeneratedMessageV3.computeStringSize(3, this.url_);
            }
            for (int i = 0; i < kv_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, kv_.get(i));
            }
            if ((this.bitField0_ & 0x00000008) == 0x00000008) {
                size += CodedOutputStream
                        .computeInt32Size(5, this.dataLen_);
            }
            size += unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TcpRequest)) {
                return super.equals(o);
            }
            TcpRequest other = (TcpRequest) o;
            boolean result = true;
            result = result && (hasSeq() == other.hasSeq());
            if (hasSeq()) {
                result = result && (getSeq()
                        == other.getSeq());
            }
            result = result && (hasMethod() == other.hasMethod());
            if (hasMethod()) {
                result = result && getMethod()
                        .equals(other.getMethod());
            }
            result = result && (hasUrl() == other.hasUrl());
            if (hasUrl()) {
                result = result && getUrl()
                        .equals(other.getUrl());
            }
            result = result && getKvList()
                    .equals(other.getKvList());
            result = result && (hasDataLen() == other.hasDataLen());
            if (hasDataLen()) {
                result = result && (getDataLen()
                        == other.getDataLen());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasSeq()) {
                hash = (37 * hash) + SEQ_FIELD_NUMBER;
                hash = (53 * hash) + getSeq();
            }
            if (hasMethod()) {
                hash = (37 * hash) + METHOD_FIELD_NUMBER;
                hash = (53 * hash) + getMethod()
                        .hashCode();
            }
            if (hasUrl()) {
                hash = (37 * hash) + URL_FIELD_NUMBER;
                hash = (53 * hash) + getUrl()
                        .hashCode();
            }
            if (getKvCount() > 0) {
                hash = (37 * hash) + KV_FIELD_NUMBER;
                hash = (53 * hash) + getKvList()
                        .hashCode();
            }
            if (hasDataLen()) {
                hash = (37 * hash) + DATALEN_FIELD_NUMBER;
                hash = (53 * hash) + getDataLen();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public TcpRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public TcpRequest() {
            this.seq_ = 0;
            this.method_ = "";
            this.url_ = "";
            this.kv_ = Collections.emptyList();
            this.dataLen_ = 0;
        }

        public TcpRequest(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            try {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                int mutable_bitField0_ = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                bitField0_ = this.bitField0_ | 0x00000001;
                                this.seq_ = input.readInt32();
                                break;
                            }
                            case 18: {
                                ByteString method = input.readBytes();
                                bitField0_ |= 0x00000002;
                                this.method_ = method;
                                break;
                            }
                            case 26: {
                                ByteString url = input.readBytes();
                                bitField0_ |= 0x00000004;
                                this.url_ = url;
                                break;
                            }
                            case 34:
                                if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                                    this.kv_ = new ArrayList<Kv>();
                                    mutable_bitField0_ |= 0x00000008;
                                }
                                this.kv_.add(
                                        input.readMessage(Kv.PARSER, extensionRegistry));
                                break;
                            case 40: {
                                bitField0_ |= 0x00000008;
                                this.dataLen_ = input.readInt32();
                                break;
                            }
                            default:
                                if (!parseUnknownField(
                                        input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e)
                            .setUnfinishedMessage(this);
                } finally {
                    if ((mutable_bitField0_ & 0x00000008) == 0x00000008) {
                        this.kv_ = Collections.unmodifiableList(this.kv_);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static final TcpRequest DEFAULT_INSTANCE;
        @Deprecated
        public static final Parser<TcpRequest> PARSER;

        static {
            DEFAULT_INSTANCE = new TcpRequest();
            PARSER = new AbstractParser<TcpRequest>() {

                @Override
                public TcpRequest parsePartialFrom(CodedInputStream codedInputStream,
                                                   ExtensionRegistryLite extensionRegistryLite) {
                    return new TcpRequest(codedInputStream, extensionRegistryLite);
                }
            };
        }

        private int bitField0_;
        public static final int SEQ_FIELD_NUMBER = 1;
        private int seq_;
        public static final int METHOD_FIELD_NUMBER = 2;
        private volatile Object method_;
        public static final int URL_FIELD_NUMBER = 3;
        private volatile Object url_;
        public static final int KV_FIELD_NUMBER = 4;
        private List<Kv> kv_;
        public static final int DATALEN_FIELD_NUMBER = 5;
        private int dataLen_;
        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;

        public static TcpRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TcpRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
            try {
                return PARSER.parseFrom(byteString, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpRequest parseFrom(byte[] bytes) {
            try {
                return PARSER.parseFrom(bytes);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpRequest parseDelimitedFrom(InputStream i, ExtensionRegistryLite extensionRegistryLite) {
            try {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, i, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) {
            try {
                return PARSER.parseFrom(bytes, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpRequest parseFrom(InputStream i) {
            try {
                return GeneratedMessageV3.parseWithIOException(PARSER, i);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpRequest parseFrom(InputStream i, ExtensionRegistryLite extensionRegistryLite) {
            try {
                return GeneratedMessageV3.parseWithIOException(PARSER, i, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpRequest parseFrom(CodedInputStream input) {
            try {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpRequest parseFrom(CodedInputStream input,
                                           ExtensionRegistryLite extensionRegistryLite) {
            try {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public TcpRequestBuilder newBuilderForType() {
            return newBuilder();
        }

        public static TcpRequestBuilder newBuilder(TcpRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeRequest(prototype);
        }

        @Override
        public TcpRequestBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new TcpRequestBuilder() : new TcpRequestBuilder().mergeRequest(this);
        }

        @Override
        public TcpRequestBuilder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
            TcpRequestBuilder builder = new TcpRequestBuilder(builderParent);
            return builder;
        }

        @Override
        public TcpRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<TcpRequest> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class TcpRequestBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
            public int bitField0_;
            public int seq_;
            public RepeatedFieldBuilderV3<Kv, Kv.KvBuilder, KvOrBuilder> kvFieldBuilder;
            public int dataLen_;
            public Object method_;
            public Object url_;
            public List<Kv> kv_;

            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return tcpRequestFieldAccessorTable.ensureFieldAccessorsInitialized(TcpRequest.class, TcpRequestBuilder.class);
            }

            @Override
            public final boolean isInitialized() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    return false;
                }
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    return false;
                }
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    return false;
                }
                for (int i = 0; i < (kvFieldBuilder == null ? kv_.size() : kvFieldBuilder.getCount()); i++) {
                    Kv kv = kvFieldBuilder == null ? kv_.get(i) : kvFieldBuilder.getMessage(i);
                    if (!kv.isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public TcpRequestBuilder setSeq(int value) {
                bitField0_ = (bitField0_ | 0x00000001);
                this.seq_ = value;
                onChanged();
                return this;
            }

            public TcpRequestBuilder setMethod(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ = (bitField0_ | 0x00000002);
                this.method_ = value;
                onChanged();
                return this;
            }

            public TcpRequestBuilder setUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ = (bitField0_ | 0x00000004);
                this.url_ = value;
                onChanged();
                return this;
            }

            public TcpRequestBuilder addKv(Kv value) {
                if (kvFieldBuilder == null) {
                    ensureKvIsMutable();
                    kv_.add(value);
                    onChanged();
                } else {
                    kvFieldBuilder.addMessage(value);
                }
                return this;
            }

            public final void ensureKvIsMutable() {
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    kv_ = new ArrayList<Kv>(kv_);
                    bitField0_ |= 0x00000008;
                }
            }

            public TcpRequestBuilder setDataLen(int value) {
                bitField0_ = (bitField0_ | 0x00000010);
                this.dataLen_ = value;
                onChanged();
                return this;
            }

            public TcpRequestBuilder() {
                method_ = "";
                url_ = "";
                kv_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                    getKvFieldBuilder();
                }
            }

            @Override
            public TcpRequestBuilder clear() {
                super.clear();
                this.seq_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                method_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                url_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                if (kvFieldBuilder == null) {
                    kv_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000008);
                } else {
                    kvFieldBuilder.clear();
                }
                dataLen_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return tcpRequestDescriptor;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return TcpRequest.getDefaultInstance();
            }

            @Override
            public TcpRequest build() {
                TcpRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public TcpRequest buildPartial() {
                TcpRequest result = new TcpRequest(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) == 0x00000001) {
                    to_bitField0_ = to_bitField0_ | 0x00000001;
                }
                result.seq_ = seq_;
                if ((from_bitField0_ & 0x00000002) == 0x00000002) {
                    to_bitField0_ = to_bitField0_ | 0x00000002;
                }
                result.method_ = method_;
                if ((from_bitField0_ & 0x00000004) == 0x00000004) {
                    to_bitField0_ = to_bitField0_ | 0x00000004;
                }
                result.url_ = url_;
                if (kvFieldBuilder == null) {
                    if ((bitField0_ & 0x00000008) == 0x00000008) {
                        kv_ = Collections.unmodifiableList(kv_);
                        bitField0_ = (bitField0_ & ~0x00000008);
                    }
                    result.kv_ = kv_;
                } else {
                    result.kv_ = kvFieldBuilder.build();
                }
                if ((from_bitField0_ & 0x00000010) == 0x00000010) {
                    to_bitField0_ = to_bitField0_ | 0x00000008;
                }
                result.dataLen_ = dataLen_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field,
                                                       Object value) {
                return (TcpRequest.TcpRequestBuilder) super.setField(field, value);
            }

            @Override
            public GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
                return (TcpRequest.TcpRequestBuilder) super.clearField(field);
            }

            @Override
            public GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (TcpRequest.TcpRequestBuilder) super.clearOneof(oneof);
            }

            @Override
            public GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field,
                                                               int index,
                                                               Object value) {
                return (TcpRequest.TcpRequestBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field,
                                                               Object value) {
                return (TcpRequest.TcpRequestBuilder) super.addRepeatedField(field, value);
            }

            public final RepeatedFieldBuilderV3<Kv, Kv.KvBuilder, KvOrBuilder> getKvFieldBuilder() {
                if (kvFieldBuilder == null) {
                    kvFieldBuilder = new RepeatedFieldBuilderV3<Kv, Kv.KvBuilder, KvOrBuilder>(
                            kv_,
                            ((bitField0_ & 0x00000008) == 0x00000008),
                            getParentForChildren(),
                            isClean());
                    kv_ = null;
                }
                return kvFieldBuilder;
            }

            @Override
            public GeneratedMessageV3.Builder clone() {
                return (TcpRequest.TcpRequestBuilder) super.clone();
            }

            @Override
            public AbstractMessage.Builder mergeFrom(Message other) {
                TcpRequestBuilder builder;
                if (other instanceof TcpRequest) {
                    builder = mergeRequest((TcpRequest) other);
                } else {
                    super.mergeFrom(other);
                    builder = this;
                }
                return builder;
            }

            public TcpRequestBuilder mergeRequest(TcpRequest other) {
                if (other == TcpRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasSeq()) {
                    setSeq(other.getSeq());
                }
                if (other.hasMethod()) {
                    bitField0_ |= 0x00000002;
                    method_ = other.method_;
                    onChanged();
                }
                if (other.hasUrl()) {
                    bitField0_ |= 0x00000004;
                    url_ = other.url_;
                    onChanged();
                }
                if (kvFieldBuilder == null) {
                    if (!other.kv_.isEmpty()) {
                        if (kv_.isEmpty()) {
                            kv_ = other.kv_;
                            bitField0_ = (bitField0_ & ~0x00000008);
                        } else {
                            ensureKvIsMutable();
                            kv_.addAll(other.kv_);
                        }
                        onChanged();
                    }
                } else if (!other.kv_.isEmpty()) {
                    if (kvFieldBuilder.isEmpty()) {
                        kvFieldBuilder.dispose();
                        kvFieldBuilder = null;
                        kv_ = other.kv_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                        kvFieldBuilder = GeneratedMessageV3.alwaysUseFieldBuilders ? getKvFieldBuilder() : null;
                    } else {
                        kvFieldBuilder.addAllMessages(other.kv_);
                    }
                }
                if (other.hasDataLen()) {
                    setDataLen(other.getDataLen());
                }
                TcpRequestBuilder builder = (TcpRequest.TcpRequestBuilder) super.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public TcpRequestBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                try {
                    TcpRequest parsedMessage = null;
                    try {
                        parsedMessage = TcpRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (TcpRequest) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeRequest(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (TcpRequest.TcpRequestBuilder) super.mergeUnknownFields(unknownFieldSet);
            }

            @Override
            public GeneratedMessageV3.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
                return (TcpRequest.TcpRequestBuilder) super.setUnknownFields(unknownFieldSet);
            }

            public TcpRequestBuilder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                method_ = "";
                url_ = "";
                kv_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }
        }
    }

    public static final class TcpResponse extends GeneratedMessageV3 implements MessageOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return tcpResponseDescriptor;
        }

        public static TcpResponseBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static TcpResponse parseDelimitedFrom(InputStream i) {
            try {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, i);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpResponse parseFrom(ByteString byteString) {
            try {
                return PARSER.parseFrom(byteString);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static Parser<TcpResponse> parser() {
            return PARSER;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return tcpResponseFieldAccessorTable.ensureFieldAccessorsInitialized(TcpResponse.class, TcpResponseBuilder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte result = this.memoizedIsInitialized;
            if (result == 1) {
                return true;
            }
            if (result == 0) {
                return false;
            }
            if (!hasType()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDataLen()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getKvCount(); i++) {
                if (!getKv(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public boolean hasType() {
            return (bitField0_ & 0x00000001) == 0x00000001;
        }

        public ResponseType getType() {
            ResponseType result = ResponseType.valueOf(type_);
            return result == null ? ResponseType.Resp : result;
        }

        public boolean hasSeq() {
            return (bitField0_ & 0x00000002) == 0x00000002;
        }

        public int getSeq() {
            return seq_;
        }

        public boolean hasCode() {
            return (bitField0_ & 0x00000004) == 0x00000004;
        }

        public int getCode() {
            return code_;
        }

        public List<Kv> getKvList() {
            return kv_;
        }

        public List<? extends KvOrBuilder> getKvOrBuilderList() {
            return kv_;
        }

        public int getKvCount() {
            return kv_.size();
        }

        public Kv getKv(int index) {
            return kv_.get(index);
        }

        public KvOrBuilder getKvOrBuilder(int index) {
            return kv_.get(index);
        }

        public boolean hasDataLen() {
            return (bitField0_ & 0x00000008) == 0x00000008;
        }

        public int getDataLen() {
            return dataLen_;
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) {
            try {
                if ((this.bitField0_ & 0x00000001) == 1) {
                    codedOutputStream.writeEnum(1, this.type_);
                }
                if ((this.bitField0_ & 0x00000002) == 2) {
                    codedOutputStream.writeInt32(2, this.seq_);
                }
                if ((this.bitField0_ & 0x00000004) == 4) {
                    codedOutputStream.writeInt32(3, this.code_);
                }
                for (int i = 0; i < kv_.size(); i++) {
                    codedOutputStream.writeMessage(4, kv_.get(i));
                }
                if ((this.bitField0_ & 0x00000008) == 8) {
                    codedOutputStream.writeInt32(5, this.dataLen_);
                }
                unknownFields.writeTo(codedOutputStream);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if ((this.bitField0_ & 0x00000001) == 0x00000001) {
                size += CodedOutputStream
                        .computeEnumSize(1, this.type_);
            }
            if ((this.bitField0_ & 0x00000002) == 0x00000002) {
                size += CodedOutputStream
                        .computeInt32Size(2, this.seq_);
            }
            if ((this.bitField0_ & 0x00000004) == 0x00000004) {
                size += CodedOutputStream
                        .computeInt32Size(3, this.code_);
            }
            for (int i = 0; i < kv_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, kv_.get(i));
            }
            if ((this.bitField0_ & 0x00000008) == 0x00000008) {
                size += CodedOutputStream
                        .computeInt32Size(5, this.dataLen_);
            }
            size += unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TcpResponse)) {
                return super.equals(o);
            }
            TcpResponse other = (TcpResponse) o;
            boolean result = true;
            result = result && (hasType() == other.hasType());
            if (hasType()) {
                result = result && type_ == other.type_;
            }
            result = result && (hasSeq() == other.hasSeq());
            if (hasSeq()) {
                result = result && (getSeq()
                        == other.getSeq());
            }
            result = result && (hasCode() == other.hasCode());
            if (hasCode()) {
                result = result && (getCode()
                        == other.getCode());
            }
            result = result && getKvList()
                    .equals(other.getKvList());
            result = result && (hasDataLen() == other.hasDataLen());
            if (hasDataLen()) {
                result = result && (getDataLen()
                        == other.getDataLen());
            }
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasType()) {
                hash = (37 * hash) + TYPE_FIELD_NUMBER;
                hash = (53 * hash) + type_;
            }
            if (hasSeq()) {
                hash = (37 * hash) + SEQ_FIELD_NUMBER;
                hash = (53 * hash) + getSeq();
            }
            if (hasCode()) {
                hash = (37 * hash) + CODE_FIELD_NUMBER;
                hash = (53 * hash) + getCode();
            }
            if (getKvCount() > 0) {
                hash = (37 * hash) + KV_FIELD_NUMBER;
                hash = (53 * hash) + getKvList()
                        .hashCode();
            }
            if (hasDataLen()) {
                hash = (37 * hash) + DATALEN_FIELD_NUMBER;
                hash = (53 * hash) + getDataLen();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        public TcpResponse(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        public TcpResponse() {
            this.type_ = 1;
            this.seq_ = 0;
            this.code_ = 0;
            this.kv_ = Collections.emptyList();
            this.dataLen_ = 0;
        }

        public TcpResponse(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            this();
            try {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

                int mutable_bitField0_ = 0;
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                int rawValue = input.readEnum();
                                ResponseType value = ResponseType.valueOf(rawValue);
                                if (value == null) {
                                    unknownFields.mergeVarintField(1, rawValue);
                                } else {
                                    this.bitField0_ |= 0x00000001;
                                    this.type_ = rawValue;
                                }
                                break;
                            }
                            case 16: {
                                this.bitField0_ |= 0x00000002;
                                this.seq_ = input.readInt32();
                                break;
                            }
                            case 24: {
                                this.bitField0_ |= 0x00000004;
                                this.code_ = input.readInt32();
                                break;
                            }
                            case 34:
                                if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                                    this.kv_ = new ArrayList<Kv>();
                                    mutable_bitField0_ |= 0x00000008;
                                }
                                this.kv_.add(
                                        input.readMessage(Kv.PARSER, extensionRegistry));
                                break;
                            case 40: {
                                this.bitField0_ |= 0x00000008;
                                this.dataLen_ = input.readInt32();
                                break;
                            }
                            default: {
                                if (!parseUnknownField(input, unknownFields,
                                        extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (java.io.IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                        this.kv_ = Collections.unmodifiableList(this.kv_);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
        public static final TcpResponse DEFAULT_INSTANCE;
        @Deprecated
        public static final Parser<TcpResponse> PARSER;

        static {
            DEFAULT_INSTANCE = new TcpResponse();
            PARSER = new AbstractParser<TcpResponse>() {
                @Override
                public TcpResponse parsePartialFrom(CodedInputStream codedInputStream,
                                                    ExtensionRegistryLite extensionRegistryLite) {
                    return new TcpResponse(codedInputStream, extensionRegistryLite);
                }
            };
        }

        private int bitField0_;
        public static final int TYPE_FIELD_NUMBER = 1;
        private int type_;
        public static final int SEQ_FIELD_NUMBER = 2;
        private int seq_;
        public static final int CODE_FIELD_NUMBER = 3;
        private int code_;
        public static final int KV_FIELD_NUMBER = 4;
        private List<Kv> kv_;
        public static final int DATALEN_FIELD_NUMBER = 5;
        private int dataLen_;
        private byte memoizedIsInitialized = -1;
        private static final long serialVersionUID = 0L;

        public static TcpResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TcpResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) {
            try {
                return PARSER.parseFrom(byteString, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpResponse parseFrom(byte[] bytes) {
            try {
                return PARSER.parseFrom(bytes);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpResponse parseDelimitedFrom(InputStream i, ExtensionRegistryLite extensionRegistryLite) {
            try {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, i, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) {
            try {
                return PARSER.parseFrom(bytes, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpResponse parseFrom(InputStream i) {
            try {
                return GeneratedMessageV3.parseWithIOException(PARSER, i);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpResponse parseFrom(InputStream i, ExtensionRegistryLite extensionRegistryLite) {
            try {
                return GeneratedMessageV3.parseWithIOException(PARSER, i, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpResponse parseFrom(CodedInputStream input) {
            try {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public static TcpResponse parseFrom(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistryLite) {
            try {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistryLite);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public TcpResponseBuilder newBuilderForType() {
            return newBuilder();
        }

        public static TcpResponseBuilder newBuilder(TcpResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeResponse(prototype);
        }

        @Override
        public TcpResponseBuilder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new TcpResponseBuilder() : new TcpResponseBuilder().mergeResponse(this);
        }

        @Override
        public TcpResponseBuilder newBuilderForType(
                GeneratedMessageV3.BuilderParent builderParent) {
            TcpResponseBuilder builder = new TcpResponseBuilder(builderParent);
            return builder;
        }

        @Override
        public TcpResponse getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public Parser<TcpResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class TcpResponseBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
            @Override
            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return tcpResponseFieldAccessorTable.ensureFieldAccessorsInitialized(TcpResponse.class, TcpResponseBuilder.class);
            }

            @Override
            public final boolean isInitialized() {
                if (!((bitField0 & 0x00000001) == 0x00000001)) {
                    return false;
                }
                if (!((bitField0 & 0x00000004) == 0x00000004)) {
                    return false;
                }
                if (!((bitField0 & 0x00000010) == 0x00000010)) {
                    return false;
                }
                for (int i = 0; i < (kvFieldBuilder == null ? kv_.size() : kvFieldBuilder.getCount()); i++) {
                    Kv kv = kvFieldBuilder == null ? kv_.get(i) : kvFieldBuilder.getMessage(i);
                    if (!kv.isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            public RepeatedFieldBuilderV3<Kv, Kv.KvBuilder, KvOrBuilder> kvFieldBuilder;

            public int bitField0;
            public int type = 1;
            public int seq;
            public int code;
            public List<Kv> kv_ = Collections.emptyList();
            public int dataLen;
            public TcpResponseBuilder() {
                maybeForceBuilderInitialization();
            }

            public final void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                    getKvFieldBuilder();
                }
            }

            @Override
            public TcpResponseBuilder clear() {
                super.clear();
                this.type = 1;
                bitField0 &= ~0x00000001;
                this.seq = 0;
                bitField0 &= ~0x00000002;
                this.code = 0;
                bitField0 &= ~0x00000004;
                if (kvFieldBuilder == null) {
                    kv_ = Collections.emptyList();
                    bitField0 &= ~0x00000008;
                } else {
                    kvFieldBuilder.clear();
                }
                dataLen = 0;
                bitField0 &= ~0x00000010;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return tcpResponseDescriptor;
            }

            @Override
            public Message getDefaultInstanceForType() {
                return TcpResponse.getDefaultInstance();
            }

            @Override
            public Message build() {
                TcpResponse result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public TcpResponse buildPartial() {
                TcpResponse result = new TcpResponse(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) == 0x00000001) {
                    to_bitField0_ |= 0x00000001;
                }
                result.type_ = type;
                if ((from_bitField0_ & 0x00000002) == 0x00000002) {
                    to_bitField0_ |= 0x00000002;
                }
                result.seq_ = seq;
                if ((from_bitField0_ & 0x00000004) == 0x00000004) {
                    to_bitField0_ |= 0x00000004;
                }
                result.code_ = code;
                if (kvFieldBuilder == null) {
                    if ((bitField0 & 0x00000008) == 0x00000008) {
                        kv_ = Collections.unmodifiableList(kv_);
                        bitField0 = (bitField0 & ~0x00000008);
                    }
                    result.kv_ = kv_;
                } else {
                    result.kv_ = kvFieldBuilder.build();
                }
                if ((from_bitField0_ & 0x00000010) == 0x00000010) {
                    to_bitField0_ |= 0x00000008;
                }
                result.dataLen_ = dataLen;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public GeneratedMessageV3.Builder setField(Descriptors.FieldDescriptor field,
                                                       Object value) {
                return (TcpResponse.TcpResponseBuilder) super.setField(field, value);
            }

            @Override
            public GeneratedMessageV3.Builder clearField(Descriptors.FieldDescriptor field) {
                return (TcpResponse.TcpResponseBuilder) super.clearField(field);
            }

            @Override
            public GeneratedMessageV3.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (TcpResponse.TcpResponseBuilder) super.clearOneof(oneof);
            }

            @Override
            public GeneratedMessageV3.Builder setRepeatedField(Descriptors.FieldDescriptor field,
                                                               int index,
                                                               Object value) {
                return (TcpResponse.TcpResponseBuilder) super.setRepeatedField(field, index, value);
            }

            @Override
            public GeneratedMessageV3.Builder addRepeatedField(Descriptors.FieldDescriptor field,
                                                               Object value) {
                return (TcpResponse.TcpResponseBuilder) super.addRepeatedField(field, value);
            }

            public final RepeatedFieldBuilderV3<Kv, Kv.KvBuilder, KvOrBuilder> getKvFieldBuilder() {
                if (kvFieldBuilder == null) {
                    kvFieldBuilder = new RepeatedFieldBuilderV3<Kv, Kv.KvBuilder, KvOrBuilder>(
                            kv_,
                            ((bitField0 & 0x00000008) == 0x00000008),
                            getParentForChildren(),
                            isClean());
                    kv_ = null;
                }
                return kvFieldBuilder;
            }

            @Override
            public GeneratedMessageV3.Builder clone() {
                return (TcpResponse.TcpResponseBuilder) super.clone();
            }

            @Override
            public AbstractMessage.Builder mergeFrom(Message other) {
                TcpResponseBuilder builder;
                if (other instanceof TcpResponse) {
                    builder = mergeResponse((TcpResponse) other);
                } else {
                    super.mergeFrom(other);
                    builder = this;
                }
                return builder;
            }

            public TcpResponseBuilder mergeResponse(TcpResponse other) {
                if (other == TcpResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasType()) {
                    ResponseType responseType = other.getType();
                    bitField0 |= 0x00000001;
                    this.type = responseType.getNumber();
                    onChanged();
                }
                if (other.hasSeq()) {
                    bitField0 |= 0x00000002;
                    this.seq = other.getSeq();
                    onChanged();
                }
                if (other.hasCode()) {
                    bitField0 |= 0x00000004;
                    this.code = other.getCode();
                    onChanged();
                }
                if (kvFieldBuilder == null) {
                    if (!other.kv_.isEmpty()) {
                        if (kv_.isEmpty()) {
                            kv_ = other.kv_;
                            bitField0 = (bitField0 & ~0x00000008);
                        } else {
                            if (!((bitField0 & 0x00000008) == 0x00000008)) {
                                kv_ = new ArrayList<Kv>(kv_);
                                bitField0 |= 0x00000008;
                            }
                            kv_.addAll(other.kv_);
                        }
                        onChanged();
                    }
                } else if (!other.kv_.isEmpty()) {
                    if (kvFieldBuilder.isEmpty()) {
                        kvFieldBuilder.dispose();
                        kvFieldBuilder = null;
                        kv_ = other.kv_;
                        bitField0 = (bitField0 & ~0x00000008);
                        kvFieldBuilder = GeneratedMessageV3.alwaysUseFieldBuilders
                                ? getKvFieldBuilder() : null;
                    } else {
                        kvFieldBuilder.addAllMessages(other.kv_);
                    }
                }
                if (other.hasDataLen()) {
                    bitField0 |= 0x00000010;
                    this.dataLen = other.getDataLen();
                    onChanged();
                }
                TcpResponse.TcpResponseBuilder builder = (TcpResponse.TcpResponseBuilder) super.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public TcpResponseBuilder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                try {
                    TcpResponse parsedMessage = null;
                    try {
                        parsedMessage = TcpResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (TcpResponse) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeResponse(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public GeneratedMessageV3.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (TcpResponse.TcpResponseBuilder) super.mergeUnknownFields(unknownFields);
            }

            @Override
            public GeneratedMessageV3.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (TcpResponse.TcpResponseBuilder) super.setUnknownFields(unknownFields);
            }

            public TcpResponseBuilder(GeneratedMessageV3.BuilderParent builderParent) {
                super(builderParent);
                this.type = 1;
                this.kv_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }
        }
    }
}
