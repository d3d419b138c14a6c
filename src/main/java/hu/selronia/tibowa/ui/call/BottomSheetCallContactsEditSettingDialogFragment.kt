/*
 * Lets the user pick how contact names are ordered and, on dismiss, stores the choice and reports
 * whether it changed. The data-bound layout reads the view model. canDismiss saves the preference
 * and sets a changed flag in the previous back stack entry's saved state, under the key
 * CallContactsEditFragment observes.
 */
package hu.selronia.tibowa.ui.call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.TimerSettingsBindingBase
import app.call.adapter.NameOrderViewModel
import app.device.AppContext
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.ui.BaseActivityAbstract
import hu.selronia.tibowa.ui.BaseBottomSheetFragment

class BottomSheetCallContactsEditSettingDialogFragment : BaseBottomSheetFragment() {

    lateinit var viewModel: NameOrderViewModel
    var binding: TimerSettingsBindingBase? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[NameOrderViewModel::class.java]

        binding = DataBindingUtil.inflate<TimerSettingsBindingBase>(
            inflater,
            R.layout.bottom_sheet_call_contacts_edit_setting,
            container,
            false
        )
        // With the view lifecycle owner set, bound LiveData updates the layout only while the view
        // exists.
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        binding!!.setViewModel(viewModel)
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView(
            view,
            savedInstanceState,
            viewModel
        )

        viewModel.nameOrderCheckedId.observe(
            viewLifecycleOwner,
            Observer { })
    }

    override fun canDismiss(): Boolean {
        requireActivity() as BaseActivityAbstract
        val prefs = AppContext.getInstance().getPreferences()
        // Read before the put below so both values can be compared; when nothing is stored it
        // reads DEFAULT, so keeping DEFAULT on first use reports false.
        val oldOrder = prefs.getString("pref_call_contacts_name_order", "DEFAULT")

        prefs.putString("pref_call_contacts_name_order", viewModel.nameOrder.value)

        // The !! throws if this sheet has no previous entry; true is always returned so dismissal
        // proceeds.
        NavHostFragment.findNavController(this).previousBackStackEntry!!.savedStateHandle.set(
            "call_contacts_edit_setting_values_changed", oldOrder != viewModel.nameOrder.value
        )
        return true
    }
}
