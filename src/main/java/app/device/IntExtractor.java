/*
 * Turns an object into an int key, choosing how to read it by selector, for any place that needs a
 * ToIntFunction. Selector 0 reads a contact's order, 1 a text element's layer order and 2 an
 * AtomicInteger's value. Any other selector reads the layer order of an element bitmap's element.
 */
package app.device;

import hu.selronia.tibowa.db.ContactEntity;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditPreviewView;

import watchface.ElementBitmap;
import watchface.TextElement;
import watchface.WatchFaceElement;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.ToIntFunction;

public final class IntExtractor
	implements ToIntFunction
{
	public final int selector;
	
	public IntExtractor(int selector)
	{
		this.selector = selector;
	}
	
	@Override
	public final int applyAsInt(Object o)
	{
		switch (selector)
		{
			// The object must be of the type its selector expects; any other type makes the cast
			// throw ClassCastException.
			default:
				return ((ElementBitmap) o).element.getWatchFaceElementType()
					.getLayerOrder();
			case 1:
			{
				WatchFaceElement element = (TextElement) o;
				// the value read here is not used
				int sharedState = WatchFaceEditPreviewView.sharedState;
				return element.getWatchFaceElementType()
					.getLayerOrder();
			}
			case 2:
				return ((AtomicInteger) o).get();
			case 0:
				return ((ContactEntity) o).getOrder();
		}
	}
}
