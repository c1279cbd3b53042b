// Stand-in for protobuf-lite's DefaultInstanceBasedParser: a new instance per parse, unknown fields skipped.
package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public final class DefaultMessageParser implements MessageParser {
    private final LiteMessageBase defaultInstance;

    public DefaultMessageParser(LiteMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public LiteMessageBase parseFrom(byte[] data) throws InvalidProtocolBufferException {
        LiteMessageBase message = (LiteMessageBase) defaultInstance.dynamicMethod(MessageMethod.NEW_MUTABLE_INSTANCE, null);
        CodedInputStream input = CodedInputStream.newInstance(data);
        try {
            int tag;
            // Every field is skipped, so the result stays empty, where protobuf-lite merges known
            // fields into it.
            while ((tag = input.readTag()) != 0) {
                input.skipField(tag);
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return message;
    }
}
