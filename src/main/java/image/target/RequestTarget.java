/*
 * Defines what an image request needs from its destination: storing and returning the request,
 * taking resources or placeholders, and answering size queries asynchronously.
 */
package image.target;

import android.graphics.drawable.Drawable;

import lifecycle.RequestType;

import request.ImageRequest;
import request.SizeCallback;

public interface RequestTarget extends RequestType {
    void setRequest(ImageRequest imageRequest);

    void setResource(Object obj);

    void onLoadCleared(Drawable drawable);

    ImageRequest getRequest();

    void removeSizeCallback(SizeCallback sizeCallback);

    void onLoadFailed(Drawable drawable);

    void clearState(Drawable drawable);

    void getSize(SizeCallback sizeCallback);
}
