/*
 * Holds a resource name and image with an optional section type that supplies a localized label.
 */
package watchface;

import android.content.Context;

import java.io.Serializable;

public class WatchFaceResourceItem implements Serializable {
	
	private final String resourceName;
	private final ResourceText watchFaceElementSectionType;
	private final WatchFaceResource resourceImage;
	
	public WatchFaceResourceItem(String resourceName, ResourceText subSectionKey, WatchFaceResource resourceImage){
		this.resourceName = resourceName;
		this.watchFaceElementSectionType = subSectionKey;
		this.resourceImage = resourceImage;
	}
	
	public final String getResourceName(){
		return resourceName;
	}
	
	/**
	 * A present section type loads its text through the context; otherwise the raw resource name
	 * comes back unchanged, even if it is null.
	 */
	public final String getLocalizedName(Context context) {
		if(this.watchFaceElementSectionType != null)
			return this.watchFaceElementSectionType.loadText(context);
		return this.resourceName;
	}
	
	/**
	 * When this is true, getLocalizedName returns text loaded from the section type instead of the
	 * raw name.
	 */
	public final boolean hasSectionType(){
		return this.watchFaceElementSectionType != null;
	}
	
	public final WatchFaceResource getResourceImage(){
		return this.resourceImage;
	}
}
