/*
 * Handles taps on the chips of a TextFragment. Mode 0 loads the tapped chip's label and value into
 * the view model, then opens the keyboard with the text selected. Any other mode removes the chip
 * and offers a snackbar action that carries the removed item. Both look up the item by the chip's
 * index in chipGroup, so chipGroup and chipList must stay in the same order.
 */
package app.ui.editors;

import app.adapter.SnackbarActionListener;
import app.pulse.ChipSortCallback;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.text.TextFragment;

public final class ClickDispatcher
        implements View.OnClickListener {
  public final int mode;
  public final ChipSortCallback host;
  
  public ClickDispatcher(ChipSortCallback owner,
                         int variant) {
    this.mode = variant;
    this.host = owner;
  }
  
  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0: {
        TextFragment frag = (TextFragment) this.host.owner;
        // 获取点击的 Chip 在容器中的位置
        int chipIndex = frag.binding.chipGroup.indexOfChild(view);
        // 获取数据项
        ChipItem item = (ChipItem) frag.chipList.get(chipIndex);
        // 1. 填充输入框
        frag.viewModel.faceState.setValue(item.label);
        frag.viewModel.alarmState.setValue(item.value);
        // 2. 聚焦并显示键盘
        frag.binding.textInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) frag.getActivity().getSystemService("input_method");
        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
        imm.showSoftInput(frag.binding.textInput, 1);
        // 3. 全选输入内容
        frag.binding.textInput.selectAll();
        return;
      }
      default: {
        TextFragment f = (TextFragment) this.host.owner;
        Chip chip = (Chip) view;
        int chipIndex = f.binding.chipGroup
          .indexOfChild(chip);
        ChipItem chipItem = (ChipItem)f.chipList
          .removeItemAt(chipIndex);
        f.updateChips();
        Snackbar snackbar = Snackbar.make(
          f.getView(), R.string.prompt_chip_clear_hint,
          0);
        snackbar.setAction(R.string.action_yse_ok,
          new SnackbarActionListener(f, snackbar, chipItem, 2));
        snackbar.show();
        return;
      }
    }
  }
}
