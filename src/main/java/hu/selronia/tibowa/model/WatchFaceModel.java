/*
 * Holds one watch face: version, case shape, aspect ratio, a sorted map of elements, and a sorted
 * map of resource bytes keyed by path, plus a transient cache of bitmaps decoded from those bytes.
 * Its Expose annotation marks resources to be left out of Gson in both directions, while Java
 * serialization keeps it. putResource and removeResource evict the cached bitmap for a key before
 * changing the bytes. putAllResources and writes through getResources skip that eviction.
 * readObject rebuilds the cache after deserialization.
 */
package hu.selronia.tibowa.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;

import app.device.AppContext;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.iab.gpp.encoder.segment.Com1_2;

import hu.selronia.tibowa.uimanager.WatchFaceManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import watchface.BitmapCache;
import watchface.BitmapHeaderListener;
import watchface.MappingFunction;
import watchface.ResourceText;
import watchface.SectionGroup;
import watchface.TextElement;
import watchface.WatchElement;
import watchface.WatchFaceResource;
import watchface.WatchFaceShape;

@SuppressWarnings({"WeakerAccess", "unused"})
public class WatchFaceModel
        implements Serializable
{
    @Expose
    @SerializedName("version")
    private float version;

    @Expose
    @SerializedName("caseShape")
    @NonNull
    private WatchFaceShape caseShape;

    @Expose
    @SerializedName("aspectRatio")
    private float aspectRatio;

    @Expose
    @SerializedName("elements")
    private final TreeMap<WatchElement, TextElement> elements;

    @Expose(serialize = false, deserialize = false)
    @SerializedName("resources")
    private final TreeMap<String, byte[]> resources;
    // Read-only view of resources, made once in the constructor; it shows later changes to the map
    // and rejects writes with UnsupportedOperationException.
    private final Map<String, byte[]> resourcesView;

    // Transient, so Java serialization skips the cache of bitmaps decoded from resources.
    // It is created again in readObject.
    public transient BitmapCache bitmapCache = new BitmapCache(WatchFaceModel.this);

    // Java deserialization runs no constructor or field initializer of this class, so the cache is
    // built again here after defaultReadObject restores the other fields.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        bitmapCache = new BitmapCache(WatchFaceModel.this);
    }

    public WatchFaceModel()
    {
        this(1.0f, WatchFaceShape.round, 1.0f);
    }

    public WatchFaceModel(float version, WatchFaceShape caseShape, float aspectRatio)
    {
        this.version = version;
        this.caseShape = caseShape;
        // Stored truncated here and in setAspectRatio, so equals compares truncated values.
        this.aspectRatio = WatchFaceModel.roundPrecision(aspectRatio);
        this.elements = new TreeMap<>();
        this.resources = new TreeMap<>();
        this.resourcesView = Collections.unmodifiableMap(this.resources);
    }

    // Truncates to eight decimal places.
    public static float roundPrecision(float ratio)
    {
        // The int cast saturates, so ratios above about 21.47 come back as about 21.47, and float
        // precision keeps the result only near eight places.
        return (int)(ratio * 100_000_000.0f) / 100_000_000.0f;
    }

    // Hands out the live mutable map; writes through it skip the bitmap eviction done by
    // putResource and removeResource.
    public static TreeMap<String, byte[]> getResources(@NonNull WatchFaceModel watchFace)
    {
        return watchFace.resources;
    }

    @SuppressWarnings("unused")
    public static void setSoftwareAllocator(ImageDecoder imageDecoder)
    {
        // Software allocation yields bitmaps whose pixels can be read and changed, which hardware
        // bitmaps do not allow.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    // Returns 0 when the element type has no section group. Otherwise, for each section type it
    // adds one if the image frame path is stored and one if the character frame file is stored, so
    // the result runs from 0 to twice the number of section types. Example: three sections, an
    // image set, frames stored for two of them and no character gives 2.
    public final int countPresentResources(TextElement element)
    {
        int found = 0;
        SectionGroup группы = element.getWatchFaceElementType().getSection();
        if ( группы != null)
        {
            for (ResourceText sectionType : element.getWatchFaceElementType().getSection().getSectionTypes())
            {
                if (element.getResourceImage() != null)
                {
                    String path = WatchFaceManager.getFramePath(element, sectionType);
                    if (resources.containsKey(path))
                    {
                        found++;
                    }
                }

                if (element.getResourceCharacter() != null)
                {
                    String path = WatchFaceManager.getFrameFileName(element.getResourceCharacter().getResource(), sectionType);
                    if (resources.containsKey(path))
                    {
                        found++;
                    }
                }
            }
        }
        return found;
    }

    public final void putAllResources(Map<String, byte[]> resources)
    {
        // Unlike putResource, this does not evict cached bitmaps for keys it overwrites.
        this.resources.putAll(resources);
    }

    public final void putResource(String key, byte[] res)
    {
        // Evicting first keeps the cache from holding a bitmap decoded from the old bytes.
        bitmapCache.remove(key);
        this.resources.put(key, res);
    }

    public final void removeResource(String key)
    {
        bitmapCache.remove(key);
        resources.remove(key);
    }

    // With a section group and a resourceText, only that section's frame is removed, and the
    // element's image is cleared once no section frame remains. Otherwise any image is cleared and
    // its resources removed: the single resource file when there is no section group, or every
    // section frame when there is one. Example: with frames for A and B stored, removing A keeps
    // the image, and removing B afterwards clears it.
    public final void removeElementResources(TextElement element, ResourceText resourceText)
    {
        boolean doRemove = true;
        SectionGroup группы = element.getWatchFaceElementType().getSection();
        if (группы != null && resourceText != null)
        {
            String path = WatchFaceManager.getFramePath(element, resourceText);
            removeResource(path);

            ResourceText[] sectionTypes = element.getWatchFaceElementType().getSection().getSectionTypes();
            for (ResourceText sectionType : sectionTypes)
            {
                path = WatchFaceManager.getFramePath(element, sectionType);
                if (this.resources.containsKey(path))
                {
                    doRemove = false;
                }
            }

            if (doRemove)
            {
                element.setResourceImage(null);
            }
        }
        else
        {
            WatchFaceResource resource = element.getResourceImage();
            if (resource != null)
            {
                element.setResourceImage(null);
                if (element.getWatchFaceElementType().getSection() == null)
                {
                    removeResource(resource.getResource());
                }
                else
                {
                    ResourceText[] sectionTypes = element.getWatchFaceElementType().getSection().getSectionTypes();
                    for (ResourceText sectionType : sectionTypes)
                    {
                        String path = WatchFaceManager.getFramePath(element, sectionType);
                        removeResource(path);
                    }
                }
            }
        }
    }

    // Returns a new list of the keys that pass the Com1_2 predicate built with 12, in ascending
    // key order; changing the list does not touch resources.
    public final List<String> listResourceKeys()
    {
        return resources.keySet().stream()
                .filter(new Com1_2(12))
                .collect(Collectors.toList());
    }

    // Compares version and aspectRatio with Float.compare, elements through equalsFields, and
    // resources only by key set and array length, so byte contents and caseShape are ignored. A
    // ClassCastException or NullPointerException from the lookups or from equalsFields makes the
    // result false.
    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }

        WatchFaceModel that = (WatchFaceModel)obj;

        if (Float.compare(that.version, version) != 0)
        {
            return false;
        }
        if (Float.compare(that.aspectRatio, aspectRatio) != 0)
        {
            return false;
        }

        Map<WatchElement, TextElement> othElements = that.elements;
        if (othElements.size() != elements.size())
        {
            return false;
        }
        try
        {
            for (Map.Entry<WatchElement, TextElement> e : elements.entrySet())
            {
                WatchElement key = e.getKey();
                TextElement value = e.getValue();
                // A null value matches only if the other map also holds the key, with a null
                // value.
                if (value == null ?
                        (othElements.get(key) != null || !othElements.containsKey(key))
                        :
                        !value.equalsFields(othElements.get(key)))
                {
                    return false;
                }
            }
        }
        catch (ClassCastException unused)
        {
            return false;
        }
        catch (NullPointerException unused)
        {
            return false;
        }

        Map<String, byte[]> othResources = that.getResourcesView();
        if (othResources.size() != resources.size())
        {
            return false;
        }
        try
        {
            for (Map.Entry<String, byte[]> e : resources.entrySet())
            {
                String key = e.getKey();
                byte[] value = e.getValue();
                byte[] othValue = othResources.get(key);
                // Example: {"a": [1, 2]} and {"a": [3, 4]} count as equal because only the lengths
                // are checked.
                if (value == null ?
                        (othValue != null || !othResources.containsKey(key))
                        :
                        othValue == null || value.length != othValue.length)
                {
                    return false;
                }
            }
        }
        catch (ClassCastException unused)
        {
            return false;
        }
        catch (NullPointerException unused)
        {
            return false;
        }

        return true;
    }

    public final boolean hasResource(String fontPath)
    {
        return resources.containsKey(fontPath);
    }

    public final float getAspectRatio()
    {
        return aspectRatio;
    }

    public final void setAspectRatio(float aspectRatio)
    {
        this.aspectRatio = WatchFaceModel.roundPrecision(aspectRatio);
    }

    public final byte[] getResourceBytes(String key)
    {
        return this.resources.get(key);
    }

    @Override
    public final int hashCode()
    {
        // A field equal to 0 or -0 contributes 0. Resources take no part, and summing the element
        // hashes makes the result independent of iteration order.
        int result = version != 0.0f ? Float.floatToIntBits(version) : 0;
        result = 31 * result + (aspectRatio != 0.0f ? Float.floatToIntBits(aspectRatio) : 0);
        int elHash = 0;
        for (Map.Entry<WatchElement, TextElement> e : elements.entrySet())
        {
            elHash = elHash + e.getValue().computeFullHashCode();
        }
        return 31 * result + elHash;
    }

    // Builds a new map from the entries that pass the Com1_2 predicate built with 10, with keys
    // and values made by the two MappingFunction instances. Collectors.toMap throws
    // IllegalStateException when two entries map to the same key and NullPointerException on a
    // null value.
    public final Map<String, byte[]> collectResourceMap()
    {
        return (Map<String, byte[]>) resources.entrySet().stream()
                .filter(new Com1_2(10))
                .collect(
                        Collectors.toMap(
                                new MappingFunction(0),
                                new MappingFunction(1)
                        )
                );
    }

    public final void setCaseShape(WatchFaceShape caseShape)
    {
        this.caseShape = caseShape;
    }

    public final boolean hasResources()
    {
        return this.resources != null && !this.resources.isEmpty();
    }

    // Re-decodes the cached bitmap when it has been recycled.
    public final Bitmap getResourceImageBitmap(String path)
    {
        // The cached entry, including null, is returned as is unless it is a recycled bitmap; only
        // in that case are the stored bytes decoded again.
        Bitmap bitmap = (Bitmap) bitmapCache.get(path);
        if (bitmap != null && bitmap.isRecycled())
        {
            bitmapCache.remove(path);
            byte[] bitmapByteSource = this.resources.get(path);
            // With no bytes under path, the entry is dropped from the cache but the recycled
            // bitmap is still returned.
            if (bitmapByteSource != null)
            {
                try
                {
                    // ImageDecoder exists from API 28. Its result is returned without being put
                    // back into bitmapCache, and an IOException falls through to BitmapFactory.
                    if (Build.VERSION.SDK_INT >= 28)
                    {
                        try
                        {
                            return ImageDecoder.decodeBitmap(
                                    ImageDecoder.createSource(ByteBuffer.wrap(bitmapByteSource)),
                                    new BitmapHeaderListener(0)
                            );
                        }
                        catch (IOException ex)
                        {
                            AppContext.instance.logError("WatchFaceModel.getResourceImageBitmap()", ex);
                        }
                    }
                    bitmap = BitmapFactory.decodeByteArray(bitmapByteSource, 0, bitmapByteSource.length);
                }
                catch (Exception ex)
                {
                    AppContext.instance.logError("WatchFaceModel.getResourceImageBitmap()", ex);
                }
                // If BitmapFactory throws, the recycled bitmap is cached again; if it returns
                // null, null is cached.
                bitmapCache.put(path, bitmap);
            }
        }

        return bitmap;
    }

    public final List<String> listDistinctResourceNames()
    {
        // Keeps the keys that pass the Com1_2 predicate built with 9 and maps each with the
        // datatype Com1_2 function built with 29. Of any duplicates, the first in ascending key
        // order is kept.
        return (List) resources.keySet().stream()
                .filter(new Com1_2(9))
                .map(new com.iab.gpp.encoder.datatype.Com1_2(29))
                .distinct()
                .collect(Collectors.toList());
    }

    public final float getVersion()
    {
        return version;
    }

    public final Map<String, byte[]> getResourcesView()
    {
        return resourcesView;
    }

    public final TreeMap<WatchElement, TextElement> getElements()
    {
        // The live map is returned, so callers edit the model's elements directly.
        return elements;
    }

    public final List<String> listDistinctResourceTypes()
    {
        // Follows the same pattern with predicate 11 and MappingFunction 2; distinct keeps the
        // first occurrence in key order.
        return (List<String>) resources.keySet().stream()
                .filter(new Com1_2(11))
                .map(new MappingFunction(2))
                .distinct()
                .collect(Collectors.toList());
    }
}
