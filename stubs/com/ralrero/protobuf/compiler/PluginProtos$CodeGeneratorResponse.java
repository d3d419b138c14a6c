/* Stand-in for the bundled protobuf compiler plugin's response message (CodeGeneratorResponse of plugin.proto, under the
   SDK's shaded package): read from a coded stream, field 1 the error text, 2 the supported features, 15 each generated
   file (kept as its raw bytes); unknown fields are skipped; called members only. */
package com.ralrero.protobuf.compiler;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PluginProtos$CodeGeneratorResponse {
    public String error = "";
    public long supportedFeatures;
    public final List<ByteString> files = new ArrayList<>();

    public PluginProtos$CodeGeneratorResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry, Object unused)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                case 10:
                    error = input.readStringRequireUtf8();
                    break;
                case 16:
                    supportedFeatures = input.readUInt64();
                    break;
                case 122:
                    files.add(input.readBytes());
                    break;
                default:
                    if (!input.skipField(tag)) {
                        return;
                    }
            }
        }
    }
}
