package com.iab.gpp.encoder.segment;

import java.util.Map;
import java.util.function.Predicate;

import watchface.ResourceType;

/**
 * Stand-in for a minifier-merged group of predicates (one class, a case per lambda), as
 * WatchFaceModel calls it on its resource keys ("/resourceCharacter/NAME/FILE",
 * "/resourceIcon/...", "/resourceImage/...", and custom fonts stored under their family name):
 * 9, 11 and 12 keep the keys of the character sets (the names and their folders are listed in
 * step, and no key means no character set yet); 10 keeps the entries that are no resource folder's,
 * the custom fonts handed to the font picker. Cases that no built file selects refuse.
 */
public final class Com1_2 implements Predicate<Object>
{
    public final int tag;

    public Com1_2(int tag)
    {
        this.tag = tag;
    }

    @Override
    public boolean test(Object value)
    {
        switch (tag)
        {
            case 9:
            case 11:
            case 12:
                return value != null && ((String) value).startsWith(ResourceType.resourceCharacter.getDirectoryName());
            case 10:
            {
                String key = (String) ((Map.Entry) value).getKey();
                for (ResourceType type : ResourceType.values())
                {
                    if (key.startsWith(type.getDirectoryName()))
                    {
                        return false;
                    }
                }
                return true;
            }
            default:
                throw new IllegalArgumentException("no predicate " + tag);
        }
    }
}
