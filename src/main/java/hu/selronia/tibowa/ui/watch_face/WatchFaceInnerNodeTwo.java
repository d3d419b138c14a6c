/*
 * Same shape as the first inner node: the constructor arguments go straight to
 * WatchFaceElementResource, and the WatchFaceResourceAdapter passed in is kept in outer.
 */
package hu.selronia.tibowa.ui.watch_face;

import watchface.ResourceText;
import watchface.TextElement;
import watchface.WatchFaceElementResource;
import watchface.WatchFaceResource;

public class WatchFaceInnerNodeTwo extends WatchFaceElementResource {

  final WatchFaceResourceAdapter outer;

  public WatchFaceInnerNodeTwo(WatchFaceResourceAdapter resourceAdapter, String name, TextElement ratio,
                               ResourceText prev, WatchFaceResource element) {
    super(name, ratio, prev, element);
    outer = resourceAdapter;
  }

}
