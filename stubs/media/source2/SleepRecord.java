/* Stand-in for the ad SDK's copy of Media3's shuffle order (ShuffleOrder.DefaultShuffleOrder), renamed in the tree; called members only. */
package media.source2;

import java.util.Random;

/** The order in which a shuffled playlist plays its entries (shuffled), drawn from random. */
public final class SleepRecord {
    public final int[] shuffled;
    public final Random random;

    public SleepRecord(int[] shuffled, Random random) {
        this.shuffled = shuffled;
        this.random = random;
    }

    /**
     * The order after count entries were put at the head of the list: the old indices move up by count and
     * each new index goes to a random place.
     */
    public SleepRecord insert(int count) {
        int[] order = new int[shuffled.length + count];
        int size = shuffled.length;
        for (int i = 0; i < size; i++) {
            order[i] = shuffled[i] + count;
        }
        for (int index = 0; index < count; index++) {
            int at = random.nextInt(size + 1);
            System.arraycopy(order, at, order, at + 1, size - at);
            order[at] = index;
            size++;
        }
        return new SleepRecord(order, new Random(random.nextLong()));
    }
}
