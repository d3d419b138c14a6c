/*
 * Abstract binding for a card with an icon, seven day-of-week ToggleButtons from Monday to Sunday,
 * text labels, a card view and three more icons, all stored as final fields. It also carries a
 * float progress and a DndEntity, and leaves setProgress to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.db.DndEntity;

public abstract class SliderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final AppCompatImageView icon;
    public final ToggleButton dayMon;
    public final ToggleButton dayTue;
    public final ToggleButton dayWed;
    public final ToggleButton dayThu;
    public final ToggleButton dayFri;
    public final ToggleButton daySat;
    public final ToggleButton daySun;
    public final MaterialTextView label;
    public final MaterialCardView container;
    public final MaterialTextView subtitle;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;

    /**
     * A plain field; assigning it directly runs none of this class's code, unlike going through
     * setProgress.
     */
    public float progress;

    /**
     * Starts null, and this class declares no setter for it.
     */
    public DndEntity settings;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The seven ToggleButton arguments share one type, so their order, Monday first, is checked
     * only by position; a swap compiles silently.
     */
    public SliderBinding(View view, AppCompatImageView icon, ToggleButton dayMon, ToggleButton dayTue, ToggleButton dayWed, ToggleButton dayThu, ToggleButton dayFri, ToggleButton daySat, ToggleButton daySun, MaterialTextView label, MaterialCardView container, MaterialTextView subtitle, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree) {
        super(view, 0, null);
        this.icon = icon;
        this.dayMon = dayMon;
        this.dayTue = dayTue;
        this.dayWed = dayWed;
        this.dayThu = dayThu;
        this.dayFri = dayFri;
        this.daySat = daySat;
        this.daySun = daySun;
        this.label = label;
        this.container = container;
        this.subtitle = subtitle;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
    }
    public abstract void setProgress(float progress);
}
