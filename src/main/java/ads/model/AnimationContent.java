/*
 * Content holding a frame list, either taken as given from s6_2 or parsed from a string by
 * Logger2.parseList.
 */
package ads.model;

import com.ralrero.protobuf.s6_2;

import java.util.List;

import parsing.Logger2;

public final class AnimationContent implements Content
{
    public final List frames;
    
    public AnimationContent(final s6_2 frames) {
        this.frames = frames;
    }
    
    public AnimationContent(final String value) {
        this.frames = Logger2.parseList(value);
    }
}
