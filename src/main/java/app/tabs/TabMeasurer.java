/*
 * Adapts a BaseDivTabbedCardUi to HeightCalculatorFactory's tab-height and tab-count function
 * interfaces by holding the tab UI it measures.
 */
package app.tabs;

import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

public final class TabMeasurer implements HeightCalculatorFactory.MeasureTabHeightFn, HeightCalculatorFactory.GetTabCountFn {
    public final BaseDivTabbedCardUi tabs;

    public TabMeasurer(BaseDivTabbedCardUi tabs) {
        this.tabs = tabs;
    }
}
