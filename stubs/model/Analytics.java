/* Stand-in for the bundled VAST library's parsed VAST document (machine-made name); called members only. */
package model;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** A parsed VAST document: valid when its root is VAST and it holds at least one Ad. */
public final class Analytics {
    public final Document document;

    public Analytics(Document document) {
        this.document = document;
    }

    public boolean isValid() {
        Element root = document.getDocumentElement();
        return root != null && "VAST".equals(root.getTagName()) && root.getElementsByTagName("Ad").getLength() > 0;
    }
}
