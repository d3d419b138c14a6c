/*
 * Shows help cards for the device selected in global settings. It shows a link to that device's
 * watch face page and an instructions card whose string resource is found by the device's resource
 * name. It also wires an action button. It runs inside `WatchFaceMainFragment`, and the binding
 * lives from `onCreateView` to `onDestroyView`.
 */
package hu.selronia.tibowa.ui.watch_face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import android.text.Html
import app.device.ByteArrayUtils
import app.ui.binding.CardBinding
import hu.selronia.tibowa.ui.AdFragment
import app.ui.widgets.MultiClickListener
import text.LinkMovementHandler

class WatchFaceMoreFragment : AdFragment() {

    var binding: CardBinding? = null

    override fun isNativeEnabled(): Boolean = false

    override fun isBannerEnabled(): Boolean = false

    override fun isInterstitialEnabled(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast requires this fragment to be hosted in a `WatchFaceMainFragment`.
        var viewModel=(requireParentFragment() as WatchFaceMainFragment).viewModel
        if(viewModel==null){

            viewModel=ViewModelProvider(requireParentFragment())[WatchFaceViewModel::class.java]
        }
        // Inflate the layout for this fragment
        binding = CardBinding.inflate(inflater, container, false)
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        // The binding receives the selected device's capabilities; these are null when no device
        // is selected.
        binding!!.setViewModel(ByteArrayUtils.NUL_SEQUENCE.settings.deviceCapabilities)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released after the view is torn down, so `onViewCreated` must not run
        // without a fresh `onCreateView`.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The native load is requested on every resume, with the settings' `safeMode` flag as its
        // first argument.
        loadNative(ByteArrayUtils.NUL_SEQUENCE.settings.safeMode, true, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.setupViewWithoutTransition(view, savedInstanceState)

        // link to the watch face page of the selected device
        val appState= ByteArrayUtils.NUL_SEQUENCE
        // The link card appears only when a device is selected. The link shows the site address
        // and jumps to the anchor named by the device's model name.
        if (appState.settings.deviceCapabilities!=null) {
            binding!!.summaryCard.setVisibility(View.VISIBLE)
            val textMsg: TextView = binding!!.titleText
            textMsg.setText(
                Html.fromHtml(
                    String.format(
                        "<a href='%1\$s/page/watch-faces#%2\$s'>%1\$s</a>",
                        "https://watchfaces.example",
                        appState.settings.deviceCapabilities.modelName
                    ), Html.FROM_HTML_MODE_LEGACY
                )
            )
            // One `LinkMovementHandler` is created lazily and shared by both text views, so their
            // links become tappable.
            if (LinkMovementHandler.instance == null) {
                LinkMovementHandler.instance = LinkMovementHandler()
            }
            textMsg.setMovementMethod(LinkMovementHandler.instance)
        }


        // display info about how to use the selected device
        val resId: Int = if (appState.settings.deviceCapabilities == null) 0 else resources.getIdentifier(
            "watch_face_more_tool_" +
                    appState.settings.deviceCapabilities.resourceName,
            "string", requireContext().getPackageName()
        )
        // The string is looked up by name at runtime. For example, resource name "x1" looks up
        // "watch_face_more_tool_x1". When no device is selected or no such string exists, `resId`
        // is 0 and the detail card keeps its layout visibility.
        if (resId != 0) {
            binding!!.detailCard.setVisibility(View.VISIBLE)
            binding!!.detailText.setText(
                Html.fromHtml(
                    resources.getString(resId), Html.FROM_HTML_MODE_LEGACY
                )
            )
            val detailText: TextView = binding!!.detailText
            if (LinkMovementHandler.instance == null) {
                LinkMovementHandler.instance = LinkMovementHandler()
            }
            detailText.setMovementMethod(LinkMovementHandler.instance)
        }
        // The action button's listener is built with this fragment and code 4.
        val clickListener: View.OnClickListener = MultiClickListener(this, 4)
        binding!!.actionButton.setOnClickListener(clickListener)
    }
}
