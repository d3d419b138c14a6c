/* Stand-in for a bundled navigation library internal; called members only. */
package navigation;

import java.util.Iterator;

import androidx.collection.SparseArrayCompat;

import hu.selronia.tibowa.db.LinkRequest;

import json.writer.JsonStreamWriter;

/**
 * A graph of destinations, kept by id; impl searches it (its target is this graph, its buffer the
 * children by id).
 */
public class DestinationGraph extends Destination implements Iterable<Destination> {
    public final SparseArrayCompat<Destination> nodes = new SparseArrayCompat<>();
    public final JsonStreamWriter impl = new JsonStreamWriter();

    public DestinationGraph() {
        impl.target = this;
        impl.buffer = nodes;
    }

    public void addDestination(int id, Destination destination) {
        destination.parent = this;
        nodes.put(id, destination);
    }

    /** The best match for request in this graph, its children and its parents, not searching lastVisited again. */
    public LinkMatch matchLinkFrom(LinkRequest request, Destination lastVisited) {
        return impl.collectMatches(matchLink(request), request, true, lastVisited);
    }

    @Override
    public Iterator<Destination> iterator() {
        return new Iterator<Destination>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < nodes.size();
            }

            @Override
            public Destination next() {
                return nodes.valueAt(index++);
            }
        };
    }
}
