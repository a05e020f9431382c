package cn.dordano.base.popup

import android.content.Context
import razerdp.basepopup.BasePopupWindow

/**
 * The protected constructor passes a null context and zero arguments to the base class.
 */
class CommonListPopupWindow protected constructor() : BasePopupWindow(null as Context?, 0, 0, 0)
{
}
