/*
 * Lite protobuf builder that only passes the given message instance to the
 * GeneratedMessageLite.Builder constructor and adds no members of its own.
 */
package mitenex;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class FlagMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public FlagMessageBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
