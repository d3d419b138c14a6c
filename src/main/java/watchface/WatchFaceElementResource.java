/*
 * Ties a resource name and image to a text element and an optional section type. The section type,
 * when present, decides the displayed title. Serializing an instance also needs the field types to
 * be serializable.
 */
package watchface;

import java.io.Serializable;

public class WatchFaceElementResource implements Serializable {
	
	private final String resourceName;
	private final TextElement watchFaceElement;
	private final ResourceText watchFaceElementSectionType;
	private final WatchFaceResource resourceImage;

	public WatchFaceElementResource(String resourceName, TextElement watchFaceElement, ResourceText watchFaceSubType, WatchFaceResource resourceImage){
		this.resourceName = resourceName;
		this.watchFaceElement = watchFaceElement;
		this.watchFaceElementSectionType = watchFaceSubType;
		this.resourceImage = resourceImage;
	}
	
	public final String getResourceName(){
		return resourceName;
	}
	
	/**
	 * The section type's title wins when present; otherwise the element type's title is used, so a
	 * null section type with a null element throws.
	 */
	public final int getTypeId(){
		if(this.watchFaceElementSectionType != null)
			return this.watchFaceElementSectionType.getUiResTitle();
		return this.watchFaceElement.getWatchFaceElementType().getUiResTitle();
	}
	
	public final TextElement getWatchFaceElement(){
		return this.watchFaceElement;
	}
	
	public final ResourceText getSectionType(){
		return this.watchFaceElementSectionType;
	}
	
	/**
	 * Tells callers whether getTypeId will use the section title.
	 */
	public final boolean hasSectionType(){
		return this.watchFaceElementSectionType != null;
	}
	
	public final WatchFaceResource getResourceImage(){
		return this.resourceImage;
	}
}
