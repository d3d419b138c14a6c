/*
 * Builds a Button for a user ad interaction by setting its size, style and position. Each setter
 * calls copyOnWrite and then the Button's static setter with this.instance. The class implements
 * SdkMessageOrBuilder rather than MessageLiteOrBuilder directly.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ButtonBuilder extends GeneratedMessageLite.Builder implements SdkMessageOrBuilder {
    public final void setSize(UserIntent$UserAdInteractionExt.Size size) {
        // The copy step comes first so that changing this builder never changes a Button it has
        // already built.
        copyOnWrite();
        UserIntent$UserAdInteractionExt.Button.setSize((UserIntent$UserAdInteractionExt.Button) this.instance, size);
    }

    public final void setButtonStyle(UserIntent$UserAdInteractionExt.Button.ButtonStyle buttonStyle) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.Button.setButtonStyle((UserIntent$UserAdInteractionExt.Button) this.instance, buttonStyle);
    }

    public final void setPosition(UserIntent$UserAdInteractionExt.Position position) {
        copyOnWrite();
        UserIntent$UserAdInteractionExt.Button.setPosition((UserIntent$UserAdInteractionExt.Button) this.instance, position);
    }

    public ButtonBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
