/*
 * Holds the views of a daily statistics card with a nullable SettingsViewModel2. There are five
 * rows, each an icon, a row layout and a value text, then eleven detail texts. The constructor
 * copies each argument into the field of the same role, in declaration order, and passes 3 to the
 * lpt6 constructor where the other bindings here pass 0 or 5. Nothing in this class reads
 * viewModel or writes to any view, so what the views show is decided outside it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.settings2.SettingsViewModel2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class DailyStatsBinding extends androidx.databinding.lpt6 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * The arguments are positional and many share a type. Swapping two MaterialTextView arguments
     * still compiles but puts the wrong view in a field, so callers must keep this exact order.
     */
    public DailyStatsBinding(View view, MaterialCardView card, AppCompatImageView iconOne, LinearLayoutCompat rowOne, MaterialTextView valueOne, AppCompatImageView iconTwo, LinearLayoutCompat rowTwo, MaterialTextView valueTwo, AppCompatImageView iconThree, LinearLayoutCompat rowThree, MaterialTextView valueThree, AppCompatImageView iconFour, LinearLayoutCompat rowFour, MaterialTextView valueFour, AppCompatImageView iconFive, LinearLayoutCompat rowFive, MaterialTextView valueFive, MaterialTextView detailOne, MaterialTextView detailTwo, MaterialTextView detailThree, MaterialTextView detailFour, MaterialTextView detailFive, MaterialTextView detailSix, MaterialTextView detailSeven, MaterialTextView detailEight, MaterialTextView detailNine, MaterialTextView detailTen, MaterialTextView detailEleven) {
        super(view, 3, null);
        this.card = card;
        this.iconOne = iconOne;
        this.rowOne = rowOne;
        this.valueOne = valueOne;
        this.iconTwo = iconTwo;
        this.rowTwo = rowTwo;
        this.valueTwo = valueTwo;
        this.iconThree = iconThree;
        this.rowThree = rowThree;
        this.valueThree = valueThree;
        this.iconFour = iconFour;
        this.rowFour = rowFour;
        this.valueFour = valueFour;
        this.iconFive = iconFive;
        this.rowFive = rowFive;
        this.valueFive = valueFive;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.detailFive = detailFive;
        this.detailSix = detailSix;
        this.detailSeven = detailSeven;
        this.detailEight = detailEight;
        this.detailNine = detailNine;
        this.detailTen = detailTen;
        this.detailEleven = detailEleven;
    }

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final LinearLayoutCompat rowOne;
    @NonNull
    public final MaterialTextView valueOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final LinearLayoutCompat rowTwo;
    @NonNull
    public final MaterialTextView valueTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final LinearLayoutCompat rowThree;
    @NonNull
    public final MaterialTextView valueThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final LinearLayoutCompat rowFour;
    @NonNull
    public final MaterialTextView valueFour;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final LinearLayoutCompat rowFive;
    @NonNull
    public final MaterialTextView valueFive;
    /**
     * Eleven detail texts follow the rows, numbered one to eleven in parameter order.
     */
    @NonNull
    public final MaterialTextView detailOne;
    @NonNull
    public final MaterialTextView detailTwo;
    @NonNull
    public final MaterialTextView detailThree;
    @NonNull
    public final MaterialTextView detailFour;
    @NonNull
    public final MaterialTextView detailFive;
    @NonNull
    public final MaterialTextView detailSix;
    @NonNull
    public final MaterialTextView detailSeven;
    @NonNull
    public final MaterialTextView detailEight;
    @NonNull
    public final MaterialTextView detailNine;
    @NonNull
    public final MaterialTextView detailTen;
    @NonNull
    public final MaterialTextView detailEleven;

    /**
     * Starts null like any reference field and may stay null; nothing in this class reads it.
     */
    @Nullable
    public SettingsViewModel2 viewModel;
}
