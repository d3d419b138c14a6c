/*
 * Builds a PluginProtos$CodeGeneratorResponse from a coded input stream by calling the message's
 * stream constructor. Any throwable from that constructor passes through sneakyThrow unchanged, so
 * callers of parsePartialFrom can receive checked exceptions that its signature does not declare.
 */
package plugin;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.ralrero.protobuf.compiler.PluginProtos$CodeGeneratorResponse;

public final class CodeGeneratorResponseParser extends AbstractParser {
    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            return new PluginProtos$CodeGeneratorResponse(input, extensionRegistry, null);
        } catch (Throwable thrown) {
            // The throw keeps the compiler sure this path never falls through, although
            // sneakyThrow never actually returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception from the message constructor unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing any Throwable here; at runtime
        // the original object is thrown as is.
        throw (T) thrown;
    }
}
