/* Stand-in for a bundled kotlinx.serialization internal renamed into the tree (the descriptor builder); called members only. */
package hu.selronia.tibowa.uimanager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    /** Builds a descriptor of the given kind through the served library's builder. */
    public static SerialDescriptor build(String serialName, SerialKind kind, SerialDescriptor[] typeParameters,
            Function1<? super ClassSerialDescriptorBuilder, Unit> builder) {
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder);
    }
}
