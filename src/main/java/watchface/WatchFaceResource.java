/*
 * Serializable description of one image or character resource in a watch face. It holds a name, a
 * display size, a type, a MIME type, pixel width and height, a number of sections and a vertical
 * pivot. Gson writes and reads the fields under their SerializedName keys, except the type, which
 * is read but never written. A loaded resource can therefore carry a null type until
 * setWatchFaceResourceTypeIfUnset supplies one. Equality and hashing cover all eight fields.
 */
package watchface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hu.selronia.tibowa.model.WatchFaceModel;

import java.io.Serializable;

public class WatchFaceResource implements Serializable {
    @SerializedName("resource")
    @Expose
    private String resource;
    @SerializedName("size")
    @Expose
    private float size;
    @SerializedName("watchFaceResourceType")
    @Expose(serialize = false)
    private ResourceType watchFaceResourceType;
    @SerializedName("mimeType")
    @Expose
    private String mimeType;
    @SerializedName("width")
    @Expose
    private int width;
    @SerializedName("height")
    @Expose
    private int height;
    @SerializedName("sections")
    @Expose
    private int sections;
    @SerializedName("pivotY")
    @Expose
    private float pivotY;

    /**
     * For reflective creation, for example by Gson. A field missing from the JSON keeps these
     * defaults: sections 1, size 1.0 and pivotY 0.
     */
    private WatchFaceResource() {
        this(null, null, null, 0, 0, 1, 1.0F);
    }

    public WatchFaceResource(ResourceType watchFaceResourceType, String resource, int sections, float size) {
        // Leaves mimeType null and width and height 0.
        this(watchFaceResourceType, resource, null, 0, 0, sections, size);
    }

    public WatchFaceResource(ResourceType watchFaceResourceType, String resource, String mimeType, int width, int height, int sections, float size) {
        this.watchFaceResourceType = watchFaceResourceType;
        this.resource = resource;
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.sections = sections;
        this.size = size;
    }

    public final void setSize(float size) {
        // size and pivotY pass through WatchFaceModel.roundPrecision in their setters, but the
        // constructors store size as given.
        this.size = WatchFaceModel.roundPrecision(size);
    }

    public final void setWatchFaceResourceTypeIfUnset(ResourceType watchFaceResourceType) {
        // Fills only a missing type and keeps one that was already read or set.
        if (this.watchFaceResourceType == null) {
            this.watchFaceResourceType = watchFaceResourceType;
        }
    }

    public final float getPivotY() {
        return this.pivotY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            WatchFaceResource watchFaceResource = (WatchFaceResource) o;
            if (this.width != watchFaceResource.width) {
                return false;
            } else if (this.height != watchFaceResource.height) {
                return false;
            } else if (this.sections != watchFaceResource.sections) {
                return false;
            } else if (Float.compare(watchFaceResource.size, this.size) != 0) {
                return false;
            } else if (Float.compare(watchFaceResource.pivotY, this.pivotY) != 0) {
                return false;
            } else if (this.watchFaceResourceType != watchFaceResource.watchFaceResourceType) {
                return false;
            } else if (!this.resource.equals(watchFaceResource.resource)) {
                return false;
            } else {
                String mimeType = this.mimeType;
                String otherMimeType = watchFaceResource.mimeType;
                if (mimeType != null) {
                    return mimeType.equals(otherMimeType);
                } else {
                    return otherMimeType == null;
                }
            }
        } else {
            return false;
        }
    }

    public final String getResource() {
        return this.resource;
    }

    public final float getSize() {
        return this.size;
    }

    @Override
    public final int hashCode() {
        int result = this.watchFaceResourceType.hashCode();
        result = (31 * result) + this.resource.hashCode();
        result *= 31;
        String mimeType = this.mimeType;
        // Each field is folded in with the factor 31, in the order type, resource, mimeType,
        // width, height, sections, size, pivotY. A null mimeType or a zero float adds 0.
        result = (((((((result + (mimeType != null ? mimeType.hashCode() : 0)) * 31) + this.width) * 31) + this.height) * 31) + this.sections) * 31;
        float value = this.size;
        result = (result + (value != 0.0F ? Float.floatToIntBits(value) : 0)) * 31;
        value = this.pivotY;
        return result + (value != 0.0F ? Float.floatToIntBits(value) : 0);
    }

    public final void setSections(int sections) {
        this.sections = sections;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setPivotY(float pivotY) {
        // pivotY can be set only through this setter or from JSON, since no constructor takes it.
        this.pivotY = WatchFaceModel.roundPrecision(pivotY);
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setResource(String resource) {
        this.resource = resource;
    }
}
