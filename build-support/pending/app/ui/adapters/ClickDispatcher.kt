package app.ui.adapters

import android.view.View

class ClickDispatcher(val target: Any, val argument: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
