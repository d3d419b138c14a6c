/*
 * Value object for one main-screen card: its tracker type plus a visibility flag held in LiveData
 * that starts as false. Equality and hashing use only the card type, so two cards of one type are
 * equal whatever their visibility.
 */
package app.ui.settings2;

public final class MainScreenCard {

    @Override
    public int hashCode() {
        return 31 * cardType.hashCode();
    }

    @Override
    public String toString() {
        return "MainScreenCardItem{" +
                "cardType=" + cardType +
                ", visible=" + visible.getValue() +
                '}';
    }

    public final TrackerType cardType;
    public final androidx.lifecycle.MutableLiveData visible;

    public MainScreenCard(TrackerType card) {
        visible = new androidx.lifecycle.MutableLiveData(false);
        this.cardType = card;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        return this.cardType == ((MainScreenCard) obj).cardType;
    }
}
