/*
 * Popup that only shows the dialog_delete_account_text layout; DeleteAccountDialog opens it from
 * its highlighted span.
 */
package com.pelbetra.shop.ui.fragment.dialog

import android.content.Context
import com.pelbetra.shop.R
import razerdp.basepopup.BasePopupWindow

class TextDialog(context: Context)
    : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_delete_account_text)
    }

}
